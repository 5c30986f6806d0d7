/*
 * Reads and writes the vehicle's engine time setting. When AppPrefs reports the user is not a car
 * owner, both methods skip the server and parse a JSON response bundled as an asset. For an owner,
 * loadVehicleConfig fetches the config from the server and setEngineTime posts a new value. A
 * loaded engine time is passed to view.selectIndex. The network check runs before the owner check,
 * so even the asset path needs connectivity.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.contract.IndexedSelectionContract;
import com.fenvatro.car.faw_jl.model.request.GetVehicleConfigRequest;
import com.fenvatro.car.faw_jl.model.request.SetVehicleConfigRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehiclieConfigResponse;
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

public class VehicleConfigPresenter extends IndexedSelectionContract.Presenter {

    public VehicleConfigPresenter(Context context, IndexedSelectionContract.View view) {
        super(context, view);
        attachView(view);
    }

    public void loadVehicleConfig() {

        // Because this check comes first, an offline non-owner sees only the network toast and the
        // asset is never read.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {

            // Not a car owner: use the locally bundled response instead of the server
            if(!AppPrefs.isCarOwner()){

                // The asset is looked up by the same path string as the server endpoint.
                String result = AssetHelper.readAssetJson("vehicle-customer/vehicleConfig/getVehicleConfig");

                GetVehiclieConfigResponse response = JsonUtils.fromJson(result, GetVehiclieConfigResponse.class);

                // selectIndex is called only when both the view and the parsed response are
                // present.
                if (view != null && response != null)
                    view.selectIndex(response.getVehicleConfig().getEngineTime());

                // Returning here keeps non-owners from reaching the server request below.
                return ;
            }

            GetVehicleConfigRequest request = new GetVehicleConfigRequest("vehicle-customer/vehicleConfig/getVehicleConfig");
            ApiClient.getInstance().createService(ApiService.class).getVehicleConfig(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((GetVehiclieConfigResponse) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // showLoading at subscription start pairs with hideLoading in
                            // onCompleted and onError.
                            if (view != null)
                                view.showLoading();
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null)
                                view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a thrown error, loading is hidden and ErrorHandler reports it. No
                            // empty state is shown.
                            if (view != null)
                                view.hideLoading();
                            ErrorHandler.handleError(e, context);
                        }

                        public void handleResponse(GetVehiclieConfigResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // On success, selectIndex is called only when the config object is
                                // present. A missing config leaves the view unchanged.
                                if (response.getVehicleConfig() != null)
                                    view.selectIndex(response.getVehicleConfig().getEngineTime());
                            } else {
                                // "user.0032" goes to onResult with no toast. "SYS.0015"
                                // shows its mapped message first.
                                if (response.errorCode.equals("user.0032")) {
                                    if (view != null) view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null) view.onResult();
                                } else {
                                    // For other codes, the mapped text is shown, or the server's
                                    // errorMessage when the mapping is empty.
                                    String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * When offline, this toasts and also calls showError, so the view can reset its control.
     * loadVehicleConfig does not do this.
     */
    public void setEngineTime(final int engineTime) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
                view.showError();
        } else {

            // Not a car owner: use the locally bundled response instead of the server
            if(!AppPrefs.isCarOwner()){

                String result = AssetHelper.readAssetJson("vehicle-customer/vehicleConfig/getVehicleConfig");

                // The asset is parsed as a plain BaseResponse. Its status is not checked, and only
                // a successful parse matters.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);

                if (view != null && response != null){
                    ToastUtils.show("\u8bbe\u7f6e\u6210\u529f");
                    // On the non-owner path, engineTime is stored in
                    // BaseApplication.keepAliveInterval instead of being sent. The toast and the
                    // store happen only when both the view and the parsed response are present.
                    BaseApplication.keepAliveInterval = engineTime;
                }

                // showError runs whether or not parsing succeeded, before the method returns.
                if (view != null)
                    view.showError();

                return ;
            }

            // engineTime is passed unchanged, and no range check is made here.
            SetVehicleConfigRequest request = new SetVehicleConfigRequest("vehicle-customer/vehicleConfig/setVehicleConfig",
                    engineTime);

            ApiClient.getInstance().createService(ApiService.class)
                    .setVehicleConfig(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // showError runs on completion too, after handleResponse, so the view
                            // is reset on every ending.
                            if (view != null)
                                view.showError();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.showError();
                            ErrorHandler.handleError(e, context);
                        }

                        public void handleResponse(BaseResponse response) {

                            // On a server success, the view gets showError followed by a fixed
                            // toast. keepAliveInterval is not updated on this path, only on the
                            // asset path.
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null)
                                    view.showError();
                                ToastUtils.show("\u8bbe\u7f6e\u6210\u529f");
                            } else {
                                // showError is called before the error codes are examined, so the
                                // view is reset for every failure code.
                                if (view != null)
                                    view.showError();
                                if (response.errorCode.equals("user.0032")) {
                                    if (view != null)
                                        view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null)
                                        view.onResult();
                                } else {
                                    String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                                }
                            }
                        }
                    });
        }
    }
}
