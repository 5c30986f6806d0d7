/*
 * Binds a snapshot screen to its presenter; the view gets the result entry of a snapshot response
 * and can show or hide loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 快照契约类
 */
public interface SnapShotContract {

    interface View extends ResultCallback {

        /**
         * Takes the nested result rather than the whole response.
         */
        void showSnapShot(GetSnapShotResponse.ResultBean result);

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
