/*
 * Loads the vehicle status snapshot and passes it to the view from one of three sources. When
 * offline, the view gets a null snapshot. For users who are not car owners, a bundled asset JSON
 * stored under the endpoint's path is parsed and shown. For car owners, a network request runs on
 * the IO scheduler and is handled on the main thread. The showError flag gates only toasts and
 * ErrorHandler, never the view updates. Every non-success reply shows a null snapshot before any
 * error-code handling.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.SnapShotContract;
import com.fenvatro.car.faw_jl.model.request.GetSnapshotRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.util.AppPrefs;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SnapshotPresenter extends SnapShotContract.Presenter {

    public SnapshotPresenter(Context context, SnapShotContract.View view) {
        super(context, view);
        attachView(view);
    }

    /**
     * With showError false, the offline and failure paths still update the view but show no toast.
     */
    public void loadSnapshot(final boolean showError) {
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(this.context);
        if (!isNetworkConnected) {
            if (showError) {
                ToastUtils.show(this.context.getString(R.string.str_no_networks));
            }
            if (view != null) {
                // Offline clears the snapshot and hides the loader directly, because no subscriber
                // runs to do it.
                view.showSnapShot(null);
                view.hideLoading();
            }
            return;
        }

        if (!AppPrefs.isCarOwner()){
            // The asset is looked up by the same path string as the live endpoint and parsed into
            // the same response class. If parsing yields null, the view is not called at all, not
            // even hideLoading.
            GetSnapShotResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-status/public/condition/getSnapshotV2"), GetSnapShotResponse.class);
            if (view!= null && response != null){
                view.showSnapShot(response.getResult());
                view.hideLoading();
            }
            return;
        }

        // GetSnapshotRequest supplies a form body, which is passed to the service together with
        // the path and query.
        GetSnapshotRequest request = new GetSnapshotRequest("vehicle-status/public/condition/getSnapshotV2");
        ApiClient.getInstance().createService(ApiService.class)
                .requestSnapShot(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<BaseResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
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
                        }

                        // A transport error only hides the loader. It does not clear the snapshot,
                        // unlike the non-success reply paths below.
                        if (showError) {
                            ErrorHandler.handleError(e, context);
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResponse((GetSnapShotResponse) result);
                    }

                    public void handleResponse(GetSnapShotResponse response) {
                        // NO_DATA and PROCESSING each show a null snapshot with no toast and no
                        // onResult, whatever showError is.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.showSnapShot(response.getResult());
                            }
                        }else if (response.status.equals(BaseResponse.Status.NO_DATA)){
                            //没有数据
                            if (view != null) {
                                view.showSnapShot(null);
                            }
                        }else if (response.status.equals(BaseResponse.Status.PROCESSING)){
                            //请求中
                            if (view != null) {
                                view.showSnapShot(null);
                            }
                        }else {
                            if (view != null) {
                                // The snapshot is cleared before the error code is examined, so
                                // onResult or the toast always follows a null snapshot on this
                                // path.
                                view.showSnapShot(null);
                            }
                            // Token errors call onResult even when showError is false.
                            if (response.errorCode.equals("user.0032")
                                    || response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            }else {
                                if (showError) {
                                    String err = ErrorMessages.getErrorMessage(context,
                                            response.errorCode);
                                    // With showError set, the mapped text is preferred and the
                                    // server's errorMessage is the fallback when the mapping is
                                    // empty.
                                    if (TextUtils.isEmpty(err)) {
                                        ToastUtils.show(response.errorMessage);
                                    } else {
                                        ToastUtils.show(err);
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
