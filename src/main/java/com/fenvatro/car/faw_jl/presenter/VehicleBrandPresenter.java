/*
 * Loads the test-drive vehicle brands for a type string and passes the list to the view's
 * removeStringList. Apart from a network check, there is no input validation. The request runs on
 * the io scheduler with callbacks on the main thread. showLoading at subscribe time and
 * hideLoading on completion or error bracket it, and the error code decides between onResult and
 * onRemoveDone.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.StringListRemoveContract;
import com.fenvatro.car.faw_jl.model.request.TestDriverBrandsRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverBrandsResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试驾预约品牌
 */

public class VehicleBrandPresenter extends StringListRemoveContract.Presenter {

    public VehicleBrandPresenter(Context context, StringListRemoveContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadVehicleBrands(String type) {
        // Without a network the method returns after the toast, and the view gets no loading or
        // onRemoveDone call.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // The path is passed as written, and type goes into the request with no null or empty
        // check.
        TestDriverBrandsRequest testDriverBrandsRequest = new TestDriverBrandsRequest("test-drive/public/vehicle/searchVhicleBrand", type);
        // Work runs on the io scheduler, and observeOn delivers onNext, onCompleted and onError on
        // the main thread so they can update the view.
        ApiClient.getInstance().createService(ApiService.class)
                .getTestDriverBrands(testDriverBrandsRequest.getFullPath(), testDriverBrandsRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestDriverBrandsResponse>() {

                    @Override
                    public void onNext(TestDriverBrandsResponse testDriverBrandsResponse) {
                        handleResponse(testDriverBrandsResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
                            // showLoading runs synchronously when subscribe is called, before the
                            // request starts, and hideLoading closes it on either terminal path.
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
                            // A transport error also calls onRemoveDone, the same call an
                            // unrecognized error code makes, so the view handles both the same
                            // way.
                            view.onRemoveDone();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    // On success the data goes to removeStringList. "user.0032" and "SYS.0015"
                    // both toast and call onResult. Other codes toast the localized text for
                    // errorCode and call onRemoveDone. The server's errorMessage is not used here.
                    public void handleResponse(TestDriverBrandsResponse response) {
                        // Because equals is called on the status, only SUCCEED passes getData() to
                        // removeStringList.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.removeStringList(response.getData());
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            // The token code is matched first and toasts a string resource, while
                            // "SYS.0015" toasts its ErrorMessages text.
                            ToastUtils.show(context.getString(R.string.str_token_fail));
                            if (view != null) {
                                view.onResult();
                            }
                        } else if (response.errorCode.equals("SYS.0015")) {
                            ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            if (view != null) {
                                view.onResult();
                            }
                        } else {
                            ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            if (view != null) {
                                view.onRemoveDone();
                            }
                        }
                    }
                });
    }

}
