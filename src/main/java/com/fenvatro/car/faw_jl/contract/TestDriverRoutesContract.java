/*
 * Declares a presenter that loads test-drive routes for one dealer id. Its view receives the list
 * of route beans and shows or hides loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverRoutesResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface TestDriverRoutesContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadTestDriveRoutes(String dealerId);
    }

    public interface View2 extends ResultCallback {
        void showRoutes(List<TestDriverRoutesResponse.DataBean> routes);
        void showLoading();
        void hideLoading();
    }
}
