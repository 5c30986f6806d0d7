/*
 * Declares a presenter that sends a message with longitude, latitude, address, information type
 * and a checked flag. Its view is told when the action is done or reset.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface SimpleActionContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void sendMessage(double lng, double lat, String address, String informationType, boolean isChecked);
    }

    interface View2 extends ResultCallback {
        void onActionDone();
        void onActionReset();
    }
}
