/*
 * Fetches vehicle locations for one VIN across a list of time ranges taken from test-drive order
 * data, and passes them to the view. loadLocations stops with a toast when offline. Otherwise it
 * builds the request, sends it on the IO scheduler and handles the reply on the main thread. The
 * loading indicator is shown for every request while a view is attached. Failures leave the view
 * in its empty state, except two error codes, which toast a message and call the view's onResult
 * instead.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.LocationsByTimeContract;
import com.fenvatro.car.faw_jl.model.request.GetLoacationsByTimesRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class LocationsByTimePresenter extends LocationsByTimeContract.Presenter {

    public LocationsByTimePresenter(Context context, LocationsByTimeContract.View view) {
        super(context, view);
        attachView(view);
    }

    /**
     * vin and rangeTimes pass unchanged into the request; this method does no checking or
     * filtering of either.
     */
    public void loadLocations(String vin, List<TestDriverOrdersResponse.LgnFlaVosBean> rangeTimes) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // The VIN and ranges travel in the request's form, which is sent alongside the path and
        // query.
        GetLoacationsByTimesRequest locationRegionByPageRequest = new GetLoacationsByTimesRequest(
                "location/public/location/getLocationsByTimeRanges", vin, rangeTimes);
        ApiClient.getInstance().createService(ApiService.class).queryLocationsByTimes(locationRegionByPageRequest.getFullPath(), locationRegionByPageRequest.getQuery(), locationRegionByPageRequest.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(this
                .<BaseResponse>observeLoading()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            // On a transport error the loader is hidden and the empty state is
                            // shown, so the screen is not left on a spinner.
                            view.showEmpty();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResponse((GetLocationsByTimesResponse) result);
                    }

                    public void handleResponse(GetLocationsByTimesResponse response) {
                        // Success passes getResult straight to the view; whether it may be null or
                        // empty is left to showLocations.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.showLocations(response.getResult());
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            // user.0032 toasts the str_token_fail string, while SYS.0015 toasts
                            // the mapped message for its own code. Both then call onResult and
                            // skip the empty state.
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
                            if (view != null) {
                                view.showEmpty();
                            }
                            // The mapped message is toasted directly here, with no fallback to
                            // response.errorMessage.
                            ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode)
                            );

                        }
                    }

                });


    }
}
