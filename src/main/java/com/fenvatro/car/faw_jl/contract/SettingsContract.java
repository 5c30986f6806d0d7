/*
 * Pairs a settings view, whose own methods only show and hide loading, with a presenter built from
 * a Context and that view.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface SettingsContract {

    interface View extends ResultCallback {

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
