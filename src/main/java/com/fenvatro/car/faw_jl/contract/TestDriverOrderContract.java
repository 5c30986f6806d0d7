/*
 * Links a test drive order screen to its presenter; the view shows one order at a time or an empty
 * state, and can show or hide loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 试乘试驾订单契约类
 */
public interface TestDriverOrderContract {

    interface View extends ResultCallback {

        /**
         * Receives a single order entry, so a list of orders has to be reduced before this call.
         */
        void showOrder(TestDriverOrdersResponse.TestDriverOrder order);

        void showEmptyOrders();

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
