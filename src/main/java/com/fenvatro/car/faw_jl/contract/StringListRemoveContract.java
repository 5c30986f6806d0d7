/*
 * Declares a presenter that loads vehicle brands by a type string. Its view receives a string list
 * to remove, a done signal and loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface StringListRemoveContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadVehicleBrands(String type);
    }

    interface View2 extends ResultCallback {
        void removeStringList(List<String> stringList);
        void showLoading();
        void hideLoading();
        void onRemoveDone();
    }
}
