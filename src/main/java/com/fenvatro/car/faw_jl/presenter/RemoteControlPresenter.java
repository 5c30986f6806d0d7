/*
 * Sends a remote command for a vehicle and then checks its outcome one poll at a time, reporting
 * through SubmitFormContract.View2. sendRemoteControl submits the command and, on acceptance,
 * gives the view a control id through submitDetails. pollControlResult takes that id back. It
 * reports pending states via updateDetails with the same arguments, success via submitCredentials
 * and failure via cancelSubmit. Non-owners get canned asset responses, and no request is sent.
 * Owner calls run on the io scheduler behind observeLoading, with callbacks on the main thread.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.PollingRequest;
import com.fenvatro.car.faw_jl.model.request.RemoteRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.PollingResponse;
import com.fenvatro.car.faw_jl.model.response.RemoteControlResponse;
import com.fenvatro.car.faw_jl.contract.SubmitFormContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoteControlPresenter extends SubmitFormContract.Presenter {

    public RemoteControlPresenter(Context context, SubmitFormContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    @Override
    public void sendRemoteControl(String vin, String operationType, String operationParam, int percentage, int duration, int temperature) {
        // cancelSubmit is this presenter's stop signal for the view: offline exits, onError and
        // FAILED responses all call it.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) view.cancelSubmit();
            return;
        }
        if (!AppPrefs.isCarOwner()) {
            // The canned path reads operationId from the asset response, while the owner path
            // reads getControlId. Both land in the first argument of submitDetails.
            RemoteControlResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-control/public/control/control"), RemoteControlResponse.class);
            if (view != null && response != null)
                view.submitDetails(response.getOperationId(), vin, operationType);
            return;
        }
        RemoteRequest remoteRequest = new RemoteRequest("ac-control/public/control/control", vin, operationType, operationParam, percentage, duration, temperature);

        ApiClient.getInstance().createService(ApiService.class)
                .sendRemoteControl(remoteRequest.getFullPath(), remoteRequest.getQuery(), remoteRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<RemoteControlResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RemoteControlResponse>() {
                    // onCompleted and onStart add nothing, so all view updates come from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The try keeps an exception thrown inside cancelSubmit or handleError from
                        // escaping the error callback; it is only printed.
                        try {
                            if (view != null) view.cancelSubmit();
                            ErrorHandler.handleError(e, context);

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(RemoteControlResponse remoteControlResponse) {
                        handleResponse(remoteControlResponse);
                    }

                    // On FAILED, cancelSubmit runs before the code dispatch. user.0032 goes to
                    // onResult. SYS.0015 shows its mapped message and then goes to onResult.
                    // SYS.0016 clears the user-graph flag in AppPrefs and shows its message,
                    // without calling onResult. Any other code shows the mapped message, or the
                    // server errorMessage if the lookup is empty.
                    private void handleResponse(RemoteControlResponse remoteControlResponse) {
                        if (remoteControlResponse.status == BaseResponse.Status.FAILED) {
                            // Unlike the success branch, the view is used here without a null
                            // check.
                            view.cancelSubmit();
                            if (remoteControlResponse.errorCode.equals("user.0032")) {
                                view.onResult();
                            } else if (remoteControlResponse.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, remoteControlResponse.errorCode));
                                view.onResult();
                            } else if (remoteControlResponse.errorCode.equals("SYS.0016")) {
                                AppPrefs.setUserGraphShown(false);
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, remoteControlResponse.errorCode));
                            } else {
                                String message = ErrorMessages.getErrorMessage(context, remoteControlResponse.errorCode);
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.show(remoteControlResponse.errorMessage);
                                } else
                                    ToastUtils.show(message);
                            }
                        } else {
                            // The literal "AC_CONTROL" fills the vin position of submitDetails.
                            // pollControlResult compares its vin argument against the same literal
                            // at the SUCCEED step.
                            if (view != null)
                                view.submitDetails(remoteControlResponse.getControlId(), "AC_CONTROL", operationType);
                        }
                    }
                });
    }

    /**
     * Handles one polling step. Pending states hand the same ids back through updateDetails;
     * SUCCEED finishes with submitCredentials, and FAILED finishes with cancelSubmit.
     */
    @Override
    public void pollControlResult(final String controlId, final String vin, final String operationType) {

        // Offline polling ends the submission through cancelSubmit. The view is not null-checked
        // here.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            view.cancelSubmit();
            return;
        }
        // For non-owners, a parsed polling asset counts as immediate success: a success toast is
        // shown and submitCredentials is called, with no pending steps in between.
        if (!AppPrefs.isCarOwner()) {
            PollingResponse pollingResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-control/public/control/polling"), PollingResponse.class);
            if (view != null && pollingResponse != null) {
                ToastUtils.show(context.getString(R.string.str_command_success));
                view.submitCredentials(vin, operationType);
            }
            return;
        }
        // The polling request carries the control id from submitDetails; its second argument is an
        // empty string.
        PollingRequest pollingRequest = new PollingRequest("ac-control/public/control/polling", "", controlId);

        ApiClient.getInstance().createService(ApiService.class)
                .pollStatus(pollingRequest.getFullPath(), pollingRequest.getQuery(), pollingRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<PollingResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PollingResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {

                            if (view != null) view.cancelSubmit();
                            ErrorHandler.handleError(e, context);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(PollingResponse pollingResponse) {
                        handleResponse(pollingResponse);
                    }

                    // An outer SUCCEED only means the poll itself was answered; the command state
                    // is in getResult().getStatus(). NOT_STARTED and PROCESSING pass the same
                    // controlId, vin and operationType to updateDetails, so the view can poll
                    // again. A state outside the four cases matches nothing and calls no view
                    // method.
                    private void handleResponse(final PollingResponse pollingResponse) {
                        if (pollingResponse.status == BaseResponse.Status.SUCCEED) {
                            switch (pollingResponse.getResult().getStatus()) {
                                case "NOT_STARTED":
                                    view.updateDetails(controlId, vin, operationType);
                                    break;
                                case "PROCESSING":
                                    view.updateDetails(controlId, vin, operationType);
                                    break;
                                case "SUCCEED":
                                    if (view != null)
                                        view.submitCredentials(vin, operationType);
                                    // The extra toast appears only when vin is "AC_CONTROL", the
                                    // value sendRemoteControl puts there.
                                    if (TextUtils.equals(vin, "AC_CONTROL")) {
                                        ToastUtils.show("命令发送成功");
                                    }
                                    break;
                                case "FAILED":
                                    if (view != null) view.cancelSubmit();
                                    // Command failures carry their code in
                                    // getResult().getErrCode(), not in the outer errorCode. The
                                    // fallback text likewise comes from
                                    // getResult().getErrMessage().
                                    String message = ErrorMessages.getErrorMessage(context, pollingResponse.getResult().getErrCode());
                                    if (TextUtils.isEmpty(message)) {
                                        ToastUtils.show(pollingResponse.getResult().getErrMessage());
                                    } else
                                        ToastUtils.show(message);
                                    break;
                            }

                        } else {
                            // When the poll itself fails, the dispatch matches sendRemoteControl's
                            // for user.0032 and SYS.0015 and has no SYS.0016 branch.
                            if (view != null) view.cancelSubmit();
                            if (pollingResponse.errorCode.equals("user.0032")) {
                                view.onResult();
                            } else if (pollingResponse.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, pollingResponse.errorCode));
                                view.onResult();
                            } else {
                                String message = ErrorMessages.getErrorMessage(context, pollingResponse.errorCode);
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.show(pollingResponse.errorMessage);
                                } else
                                    ToastUtils.show(message);
                            }
                        }
                    }
                });


    }

}
