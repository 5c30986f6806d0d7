/*
 * Pairs a screen view for load, error, empty and refresh states with a presenter that attaches its
 * view as part of construction.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface ScreenContract {

    interface View extends ResultCallback {

        void loadScreen();

        void showError();

        void showEmpty();

        void refreshScreen();
    }

    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
            // Uses the view field inherited from the base class, which super has just been given.
            attachView(this.view);
        }
    }
}
