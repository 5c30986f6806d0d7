/*
 * Loads one test-drive activity by id and hands it to the view. When offline, loadActivity only
 * shows a toast. Otherwise it queries the getActivityById endpoint on io through the parent's
 * observeLoading transformer, observes on the main thread, and brackets the call with showLoading
 * and hideLoading. On success, the response data goes to showOrder. A stream error, and any
 * failure code not handled specially, shows the empty state through showEmptyOrders.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.TestDriverOrderContract;
import com.fenvatro.car.faw_jl.model.request.GetActivityByIdRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetActivityByIdResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预约试驾Presenter
 */

public class TestDriveActivityPresenter extends TestDriverOrderContract.Presenter {
    public TestDriveActivityPresenter(Context context, TestDriverOrderContract.View view) {
        super(context, view);
        // The view is attached with the constructor argument, and the callbacks still check view
        // for null.
        attachView(view);
    }

    public void loadActivity(String id) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The id is passed as given, with no null or empty check. The network check is the
            // only guard before the request.
            GetActivityByIdRequest request = new GetActivityByIdRequest("test-drive/public/testDriveActivity/getActivityById", id);

            ApiClient.getInstance().createService(ApiService.class)
                    .getActivityById(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((GetActivityByIdResponse) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null)
                                view.showLoading();
                        }

                        @Override
                        public void onCompleted() {
                            // hideLoading runs on completion, and onError also calls it, so the
                            // loading indicator ends on both paths.
                            if (view != null)
                                view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                // A thrown error, such as a network or parse failure, hides
                                // loading and shows the empty state before ErrorHandler reports
                                // it.
                                view.hideLoading();
                                view.showEmptyOrders();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        public void handleResponse(GetActivityByIdResponse response) {

                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null)
                                    view.showOrder(response.getData());
                            } else {
                                if (response.errorCode.equals("user.0032")) {
                                    // "user.0032" shows the token-failure string before
                                    // onResult. No other handler in these presenters
                                    // toasts for that code.
                                    ToastUtils.show(context.getString(R.string.str_token_fail));
                                    if (view != null)
                                        view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    // "SYS.0015" toasts the mapped message, with no fallback to
                                    // the server text, then calls onResult.
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null)
                                        view.onResult();
                                } else if (response.errorCode.equals("testDrive.0014")) {
                                    // "testDrive.0014" shows its own string and leaves the view as
                                    // it is, with no empty state and no onResult.
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0014));
                                } else {
                                    // Any other failure code shows the empty state plus the mapped
                                    // message. There is no fallback to response.errorMessage here.
                                    if (view != null)
                                        view.showEmptyOrders();
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                }
                            }
                        }

                    });
        } else {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        }
    }
}
