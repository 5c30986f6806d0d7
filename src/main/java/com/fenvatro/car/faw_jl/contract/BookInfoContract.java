/*
 * Pairs a view that displays booking information with a presenter type built from a Context and
 * that view. The view receives the booking object, loading and hide signals, or an error state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 预约信息契约类
 */
public interface BookInfoContract {

    interface View extends ResultCallback {

        /**
         * Receives the nested object of the booking response rather than the whole response.
         */
        void showBookInfo(GetBookInfoResponse.ObjBean obj);

        void showLoading();

        void hideLoading();

        void showError();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
