/*
 * Loads monthly driving statistics for a view: from the server for car owners and from a bundled
 * JSON asset for everyone else. loadDriveInfos checks connectivity first, then
 * AppPrefs.isCarOwner(). On the remote path the Subscriber signals view.onEmpty() on start and
 * view.onLoadDone() at the end, and handleDriveInfosResponse turns the reply into
 * showMonthDriveInfo or an error toast. Passing null to showMonthDriveInfo is how failures and the
 * offline state reach the view.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.MonthDriveInfoContract;
import com.fenvatro.car.faw_jl.model.request.WeekDriveInfosRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.MonthDriveInfoResponse;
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

public class DriveInfoPresenter2 extends MonthDriveInfoContract.Presenter {

    public DriveInfoPresenter2(Context context, MonthDriveInfoContract.View2 view) {
        super(context, view);
        this.attachView(view);
    }

    @Override
    public void loadDriveInfos(int months) {
        // The network check runs before the owner check, so even the local demo asset is not shown
        // while offline; the view only receives null.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (null != view) {
                view.showMonthDriveInfo(null);
            }
        } else {
            if (!AppPrefs.isCarOwner()) {
                // load local demo data
                String json = AssetHelper.readAssetJson("drive-behavior/public/drive/getMonthDriveInfos");
                // The asset path equals the remote endpoint path, and the JSON is parsed into the
                // same MonthDriveInfoResponse type a live reply uses.
                MonthDriveInfoResponse response = JsonUtils.fromJson(json, MonthDriveInfoResponse.class);
                // If parsing yields null, the view gets no call at all, not even a null result or
                // onLoadDone.
                if (null != view && null != response) {
                    view.showMonthDriveInfo(response.getResult());
                }
            } else {
                // months is handed to the request unchanged; for example, loadDriveInfos(6) passes
                // 6.
                WeekDriveInfosRequest request = new WeekDriveInfosRequest("drive-behavior/public/drive/getMonthDriveInfos", months);
                ApiClient.getInstance().createService(ApiService.class)
                        .queryMonthDriveInfo(request.getFullPath(), request.getQuery(),request.getForm())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                MonthDriveInfoResponse response = (MonthDriveInfoResponse) o;
                                handleDriveInfosResponse(response);
                            }

                            // onStart fires on subscribe, so view.onEmpty() is called before any
                            // data or error reaches the view.
                            @Override
                            public void onStart() {
                                super.onStart();
                                if (null != view) {
                                    view.onEmpty();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (null != view) {
                                    view.onLoadDone();
                                }
                            }

                            // ErrorHandler runs first. The view then gets null data and onLoadDone
                            // here, because onCompleted is not called after an error.
                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.handleError(e, context);
                                if (null != view) {
                                    view.showMonthDriveInfo(null);
                                    view.onLoadDone();
                                }
                            }

                            // Only FAILED counts as failure: any other status, not just SUCCEED,
                            // passes getResult() to the view. user.0032 and SYS.0015 go to
                            // view.onResult() without clearing data. Other codes clear the data
                            // with null and toast the mapped message, or the server's errorMessage
                            // when the mapping is null or empty. onCompleted still follows with
                            // onLoadDone in each case.
                            public void handleDriveInfosResponse(MonthDriveInfoResponse response) {
                                if (response.status.equals(BaseResponse.Status.FAILED)) {
                                    if (response.errorCode.equals("user.0032")) {
                                        if (null != view) {
                                            view.onResult();
                                        }
                                    } else if (response.errorCode.equals("SYS.0015")) {
                                        if (null != view) {
                                            view.onResult();
                                        }
                                    } else {
                                        if (null != view) {
                                            view.showMonthDriveInfo(null);
                                        }
                                        String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(prompt) ? response.errorMessage : prompt);
                                    }
                                } else {
                                    if (null != view) {
                                        view.showMonthDriveInfo(response.getResult());
                                    }
                                }
                            }
                        });
            }
        }
    }

}
