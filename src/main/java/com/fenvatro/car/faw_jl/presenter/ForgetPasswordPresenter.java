/*
 * Runs the forgot-password flow in two steps. sendVerifyCode asks the server for an SMS code for a
 * phone number, and resetPassword sends that code with a new password. Each method checks
 * connectivity and validates its input locally, and the first failed check shows a string-resource
 * toast and stops before any request. Both requests subscribe on io through the parent's
 * observeLoading transformer and report on the main thread. The view gets loadScreen at
 * subscription start and showError on both completion and error, so it is reset however the stream
 * ends.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ScreenContract;
import com.fenvatro.car.faw_jl.model.request.ForgetPswRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ForgetPswResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter extends ScreenContract.Presenter {

    public ForgetPasswordPresenter(Context context, ScreenContract.View view) {
        // Only super is called here. The callbacks read the inherited view field and check it for
        // null.
        super(context, view);
    }

    public void sendVerifyCode(String mobile) {
        // The offline check comes first, so an offline user sees only the network toast, even if
        // the number is also empty.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // The empty check runs before the format check. A blank field gets the "input phone"
            // prompt, and a filled but malformed number gets the "input right phone" prompt.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
                return;
            } else if (!PhoneUtils.isValidPhone(mobile)) {
                ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
                return;
            }

            // Same endpoint as the PIN-code request in GetBackPinPresenter, but with a different
            // purpose label as the third argument and an empty fourth argument.
            VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", mobile, "carOwner_app_findPassword", "");
            ApiClient.getInstance().createService(ApiService.class)
                    .getVerifyCode(request.getFullPath(), request.getQuery())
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

                            // loadScreen fires once, when the subscription starts and before the
                            // request result arrives.
                            if (view != null)
                                view.loadScreen();

                        }

                        @Override
                        public void onCompleted() {
                            // showError also runs on normal completion, after onNext has handled
                            // the response, so the view leaves its loading state on every path.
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

                            // Only FAILED is treated as an error. Any other status value counts as
                            // success, which shows the code-sent toast and calls refreshScreen.
                            if (response.status == BaseResponse.Status.FAILED) {
                                String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                            } else {
                                ToastUtils.show(context.getResources().getString(R.string.str_getmsgcode_success));
                                if (view != null)
                                    view.refreshScreen();
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in this order: network, phone empty, phone format, code empty, password empty,
     * password format. The first failure toasts and returns. Example: with a valid phone, code ""
     * and password "abc", only the "input code" toast appears, and the password rule is never
     * checked.
     */
    public void resetPassword(String mobile, String code, final String password) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
            return;
        } else if (!PhoneUtils.isValidPhone(mobile)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_code));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context.getResources().getString(R.string.str_forgetpsw_psw));
            return;
        } else if (!PhoneUtils.isValidPassword(password)) {
            ToastUtils.show(context.getString(R.string.str_errormessage_0012));
            return;
        }

        // The request carries the mobile, code and password, and both its query and form parts are
        // passed to resetPassword.
        ForgetPswRequest request = new ForgetPswRequest("user/account/resetPassword", mobile, code, password);
        ApiClient.getInstance().createService(ApiService.class).resetPassword(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ForgetPswResponse) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null)
                            view.loadScreen();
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

                    public void handleResponse(ForgetPswResponse response) {

                        // As in sendVerifyCode, only FAILED is an error. Any other status calls
                        // showEmpty on the view, and no toast is shown from here.
                        if (response.status.equals(BaseResponse.Status.FAILED)) {
                            String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        } else {
                            if (view != null)
                                view.showEmpty();
                        }
                    }
                });
    }
}
