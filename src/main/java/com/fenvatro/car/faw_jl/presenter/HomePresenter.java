package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.model.request.BindTimaPushServerRequest;
import com.fenvatro.car.faw_jl.model.request.CheckVersionRequest;
import com.fenvatro.car.faw_jl.model.request.GetVehicleInfoByVinRequest;
import com.fenvatro.car.faw_jl.model.request.ReportUpdateResultRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.UnReadMessageResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleInfoByVinResponse;
import com.fenvatro.car.faw_jl.contract.VersionCheckContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.SignUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.timanetworks.android.push.mqtt.sdk.core.MqttHelper;
import com.timanetworks.android.push.mqtt.sdk.core.util.DeviceUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the home screen. Each request is sent through the shared ApiClient and answered in
 * an anonymous subscriber. Every view call is guarded by a null check, because the view may be
 * gone by the time a reply arrives.
 */
public class HomePresenter extends VersionCheckContract.Presenter {
    public HomePresenter(Context context, VersionCheckContract.View2 view) {
        super(context, view);
        // This passes the view field set by the superclass constructor, not the parameter.
        attachView(this.view);
    }

    /**
     * 绑定推送服务
     */
    public void bindPush() {
        // The push server is bound with the device IMEI and the stored user aid. The aid defaults
        // to an empty string when "sp_user_aid" was never saved.
        final BindTimaPushServerRequest bindTimaPushServerRequest = new BindTimaPushServerRequest("commonpush/pushServer/bind",
                DeviceUtil.getIMEI(context), (String) PrefsStore.getValue(context, "sp_user_aid", ""));
        ApiClient.getInstance().createService(ApiService.class)
                .submitFormData(bindTimaPushServerRequest.getFullPath(), bindTimaPushServerRequest.getQuery(), bindTimaPushServerRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object value) {
                        BaseResponse response = (BaseResponse) value;
                        handleResponse(response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A bind failure is only logged. The view is not told, and MQTT is not
                        // started.
                        Log.e("CarApp", "绑定推送失败：" + e.getMessage());
                    }

                    public void handleResponse(BaseResponse response) {
                        // MQTT starts only after a SUCCEED bind reply. A failed bind leaves push
                        // off until bindPush runs again.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            //绑定成功后再启动mqtt
                            Context context = HomePresenter.this.context;
                            // The router sign is rebuilt on every start by buildRouterSign.
                            MqttHelper.start(context, "push-gateway.example", 1883,
                                    "YOUR_APP_KEY", buildRouterSign(),
                                    "CarApp", true);
                            Log.e("CarApp", "绑定推送成功：");
                        } else {
                            Log.e("CarApp", "绑定推送失败：" + response.errorMessage);
                        }
                    }
                });
    }

    /**
     * 未读消息数
     */
    public void loadUnReadCount() {
        // Both user.0032 and SYS.0015 lead to onResult. Any other code shows a toast with the
        // ErrorMessages text, or the server's errorMessage when that text is empty. Transport
        // errors are ignored, so the shown count stays as it was.
        final BaseRequest baseRequest = new BaseRequest("message-center/getUnReadCount");
        ApiClient.getInstance().createService(ApiService.class)
                .getUnreadMessages(baseRequest.getFullPath(), baseRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object value) {
                        UnReadMessageResponse response = (UnReadMessageResponse) value;
                        handleResponse(response);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleResponse(UnReadMessageResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (null != view) {
                                view.onCheckProgress(response.getResult());
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            if (null != view) {
                                view.onResult();
                            }
                        } else if (response.errorCode.equals("SYS.0015")) {
                            if (null != view) {
                                view.onResult();
                            }
                        } else {
                            String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                        }
                    }
                });
    }

    /**
     * 加载车辆信息
     */
    public void loadVehicleInfo(boolean isNetWork) {
        // The offline path parses a bundled asset stored under the same path as the network call.
        // It shows no loading state. A null parse result sends nothing to the view.
        if (!isNetWork) {
            //不走网络时读取本地数据
            String json = AssetHelper.readAssetJson("vehicle-customer/vehicle/getVehicleAllInfoByVin");
            VehicleInfoByVinResponse vehicleDataResponse = JsonUtils.fromJson(json, VehicleInfoByVinResponse.class);
            if (null != view && null != vehicleDataResponse) {
                view.onVehicleInfo(vehicleDataResponse.getVehicleInfo());
            }
        } else {
            // The VIN from AppPrefs goes into the request unchanged.
            String vin = AppPrefs.getVin();
            final GetVehicleInfoByVinRequest getVehicleInfoByVinRequest = new GetVehicleInfoByVinRequest("vehicle-customer/vehicle/getVehicleAllInfoByVin", vin);

            ApiClient.getInstance().createService(ApiService.class)
                    .getVehicleInfoByVin(getVehicleInfoByVinRequest.getFullPath(), getVehicleInfoByVinRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object value) {
                            VehicleInfoByVinResponse response = (VehicleInfoByVinResponse) value;
                            handleResponse(response);
                        }

                        @Override
                        public void onStart() {
                            // showLoading here is paired with hideLoading in onCompleted or
                            // onError. onNext alone never hides it.
                            super.onStart();
                            if (null != HomePresenter.this.view) {
                                HomePresenter.this.view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != HomePresenter.this.view) {
                                HomePresenter.this.view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != HomePresenter.this.view) {
                                HomePresenter.this.view.hideLoading();
                                // onCheckStart follows hideLoading, so the view is out of its
                                // loading state when it handles the failure.
                                HomePresenter.this.view.onCheckStart();
                            }
                            ErrorHandler.handleError(e, HomePresenter.this.context);
                        }

                        public void handleResponse(VehicleInfoByVinResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (null != HomePresenter.this.view) {
                                    HomePresenter.this.view.onVehicleInfo(response.getVehicleInfo());
                                }
                            } else {
                                if (null != HomePresenter.this.view) {
                                    // onCheckStart fires before the code-specific handling, so
                                    // auth errors also count as a failed load. No auth callback or
                                    // toast happens while the view is null.
                                    HomePresenter.this.view.onCheckStart();
                                    if (response.errorCode.equals("user.0032")) {
                                        HomePresenter.this.view.onResult();
                                    } else if (response.errorCode.equals("SYS.0015")) {
                                        if (null != view) {
                                            view.onResult();
                                        }
                                    } else {
                                        String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                        ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                                    }
                                }

                            }
                        }
                    });
        }


    }

    /**
     * @description 有版本更新
     */
    public void checkVersion() {
        // BaseApplication.isLatestVersion changes only on a SUCCEED reply. Error replies and
        // transport errors keep its previous value.
        CheckVersionRequest checkVersionRequest = new CheckVersionRequest("update-center/checkVersion");
        ApiClient.getInstance().createService(ApiService.class)
                .checkAppVersion(checkVersionRequest.getFullPath(), checkVersionRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        CheckVersionResponse response = (CheckVersionResponse) value;
                        handleResponse(response);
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
                    }

                    public void handleResponse(CheckVersionResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // The flag is set before onUpdateAvailable, so the view already sees
                            // the new value while it handles the update.
                            BaseApplication.isLatestVersion = !response.isNeedUpdate();
                            if (response.isNeedUpdate() && null != HomePresenter.this.view) {
                                HomePresenter.this.view.onUpdateAvailable(response.getUpdateVo());
                            }
                        }
                    }
                });
    }

    /**
     * @description 上报升级结果
     */
    public void reportUpdateResult() {
        // Both preferences are written only on a SUCCEED reply. A failed or errored report leaves
        // "lastVersion" and "sp_down_apk" unchanged.
        ReportUpdateResultRequest reportUpdateResultRequest = new ReportUpdateResultRequest("update-center/reportUpdateResult");
        ApiClient.getInstance().createService(ApiService.class)
                .postBookInfo(reportUpdateResultRequest.getFullPath(), reportUpdateResultRequest.getQuery(), reportUpdateResultRequest.getForm())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        BaseResponse response = (BaseResponse) value;
                        handleResponse(response);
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
                    }

                    public void handleResponse(BaseResponse response) {
                        // The comparison starts from SUCCEED, so a null status counts as failure
                        // here instead of throwing.
                        if (BaseResponse.Status.SUCCEED.equals(response.status)) {
                            PrefsStore.saveValue(context, "lastVersion", DeviceUtils.getVersionName());
                            PrefsStore.saveValue(context, "sp_down_apk", false);
                        }
                    }
                });
    }

    /**
     * Only the appkey is signed, under the router bind path, with the app secret. Any entry added
     * to signParam changes the resulting signature.
     */
    private String buildRouterSign() {
        Map<String, Object> signParam = new HashMap<>();
        signParam.put("appkey", "YOUR_APP_KEY");
        return SignUtils.signParams("push-router/router/bind", signParam, "YOUR_APP_SECRET");
    }

}
