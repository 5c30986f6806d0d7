/*
 * Reports app information to the server in the background and resets a stored flag once the server
 * accepts it. uploadAppInfo returns silently when offline, shows no loading state and ignores
 * errors. Its only effect is AppPrefs.setUploadAppInfoFlag(0) after a SUCCEED response; on any
 * failure the flag keeps its previous value.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.UpLoadAppInfoRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.contract.EmptyContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.NetworkUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppInfoPresenter extends EmptyContract.Presenter {

    public AppInfoPresenter(Context context, EmptyContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    @Override
    public void uploadAppInfo() {
        // Unlike the other presenters here, no toast is shown when offline; the upload is simply
        // skipped.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        UpLoadAppInfoRequest request = new UpLoadAppInfoRequest("report-visual/app/uploadAppInfo");
        ApiClient.getInstance().createService(ApiService.class)
                .postVehicleInfo(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            AppPrefs.setUploadAppInfoFlag(0);
                        }
                    }
                });
    }
}
