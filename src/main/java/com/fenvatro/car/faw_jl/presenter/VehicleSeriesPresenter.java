/*
 * Loads the test-drive vehicle series for a given city and brand and hands the list to the view's
 * showStringList. Network availability is the only local check. The request runs on the io
 * scheduler with callbacks on the main thread. showLoading at subscribe time and hideLoading on
 * completion or error bracket it, and failed responses lead to either onResult or onListEmpty.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.StringListContract;
import com.fenvatro.car.faw_jl.model.request.TestDriverAudisRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverAudisResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试驾预约车系
 */

public class VehicleSeriesPresenter extends StringListContract.Presenter {

    public VehicleSeriesPresenter(Context context, StringListContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadVehicleSeries(String city, String brand) {
        // Without a network the method returns after the toast, and the view gets no loading or
        // onListEmpty call.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // The path is passed as written, and city and brand go into the request with no null or
        // empty check.
        TestDriverAudisRequest testDriverAudisRequest = new TestDriverAudisRequest("test-drive/public/vehicle/searchVhicleSeries", city, brand);
        // Work runs on the io scheduler, and observeOn delivers onNext, onCompleted and onError on
        // the main thread so they can update the view.
        ApiClient.getInstance().createService(ApiService.class)
                .getTestDriverAudis(testDriverAudisRequest.getFullPath(), testDriverAudisRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestDriverAudisResponse>() {
                    @Override
                    public void onNext(TestDriverAudisResponse testDriverAudisResponse) {
                        handleResponse(testDriverAudisResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // showLoading runs synchronously when subscribe is called, before the
                        // request starts, and hideLoading closes it on either terminal path.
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
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            // A transport error also calls onListEmpty, the same call an
                            // unrecognized error code makes, so the view handles both the same
                            // way.
                            view.onListEmpty();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    // On success the data is handed to showStringList. "user.0032" and "SYS.0015"
                    // both toast and then call onResult. Any other code toasts the localized
                    // text for errorCode and calls onListEmpty. The server's errorMessage is not
                    // used here.
                    public void handleResponse(TestDriverAudisResponse response) {
                        // Because equals is called on the status, only SUCCEED passes getData() to
                        // showStringList.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.showStringList(response.getData());
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            // The token code is matched first and toasts a string resource, while
                            // "SYS.0015" toasts its ErrorMessages text.
                            ToastUtils.show(context.getString(R.string.str_token_fail));
                            if (view != null) {
                                view.onResult();
                            }
                        } else if (response.errorCode.equals("SYS.0015")) {
                            ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            if (view != null) {
                                view.onResult();
                            }
                        } else {
                            ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            if (view != null) {
                                view.onListEmpty();
                            }
                        }
                    }
                });
    }
}
