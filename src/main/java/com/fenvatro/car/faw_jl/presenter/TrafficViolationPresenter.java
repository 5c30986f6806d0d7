/*
 * Loads the cities supported for traffic-violation queries and caches them in preferences, runs a
 * violation query for a plate, and looks up a city entry by plate prefix. loadCities uses the
 * shared ApiClient, while queryViolation uses a separate TimeoutApiClient built in the constructor
 * against AppConfig.violationService(). loadCities signals the view through onConnected on
 * success, on ordinary failure, on transport error and when skipped offline, so the view gets that
 * signal except for the two special error codes. A successful query opens the detail activity
 * directly with the response, and findCity searches a list the caller supplies.
 */
package com.fenvatro.car.faw_jl.presenter;

import com.fenvatro.car.faw_jl.config.AppConfig;
import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ConnectionContract;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.model.request.QueryViolationRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetCitiesResponse;
import com.fenvatro.car.faw_jl.model.response.QueryViolationResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.network2.TimeoutApiClient;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class TrafficViolationPresenter extends ConnectionContract.Presenter {

    public TrafficViolationPresenter(Context context, ConnectionContract.View2 view) {
        super(context, view);
        attachView(this.view);
        // The dedicated client is created once per presenter and reused by every queryViolation
        // call.
        violationClient = new TimeoutApiClient(20, AppConfig.violationService());
    }

    /**
     * Assigned only in the constructor, so it is non-null whenever queryViolation runs.
     */
    private TimeoutApiClient violationClient;

    public void loadCities() {
        // The request is skipped only when the network is down and a view is attached, in which
        // case onConnected is called at once.
        if (!NetworkUtils.isNetworkAvailable(context) && view != null) {
            view.onConnected();
        } else {
            // This endpoint needs only the path, so a plain BaseRequest is used with no extra
            // parameters.
            BaseRequest request = new BaseRequest("traffic-violation/getCities");

            ApiClient.getInstance().createService(ApiService.class)
                    .getCities(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object result) {
                            handleResponse((GetCitiesResponse) result);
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
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideLoading();
                                // onConnected is also called on error, giving the view the same
                                // signal as on success but without a fresh cache write.
                                view.onConnected();
                            }
                            ErrorHandler.handleError(e,context);
                        }

                        public void handleResponse(GetCitiesResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // The cache write sits inside the view check, so a response
                                // arriving after the view is gone is not saved.
                                if (view != null) {
                                    if(response.getList() != null) {
                                        // A null list skips the write and keeps what was saved
                                        // before under "sp_condition_violation"; an empty list is
                                        // saved as empty.
                                        PrefsStore.saveList(context, "sp_condition_violation", response.getList());
                                    }
                                    view.onConnected();
                                }
                            } else {
                                //判断拦截
                                if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                                    // Unlike the special codes, ordinary failures still call
                                    // onConnected after the toast.
                                    if (view != null) {
                                        view.onConnected();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * plateNumber is final because the subscriber passes it on to the detail activity; cityCode
     * and fdjh only go into the request.
     */
    public void queryViolation(final String plateNumber, String cityCode, String fdjh) {

        QueryViolationRequest request = new QueryViolationRequest("traffic-violation/query",  plateNumber, cityCode, fdjh);

        // Uses violationClient rather than the shared ApiClient instance used by loadCities.
        violationClient.createService(ApiService.class)
                .queryViolations(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleResponse((QueryViolationResponse) result);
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
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e,context);
                    }

                    public void handleResponse(QueryViolationResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // Success opens the detail screen with the full response; apart from
                            // hideLoading the view receives no callback.
                            ActivityNavigator.startViolationDetailActivity(context, plateNumber, response);
                        } else {
                            //判断拦截
                            if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Scans groups in list order, then their cities, and returns the first city whose prefix
     * equals vehicleType alone or vehicleType followed by engineNo; with vehicleType "AB" and
     * engineNo "C", prefixes "AB" and "ABC" both match, and no match returns null.
     */
    public GetCitiesResponse.ListBean.CitiesBean findCity(String vehicleType, String engineNo, List<GetCitiesResponse.ListBean> cityBeans) {
        for(int i = 0; i < cityBeans.size(); i++) {
            GetCitiesResponse.ListBean bean = cityBeans.get(i);
            // Groups with no cities are skipped without entering the inner loop.
            if(bean.getCities().size() > 0) {
                for(GetCitiesResponse.ListBean.CitiesBean cityBean : bean.getCities()) {
                    // equals is called on the stored prefix, so matching is exact and
                    // case-sensitive.
                    if(cityBean.getCityPrefix().equals(vehicleType) || cityBean.getCityPrefix().equals(vehicleType+engineNo)) {
                        return cityBean;
                    }
                }
            }
        }

        return null;
    }
}
