/*
 * Declares a presenter that checks whether a service is open for a car VIN, shows a given
 * CommonDialog and dials a hotline. Its view is told to enable or disable.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.ui.dialog.CommonDialog;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface ToggleContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void checkTServiceOpen(String carVin);

        public abstract void showTServiceDialog(CommonDialog dialog);

        public abstract void dialServiceHotline();
    }

    interface View2 extends ResultCallback {
        void onEnable();
        void onDisable();
    }
}
