/*
 * Loads driving statistics for one vehicle over a chosen period and shows them in a
 * DrivingCountContract view. setPeriod must be called before loadDrivingCount, because the period
 * string picks the service path and the request shape. The recent period sends the start and end
 * dates; week, month and year send only the vin. Non-owners get the bundled JSON stored under the
 * chosen path. Owners get a live call built from currentRequest, whose result or error leads to
 * showDrivingCounts, clearCounts or onResult.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.contract.DrivingCountContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrivingCountPresenter extends DrivingCountContract.Presenter {
    /**
     * Expected to be recent, week, month or year. It is read only by the switch in
     * loadDrivingCount, which throws if it is still null.
     */
    private String period;

    /**
     * The switch rebuilds this request on each load for the live call. A period matching no case
     * leaves the request from the previous load in place.
     */
    private VinRequest currentRequest;

    public DrivingCountPresenter(Context context, DrivingCountContract.View view) {
        super(context, view);
        attachView(view);
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @Override
    public void loadDrivingCount(String vin, long startDate, long endDate) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // defaultPath starts as the recent path, so the sample branch reads that asset when
            // the period matches no case.
            String defaultPath = "drive-behavior/public/drive/getDriveInfoList";
            // For example, period "week" builds a VinRequest holding only the vin for
            // getWeekDriveInfos and sets defaultPath to that same string, so sample data and live
            // data share one path.
            switch (period) {
                case "recent":
                    currentRequest = new VinRequest("drive-behavior/public/drive/getDriveInfoList", vin, startDate, endDate);
                    defaultPath = "drive-behavior/public/drive/getDriveInfoList";
                    break;
                case "week":
                    currentRequest = new VinRequest("drive-behavior/public/drive/getWeekDriveInfos", vin);
                    defaultPath = "drive-behavior/public/drive/getWeekDriveInfos";
                    break;
                case "month":
                    currentRequest = new VinRequest("drive-behavior/public/drive/getMonthDriveInfos", vin);
                    defaultPath = "drive-behavior/public/drive/getMonthDriveInfos";
                    break;
                case "year":
                    currentRequest = new VinRequest("drive-behavior/public/drive/getYearDriveInfos", vin);
                    defaultPath = "drive-behavior/public/drive/getYearDriveInfos";
                    break;
            }
            // The owner check comes after the switch so that both branches use the chosen path;
            // the sample branch never reads currentRequest.
            if (!AppPrefs.isCarOwner()){
                // Not a car owner: answer from bundled sample data
                DrivingCountListResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson(
                        defaultPath), DrivingCountListResponse.class);
                if (view != null && response != null) {
                    view.showDrivingCounts(response.getResult());
                }
            }else {
                ApiClient.getInstance().createService(ApiService.class)
                        .getDriveInfos(currentRequest.getFullPath(), currentRequest.getQuery(), currentRequest.getForm())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object response) {
                                handleResponse((DrivingCountListResponse) response);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                if (view != null) {
                                    view.showLoading();
                                }
                            }

                            // onCompleted and onError both call hideLoading, so success and
                            // failure leave the same loading state.
                            @Override
                            public void onCompleted() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            // An error hides loading, clears the shown counts, and then lets
                            // ErrorHandler report the throwable.
                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.hideLoading();
                                    view.clearCounts();
                                }
                                ErrorHandler.handleError(e, context);
                            }

                            // Only the branch for other failure codes calls clearCounts; user.0032
                            // and SYS.0015 go to onResult and leave the current counts shown.
                            public void handleResponse(DrivingCountListResponse response) {
                                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                    if (view != null) {
                                        view.showDrivingCounts(response.getResult());
                                    }
                                } else {
                                    if (response.errorCode.equals("user.0032")) {
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else if (response.errorCode.equals("SYS.0015")) {
                                        ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else {
                                        String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                        if (view != null) {
                                            view.clearCounts();
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }
}
