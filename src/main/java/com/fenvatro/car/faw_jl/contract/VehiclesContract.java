/*
 * Declares a presenter that loads the vehicle list and marks one vehicle, chosen by VIN, as the
 * default. Its view receives the whole vehicles response or an empty signal, plus loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface VehiclesContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadVehicles();

        public abstract void setDefaultVehicle(String vin);
    }

    interface View2 extends ResultCallback {
        void onVehiclesEmpty();
        void showVehicles(VehiclesResponse vehicles);
        void showLoading();
        void hideLoading();
    }
}
