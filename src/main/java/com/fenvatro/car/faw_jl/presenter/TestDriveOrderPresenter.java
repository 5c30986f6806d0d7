/*
 * Loads one page of the user's test-drive orders and shows them in a
 * TestDriverOrdersContract.View2. loadTestDriveOrders sends pageIndex and pageSize to the
 * searchTestDriveActivity endpoint, runs the call on the IO scheduler and delivers callbacks on
 * the main thread. The loading indicator is shown in onStart and hidden in onCompleted or onError.
 * onOrdersEmpty is called on no network, on transport errors, and for every error code except
 * user.0032.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.TestDriverOrdersRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.contract.TestDriverOrdersContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的试驾
 */
public class TestDriveOrderPresenter extends TestDriverOrdersContract.Presenter {

    public TestDriveOrderPresenter(Context context, TestDriverOrdersContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadTestDriveOrders(int pageIndex, int pageSize) {
        // Offline the view is told there are no orders, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.onOrdersEmpty();
            }
        } else {
            // Paging values go into the request as given; no range check happens here, so the
            // caller must supply values the endpoint accepts.
            TestDriverOrdersRequest request = new TestDriverOrdersRequest(
                    "test-drive/public/testDriveActivity/searchTestDriveActivity",
                            pageIndex, pageSize);
            // The request supplies both a query and a form body. subscribeOn(io) keeps the network
            // work off the caller's thread, and observeOn(mainThread) lets the callbacks touch the
            // view.
            ApiClient.getInstance().createService(ApiService.class)
                    .searchTestDriveActivity(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            TestDriverOrdersResponse response = (TestDriverOrdersResponse) o;
                            onOrdersLoaded(response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // No onCompleted follows an error, so the indicator is hidden here and
                            // the list is reported empty before ErrorHandler handles the
                            // throwable.
                            if (view != null) {
                                view.hideLoading();
                                view.onOrdersEmpty();
                            }

                            ErrorHandler.handleError(throwable, context);
                        }

                        // SUCCEED hands getData() to showOrders through a cast to View2. user.0032
                        // shows the str_token_fail toast and calls onResult. Any other code shows
                        // its ErrorMessages text and reports no orders.
                        public void onOrdersLoaded(TestDriverOrdersResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    ((TestDriverOrdersContract.View2) view).showOrders(response.getData());
                                }
                            } else if (response.errorCode.equals("user.0032")) {
                                ToastUtils.show(context.getString(R.string.str_token_fail));
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                if (view != null) {
                                    view.onOrdersEmpty();
                                }
                            }
                        }
            });
        }
    }
}
