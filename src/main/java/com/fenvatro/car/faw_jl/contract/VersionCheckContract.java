/*
 * Declares a presenter with no operations of its own. Its view is told when a check starts,
 * receives progress as an int duration, an available update bean and vehicle information looked up
 * by VIN, and shows or hides loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleInfoByVinResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface VersionCheckContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
        void onCheckStart();
        void onCheckProgress(int duration);
        void onUpdateAvailable(CheckVersionResponse.UpdateVoBean update);
        void onVehicleInfo(VehicleInfoByVinResponse.VehicleInfoBean vehicleInfo);
        void showLoading();
        void hideLoading();
    }
}
