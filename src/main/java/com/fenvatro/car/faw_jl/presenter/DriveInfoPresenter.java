/*
 * Loads the vehicle's most recent drive record and hands it to the view. Without a network it
 * passes null to the view and shows a toast. Non-owners get a response parsed from a bundled asset
 * file. Owners get a server request that runs on the io scheduler, passes through the base
 * presenter's observeLoading and reports on the main thread. A FAILED status either routes to
 * view.onResult or shows an error toast; any other status shows the result.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.LastDriveInfoRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.LastDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.LastDriveInfoContract;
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

public class DriveInfoPresenter extends LastDriveInfoContract.Presenter {
    public DriveInfoPresenter(Context context, LastDriveInfoContract.View view) {
        super(context, view);
    }

    @Override
    public void loadLastDriveInfo() {
        // The view receives null here, the same value the error paths pass. The call is not
        // null-guarded, unlike the later branches.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showLastDriveInfos(null);
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        // Non-owners are answered from the asset stored under the same path the owner request
        // uses, so nothing goes over the network. If parsing yields null, the view is not called
        // at all.
        if (!AppPrefs.isCarOwner()) {
            LastDriveInfoResponse lastDriveInfoResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("drive-behavior/public/drive/getLastDriveInfo"), LastDriveInfoResponse.class);
            if (view != null && lastDriveInfoResponse != null)
                view.showLastDriveInfos(lastDriveInfoResponse.getResult());
            return;
        }
        LastDriveInfoRequest lastDriveInfoRequest = new LastDriveInfoRequest("drive-behavior/public/drive/getLastDriveInfo");

        // Work runs on Schedulers.io, and callbacks are delivered on the Android main thread, so
        // every view call below happens on that thread.
        ApiClient.getInstance().createService(ApiService.class)
                .queryLastDriveInfo(lastDriveInfoRequest.getFullPath(), lastDriveInfoRequest.getQuery(), lastDriveInfoRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<LastDriveInfoResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LastDriveInfoResponse>() {
                    // onCompleted follows a normal onNext too, so view.showError is called after a
                    // successful load as well.
                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.showError();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) view.showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared ErrorHandler reports the throwable first. The view is then
                        // cleared with null and told to show its error state.
                        ErrorHandler.handleError(e, context);
                        if (view != null) {
                            view.showLastDriveInfos(null);
                            view.showError();
                        }
                    }

                    @Override
                    public void onNext(LastDriveInfoResponse lastDriveInfoResponse) {
                        handleResponse(lastDriveInfoResponse);
                    }

                    // On FAILED the view is cleared first. Code user.0032 goes to view.onResult
                    // with no toast. Any other code is looked up in ErrorMessages, and the
                    // server's errorMessage is shown when the lookup is empty, e.g. an unmapped
                    // code toasts the server text as is.
                    private void handleResponse(LastDriveInfoResponse lastDriveInfoResponse) {
                        // status and errorCode are dereferenced without null checks, so a response
                        // must carry a status, and a FAILED one must carry an errorCode.
                        if (lastDriveInfoResponse.status.equals(BaseResponse.Status.FAILED)) {
                            if (view != null) view.showLastDriveInfos(null);
                            if (lastDriveInfoResponse.errorCode.equals("user.0032")) {
                                if (view != null) view.onResult();
                            } else {
                                String message = ErrorMessages.getErrorMessage(context, lastDriveInfoResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? lastDriveInfoResponse.errorMessage : message);
                            }
                        } else {
                            if (view != null)
                                view.showLastDriveInfos(lastDriveInfoResponse.getResult());
                        }
                    }
                });
    }
}
