/*
 * Drives the account password change: requesting a verification code for a phone number, then
 * submitting the code with the old and new password. Each public method validates its input in a
 * fixed order, showing a toast and returning without sending anything at the first failure.
 * Otherwise it builds a request object and runs the ApiClient call on the io scheduler, with
 * results handled by an anonymous Subscriber on the main thread. Server results go to the
 * inherited view field, which is null-checked before every call, and errors are delegated to
 * ErrorHandler.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.ChangePswRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ChangePswResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.contract.VehicleStatusContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePswPresenter extends VehicleStatusContract.Presenter {

    /**
     * After the superclass constructor has run, the inherited view field is passed to attachView.
     */
    public ChangePswPresenter(Context context, VehicleStatusContract.View view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * 请求验证码
     *
     * @param phone
     */
    public void requestVerifyCode(String phone) {

        // Network availability is checked before the phone number, so with no network only that
        // toast appears.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context.getString(R.string.str_please_input_phone));
            return;
        }

        // The phone must be non-empty and also pass PhoneUtils.isValidPhone, and the two failures
        // show different toasts.
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show(context.getString(R.string.str_please_input_right_phone));
            return;
        }

        // The purpose "carOwner_app_updatePassword" and an empty fourth argument separate this
        // request from the PIN flow's code request.
        VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", phone, "carOwner_app_updatePassword", "");
        // Subscription and unsubscription happen on io, and observeOn is last, so toasts and view
        // calls in the Subscriber run on the main thread.
        ApiClient.getInstance().createService(ApiService.class).getVerifyCode(request.getFullPath(), request.getQuery()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(observeLoading()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                VerifyCodeResponse response = (VerifyCodeResponse) o;
                handleResponse(response);
            }

            // Runs on the subscribing thread before the request starts, so showStatus precedes any
            // result.
            @Override
            public void onStart() {
                super.onStart();
                if (view != null) {
                    view.showStatus();
                }
            }

            // Only one of onCompleted and onError is delivered, so showError is called once per
            // request in either case.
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

            // SUCCEED is checked first; the two special codes are tested here in the reverse order
            // to the other handlers, which makes no difference because they are distinct strings.
            public void handleResponse(VerifyCodeResponse response) {
                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                    ToastUtils.show(context.getString(R.string.str_getmsgcode_success));
                    if (view != null) {
                        view.showEmpty();
                    }
                } else if (response.errorCode.equals("SYS.0015")) {
                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                    if (view != null) {
                        view.onResult();
                    }
                } else if (response.errorCode.equals("user.0032")) {
                    if (view != null) {
                        view.onResult();
                    }
                } else {
                    // If ErrorMessages has no mapped text (an empty string) for the code, the
                    // server's errorMessage is shown instead.
                    String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                    ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                }
            }
        });
    }

    /**
     * 修改密码
     *
     * @param code   验证码
     * @param oldPsw 旧密码
     * @param newPsw 新密码
     */
    public void changePsw(String code, final String oldPsw, final String newPsw) {
        // The code parameter is not final because the anonymous Subscriber below uses none of
        // these parameters, and only the request object reads them.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context.getString(R.string.str_please_input_code));
            return;
        }

        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtils.show(context.getString(R.string.str_please_input_oldpsw));
            return;
        }

        if (TextUtils.isEmpty(newPsw)) {
            ToastUtils.show(context.getString(R.string.str_please_input_newpsw));
            return;
        }

        // The format rule comes from PhoneUtils.isValidPassword and runs before the sameness
        // check, so an invalid new password that equals the old one gets the format toast.
        if (!PhoneUtils.isValidPassword(newPsw)) {
            ToastUtils.show(context.getString(R.string.str_errormessage_0012));
            return;
        }

        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as different
        // passwords.
        if (oldPsw.equals(newPsw)) {
            ToastUtils.show(context.getString(R.string.str_act_change_psw_same));
            return;
        }

        // Unlike the verify-code request, this call also sends a form built by the request object
        // alongside the query.
        ChangePswRequest request = new ChangePswRequest("user/account/updatePassword", code, oldPsw, newPsw);
        ApiClient.getInstance().createService(ApiService.class).changePassword(request.getFullPath(), request.getQuery(), request.getForm()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(observeLoading()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object response) {
                ChangePswResponse changePswResponse = (ChangePswResponse) response;
                handleResponse(changePswResponse);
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

            public void handleResponse(ChangePswResponse response) {
                if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                    // On success this flow calls showRefresh, whereas the verify-code success
                    // calls showEmpty.
                    ToastUtils.show(context.getString(R.string.str_act_change_psw_success_new));
                    if (view != null) {
                        view.showRefresh();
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
