/*
 * Declares a presenter that loads vehicle series for a city and brand. Its view receives a list of
 * strings, or an empty signal, with loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface StringListContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadVehicleSeries(String city, String brand);
    }

    interface View2 extends ResultCallback {
        void showStringList(List<String> stringList);
        void showLoading();
        void hideLoading();
        void onListEmpty();
    }
}
