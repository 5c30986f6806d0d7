/*
 * Declares a presenter that loads test-drive dealers. Its view receives the list of dealer beans
 * or an empty signal, and shows or hides loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverDealersResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface TestDriverDealersContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        /**
         * Takes the city code first and the province code second, both as strings.
         */
        public abstract void loadTestDriveDealers(String cityCode, String provinceCode);
    }

    public interface View2 extends ResultCallback {
        void showDealers(List<TestDriverDealersResponse.DriverDealersBean> dealers);
        void onDealersEmpty();
        void showLoading();
        void hideLoading();
    }
}
