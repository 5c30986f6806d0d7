/*
 * Drives the remote-control screen: it fetches the vehicle's last known location, sends a remote
 * command and then checks that command's outcome. sendRemoteCommand posts the command. On any
 * reply other than FAILED it hands the returned operation id to pollCommandStatus, which reports a
 * final result to the view or, while the command is pending, passes the id to showAddress. Each
 * method first requires a network connection. It then either answers from a bundled JSON asset
 * (when logged out, or when isTest is false for the location) or calls the server through RxJava
 * on the io scheduler, with results delivered on the main thread. All three methods read the
 * inherited context and view fields.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.LastLocationContract;
import com.fenvatro.car.faw_jl.model.request.LastLocationRequest;
import com.fenvatro.car.faw_jl.model.request.PollingRequest;
import com.fenvatro.car.faw_jl.model.request.RemoteRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.LastLocationResponse;
import com.fenvatro.car.faw_jl.model.response.PollingResponse;
import com.fenvatro.car.faw_jl.model.response.RemoteControlResponse;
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

/**
 * Subclass of the location contract's presenter. The context and view fields it uses come from
 * that base class.
 */
public class RemoteControlPresenter2 extends LastLocationContract.Presenter
{
    public RemoteControlPresenter2(Context context, LastLocationContract.View view)
    {
        super(context, view);
        // attachView receives the inherited view field after super returns, not the constructor
        // parameter itself.
        attachView(this.view);
    }

