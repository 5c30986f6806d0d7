/*
 * Loads yearly driving data for a view, with the size passed by the caller. When offline it shows
 * a toast and null data. A non-owner is served from a bundled asset JSON, and an owner from a
 * network query observed on the main thread. The view gets onYearEmpty before the query and
 * onLoadDone after it ends either way. Failed replies with two specific codes go to onResult;
 * others show null data and a toast.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.WeekDriveInfosRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.YearDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.YearDriveInfoContract;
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

public class YearDrivePresenter extends YearDriveInfoContract.Presenter {

    public YearDrivePresenter(Context context, YearDriveInfoContract.View2 view) {
        super(context, view);
        // attachView runs after super so the presenter's attach hook fires in addition to storing
        // the view.
        attachView(view);
    }

    public void fetchYearDriveInfos(int size) {
        // Offline is checked before ownership, so the asset fallback is only used while the
        // network is available.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.showYearDriveInfos(null);
            }
        } else {
            if (!AppPrefs.isCarOwner()) {
                // The asset key equals the owner endpoint path. In the asset path the size
                // argument is not used, so any size yields the same bundled data.
                String sourceJson = AssetHelper.readAssetJson("drive-behavior/public/drive/getYearDriveInfos");
                YearDriveInfoResponse response = JsonUtils.fromJson(sourceJson, YearDriveInfoResponse.class);
                if (view != null && response != null) {
                    view.showYearDriveInfos(response.getResult());
                }
            } else {
                WeekDriveInfosRequest request =
                        new WeekDriveInfosRequest("drive-behavior/public/drive/getYearDriveInfos", size);
                ApiClient.getInstance().createService(ApiService.class).queryYearDriveInfo(request.getFullPath(), request.getQuery(), request.getForm())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                YearDriveInfoResponse response = (YearDriveInfoResponse) o;
                                handleYearDriveResponse(response);

                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                if (view != null) {
                                    view.onYearEmpty();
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
                                // The throwable goes to ErrorHandler before the view is cleared
                                // with null and told loading is done.
                                ErrorHandler.handleError(throwable,context);
                                if (view != null) {
                                    view.showYearDriveInfos(null);
                                    view.onLoadDone();
                                }
                            }

                            public void handleYearDriveResponse(YearDriveInfoResponse response) {

                                if (response.status.equals(BaseResponse.Status.FAILED)) {
                                    // These two codes call onResult without clearing the data or
                                    // showing a toast, so what the view shows is up to its
                                    // onResult handling.
                                    if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else {

                                        if (view != null) {
                                            view.showYearDriveInfos(null);
                                        }
                                        // A mapped message takes priority over the server's
                                        // errorMessage, which is used only when the mapping is
                                        // empty.
                                        String errorMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(errorMsg) ? response.errorMessage : errorMsg);
                                    }
                                } else {
                                    // Every non-FAILED status is shown as a result; the handler
                                    // does not check for SUCCEED.
                                    if (view != null) {
                                        view.showYearDriveInfos(response.getResult());
                                    }
                                }
                            }
                        });
            }
        }
    }
}
