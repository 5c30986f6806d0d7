/*
 * Ties a vehicle ACC info screen to a presenter that loads the default vehicle's info and changes
 * the contact person's name and phone for a given vin. The view shows the info, or error, empty
 * and refresh states.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.DefaultVehicleAccInfoResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 车辆ACC信息契约类
 */
public interface VehicleAccInfoContract {

    interface View extends ResultCallback {

        void showVehicleAccInfo(DefaultVehicleAccInfoResponse.VehicleAccInfoBean vehicleAccInfo);

        void showError();

        void showEmpty();

        void showRefresh();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        /**
         * Takes the vin explicitly, while loadDefaultVehicleAccInfo takes no vehicle argument.
         */
        public abstract void changeLinkMan(String vin, String linkManName, String linkManPhone);

        public abstract void loadDefaultVehicleAccInfo();
    }
}
