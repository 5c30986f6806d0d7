/*
 * Connects a vehicle list screen to its presenter. The view receives the whole vehicles response
 * plus an isGroup flag, or an error, empty or refresh state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 车辆信息契约类
 */
public interface VehiclesContract2 {

    interface View extends ResultCallback {

        void showVehicles(VehiclesResponse vehicles, boolean isGroup);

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
