/*
 * Declares a presenter that changes a vehicle number, taking the old number first and the new one
 * second. Its view receives one status string and loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface StringResultContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void changeVehicleNumber(String oldVehicleNumber, String vehicleNumber);
    }

    interface View2 extends ResultCallback {
        void showResult(String status);
        void showLoading();
        void hideLoading();
    }
}
