/*
 * Manages the users linked to a vehicle: listing them by VIN, adding one after local form checks
 * and an SMS code, deleting one, requesting that SMS code, and reading the VIN's verification
 * status. Each method builds a request object, sends it through the shared ApiClient on the io
 * scheduler and handles the typed result on the main thread, with showLoading in onStart and
 * hideLoading in onCompleted or onError. Results reach the view through distinct callbacks:
 * showVehicleUsers, onRefresh after an add, onEmpty after a delete, onLoadDone after a code is
 * sent, and showCertificationStatus. In every handler a failure coded "user.0032" or "SYS.0015"
 * goes to view.onResult, and other codes become toasts.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.CertificationStatusContract;
import com.fenvatro.car.faw_jl.model.request.AddVehUserRelRequest;
import com.fenvatro.car.faw_jl.model.request.CertificationStatusRequest;
import com.fenvatro.car.faw_jl.model.request.DeleteVehicleUserRequest;
import com.fenvatro.car.faw_jl.model.request.GetVehicleUserRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeNoPhoneRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a CertificationStatusContract view; all state is the context and view held by the
 * base presenter.
 */
public class VehicleUserPresenter extends CertificationStatusContract.Presenter {

    public VehicleUserPresenter(Context context, CertificationStatusContract.View2 view) {
        super(context, view);
        // The view field set by the base constructor is attached here, so every later callback
        // reads the same view reference.
        attachView(this.view);
    }

    /**
     * Fetches the user list for one VIN; offline, only a toast appears and nothing is sent or
     * retried.
     */
    public void loadVehicleUsers(String vin) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // The request carries this endpoint path and the VIN, and supplies both path and query
            // to the GET-style service call.
            GetVehicleUserRequest request = new GetVehicleUserRequest("vehicle-customer/vehUseRel/getVehUseRel", vin);

            ApiClient.getInstance().createService(ApiService.class)
                    .getVehicleUserList(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object result) {
                            // The Subscriber is raw, so the item is cast to the list response
                            // here; another type would throw ClassCastException.
                            handleResponse((GetVehicleUserListResponse) result);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Every subscriber in this class guards view calls with a null check,
                            // so a detached view simply gets no callbacks.
                            if (view != null) {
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
                            }
                            // The error is reported after the indicator is hidden, so an error
                            // dialog or toast does not sit under a spinner.
                            ErrorHandler.handleError(e,context);
                        }

