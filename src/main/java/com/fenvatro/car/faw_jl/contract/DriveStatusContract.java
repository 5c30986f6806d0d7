/*
 * Binds a driving status view to a presenter built from a Context and that view; the view can show
 * status, error or empty states and hide loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface DriveStatusContract {

    interface View extends ResultCallback {
        /**
         * Carries no argument, so the status shown is not passed through this contract.
         */
        void showStatus();

        void showError();

        void showEmpty();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
