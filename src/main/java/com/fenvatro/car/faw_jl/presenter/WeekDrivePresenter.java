/*
 * Loads the week's driving summary for a view. When offline it shows a toast and null data. A
 * non-owner gets a bundled asset JSON, and an owner gets a network query with size 1. Before the
 * query the view is told the list is empty, and afterwards onLoadDone is called. Server failures
 * either notify the view through onResult for two specific codes or show null data with a toast.
 * Every view call is guarded against a detached view.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.WeekDriveInfosRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.WeekDriveInfosResponse;
import com.fenvatro.car.faw_jl.contract.WeekDriveInfoContract;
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

public class WeekDrivePresenter extends WeekDriveInfoContract.Presenter {

    public WeekDrivePresenter(Context context, WeekDriveInfoContract.View2 view) {
        super(context, view);
        // attachView runs after super so the attach hook executes, not only the assignment of
        // view.
        attachView(view);
    }

    public void fetchWeekDriveInfos() {
        // The network check comes first, so even a non-owner gets the toast and null rather than
        // asset data when offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.showWeekDriveInfos(null);
            }
        } else {
            if (!AppPrefs.isCarOwner()) {
                // The asset path matches the owner endpoint, so demo data comes from a local copy
                // of that reply; a null parse result leaves the view untouched.
                String sourceJson = AssetHelper.readAssetJson("drive-behavior/public/drive/getWeekDriveInfos");
                WeekDriveInfosResponse response = JsonUtils.fromJson(sourceJson, WeekDriveInfosResponse.class);
                if (view != null && response != null) {
                    view.showWeekDriveInfos(response.getResult());
                }
            } else {
                WeekDriveInfosRequest request =
                        new WeekDriveInfosRequest("drive-behavior/public/drive/getWeekDriveInfos", 1);
                ApiClient.getInstance().createService(ApiService.class).queryWeekDriveInfos(request.getFullPath(), request.getQuery(), request.getForm())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                WeekDriveInfosResponse response = (WeekDriveInfosResponse) o;
                                handleWeekDriveResponse(response);

                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                if (view != null) {
                                    view.onWeekEmpty();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (view != null) {
                                    view.onLoadDone();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The error is reported first, then the view gets null data and
                                // onLoadDone, the same end state as an offline call plus the
                                // finish signal.
                                ErrorHandler.handleError(throwable,context);
                                if (view != null) {
                                    view.showWeekDriveInfos(null);
                                    view.onLoadDone();
                                }
                            }

                            public void handleWeekDriveResponse(WeekDriveInfosResponse response) {

                                if (response.status.equals(BaseResponse.Status.FAILED)) {
                                    // For these two codes the view gets onResult only; it is not
                                    // given null data and no toast is shown here.
                                    if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else {

                                        if (view != null) {
                                            view.showWeekDriveInfos(null);
                                        }
                                        // Other failures prefer the mapped message and fall back
                                        // to the server's errorMessage when the mapping is empty.
                                        String errorMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(errorMsg) ? response.errorMessage : errorMsg);
                                    }
                                } else {
                                    // Any status other than FAILED is treated as success and its
                                    // result is shown, including a null result.
                                    if (view != null) {
                                        view.showWeekDriveInfos(response.getResult());
                                    }
                                }
                            }
                        });
            }
        }
    }
}
