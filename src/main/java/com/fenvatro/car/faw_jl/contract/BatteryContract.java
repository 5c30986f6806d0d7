/*
 * Declares a presenter with no operations of its own and a view that receives one battery energy
 * bean to display.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface BatteryContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
        void showBatteryEnergy(BatteryResponse.BatteryEnergyBean batteryEnergy);
    }
}
