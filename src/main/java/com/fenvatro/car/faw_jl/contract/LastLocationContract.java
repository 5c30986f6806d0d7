/*
 * Links a latest vehicle location screen to its presenter. The view receives the location entry
 * and, separately, a text address, plus error, empty, refresh and hide-loading signals.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.LastLocationResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 车辆最新位置契约类
 */
public interface LastLocationContract {

    interface View extends ResultCallback {
        void showLastLocation(LastLocationResponse.LocationBean location);

        /**
         * Takes the address as a plain string, apart from the location object above.
         */
        void showAddress(String address);

        void showError();

        void showEmpty();

        void showRefresh();

        void hideLoading();
    }

    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
