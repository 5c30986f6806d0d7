/*
 * Declares a presenter that loads one page of test-drive orders. Its view receives that page's
 * order list or an empty signal, plus loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface TestDriverOrdersContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        /**
         * Both parameters are plain ints, pageIndex giving the page to fetch and pageSize the
         * number of orders in it.
         */
        public abstract void loadTestDriveOrders(int pageIndex, int pageSize);
    }

    interface View2 extends ResultCallback {
        void showOrders(List<TestDriverOrdersResponse.TestDriverOrder> orders);
        void onOrdersEmpty();
        void showLoading();
        void hideLoading();
    }
}
