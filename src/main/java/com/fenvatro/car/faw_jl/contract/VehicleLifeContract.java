/*
 * Declares a presenter that logs out, checks the app version, uploads an AMap location fix and
 * loads vehicle life data. The view receives an update bean from the version check and one vehicle
 * life entry. It also gets completion, empty and loading signals, so one screen handles account,
 * update and vehicle results through a single callback set.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleLifeResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface VehicleLifeContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void logout();

        public abstract void checkVersion();

        public abstract void uploadLocation(AMapLocation location);

        public abstract void loadVehicleLife();
    }

    interface View2 extends ResultCallback {
        void showUpdate(CheckVersionResponse.UpdateVoBean update);
        void showVehicleLife(VehicleLifeResponse.ListBean response);
        void onLoadDone();
        void showLoading();
        void onEmpty();
        void hideLoading();
    }

}
