/*
 * Sends a remote vehicle command and then queries its outcome, reporting each stage to a
 * FormContract view. sendRemoteControl posts the command and, when the server accepts it, passes
 * the returned operation id with type and func to view.submitForm. pollControlStatus takes that id
 * back. While the command is NOT_STARTED or IN_PROGRESS it hands the same three values to
 * view.validateForm, and it ends with showCredentials on SUCCEED or a toast on FAILED. For users
 * who are not car owners, both methods skip the network and parse bundled asset JSON stored under
 * the request's own path, so that flow reports success whenever the asset parses.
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
import com.fenvatro.car.faw_jl.contract.FormContract;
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

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class ControlPresenter extends FormContract.Presenter {
    public ControlPresenter(Context context, FormContract.View view) {
        super(context, view);
        attachView(view);
    }

    /**
     * Three exclusive branches are checked in order: with no network the user gets a toast and the
     * form is cleared; a non-owner gets the sample response; otherwise the command is sent. Most
     * outcomes clear the form, but a live send that the server accepts leaves it in place and
     * passes the operation id on instead.
     */
    @Override
    public void sendRemoteControl(final String type, final String func, final int mode) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.clearForm();
            }
        } else if (!AppPrefs.isCarOwner()){
            // Not a car owner: answer from bundled sample data
            RemoteControlResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson(
                    "vehicle-control/public/control/control"), RemoteControlResponse.class);
            if (view != null && response != null) {
                view.submitForm(response.getOperationId(), type, func);
            }
            // Sample mode clears the form straight after submitForm, whereas a live acceptance
            // does not clear it.
            if (view != null) {
                view.clearForm();
            }
        }else {
            // The request object holds the service path and the command parameters and supplies
            // the three parts that remoteControl takes.
            RemoteRequest request = new RemoteRequest("vehicle-control/public/control/control", type, func, mode);
            // The request runs on the io scheduler and observeLoading from the base presenter is
            // composed in. Callbacks arrive on the Android main thread, where they update the
            // view.
            ApiClient.getInstance().createService(ApiService.class)
                    .remoteControl(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            // The raw Subscriber receives Object, so this cast relies on
                            // remoteControl emitting a RemoteControlResponse.
                            handleResponse((RemoteControlResponse) response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Session errors may also arrive in the HTTP error body
                            if (e instanceof HttpException) {
                                // The error body is read as bytes and parsed as a BaseResponse. A
                                // user.0032 code calls view.onResult and returns, skipping
                                // clearForm and ErrorHandler. An IOException while reading is only
                                // logged and falls through to the generic handling below.
                                try {
                                    BaseResponse baseResponse = JsonUtils.fromJson(new String(((HttpException) e).response().errorBody().bytes()), BaseResponse.class);
                                    if (baseResponse != null && TextUtils.equals(baseResponse.errorCode, "user.0032")
                                            && view != null) {
                                        view.onResult();
                                        return;
                                    }
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            // Generic failure handling clears the form and lets ErrorHandler
                            // report the throwable; anything this throws is logged rather than
                            // escaping onError.
                            try {
                                if (view != null) {
                                    view.clearForm();
                                }
                                ErrorHandler.handleError(e, context);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        // A FAILED status clears the form and picks a reaction by errorCode:
                        // user.0032 and SYS.0015 both call view.onResult, SYS.0016 resets the
                        // user-graph flag and shows the mapped message, and any other code shows
                        // the mapped message. Any status other than FAILED counts as accepted and
                        // forwards the operation id.
                        public void handleResponse(RemoteControlResponse response) {
                            if (response.status == BaseResponse.Status.FAILED) {
                                view.clearForm();
                                if (response.errorCode.equals("user.0032")) {
                                    view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")){
                                    view.onResult();
                                }else if (response.errorCode.equals("SYS.0016")){
                                    AppPrefs.setUserGraphShown(false);
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                }else {
                                    // When getErrorMessage yields null or an empty string for this
                                    // code, the server's own errorMessage is shown instead.
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    if (TextUtils.isEmpty(msg)) {
                                        ToastUtils.show(response.errorMessage);
                                    } else {
                                        ToastUtils.show(msg);
                                    }
                                }
                            } else {
                                if (view != null){
                                    view.submitForm(response.getOperationId(), type, func);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Uses the same three-way split as sendRemoteControl, keyed on the operation id that
     * sendRemoteControl gave to submitForm. Each call sends one query and does not loop; while the
     * command is pending it only passes operationId, type and func to view.validateForm.
     */
    @Override
    public void pollControlStatus(final String operationId, final String type, final String func) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            view.clearForm();
        } else if (!AppPrefs.isCarOwner()){
            // Not a car owner: answer from bundled sample data
            PollingResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson(
                    "vehicle-control/public/control/polling"), PollingResponse.class);
            // Sample mode goes straight to the success outcome: toast, showCredentials, then
            // clearForm. The live SUCCEED case clears the form before showCredentials.
            if (view != null && response != null) {
                ToastUtils.show(context.getString(R.string.str_command_success));
                view.showCredentials(type, func);
            }
            if (view != null) {
                view.clearForm();
            }
        }else {
            // Only the operation id goes to the server; type and func stay in the closure and are
            // returned to the view.
            PollingRequest request = new PollingRequest("vehicle-control/public/control/polling", operationId);
            ApiClient.getInstance().createService(ApiService.class)
                    .pollControl(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((PollingResponse) response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Session errors may also arrive in the HTTP error body
                            if (e instanceof HttpException) {
                                try {
                                    // As in sendRemoteControl, a user.0032 code in the HTTP error
                                    // body goes to onResult and skips both clearing and
                                    // ErrorHandler.
                                    BaseResponse baseResponse = JsonUtils.fromJson(new String(((HttpException) e).response().errorBody().bytes()), BaseResponse.class);
                                    if (baseResponse != null && TextUtils.equals(baseResponse.errorCode, "user.0032")
                                            && view != null) {
                                        view.onResult();
                                        return;
                                    }
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            try {
                                if (view != null) {
                                    view.clearForm();
                                }
                                ErrorHandler.handleError(e, context);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        public void handleResponse(PollingResponse response) {
                            // SUCCEED here means the query worked; the command's own progress is
                            // the status inside getResult(). NOT_STARTED and IN_PROGRESS both call
                            // validateForm without clearing the form, and a status that matches no
                            // case does nothing.
                            if (response.status == BaseResponse.Status.SUCCEED) {
                                switch (response.getResult().getStatus()) {
                                    case "NOT_STARTED":
                                        view.validateForm(operationId, type, func);
                                        break;
                                    case "IN_PROGRESS":
                                        view.validateForm(operationId, type, func);
                                        break;
                                    case "SUCCEED":
                                        ToastUtils.show(context.getString(R.string.str_command_success));
                                        if (view != null){
                                            view.clearForm();
                                            view.showCredentials(type, func);
                                        }
                                        break;
                                    // A failed command looks up its message by the result's
                                    // errCode and falls back to the result's errMessage, not to
                                    // the top-level errorMessage.
                                    case "FAILED":
                                        if (view != null){
                                            view.clearForm();
                                        }
                                        String msg = ErrorMessages.getErrorMessage(context, response.getResult().getErrCode());
                                        if (TextUtils.isEmpty(msg)){
                                            ToastUtils.show(response.getResult().getErrMessage());
                                        }else {
                                            ToastUtils.show(msg);
                                        }
                                        break;
                                }
                            } else {
                                // The query itself failed, so the form is cleared. Here SYS.0015
                                // shows its mapped message before onResult, unlike
                                // sendRemoteControl, where SYS.0015 calls onResult without a
                                // toast.
                                if (view != null){
                                    view.clearForm();
                                }
                                if (response.errorCode.equals("user.0032")) {
                                    view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")){
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(msg);
                                    view.onResult();
                                }else {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    if (TextUtils.isEmpty(msg)){
                                        ToastUtils.show(response.errorMessage);
                                    }else {
                                        ToastUtils.show(msg);
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
