/*
 * Loads the test-drive time slots that can be booked for a city, brand, page id and time value,
 * and hands them to the view. Network availability is the only local check. The request runs on
 * the io scheduler with callbacks on the main thread. showLoading and hideLoading bracket the
 * request, and the response code chooses between showing the times, onResult and onTimesEmpty.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ReservableTimesContract;
import com.fenvatro.car.faw_jl.model.request.TestDriverTimesRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试驾预约时间
 */

public class ReservableTimePresenter extends ReservableTimesContract.Presenter {

    public ReservableTimePresenter(Context context, ReservableTimesContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadReservableTimes(String city, String brand, String audiPageId, Long seconds) {

        // Without a network the method returns after the toast, and the view gets no loading or
        // empty-state call.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        TestDriverTimesRequest testDriverTimesRequest = new TestDriverTimesRequest("test-drive/public/testDriveActivity/searchReservableTimes", city, brand, audiPageId, seconds);
        // Network work runs on the io scheduler, and observeOn delivers onNext, onCompleted and
        // onError on the main thread.
        ApiClient.getInstance().createService(ApiService.class)
                .getTestDriverTimes(testDriverTimesRequest.getFullPath(), testDriverTimesRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestDriverTimesResponse>() {
                    @Override
                    public void onNext(TestDriverTimesResponse testDriverTimesResponse) {
                        handleResponse(testDriverTimesResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
                            // showLoading runs when subscribe is called, before the request
                            // starts, and is paired with hideLoading on both terminal paths.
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
                            // A transport failure also calls onTimesEmpty, so the view gets the
                            // same empty-state call as it does for an unrecognized error code.
                            view.onTimesEmpty();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    // On success the data goes to showReservableTimes. "user.0032" and "SYS.0015"
                    // both toast and call onResult. Other codes toast the localized text for
                    // errorCode and call onTimesEmpty. The server's errorMessage is not used here.
                    public void handleResponse(TestDriverTimesResponse response) {
                        // Because equals is called on the status, only SUCCEED passes getData() to
                        // the view.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.showReservableTimes(response.getData());
                            }
                        } else if (response.errorCode.equals("user.0032")) {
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
                                view.onTimesEmpty();
                            }
                        }
                    }
                });
    }

}