                        // Codes "user.0032" and "SYS.0015" are treated as session expiry and go to
                        // onResult. Any other failure shows only its mapped message, with
                        // no fallback to response.errorMessage here.
                        public void handleResponse(GetVehicleUserListResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    // The whole response object, not just its list, is handed to
                                    // the view.
                                    view.showVehicleUsers(response);
                                }
                            } else {
                                //判断拦截
                                if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Checks inputs in a fixed order and stops at the first failure with one toast: name, phone
     * presence, phone format, code presence, code length, card number presence, then the format
     * check that cardNo selects. The request is sent only when all pass.
     */
    public void addVehicleUser(String vin,String name,String phone,String smsCode,String cardNo, String cardNum) {
        // Connectivity is checked before any field, so offline users see only the network toast
        // even with empty fields.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            if(TextUtils.isEmpty(name)) {
                ToastUtils.show(context.getString(R.string.str_name_vehicle_input_name));
                return;
            }
            if(TextUtils.isEmpty(phone)) {
                ToastUtils.show(context.getString(R.string.str_phone_vehicleuser_input_phone));
                return;
            }
            // Phone format runs only after the presence check, so an empty phone gets the "input
            // phone" toast rather than the format one.
            if(!PhoneUtils.isValidPhone(phone)) {
                ToastUtils.show(context.getString(R.string.str_please_input_right_phone));
                return;
            }

            if(TextUtils.isEmpty(smsCode)) {
                ToastUtils.show(context.getString(R.string.str_please_input_code));
                return;
            }
            // The code must be exactly 6 characters: "12345" or "1234567" both get the format
            // toast, and only length is checked, not whether the characters are digits.
            if(smsCode.length()!=6) {
                ToastUtils.show(context.getString(R.string.str_please_input_right_code));
                return;
            }

            // The card number must be non-empty whatever cardNo is, so even an unrecognised card
            // type needs a number.
            if(TextUtils.isEmpty(cardNum)) {
                ToastUtils.show(context.getString(R.string.str_cardno_cant_empty));
                return;
            }

            // cardNo selects the format check: IDCARD and DRIVING both use isValidIdNumber,
            // PASSPORT uses isValidPassport, and any other value, including null, skips format
            // checking; TextUtils.equals makes the null case return false rather than throw.
            if(TextUtils.equals("IDCARD", cardNo)) {
                if(!PhoneUtils.isValidIdNumber(cardNum)) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }
            } else if(TextUtils.equals("DRIVING", cardNo)) {
                if(!PhoneUtils.isValidIdNumber(cardNum)) {
                    ToastUtils.show("请输入正确的驾驶证号");
                    return;
                }
            } else if(TextUtils.equals("PASSPORT", cardNo)) {
                if(!PhoneUtils.isValidPassport(cardNum)) {
                    ToastUtils.show("请输入正确的护照号");
                    return;
                }
            }

            // The constructor takes vin, phone, name, cardNo, cardNum, smsCode in that order,
            // which differs from this method's parameter order.
            AddVehUserRelRequest request = new AddVehUserRelRequest("vehicle-customer/vehUseRel/addVehUseRel", vin,phone,name,cardNo, cardNum,smsCode);

            // Sent as a form POST; the endpoint is whatever request.getFullPath() returns, with
            // the fields from getForm.
            ApiClient.getInstance().createService(ApiService.class)
                    .postBatteryData(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object result) {
                            handleResponse((BaseResponse) result);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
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
                            }
                            ErrorHandler.handleError(e,context);
                        }

                        public void handleResponse(BaseResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // The success toast comes first, then onRefresh; the list is not
                                // reloaded by this presenter.
                                ToastUtils.show("添加成功");
                                if (view != null) {
                                    view.onRefresh();
                                }
                            } else {
                                //判断拦截
                                if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    // This handler falls back to the server's errorMessage when
                                    // the mapped message is null or empty, unlike the list and
                                    // delete handlers.
                                    ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * id is a boxed Long passed straight to DeleteVehicleUserRequest together with the VIN.
     */
    public void deleteVehicleUser(Long id,String vin) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {

            // Unlike adding, deleting runs no local input checks beyond connectivity.
            DeleteVehicleUserRequest request = new DeleteVehicleUserRequest("vehicle-customer/vehUseRel/deleteVehUseRel", id,vin);

            // Sent as a form POST built from the request's path, query and form fields.
            ApiClient.getInstance().createService(ApiService.class)
                    .submitTServiceForm(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object result) {
                            handleResponse((BaseResponse) result);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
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
                            }
                            ErrorHandler.handleError(e,context);
                        }

                        public void handleResponse(BaseResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    // onEmpty is the only success signal for a delete; the
                                    // presenter does not reload the list itself.
                                    view.onEmpty();
                                }
                            } else {
                                //判断拦截
                                if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    // Only the mapped message is toasted here, so an unmapped code
                                    // shows whatever the mapping returns.
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Checks only phone presence and format, with the same toasts as addVehicleUser, before
     * requesting a code.
     */
    public void requestVerifyCode(String phone) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            // The return statements end the method on every failed check, so the request below is
            // built only with a present, valid phone.
            return;
        } else {
            if(TextUtils.isEmpty(phone)) {
                ToastUtils.show(context.getString(R.string.str_phone_vehicleuser_input_phone));
                return;
            } else if(!PhoneUtils.isValidPhone(phone)) {
                ToastUtils.show(context.getString(R.string.str_please_input_right_phone));
                return;
            }
        }

        // The two trailing strings "carOwner_app_addVehUse" and "defaultRule" are fixed arguments
        // of every code request made here.
        VerifyCodeNoPhoneRequest request = new VerifyCodeNoPhoneRequest("user/verifyCode/getVerifyCodeIgnoreMobile", phone,"carOwner_app_addVehUse","defaultRule");

        ApiClient.getInstance().createService(ApiService.class)
                .getVerifyCode(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleResponse((VerifyCodeResponse) result);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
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
                        }
                        ErrorHandler.handleError(e,context);
                    }

                    public void handleResponse(VerifyCodeResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // The success toast is shown before onLoadDone, and with no view
                            // attached only the toast appears.
                            ToastUtils.show(context.getString(R.string.str_getmsgcode_success));
                            if (view != null) {
                                view.onLoadDone();
                            }
                        } else {
                            //判断拦截
                            if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                // Falls back to the server's errorMessage when the mapped message
                                // is null or empty.
                                ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                            }
                        }
                    }
                });

    }




    /**
     * Unlike the other methods here, no connectivity check runs before sending.
     */
    public void queryCertificationStatus(String vin) {
        CertificationStatusRequest request = new CertificationStatusRequest("sim-card/realName/getVerifyResult", vin);
        ApiClient.getInstance().createService(ApiService.class)
                .queryCertificationStatus(request.getFullPath(), request.getQuery(), request.getVins())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleResponse((CertificationStatusResponse) result);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator is shown for this query as for the others, and hideLoading
                        // in onCompleted runs even when no status reaches the view.
                        if (view != null) {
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
                        }
                    }

                    public void handleResponse(CertificationStatusResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // Only the first entry is shown; a null or empty list produces no view
                            // call at all.
                            if (view != null && response.getList() != null && response.getList().size() > 0) {
                                view.showCertificationStatus(response.getList().get(0));
                            }
                        } else {
                            //判断拦截
                            if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                // Falls back to the server's errorMessage when the mapped message
                                // is null or empty.
                                String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                            }
                        }
                    }
                });
    }
}
