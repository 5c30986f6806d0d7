/*
 * Sends a message carrying longitude, latitude, an address and an information type for the VIN
 * stored in AppPrefs. sendMessage runs its local checks first and returns with a toast at the
 * first failure. Only when all of them pass does it post the request through ApiService on the io
 * scheduler, with callbacks on the main thread. onActionDone and onActionReset on the view bracket
 * the request.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.SimpleActionContract;
import com.fenvatro.car.faw_jl.model.request.SendMsgRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.SendMsgResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendMessagePresenter extends SimpleActionContract.Presenter {

    public SendMessagePresenter(Context context, SimpleActionContract.View2 view) {
        super(context, view);
        // this.view is the inherited field, not the constructor parameter.
        attachView(this.view);
    }

    @Override
    public void sendMessage(double lng, double lat, String address, String informationType, boolean isChecked) {
        // The VIN is read before the network check but is used only after both that check and the
        // checkbox test pass.
        String vin = AppPrefs.getVin();

        // The checks run in order: network, checkbox, VIN, address, information type. The three
        // emptiness checks share one failure toast, so the toast does not say which value was
        // empty.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // 未勾选时只提示发送成功，不发起请求
        if(!isChecked){
            ToastUtils.show("发送成功");
            return;
        }

        if(TextUtils.isEmpty(vin)){
            ToastUtils.show("发送失败");
            return;
        }

        if(TextUtils.isEmpty(address)){
            ToastUtils.show("发送失败");
            return;
        }

        if(TextUtils.isEmpty(informationType)){
            ToastUtils.show("发送失败");
            return;
        }

        // lng and lat are primitives and are not range-checked here, so a value such as 0.0, 0.0
        // is sent as given.
        SendMsgRequest sendMsgRequest = new SendMsgRequest("message-center/sendMsg", vin, lng, lat, address, informationType);

        // The request runs on the io scheduler, and onNext, onCompleted and onError arrive on the
        // main thread.
        ApiClient.getInstance().createService(ApiService.class)
                .sendMessage(sendMsgRequest.getFullPath(), sendMsgRequest.getQuery(), sendMsgRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendMsgResponse>() {
                    @Override
                    public void onNext(SendMsgResponse sendMsgResponse) {
                        handleResponse(sendMsgResponse);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
                            // onActionDone fires at subscribe time, before any response, not after
                            // the send succeeds. The action is then reset by onActionReset on both
                            // terminal paths.
                            view.onActionDone();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onActionReset();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onActionReset();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    // On failure, "user.0032" and "SYS.0015" both call onResult. Only
                    // "SYS.0015" shows a toast first. Other codes toast the localized text, or
                    // errorMessage when that text is empty.
                    public void handleResponse(SendMsgResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // Success only shows a toast and makes no view call, but onActionReset
                            // still follows from onCompleted.
                            ToastUtils.show("发送成功");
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
                            String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                        }
                    }
                });
    }

}
