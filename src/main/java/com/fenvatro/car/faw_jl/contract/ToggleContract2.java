/*
 * Pairs a view that starts and cancels a timer with a presenter built from a Context and that
 * view; neither view call carries data.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface ToggleContract2 {

    interface View extends ResultCallback {

        void startTimer();

        void cancelTimer();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
