/*
 * Submits changes to a test-drive booking and reflects the outcome on an action panel view.
 * modifyTestDriverOrder forwards all nine booking fields into one request. The Subscriber shows
 * loading on start and hides it on completion or error, and handleModifyResponse opens the panel
 * on success and maps failure codes to toasts. Stream errors and unrecognised codes also close the
 * panel, while the listed testDrive codes only toast and leave the panel as it is.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ActionPanelContract;
import com.fenvatro.car.faw_jl.model.request.ModifyTestDriverOrderRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ModifyTestDriverOrderResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyTestDriverOrderPresenter extends ActionPanelContract.Presenter {

    public ModifyTestDriverOrderPresenter(Context context, ActionPanelContract.View2 view) {
        super(context, view);
    }

    /**
     * All arguments go into ModifyTestDriverOrderRequest in the same order, with no local checks;
     * actDate is a boxed Long, so a null passes straight through. Offline, only a toast is shown
     * and the view gets no callback.
     */
    public void modifyTestDriverOrder(String cid, String userName, String mobile, String idCardNumber, String vin, String driverNum, Long actDate, String city, String smsCodeId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            ModifyTestDriverOrderRequest request = new ModifyTestDriverOrderRequest("test-drive/public/testDriveActivity/modifyTestDriveActivity",
                    cid, userName, mobile, idCardNumber, vin, driverNum, actDate, city, smsCodeId);
            ApiClient.getInstance().createService(ApiService.class)
                    .modifyTestDriverOrder(request.getFullPath(),request.getQuery(),request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            ModifyTestDriverOrderResponse response = (ModifyTestDriverOrderResponse) o;
                            handleModifyResponse(response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (null != view) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != view) {
                                view.hideLoading();
                            }
                        }

                        // A stream error hides loading and closes the panel before ErrorHandler
                        // reports it; onCompleted will not follow.
                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                view.hideLoading();
                                view.onPanelClose();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // Runs from onNext, before onCompleted, so onPanelOpen or a toast comes
                        // before hideLoading.
                        public void handleModifyResponse(ModifyTestDriverOrderResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (null != view) {
                                    view.onPanelOpen();
                                }
                            } else {
                                // user.0032 calls view.onResult() and then toasts the
                                // str_token_fail string. SYS.0015 does the same in reverse order,
                                // using the mapped message without the errorMessage fallback used
                                // further down.
                                if (response.errorCode.equals("user.0032")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                    ToastUtils.show(context.getString(R.string.str_token_fail));
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(prompt);
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("testDrive.0014")) {
                                    // Each listed testDrive code toasts its own string resource.
                                    // These branches make no view call, so the panel is neither
                                    // opened nor closed.
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0014));
                                } else if (response.errorCode.equals("testDrive.0013")) {
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0013));
                                } else if (response.errorCode.equals("testDrive.0007")) {
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0007));
                                } else if (response.errorCode.equals("testDrive.0008")) {
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0008));
                                } else if (response.errorCode.equals("testDrive.0016")) {
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0016));
                                } else if (response.errorCode.equals("testDrive.0017")) {
                                    ToastUtils.show(context.getString(R.string.str_errormessage_testDrive_0017));
                                } else {
                                    // Any other code toasts the mapped message, or the server's
                                    // errorMessage when the mapping is null or empty, and then
                                    // closes the panel.
                                    String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(prompt) ? response.errorMessage : prompt);
                                    if (null != view) {
                                        view.onPanelClose();
                                    }
                                }
                            }
                        }
                    });
        }
    }

}
