/*
 * Declares a presenter with no operations beyond LoadingPresenter's, and a view told when an
 * action starts, ends or resets and when a code is sent.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface ActionContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
        void onActionStart();
        void onActionEnd();
        void onActionReset();
        void onCodeSent();
    }
}
