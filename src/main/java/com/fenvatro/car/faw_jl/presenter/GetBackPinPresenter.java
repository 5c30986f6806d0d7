/*
 * Recovers a vehicle PIN in two steps. sendPinCode requests an SMS verification code for a mobile
 * number. getBackPin then submits that code with an identity number, its type, and the VIN stored
 * in AppPrefs. Both methods check connectivity and input first, then subscribe on io through the
 * parent's observeLoading transformer and deliver on the main thread. view.refresh is called when
 * each subscription starts, and showError when it ends by completion or error. A successful code
 * request calls showEmpty, and a successful PIN request shows a toast and finishes the hosting
 * Activity.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.RefreshContract2;
import com.fenvatro.car.faw_jl.model.request.GetBackPinRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetBackPinResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBackPinPresenter extends RefreshContract2.Presenter {

    public GetBackPinPresenter(Context context, RefreshContract2.View view) {
        super(context, view);
        // attachView receives the inherited view field here, not the constructor argument.
        attachView(this.view);
    }

    public void sendPinCode(String mobile) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // Only emptiness is checked before sending. No phone-format check is done here.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show(context.getString(R.string.str_mobile_cant_empty));
            } else {
                // Same endpoint as password recovery, distinguished by the PIN purpose label and
                // "defaultRule" as the fourth argument.
                VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", mobile, "carOwner_app_getPinCode", "defaultRule");
                ApiClient.getInstance().createService(ApiService.class).getVerifyCode(request.getFullPath(), request.getQuery())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleResponse((VerifyCodeResponse) o);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // refresh is called once, at subscription start, before any result
                                // arrives.
                                if (view != null)
                                    view.refresh();
                            }

                            @Override
                            public void onCompleted() {
                                // showError runs on completion as well as on error, so the view is
                                // reset after onNext has run.
                                if (view != null)
                                    view.showError();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null)
                                    view.showError();
                                ErrorHandler.handleError(e, context);
                            }

                            public void handleResponse(VerifyCodeResponse response) {
                                // equals is called on status, and on failure also on errorCode, so
                                // both must be non-null in a response, or this throws
                                // NullPointerException.
                                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                    ToastUtils.show(context.getString(R.string.str_getmsgcode_success));
                                    if (view != null)
                                        view.showEmpty();
                                } else {
                                    if (response.errorCode.equals("user.0032")) {
                                        if (view != null)
                                            view.onResult();
                                    } else if (response.errorCode.equals("SYS.0015")) {
                                        // Here "SYS.0015" goes straight to onResult with
                                        // no toast, the same as "user.0032".
                                        if (view != null)
                                            view.onResult();
                                    } else {
                                        // For codes not listed above, the locally mapped text is
                                        // shown, or the server's errorMessage if the mapping is
                                        // empty.
                                        String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Validation order is network, code empty, idNumber empty, then a format check chosen by
     * identityType. The first failure toasts and returns without a request.
     */
    public void getBackPin(String code, String idNumber, String identityType) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {

            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(context.getString(R.string.str_please_input_code));
                return;
            }

            if (TextUtils.isEmpty(idNumber)) {
                ToastUtils.show(context.getString(R.string.str_act_getbackpin_idnumber));
                return;
            }


            // TextUtils.equals accepts null. A null identityType, or any value other than the
            // three listed, skips format validation, so the number is sent unchecked. Example:
            // "OTHER" with "123" goes straight to the request.
            if (TextUtils.equals("IDCARD", identityType)) {
                if (!PhoneUtils.isValidIdNumber(idNumber)) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7");
                    return;
                }
            } else if (TextUtils.equals("DRIVING", identityType)) {
                // DRIVING numbers are checked with the same isValidIdNumber rule as IDCARD, but
                // show their own toast text.
                if (!PhoneUtils.isValidIdNumber(idNumber)) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a7e\u9a76\u8bc1\u53f7");
                    return;
                }
            } else if (TextUtils.equals("PASSPORT", identityType)) {
                // PASSPORT numbers use a separate rule, isValidPassport.
                if (!PhoneUtils.isValidPassport(idNumber)) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u62a4\u7167\u53f7");
                    return;
                }
            }


            // The VIN comes from app preferences, not from the caller, and is sent as stored
            // without any check.
            String vin = AppPrefs.getVin();


            // The request carries the SMS code, VIN, identity number and identity type, in that
            // order.
            GetBackPinRequest request = new GetBackPinRequest("vehicle-customer/vehicleAccRel/findPin", code, vin, idNumber, identityType);
            ApiClient.getInstance().createService(ApiService.class).findPin(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((GetBackPinResponse) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The same start and end view calls as sendPinCode bracket this
                            // request.
                            if (view != null)
                                view.refresh();
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null)
                                view.showError();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.showError();
                            ErrorHandler.handleError(e, context);
                        }

                        public void handleResponse(GetBackPinResponse response) {
                            // On success a fixed toast is shown. The context is cast to Activity
                            // and finished, which closes the recovery screen.
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                ToastUtils.show("PIN\u7801\u77ed\u4fe1\u5df2\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a");
                                ((Activity) context).finish();
                            } else {
                                // As in sendPinCode, both "user.0032" and "SYS.0015" go to
                                // onResult without a toast.
                                if (response.errorCode.equals("user.0032")) {
                                    if (view != null)
                                        view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    if (view != null)
                                        view.onResult();
                                } else {
                                    String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                                }
                            }
                        }
                    });
        }
    }
}
