/*
 * Edits and reads the contact ("link man") stored on the vehicle account. changeLinkMan validates
 * a name and phone, joins them into one string and submits it; on success it shows a toast and
 * calls view.showRefresh. loadDefaultVehicleAccInfo fetches the default account info and passes it
 * to showVehicleAccInfo. Both calls run on the io scheduler behind observeLoading and deliver on
 * the main thread. Both call showEmpty on start, showError on error or completion, and use the
 * same error-code handling.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.DefaultVehicleAccInfoRequest;
import com.fenvatro.car.faw_jl.model.request.LinkManRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.DefaultVehicleAccInfoResponse;
import com.fenvatro.car.faw_jl.model.response.LinkManResponse;
import com.fenvatro.car.faw_jl.contract.VehicleAccInfoContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleAccPresenter extends VehicleAccInfoContract.Presenter {

    public VehicleAccPresenter(Context context, VehicleAccInfoContract.View view) {
        super(context, view);
        // attachView receives the view field that super(context, view) has set, not the
        // constructor argument directly.
        attachView(this.view);
    }

    @Override
    public void changeLinkMan(String vin, String linkManName, String linkManPhone) {
        // The checks run in order: network, empty name, empty phone, phone format. The first one
        // that fails shows its toast and returns, so nothing is sent and the view is not called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        if (TextUtils.isEmpty(linkManName)) {
            ToastUtils.show(context.getString(R.string.str_name_cant_empty));
            return;
        }
        if (TextUtils.isEmpty(linkManPhone)) {
            ToastUtils.show(context.getString(R.string.str_please_input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(linkManPhone)) {
            ToastUtils.show(context.getString(R.string.str_please_input_right_phone));
            return;
        }
        // Name and phone are sent as one string with a colon between them, e.g. name "A" and phone
        // "13800000000" become "A:13800000000".
        String linkMan = linkManName + ":" + linkManPhone;
        LinkManRequest linkManRequest = new LinkManRequest("vehicle-customer/vehicleAccRel/changeLinkMan", vin, linkMan);

        ApiClient.getInstance().createService(ApiService.class)
                .submitLinkMan(linkManRequest.getFullPath(), linkManRequest.getQuery(), linkManRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<LinkManResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LinkManResponse>() {
                    // onCompleted also follows a successful onNext, so showError is called after a
                    // successful submit as well.
                    @Override
                    public void onCompleted() {
                        if (view != null) view.showError();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Subscriber.onStart runs on subscription, before the request, so
                        // showEmpty precedes every other view call of a submit.
                        if (view != null) view.showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showError();
                        ErrorHandler.handleError(e, context);

                    }

                    @Override
                    public void onNext(LinkManResponse linkManResponse) {
                        handleResponse(linkManResponse);
                    }

                    // On success, the toast comes before showRefresh, and the refresh is skipped
                    // if the view is null.
                    private void handleResponse(LinkManResponse linkManResponse) {
                        if (linkManResponse.status.equals(BaseResponse.Status.SUCCEED)) {
                            ToastUtils.show(context.getString(R.string.str_act_change_psw_success));
                            if (view != null)
                                view.showRefresh();
                        } else {
                            // user.0032 goes straight to onResult. SYS.0015 shows its mapped
                            // message, then goes to onResult. Other codes show the ErrorMessages
                            // text, or the server errorMessage when the lookup is empty.
                            if (linkManResponse.errorCode.equals("user.0032")) {
                                if (view != null)
                                    view.onResult();
                            } else if (linkManResponse.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, linkManResponse.errorCode));
                                if (view != null)
                                    view.onResult();
                            } else {
                                String message = ErrorMessages.getErrorMessage(context, linkManResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? linkManResponse.errorMessage : message);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadDefaultVehicleAccInfo() {
        // Unlike changeLinkMan, this runs with no network check or input check. The request
        // supplies only a path and query, and no form.
        DefaultVehicleAccInfoRequest defaultVehicleAccInfoRequest = new DefaultVehicleAccInfoRequest("vehicle-customer/vehicleAccRel/getDefaultVehicleAccInfo");

        ApiClient.getInstance().createService(ApiService.class)
                .getDefaultVehicleAccInfo(defaultVehicleAccInfoRequest.getFullPath(), defaultVehicleAccInfoRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<DefaultVehicleAccInfoResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultVehicleAccInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) view.showError();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // showEmpty is called on subscription, before any data; showVehicleAccInfo
                        // only follows a SUCCEED status.
                        if (view != null) view.showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showError();
                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(DefaultVehicleAccInfoResponse defaultVehicleAccInfoResponse) {
                        handleResponse(defaultVehicleAccInfoResponse);
                    }

                    private void handleResponse(DefaultVehicleAccInfoResponse defaultVehicleAccInfoResponse) {
                        // status is compared with equals, so a response with no status would throw
                        // here rather than reach the error branch.
                        if (defaultVehicleAccInfoResponse.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null)
                                view.showVehicleAccInfo(defaultVehicleAccInfoResponse.getVehicleAccInfo());
                        } else {
                            // Here SYS.0015 calls onResult without the toast that changeLinkMan
                            // shows for the same code.
                            if (defaultVehicleAccInfoResponse.errorCode.equals("user.0032")) {
                                if (view != null)
                                    view.onResult();
                            } else if (defaultVehicleAccInfoResponse.errorCode.equals("SYS.0015")) {
                                if (view != null)
                                    view.onResult();
                            } else {
                                // An unmapped code falls back to the server's errorMessage. If
                                // both are empty, the toast shows that empty text.
                                String message = ErrorMessages.getErrorMessage(context, defaultVehicleAccInfoResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? defaultVehicleAccInfoResponse.errorMessage : message);
                            }
                        }
                    }
                });
    }

}
