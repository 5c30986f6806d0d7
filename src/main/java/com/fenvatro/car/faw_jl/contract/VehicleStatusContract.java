/*
 * Binds a vehicle status view with status, error, empty and refresh states to a presenter built
 * from a Context and that view; showStatus carries no data.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface VehicleStatusContract {

    interface View extends ResultCallback {

        void showStatus();

        void showError();

        void showEmpty();

        void showRefresh();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
