package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.MakeTestDriverOrdersRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.MakeTestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.contract.RefreshContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submits a test-drive booking and maps server error codes to messages.
 */
public class TestDrivePresenter extends RefreshContract.Presenter {
    public TestDrivePresenter(Context context, RefreshContract.View2 view) {
        super(context, view);
    }

    public void addTestDriveOrder(String name, String mobile, String provinceId, String cityId, String shopId, Long timestamp, String carStyleId, String explain) {
        // When offline, only a toast is shown. No view callback runs, so the view's loading state
        // is untouched.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            final MakeTestDriverOrdersRequest makeTestDriverOrdersRequest = new MakeTestDriverOrdersRequest("test-drive/public/testDriveActivity/addTestDriveActivity",
                    name, mobile, provinceId, cityId, shopId, timestamp, carStyleId, explain);

            ApiClient.getInstance().createService(ApiService.class)
                    .makeTestDriverOrders(makeTestDriverOrdersRequest.getFullPath(), makeTestDriverOrdersRequest.getQuery(), makeTestDriverOrdersRequest.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object value) {
                            MakeTestDriverOrdersResponse response = (MakeTestDriverOrdersResponse) value;
                            handleResponse(response);
                        }

                        @Override
                        public void onStart() {
                            // showLoading is paired with hideLoading in onCompleted or onError.
                            super.onStart();
                            if (null != TestDrivePresenter.this.view) {
                                TestDrivePresenter.this.view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != TestDrivePresenter.this.view) {
                                TestDrivePresenter.this.view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != TestDrivePresenter.this.view) {
                                TestDrivePresenter.this.view.hideLoading();
                                TestDrivePresenter.this.view.onRefreshEnd();
                            }
                            ErrorHandler.handleError(e, TestDrivePresenter.this.context);
                        }

                        public void handleResponse(MakeTestDriverOrdersResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (null != TestDrivePresenter.this.view) {
                                    TestDrivePresenter.this.view.onRefreshStart();
                                }
                            } else if (response.errorCode.equals("user.0032")) {
                                if (null != TestDrivePresenter.this.view) {
                                    TestDrivePresenter.this.view.onResult();
                                }
                                ToastUtils.show(context.getString(R.string.str_token_fail));
                            } else if (response.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                if (null != view) {
                                    view.onResult();
                                }
                            } else if (response.errorCode.equals("testDrive.0013")) {
                                ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0013));
                            } else if (response.errorCode.equals("testDrive.0007")) {
                                ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0007));
                            } else if (response.errorCode.equals("testDrive.0008")) {
                                ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0008));
                            } else if (response.errorCode.equals("testDrive.0016")) {
                                ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0016));
                            } else {
                                // The fallback uses the ErrorMessages text, or the server's
                                // errorMessage when that text is empty. It then calls
                                // onRefreshEnd.
                                String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                                if (null != TestDrivePresenter.this.view) {
                                    TestDrivePresenter.this.view.onRefreshEnd();
                                }
                            }
                        }
                    });
        }
    }
}
