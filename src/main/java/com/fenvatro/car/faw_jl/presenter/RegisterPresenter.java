/*
 * Drives a phone-number registration screen with two actions: one requests an SMS verification
 * code and the other submits the registration. Each method checks its input locally and, at the
 * first failed check, shows a toast and returns without sending anything. Otherwise it builds a
 * request object and subscribes to the matching ApiService call on the io scheduler, with
 * callbacks observed on the Android main thread. There those callbacks drive the attached View2
 * through onPageStart, onPageEnd, onPageReset and onNoMorePages. A successful registration also
 * stores the phone number in preferences.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.PagedListContract;
import com.fenvatro.car.faw_jl.model.request.RegisterRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeNoPhoneRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.RegisterResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */

public class RegisterPresenter extends PagedListContract.Presenter {


    public RegisterPresenter(Context context, PagedListContract.View2 view) {
        super(context, view);
        // this.view names the inherited field, not the constructor parameter, so what gets
        // attached is whatever that field holds once super returns.
        attachView(this.view);
    }

    @Override
    public void sendVerifyCode(String mobileNum) {
        // The checks run in a fixed order: network, empty number, then number format. The first
        // failure shows its toast and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(mobileNum)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
            return;
        }
        // The request carries the number together with the same two fixed strings that
        // registerAccount sends.
        VerifyCodeNoPhoneRequest verifyCodeRequest = new VerifyCodeNoPhoneRequest("user/verifyCode/getVerifyCodeIgnoreMobile",
                mobileNum, "carOwner_app_register", "defaultRule");
        // The work runs on the io scheduler, and observeOn moves onNext, onCompleted and onError
        // onto the main thread so they can touch the view directly.
        ApiClient.getInstance().createService(ApiService.class)
                .getPhoneVerifyCode(verifyCodeRequest.getFullPath(), verifyCodeRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifyCodeResponse>() {
                    @Override
                    public void onNext(VerifyCodeResponse verifyCodeResponse) {
                        handleResponse(verifyCodeResponse);
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, before any network work, so
                        // onPageStart comes ahead of the onPageEnd from onCompleted or onError.
                        super.onStart();
                        if (view != null) {
                            view.onPageStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onPageEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onPageEnd is called on both terminal paths, so the page state opened in
                        // onStart is closed even when the request fails before any response.
                        if (view != null) {
                            view.onPageEnd();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    public void handleResponse(VerifyCodeResponse response) {
                        // Only FAILED counts as an error here, and any other status takes the
                        // success branch. The toast prefers the localized text for errorCode and
                        // falls back to the server's errorMessage when that text is empty.
                        if (response.status == BaseResponse.Status.FAILED) {
                            String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.str_getmsgcode_success));
                            // A failed response makes no view call of its own, but onPageEnd still
                            // follows from onCompleted.
                            if (view != null) {
                                view.onPageReset();
                            }
                        }
                    }
                });
    }

    /**
     * mobileNum is final because the success handler saves it to preferences after the response
     * arrives.
     */
    @Override
    public void registerAccount(final String mobileNum, String verifyCode, String newPwd,
                                boolean isChecked) {
        // Seven checks run in order: network, empty number, number format, empty code, empty
        // password, password rule, agreement box. For example, a valid number with an empty code
        // stops at the code toast and never reaches the password checks.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
            return;
        }

        if (!PhoneUtils.isValidPhone(mobileNum)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_code));
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_password));
            return;
        }

        if(!PhoneUtils.isValidPassword(newPwd)){
            ToastUtils.show(context.getString(R.string.str_errormessage_0012));
            return;
        }

        if (!isChecked) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_check_protocol));
            return;
        }

        // Besides the number, code and password, the request sends the same two fixed strings as
        // sendVerifyCode plus a fixed "POTENTIAL" value.
        RegisterRequest registerRequest = new RegisterRequest("user/account/register", mobileNum, "carOwner_app_register", "defaultRule", verifyCode, newPwd, "POTENTIAL");
        ApiClient.getInstance().createService(ApiService.class)
                .registerUser(registerRequest.getFullPath(), registerRequest.getQuery(), registerRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        handleResponse(registerResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
                            view.onPageStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onPageEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onPageEnd();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    public void handleResponse(RegisterResponse response) {
                        // equals is called on the status, so success here means exactly SUCCEED,
                        // unlike sendVerifyCode, where anything but FAILED counts as success.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            ToastUtils.show(context.getResources().getString(R.string.str_register_success));
                            // The number is saved under "sp_mobile_number" before onNoMorePages,
                            // so it is already stored by the time the view reacts.
                            PrefsStore.saveValue(context, "sp_mobile_number", mobileNum);
                            if (view != null) {
                                view.onNoMorePages();
                            }
                        } else {
                            String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                        }
                    }
                });
    }

}
