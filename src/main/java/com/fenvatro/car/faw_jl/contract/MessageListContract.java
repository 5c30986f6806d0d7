/*
 * Declares a presenter with no operations of its own and a view that receives message list
 * entries. The view also gets separate signals for an empty list, load-more and loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface MessageListContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
        void onEmpty();
        void showMessages(List<MessageListResponse.ResultListBean> messages);
        void onLoadMore();
        void showLoading();
        void hideLoading();
    }

}
