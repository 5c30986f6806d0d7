/*
 * Drives two server calls for changing a vehicle PIN: sending a verification code to a phone
 * number, then submitting the code with the old and new PIN. Each public method validates its
 * input in a fixed order, showing a toast and returning at the first failure, and sends nothing in
 * that case. Otherwise it builds a request object, runs the call through ApiClient on the io
 * scheduler and handles the outcome in an anonymous Subscriber on the main thread. Both
 * subscribers report to the inherited view field, which they null-check before every call.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.ChangePinRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ChangePinResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.contract.DriveStatusContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePinPresenter extends DriveStatusContract.Presenter {

    /**
     * After the superclass constructor has run, the inherited view field is what gets passed to
     * attachView, so whatever the superclass stored there is what is attached.
     */
    public ChangePinPresenter(Context context, DriveStatusContract.View view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * 请求验证码
     *
     * @param phone
     */
    public void requestVerifyCode(String phone) {

        // The network check comes before any input check, so with no network the user sees only
        // the no-network toast, even if the phone number is empty.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // Only emptiness is checked here; unlike the password flow, the phone number's format is
        // not validated before the request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context.getString(R.string.str_mobile_cant_empty));
            return;
        }

        // The purpose string and the fourth argument "defaultRule" are what separate this code
        // request from the password one, which passes "carOwner_app_updatePassword" and an empty
        // string.
        VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", phone, "carOwner_app_updatePinCode", "defaultRule");
        // observeOn is the last operator, so every Subscriber callback, including the view calls
        // and toasts, runs on the Android main thread, while the request itself is subscribed and
        // unsubscribed on the io scheduler.
        ApiClient.getInstance().createService(ApiService.class).getVerifyCode(request.getFullPath(), request.getQuery()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(observeLoading()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                VerifyCodeResponse response = (VerifyCodeResponse) o;
                handleResponse(response);
            }

            // In RxJava 1, onStart runs on the thread that calls subscribe, before the request
            // starts, so showStatus is called before any result arrives.
            @Override
            public void onStart() {
                super.onStart();
                if (view != null) {
                    view.showStatus();
                }
            }

            // A Subscriber receives either onCompleted or onError, so showError runs exactly once
            // per request that reaches the server, whether it succeeded or failed.
            @Override
            public void onCompleted() {
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showError();
                }
                ErrorHandler.handleError(e, context);
            }

            // A SUCCEED status wins regardless of errorCode; otherwise the error code picks the
            // branch, and only the two listed codes reach view.onResult.
            public void handleResponse(VerifyCodeResponse response) {
                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                    ToastUtils.show(context.getString(R.string.str_getmsgcode_success));
                    if (view != null) {
                        view.showEmpty();
                    }
                } else if (response.errorCode.equals("user.0032")) {
                    if (view != null) {
                        view.onResult();
                    }
                } else if (response.errorCode.equals("SYS.0015")) {
                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                    if (view != null) {
                        view.onResult();
                    }
                } else {
                    // A locally mapped message is preferred; if ErrorMessages returns an empty
                    // string for the code, the server's own errorMessage is shown instead.
                    String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                    ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                }
            }
        });
    }

    /**
     * pin码修改
     *
     * @param code 验证码
     * @param pin 原pin码
     * @param newPin 新pin码
     * @param checknewPin 二次输入的新pin码
     * @param sn 车辆标识
     */
    public void changePin(final String code, final String pin, final String newPin, final String checknewPin, final String sn) {
        // Checks run in this order: network, code, old PIN presence and length, new PIN presence
        // and length, confirmation presence and equality, then vehicle sn, so the first failing
        // one decides the toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context.getString(R.string.str_please_input_code));
            return;
        }

        if (TextUtils.isEmpty(pin)) {
            ToastUtils.show(context.getString(R.string.str_please_input_oldpin));
            return;
        }

        // Only a lower bound of 6 characters is checked; for example, "12345" is rejected here,
        // while a 7-character value passes on to the server.
        if (pin.length() < 6) {
            ToastUtils.show("原PIN码错误");
            return;
        }

        if (TextUtils.isEmpty(newPin)) {
            ToastUtils.show(context.getString(R.string.str_please_input_newpin));
            return;
        }

        if (newPin.length() < 6) {
            ToastUtils.show("请输入6位数字PIN码");
            return;
        }

        if (TextUtils.isEmpty(checknewPin)) {
            ToastUtils.show("请再输入一次新PIN码");
            return;
        }

        // The confirmation is compared only after newPin has passed its length check, so "123456"
        // against "123457" fails here with the mismatch toast.
        if (!checknewPin.equals(newPin)) {
            ToastUtils.show("两次输入的新PIN码不一致");
            return;
        }

        if (TextUtils.isEmpty(sn)) {
            ToastUtils.show("没有默认车辆");
            return;
        }

        // The arguments go in the order sn, newPin, pin, code, which differs from this method's
        // parameter order.
        ChangePinRequest request = new ChangePinRequest("vehicle-customer/vehicleAccRel/changePin", sn, newPin, pin, code);
        ApiClient.getInstance().createService(ApiService.class).changePin(request.getFullPath(), request.getQuery(), request.getForm()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(observeLoading()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object response) {
                ChangePinResponse changePinResponse = (ChangePinResponse) response;
                handleResponse(changePinResponse);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (view != null) {
                    view.showStatus();
                }
            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showError();
                }
                ErrorHandler.handleError(e, context);
            }

            public void handleResponse(ChangePinResponse response) {
                // On success this flow calls hideLoading, whereas the verify-code success calls
                // showEmpty.
                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                    ToastUtils.show("修改数字PIN码成功");
                    if (view != null) {
                        view.hideLoading();
                    }
                } else if (response.errorCode.equals("user.0032")) {
                    if (view != null) {
                        view.onResult();
                    }
                } else if (response.errorCode.equals("SYS.0015")) {
                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                    if (view != null) {
                        view.onResult();
                    }
                } else {
                    String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                    ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                }
            }
        });
    }

}
