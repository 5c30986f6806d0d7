/*
 * Drives a two-step device binding for a phone number: requestVerifyCode asks the server to send a
 * code, then bindDevice submits the phone, code and device identity. Both methods check input in a
 * fixed order and show a toast for the first failure without sending anything. When the input
 * passes, each sends one request observed on the main thread. The view is told when an action
 * starts and ends, when the code was sent, and when binding succeeded. Server failures show a
 * message mapped from the error code, or the server's own message when no mapping exists.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.BindDeviceRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.BindDeviceResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.contract.ActionContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindDevicePresenter extends ActionContract.Presenter {
    public BindDevicePresenter(Context context, ActionContract.View2 view) {
        super(context, view);
        // attachView is called after super so the presenter's attach hook also runs, not just the
        // field assignment.
        attachView(view);
    }

    public void requestVerifyCode(String phone) {
        // The checks run in order: network, then empty phone, then phone format. Only the first
        // failing check shows its toast, and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
        } else if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
        } else {
            // This scene string is also sent as bindRole in bindDevice, so the code is requested
            // for the same purpose it is later checked against.
            String bindDevice = "carOwner_app_bindDevice";
            VerifyCodeRequest request = new VerifyCodeRequest("user/verifyCode/getVerifyCode", phone, bindDevice, "");
            ApiClient.getInstance().createService(ApiService.class).getVerifyCode(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            VerifyCodeResponse verifyCodeResponse = (VerifyCodeResponse) o;
                            handleVerifyCodeResponse(verifyCodeResponse);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.onActionStart();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.onActionEnd();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A transport or parsing error ends the action first, then
                            // ErrorHandler reports the throwable.
                            if (view != null) {
                                view.onActionEnd();
                            }
                            ErrorHandler.handleError(throwable, context);
                        }

                        public void handleVerifyCodeResponse(VerifyCodeResponse verifyCodeResponse) {
                            if (verifyCodeResponse.status == BaseResponse.Status.FAILED) {
                                // A mapped message for the error code is preferred; an empty
                                // mapping falls back to the server's errorMessage.
                                String errorCodeMessage = ErrorMessages.getErrorMessage(context, verifyCodeResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorCodeMessage) ? verifyCodeResponse.errorMessage : errorCodeMessage);
                            } else {
                                ToastUtils.show(context.getResources().getString(R.string.str_getmsgcode_success));
                                // After a successful send the view is told via onCodeSent, which
                                // is where it can start a resend countdown or reveal the code
                                // field.
                                if (view != null) {
                                    view.onCodeSent();
                                }
                            }
                        }
                    });
        }
    }

    public void bindDevice(String phone, String verifyCode) {
        // Uses the same validation order as requestVerifyCode, plus a final check that a code was
        // entered.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
        } else if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_code));
        } else {
            // Device identity sent with the bind: a unique id from DeviceUtils plus manufacturer
            // and model. deviceToken is sent as an empty string.
            String sourceId = DeviceUtils.getUniqueId(context);
            String deviceToken = "";
            String bindRole = "carOwner_app_bindDevice";
            String brand = DeviceUtils.getManufacturer();
            String model = DeviceUtils.getModel();
            // This request also carries a form body (getForm), unlike the verify-code request,
            // which sends only a query.
            BindDeviceRequest request = new BindDeviceRequest("user/bind/bindOnlyOne", phone, sourceId, brand, model, bindRole, deviceToken, verifyCode);
            ApiClient.getInstance().createService(ApiService.class).bindDevice(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            BindDeviceResponse bindDeviceResponse = (BindDeviceResponse) o;
                            handleBindDeviceResponse(bindDeviceResponse);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.onActionStart();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.onActionEnd();
                            }
                            ErrorHandler.handleError(throwable, context);
                        }

                        public void handleBindDeviceResponse(BindDeviceResponse bindDeviceResponse) {
                            // A failed bind shows the mapped or server message and ends the
                            // action. Any other status is treated as bound and resets the view.
                            if (bindDeviceResponse.status == BaseResponse.Status.FAILED) {
                                String errorCodeMessage = ErrorMessages.getErrorMessage(context, bindDeviceResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorCodeMessage) ? bindDeviceResponse.errorMessage : errorCodeMessage);
                                if (view != null) {
                                    view.onActionEnd();
                                }
                            } else {
                                if (view != null) {
                                    view.onActionReset();
                                }
                            }
                        }
                    });
        }
    }
}