    /**
     * Shows the last known location, or null when none can be had. Offline, it toasts and clears
     * the location at once. With isTest false the answer comes from the bundled getLastLocation
     * asset and no request is made. Only isTest true queries the server with the saved VIN.
     */
    public void loadLastLocation(boolean isTest)
    {
        if(!NetworkUtils.isNetworkAvailable(context))
        {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
            {
                view.showLastLocation((LastLocationResponse.LocationBean)null);
            }
        }
        else
        {

            if (!isTest)
            {
                // If the asset fails to parse and yields null, the view receives nothing, not even
                // a null location.
                LastLocationResponse testLastLocationResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("location/public/location/getLastLocation"), LastLocationResponse.class);
                if (view != null && testLastLocationResponse != null)
                {
                    view.showLastLocation(testLastLocationResponse.getLocation());
                }
                return;
            }

            // The same path string names both the asset and the endpoint, and both replies are
            // parsed as LastLocationResponse.
            LastLocationRequest lastLocationRequest = new LastLocationRequest("location/public/location/getLastLocation", AppPrefs.getVin());
            // In this chain observeLoading is composed after the switch to the main thread,
            // whereas the other chains in this document compose it before observeOn.
            ApiClient.getInstance()
                    .createService(ApiService.class)
                    .getLastLocation(lastLocationRequest.getFullPath(), lastLocationRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(observeLoading())
                    .subscribe(new Subscriber<LastLocationResponse>() {




                        // showEmpty at start and showError at the end bracket every server call,
                        // whatever the outcome.
                        @Override
                        public void onStart() {

                            super.onStart();
                            if (view != null) {
                                view.showEmpty();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.showError();
                            }
                        }

                        // A transport or parse failure clears the location and lets ErrorHandler
                        // report it. RxJava never calls onCompleted after onError, so showError
                        // runs exactly once either way.
                        @Override
                        public void onError(Throwable e)
                        {
                            if (view != null) {
                                view.showError();
                                view.showLastLocation((LastLocationResponse.LocationBean)null);
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        @Override
                        public void onNext(LastLocationResponse response)
                        {

                            // SUCCEED shows the location and NO_DATA shows null without a message.
                            // Any other status is handled by its errorCode.
                            if (response.status == BaseResponse.Status.SUCCEED)
                            {
                                if (view != null)
                                {
                                    view.showLastLocation(response.getLocation());
                                }
                            }
                            else if (response.status == BaseResponse.Status.NO_DATA)
                            {
                                if (view != null)
                                {
                                    view.showLastLocation((LastLocationResponse.LocationBean)null);
                                }
                            }
                            else
                            {
                                // user.0032 goes silently to onResult, and SYS.0015 toasts its
                                // mapped message before onResult. Neither branch clears the
                                // location shown.
                                if (response.errorCode.equals("user.0032"))
                                {
                                    if (view != null)
                                    {
                                        view.onResult();
                                    }
                                }
                                else if (response.errorCode.equals("SYS.0015"))
                                {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null)
                                    {
                                        view.onResult();
                                    }
                                }
                                else
                                {
                                    if (view != null)
                                    {
                                        view.showLastLocation((LastLocationResponse.LocationBean)null);
                                    }
                                    // The toast falls back to the server's text when the mapped
                                    // text is null or empty. For example, if the lookup yields ""
                                    // for a code, response.errorMessage is shown instead.
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            }


                        }
                    });


        }
    }




    /**
     * Sends one remote command named by paramsName and paramsType and, if it is accepted, polls
     * once for its outcome. Offline, it toasts and only hides loading. Logged out, it reads the
     * control asset and polls with that asset's operation id, so this path makes no request.
     */
    public void sendRemoteCommand(String paramsName, String paramsType)
    {
        if(!NetworkUtils.isNetworkAvailable(context))
        {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
            {
                view.hideLoading();
            }
        }
        else
        {
            if (!AppPrefs.isLoggedIn())
            {
                RemoteControlResponse testRemoteControlResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-control/public/control/control"), RemoteControlResponse.class);
                if (view != null && testRemoteControlResponse != null)
                {
                    // pollCommandStatus's logged-out branch already calls hideLoading, so with a
                    // parsed asset and a view, hideLoading runs twice on this path.
                    pollCommandStatus(testRemoteControlResponse.getOperationId());
                }
                if (view != null)
                {
                    view.hideLoading();
                }
                return;
            }

            RemoteRequest remoteRequest = new RemoteRequest("vehicle-control/public/control/control", paramsName, paramsType, 0);
            ApiClient.getInstance()
                    .createService(ApiService.class)
                    .sendRemoteControl(remoteRequest.getFullPath(), remoteRequest.getQuery(), remoteRequest.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RemoteControlResponse>() {




                        @Override
                        public void onStart() {

                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {
                        }

                        // A transport failure ends loading and no polling starts.
                        @Override
                        public void onError(Throwable e)
                        {
                            if (view != null) {
                                view.hideLoading();
                            }

                            ErrorHandler.handleError(e, context);
                        }

                        @Override
                        public void onNext(final RemoteControlResponse response)
                        {
                            // Only FAILED counts as a rejection. Every other status, not just
                            // SUCCEED, goes on to polling with the returned operation id.
                            if (response.status == BaseResponse.Status.FAILED)
                            {

                                // user.0032 and SYS.0015 both end in onResult, with SYS.0015
                                // toasting first. SYS.0016 sets the user-graph flag in AppPrefs to
                                // false and toasts. Any other code toasts the mapped text or the
                                // server's message.
                                if (response.errorCode.equals("user.0032"))
                                {view.onResult();}
                                else if (response.errorCode.equals("SYS.0015"))
                                {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    view.onResult();
                                }
                                else if (response.errorCode.equals("SYS.0016"))
                                {
                                    AppPrefs.setUserGraphShown(false);
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                }
                                else
                                {

                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                                // Whichever code matched, a FAILED reply ends with hideLoading
                                // after its branch.
                                if (view != null)
                                {
                                    view.hideLoading();
                                }
                            }
                            else
                            {
                                // Loading stays visible here. It is hidden later only by a final
                                // polling state, a polling error, a failed poll or the offline
                                // check.
                                if (view != null) {
                                    pollCommandStatus(response.getOperationId());
                                }
                            }
                        }
                    });
        }

    }



    /**
     * Asks the server once for the state of the command with operationId and maps the answer to
     * the view. Offline, it hides loading and toasts. This method sends a single request; for
     * NOT_STARTED and IN_PROGRESS it passes the id to showAddress and schedules no further poll
     * itself.
     */
    public void pollCommandStatus(final String operationId)
    {
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            if (view != null)
            {
                view.hideLoading();
            }
            ToastUtils.show(context.getString(R.string.str_no_networks));

        }
        else
        {
            if (!AppPrefs.isLoggedIn())
            {
                PollingResponse testPollingResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-control/public/control/polling"), PollingResponse.class);
                if (view != null && testPollingResponse != null)
                {
                    ToastUtils.show(context.getString(R.string.str_command_success));
                    // Logged out, a parsed asset always reports success. The showRefresh call is
                    // followed by hideLoading, the same pair the SUCCEED case uses.
                    view.showRefresh();
                }
                if (view != null)
                {
                    view.hideLoading();
                }

                return;
            }

            PollingRequest pollingStatusRequest= new PollingRequest("vehicle-control/public/control/polling",  operationId);
            ApiClient.getInstance()
                    .createService(ApiService.class)
                    .pollStatus(pollingStatusRequest.getFullPath(), pollingStatusRequest.getQuery(),  pollingStatusRequest.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PollingResponse>()
                    {




                        @Override
                        public void onStart()
                        {

                            super.onStart();
                        }

                        @Override
                        public void onCompleted()
                        {

                        }

                        // A transport failure hides loading and reports through ErrorHandler, and
                        // the view never learns the command's outcome.
                        @Override
                        public void onError(Throwable e)
                        {
                            if (view != null)
                            {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        @Override
                        public void onNext(PollingResponse response)
                        {
                            // An outer SUCCEED means only that the poll request itself worked. The
                            // command's own state is the inner result's status string.
                            if (response.status == BaseResponse.Status.SUCCEED)
                            {
                                // A status string that matches no case does nothing, so loading
                                // stays visible and no toast appears.
                                switch (response.getResult().getStatus())
                                {
                                    // For a failed command the toast prefers the mapped text for
                                    // the inner errCode and falls back to the inner errMessage.
                                    case "FAILED":

                                        if (view != null)
                                        {
                                            view.hideLoading();
                                        }
                                        String msg = ErrorMessages.getErrorMessage(context, response.getResult().getErrCode());
                                        ToastUtils.show(TextUtils.isEmpty(msg) ? response.getResult().getErrMessage() : msg);

                                        break;
                                    case "SUCCEED":
                                        if (view != null)
                                        {
                                            // showRefresh is followed at once by hideLoading, so
                                            // the view passes through the loading state before it
                                            // ends.
                                            view.showRefresh();
                                            view.hideLoading();
                                        }
                                        ToastUtils.show(context.getString(R.string.str_command_success));
                                        break;
                                    // Both pending states keep loading visible and only pass the
                                    // id on. For example, IN_PROGRESS for id X calls
                                    // showAddress(X) and nothing else.
                                    case "NOT_STARTED":
                                        if (view != null)
                                        {
                                            view.showAddress(operationId);
                                        }

                                        break;
                                    case "IN_PROGRESS":
                                        if (view != null)
                                        {
                                            view.showAddress(operationId);
                                        }

                                        break;
                                }
                            }
                            else
                            {
                                // A failed poll hides loading before its code is handled. It then
                                // follows the same user.0032, SYS.0015 and fallback-toast pattern
                                // as the other requests.
                                if (view != null)
                                {
                                    view.hideLoading();
                                }
                                if (response.errorCode.equals("user.0032"))
                                {
                                    view.onResult();
                                }
                                else if (response.errorCode.equals("SYS.0015"))
                                {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    view.onResult();
                                }
                                else
                                {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            }

                        }
                    });
        }

    }


}
