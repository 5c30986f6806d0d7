/*
 * Connects a view that displays a single string result and toggles loading with a presenter
 * created from a Context and that view.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 字符串值
 */
public interface StringValueContract {

    interface View extends ResultCallback {

        void showValue(String result);

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
