/*
 * Submits a change of vehicle number from an old value to a new one and reports the new value back
 * to the view on success. Network availability is the only local check, and both strings go
 * straight into a SetVehicleNumRequest. The call goes through ApiService.submitVehicleLifeForm
 * with the request's query and form. It runs on the io scheduler and delivers its callbacks on the
 * main thread, where showLoading and hideLoading bracket it.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.StringResultContract;
import com.fenvatro.car.faw_jl.model.request.SetVehicleNumRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleNumberPresenter extends StringResultContract.Presenter {

    public VehicleNumberPresenter(Context context, StringResultContract.View2 view) {
        super(context, view);
        // attachView receives the constructor parameter directly rather than the inherited field.
        attachView(view);
    }

    @Override
    public void changeVehicleNumber(String oldVehicleNumber, final String vehicleNumber) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // Neither number is checked for empty or equal values before sending, so, for example, an
        // unchanged number is still submitted.
        SetVehicleNumRequest setVehicleNumRequest = new SetVehicleNumRequest("vehicle-customer/vehicle/changeVehicleNumber", oldVehicleNumber, vehicleNumber);

        // The request runs on the io scheduler, and observeOn puts onNext, onCompleted and onError
        // on the main thread.
        ApiClient.getInstance().createService(ApiService.class)
                .submitVehicleLifeForm(setVehicleNumRequest.getFullPath(), setVehicleNumRequest.getQuery(), setVehicleNumRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse setVehicleNumResponse) {
                        handleResponse(setVehicleNumResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
                            // showLoading runs at subscribe time, before the request starts, and
                            // is closed by hideLoading on completion or error.
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    // A transport error makes no empty-state or result call on the view. Only
                    // hideLoading and the error handler run.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    // On success the view receives the new number. Both token codes call
                    // onResult without a toast. Other codes toast the localized text, or
                    // errorMessage when that text is empty.
                    public void handleResponse(BaseResponse response) {
                        // Success is tested with == on the status, so only SUCCEED reaches
                        // showResult. The response is typed as plain BaseResponse, so no payload
                        // is read.
                        if (response.status == BaseResponse.Status.SUCCEED) {
                            if (view != null) {
                                view.showResult(vehicleNumber);
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            if (view != null) {
                                view.onResult();
                            }
                        } else if (response.errorCode.equals("SYS.0015")) {
                            if (view != null) {
                                view.onResult();
                            }
                        } else {
                            String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                        }
                    }
                });
    }
}
