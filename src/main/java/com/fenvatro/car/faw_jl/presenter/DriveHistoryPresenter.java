/*
 * Loads the user's driving-history summary and hands it to the view. With no network, the view is
 * cleared with null. For non-owners, a bundled JSON asset stored under the same path as the
 * endpoint is parsed and shown, and the server is not called. For car owners, a request runs on
 * the io scheduler. Its subscriber resets the view at start, shows the result or null, and calls
 * onLoadDone on both completion and error.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.TotalDriveInfoRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TotalDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.TotalDriveInfoContract;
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

public class DriveHistoryPresenter extends TotalDriveInfoContract.Presenter{
    public DriveHistoryPresenter(Context context, TotalDriveInfoContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    @Override
    public void loadDriveHistory(int year) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                // Passing null clears whatever was shown before, so old figures do not stay on
                // screen while offline.
                view.showTotalDriveInfo(null);
            }
            return;
        }
        // Non-owners get demo data from local assets
        if (!AppPrefs.isCarOwner()) {
            TotalDriveInfoResponse response = JsonUtils.fromJson(
                    AssetHelper.readAssetJson("drive-behavior/public/drive/getHistoryDriveInfos"),
                    TotalDriveInfoResponse.class);
            // When the parsed asset response is null, the view is left untouched and the method
            // still returns without a request.
            if (view != null && response != null) {
                view.showTotalDriveInfo(response.getResult());
            }
            return;
        }
        TotalDriveInfoRequest request = new TotalDriveInfoRequest("drive-behavior/public/drive/getHistoryDriveInfos");
        ApiClient.getInstance().createService(ApiService.class)
                .queryTotalDriveInfo(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalDriveInfoResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onTotalEmpty runs as soon as subscribe is called, before any data
                        // arrives, so the view is reset first.
                        if(view != null)
                            view.onTotalEmpty();
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null)
                            view.onLoadDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not called after onError, so onLoadDone is called here
                        // too; without it the view would never learn that a failed load had ended.
                        ErrorHandler.handleError(e, context);
                        if (view != null) {
                            view.showTotalDriveInfo(null);
                            view.onLoadDone();
                        }
                    }


                    @Override
                    public void onNext(TotalDriveInfoResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(TotalDriveInfoResponse response){
                        if (response.status.equals(BaseResponse.Status.FAILED)) {
                            // These two codes go only to onResult. There is no toast and
                            // no showTotalDriveInfo call, so the view keeps whatever it showed
                            // before.
                            if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")){
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                if (view != null) {
                                    // Other failure codes clear the view with null before showing
                                    // the mapped message, or the server's errorMessage when the
                                    // mapping is empty.
                                    view.showTotalDriveInfo(null);
                                }
                                String message = ErrorMessages.getErrorMessage(context,response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                            }
                        } else {
                            if (view != null) {
                                // Any status other than FAILED is treated as success, and
                                // getResult is passed to the view as it is.
                                view.showTotalDriveInfo(response.getResult());
                            }
                        }
                    }
                });
    }
}
