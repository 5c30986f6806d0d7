/*
 * Declares a presenter with no operations of its own and a view adding nothing to ResultCallback.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface BlankContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
    }
}
