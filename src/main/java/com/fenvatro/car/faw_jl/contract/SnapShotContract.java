package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 快照契约类
 */
public interface SnapShotContract {

    /**
     * Declares showLoading without a hideLoading counterpart.
     */
    interface View extends ResultCallback {

        void showSnapShot(GetSnapShotResponse.ResultBean result);

        void showLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
