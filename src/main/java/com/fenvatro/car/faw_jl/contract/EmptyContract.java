/*
 * Declares a presenter whose one abstract operation uploads app information, and a view adding
 * nothing to ResultCallback.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface EmptyContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void uploadAppInfo();
    }

    interface View2 extends ResultCallback {
    }
}
