/*
 * Pairs a view offering refresh, error and empty states with a presenter built from a Context and
 * that view; none of the view calls carries data.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface RefreshContract2 {

    interface View extends ResultCallback {

        void refresh();

        void showError();

        void showEmpty();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
