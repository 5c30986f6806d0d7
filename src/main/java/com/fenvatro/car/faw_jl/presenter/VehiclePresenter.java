/*
 * Loads the user's vehicles and sets the default vehicle, both reporting to a
 * VehiclesContract.View2. Each method checks connectivity and only shows a toast when offline.
 * Otherwise it builds its request, runs the call on the IO scheduler, and delivers callbacks on
 * the main thread, showing the loading indicator in onStart and hiding it in onCompleted or
 * onError. The two response handlers share one shape. SUCCEED notifies the view, and user.0032 and
 * SYS.0015 call onResult without a toast. Any other code shows the mapped message, or the server's
 * own errorMessage when that mapped text is empty.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.SetDefaultVehicleRequest;
import com.fenvatro.car.faw_jl.model.request.VehiclesByTokenRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.SetDefaultVehicleResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.contract.VehiclesContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehiclePresenter extends VehiclesContract.Presenter{

    public VehiclePresenter(Context context, VehiclesContract.View2 view) {
        super(context, view);
        attachView(view);

    }

    /**
     * 获取车辆列表
     */
    @Override
    public void loadVehicles() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // No VIN or id is passed. The request is built from the endpoint path alone, and its
            // getQuery() is all the service receives besides the path.
            VehiclesByTokenRequest vehiclesByTokenRequest = new VehiclesByTokenRequest("vehicle-customer/vehicle/getVehiclesByToken");
            ApiClient.getInstance().createService(ApiService.class).getVehiclesByToken(vehiclesByTokenRequest.getFullPath(),
                            vehiclesByTokenRequest.getQuery())
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .compose(observeLoading())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                // onNext casts the emitted object to VehiclesResponse and hands it
                                // to onVehiclesLoaded on the main thread.
                                @Override
                                public void onNext(Object o) {
                                    VehiclesResponse vehiclesResponse = (VehiclesResponse) o;
                                    onVehiclesLoaded(vehiclesResponse);
                                }

                                @Override
                                public void onStart() {
                                    // onStart runs on the thread that calls subscribe, before the
                                    // request is sent, so the indicator appears immediately.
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
                                public void onError(Throwable throwable) {
                                    // After onError no onCompleted arrives, so the indicator is
                                    // hidden here. The view receives no other callback, and
                                    // ErrorHandler handles the throwable.
                                    if (view != null) {
                                        view.hideLoading();
                                    }

                                    ErrorHandler.handleError(throwable, context);
                                }

                                public void onVehiclesLoaded(VehiclesResponse response) {
                                    if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                        if (view != null) {
                                            // The whole response, not only a list taken from it,
                                            // goes to showVehicles.
                                            view.showVehicles(response);
                                        }
                                    } else if (response.errorCode.equals("user.0032")) {
                                        // user.0032 and SYS.0015 both call onResult here without
                                        // showing any toast.
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else if (response.errorCode.equals("SYS.0015")) {
                                        if (view != null) {
                                            view.onResult();
                                        }
                                    } else {
                                        // When ErrorMessages returns a null or empty text for the
                                        // code, TextUtils.isEmpty falls back to the server's
                                        // errorMessage.
                                        String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                                    }
                                }
            });
        }
    }


    /**
     * 设置默认车辆
     */
    @Override
    public void setDefaultVehicle(String vin) {
        // Offline only a toast is shown; no request is sent and the view gets no callback.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // The VIN travels in the request, whose getForm() body is sent with the query to
            // setDefaultVehicle.
            SetDefaultVehicleRequest request = new SetDefaultVehicleRequest("vehicle-customer/vehicleAccRel/setDefaultVehicleAcc",
                    vin);
            ApiClient.getInstance().createService(ApiService.class).setDefaultVehicle(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        // onNext casts the emitted object to SetDefaultVehicleResponse before
                        // handing it to onSetDefaultResponse.
                        @Override
                        public void onNext(Object o) {
                            SetDefaultVehicleResponse response = (SetDefaultVehicleResponse) o;
                            onSetDefaultResponse(response);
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
                        public void onError(Throwable throwable) {
                            // As in loadVehicles, the indicator is hidden here because onCompleted
                            // does not follow an error.
                            if (view != null) {
                                view.hideLoading();
                            }

                            ErrorHandler.handleError(throwable, context);
                        }

                        public void onSetDefaultResponse(SetDefaultVehicleResponse response) {
                            // Success is reported to the view only through onVehiclesEmpty; this
                            // call passes no vehicle data back to it.
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    view.onVehiclesEmpty();
                                }
                            } else if (response.errorCode.equals("user.0032")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else if (response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                // This uses the same fallback as loadVehicles: the mapped text if
                                // there is one, else the server's errorMessage.
                                String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                            }
                        }
            });
        }
    }
}
