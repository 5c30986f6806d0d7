/*
 * Fetches the province-and-city list from the server and hands the provinces to a
 * ProvincesContract.View2. When offline, loadProvincesAndCities shows a toast and reports an empty
 * list without sending a request. When online, the call runs on the IO scheduler and its callbacks
 * come back on the main thread. There a success becomes showProvinces, and a failure ends in
 * onResult or onProvincesEmpty. The loading indicator is shown in onStart and hidden in
 * onCompleted or onError, because exactly one of those two ends each run.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.contract.ProvincesContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 省份
 */
public class ProvinceCityPresenter extends ProvincesContract.Presenter {

    public ProvinceCityPresenter(Context context, ProvincesContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadProvincesAndCities() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            // The view is still told the list is empty, even though no request was made.
            if (view != null) {
                view.onProvincesEmpty();
            }
        } else {
            BaseRequest request = new BaseRequest("common-data/commonData/getProAndCities");
            // subscribeOn(io) keeps the network call off the caller's thread, and
            // observeOn(mainThread) delivers every callback below on the main thread, where the
            // view and toasts may be touched.
            ApiClient.getInstance()
                    .createService(ApiService.class)
                    .getProAndCities(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            AllProsAndCitiesResponse response = (AllProsAndCitiesResponse) o;
                            onProvincesAndCitiesLoaded(response);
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
                            // onCompleted is not called after an error, so the indicator is hidden
                            // here too, the list is reported empty, and then the shared
                            // ErrorHandler handles the throwable.
                            if (view != null) {
                                view.hideLoading();
                                view.onProvincesEmpty();
                            }

                            ErrorHandler.handleError(throwable, context);
                        }

                        // A SUCCEED status passes getProvinces() to the view, cast back to View2.
                        // Code user.0032 shows the str_token_fail toast and calls onResult. Any
                        // other code shows the text ErrorMessages maps it to and reports an empty
                        // list.
                        public void onProvincesAndCitiesLoaded(AllProsAndCitiesResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    ((ProvincesContract.View2) view).showProvinces(
                                            response.getProvinces());
                                }
                            } else if (response.errorCode.equals("user.0032")) {
                                ToastUtils.show(context.getString(R.string.str_token_fail));
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                if (view != null) {
                                    view.onProvincesEmpty();
                                }
                            }
                        }
            });
        }
    }
}
