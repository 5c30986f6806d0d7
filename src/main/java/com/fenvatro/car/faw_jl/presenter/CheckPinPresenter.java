/*
 * Verifies a PIN with the server and drives a confirm dialog from the outcome. checkPin checks
 * connectivity first. Offline, it toasts and reports failure to the view at once; online, it posts
 * the PIN and message key, and the anonymous Subscriber brackets the request with view.onConfirm()
 * and view.onCancel(). A successful reply stores the PIN in preferences under a key built from the
 * user's aid and the message key. Failure codes go to view.onResult(), to showConfirmResult with
 * the server's ext message, or to a toast that can finish the hosting Activity.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ConfirmContract;
import com.fenvatro.car.faw_jl.model.request.CheckPinRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CheckPinResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPinPresenter extends ConfirmContract.Presenter {

    public CheckPinPresenter(Context context, ConfirmContract.View2 view) {
        super(context, view);
        attachView(this.view);
    }

    @Override
    public void checkPin(String randomPin, String msgKey) {
        // Offline, no request is made, but the view still gets showConfirmResult(false, "-100",
        // ""). This is the same failure shape that onError produces for a stream error.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (null != view) {
                view.showConfirmResult(false, "-100", "");
            }
        } else {
            // randomPin and msgKey are also captured by the subscriber below and reused to build
            // the preference key when the reply succeeds.
            CheckPinRequest request = new CheckPinRequest("vehicle-customer/vehicleAccRel/checkPinIgnoreControl",randomPin,msgKey);
            ApiClient.getInstance().createService(ApiService.class)
                    .checkPin(request.getFullPath(), request.getQuery(),request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            CheckPinResponse response = (CheckPinResponse) o;
                            handleCheckPinResponse(response);
                        }

                        // RxJava calls onStart on subscribe, before any reply. So view.onConfirm()
                        // comes before onNext and before the view.onCancel() issued by onCompleted
                        // or onError.
                        @Override
                        public void onStart() {
                            super.onStart();
                            if (null != view) {
                                view.onConfirm();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != view) {
                                view.onCancel();
                            }
                        }

                        // Mirrors the offline path: the view is closed with onCancel and told of
                        // failure with "-100". ErrorHandler then reports the throwable;
                        // onCompleted does not follow an error.
                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                view.onCancel();
                                view.showConfirmResult(false, "-100", "");
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // Runs from onNext, so its view calls and toasts happen before onCompleted
                        // calls view.onCancel().
                        public void handleCheckPinResponse(CheckPinResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // Example: aid "42" and msgKey "unlock" give "sp_pin_42_unlock".
                                // Each user and message key pair keeps its own saved PIN, and a
                                // later success with the same pair overwrites it.
                                String key = "sp_pin_" + AppPrefs.getUserAid() + "_" + msgKey;
                                PrefsStore.saveValue(context, key, randomPin);

                                if (null != view) {
                                    view.onDismiss();
                                }
                            } else {
                                // user.0032 and SYS.0015 both go to view.onResult() with no toast.
                                if (response.errorCode.equals("user.0032")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("Vehicle-Customer.0001")) {
                                    // Vehicle-Customer.0001 is reported with true, "-100" and a
                                    // fixed message text, while the generic failure below passes
                                    // false.
                                    if (null != view) {
                                        view.showConfirmResult(true, "-100", "系统繁忙");
                                    }
                                } else {
                                    // Everything below sits inside this view check. With no view
                                    // attached, the remaining codes produce no toast and no
                                    // Activity finish either.
                                    if (null != view) {
                                        // For Vehicle-Customer.0002 the ext message decides the
                                        // outcome. An ext of "0" toasts and finishes. Any other
                                        // value except "-100" is passed through, for example "2"
                                        // gives showConfirmResult(true, "2", ""); null is also
                                        // passed through, because TextUtils.equals treats null as
                                        // unequal. An ext of "-100" falls to the generic branch.
                                        if (response.errorCode.equals("Vehicle-Customer.0002") &&
                                                !TextUtils.equals("-100", response.getExtMessage())) {
                                            if (TextUtils.equals("0", response.getExtMessage())) {
                                                // The cast below requires the presenter's context to
                                                // be an Activity; the toast is queued before the
                                                // screen finishes.
                                                ToastUtils.show(context.getString(R.string.str_errormessage_vehicle_0026));
                                                ((Activity) context).finish();
                                            } else {
                                                view.showConfirmResult(true, response.getExtMessage(), "");
                                            }
                                        } else {
                                            // The generic failure reports false with "-100", then
                                            // toasts the locally mapped message for the code. It
                                            // falls back to the server's errorMessage when the
                                            // mapping is null or empty.
                                            view.showConfirmResult(false, "-100", "");

                                            String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                            ToastUtils.show(TextUtils.isEmpty(prompt) ? response.errorMessage : prompt);

                                            // Vehicle-Customer.0026 also finishes the Activity
                                            // after the toast, with the same Activity-context
                                            // requirement as above.
                                            if (response.errorCode.equals("Vehicle-Customer.0026")) {
                                                ((Activity) context).finish();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    });
        }
    }

}
