/*
 * Fetches the enabled test-drive routes for a dealer and shows them in a
 * TestDriverRoutesContract.View2. loadTestDriveRoutes sends the dealer id to the
 * getEnableRoutesByDealerCode endpoint and runs the call on the IO scheduler. It handles callbacks
 * on the main thread, showing the loading indicator in onStart and hiding it in onCompleted or
 * onError. No path here tells the view the list is empty. An empty result, a network error, or
 * most error codes produce at most a toast, or onResult for two codes.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.TestDriverRouteRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverRoutesResponse;
import com.fenvatro.car.faw_jl.contract.TestDriverRoutesContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线路列表
 */
public class TestDriveRoutePresenter extends TestDriverRoutesContract.Presenter {
    public TestDriveRoutePresenter(Context context, TestDriverRoutesContract.View2 view) {
        super(context, view);
        attachView(view);
    }


    @Override
    public void loadTestDriveRoutes(String dealerId) {
        // No network means a toast only; the view gets no callback.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            TestDriverRouteRequest testDriverRouteRequest = new TestDriverRouteRequest("test-drive/public/testDriveRoute/getEnableRoutesByDealerCode",
                    dealerId);
            ApiClient.getInstance().createService(ApiService.class)
                    .getEnableRoutesByDealerCode(testDriverRouteRequest.getFullPath(), testDriverRouteRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    TestDriverRoutesResponse response = (TestDriverRoutesResponse) o;
                    onRoutesLoaded(response);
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
                    // Only the indicator is hidden on error, since onCompleted does not run after
                    // onError. ErrorHandler then handles the throwable.
                    if (view != null) {
                        view.hideLoading();
                    }

                    ErrorHandler.handleError(throwable, context);
                }

                public void onRoutesLoaded(TestDriverRoutesResponse response) {
                    if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                        // showRoutes is called only for a non-null, non-empty list. A success with
                        // no routes shows nothing and gives the view no callback.
                        if (view != null && response.getData() != null && response.getData().size() > 0) {
                            ((TestDriverRoutesContract.View2)view).showRoutes(response.getData());
                        }
                    } else if (response.errorCode.equals("user.0032")) {
                        // For user.0032 onResult is called before the str_token_fail toast.
                        // SYS.0015 shows its mapped message first and then calls onResult.
                        if (view != null) {
                            view.onResult();
                        }
                        ToastUtils.show(context.getString(R.string.str_token_fail));
                    } else if (response.errorCode.equals("SYS.0015")) {
                        ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                        if (view != null) {
                            view.onResult();
                        }
                    } else if (response.errorCode.equals("testDrive.0008")) {
                        // testDrive.0008 uses its own string resource instead of the ErrorMessages
                        // lookup.
                        ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0008));
                    } else {
                        // If ErrorMessages gives a null or empty text for the code,
                        // TextUtils.isEmpty catches it and the server's errorMessage is shown
                        // instead.
                        String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                        ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                    }
                }
            });
        }
    }
}
