/*
 * Backs the main screen with four independent server calls: logout, app version check, location
 * upload and loading the service list. Each checks connectivity, builds a request from a path
 * string and runs an RxJava chain that subscribes on the io scheduler and observes on the main
 * thread. An anonymous Subscriber's onNext casts the reply and hands it to a handler. Replies can
 * write app-wide static fields on BaseApplication: keepAliveInterval on logout and isLatestVersion
 * on a version check. Failure codes user.0032 and SYS.0015 go to view.onResult() in the logout,
 * version and upload handlers.
 */
package com.fenvatro.car.faw_jl.presenter;

import com.fenvatro.car.faw_jl.config.AppConfig;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.contract.VehicleLifeContract;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.model.request.CheckVersionRequest;
import com.fenvatro.car.faw_jl.model.request.LogoutRequest;
import com.fenvatro.car.faw_jl.model.request.UploadLocationRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.LogoutResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleLifeResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.network2.TimeoutApiClient;
import com.fenvatro.car.faw_jl.util.CoordTransform;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends VehicleLifeContract.Presenter {

    public MainPresenter(Context context, VehicleLifeContract.View2 view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * Offline, logout shows a toast only; the view gets no callback and no request is sent.
     */
    @Override
    public void logout() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            LogoutRequest request = new LogoutRequest("user/account/logout");
            // Logout sends only the path and query, with no form argument, through the shared
            // ApiClient instance.
            ApiClient.getInstance().createService(ApiService.class)
                    .requestLogout(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            LogoutResponse response = (LogoutResponse) o;
                            handleLogoutResponse(response);
                        }

                        // showLoading here is matched by hideLoading in onCompleted or in onError,
                        // whichever ends the stream.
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

                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // On success the toast is shown, BaseApplication.keepAliveInterval is set
                        // to 0 for the whole app, and view.onEmpty() follows. All of this runs
                        // before onCompleted hides loading.
                        public void handleLogoutResponse(LogoutResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                ToastUtils.show(context.getString(R.string.str_logout_success));
                                BaseApplication.keepAliveInterval = 0;

                                if (null != view) {
                                    view.onEmpty();
                                }
                            } else {
                                // user.0032 and SYS.0015 go to view.onResult() with no toast.
                                // Every other code toasts the mapped message, or the server's
                                // errorMessage when the mapping is null or empty.
                                if (response.errorCode.equals("user.0032")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else {
                                    String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(prompt) ? response.errorMessage : prompt);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Like logout, the version check only toasts when offline and makes no view call.
     */
    @Override
    public void checkVersion() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            CheckVersionRequest request = new CheckVersionRequest("update-center/checkVersion");
            ApiClient.getInstance().createService(ApiService.class)
                    .checkAppVersion(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        // The cast assumes the service emits a CheckVersionResponse. A
                        // ClassCastException thrown inside onNext is routed by RxJava's safe
                        // subscriber wrapper to onError, which hides loading and reports it.
                        @Override
                        public void onNext(Object o) {
                            CheckVersionResponse response = (CheckVersionResponse) o;
                            handleCheckVersionResponse(response);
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

                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        public void handleCheckVersionResponse(CheckVersionResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // isLatestVersion is written only on a successful reply.
                                // needUpdate true stores false and passes getUpdateVo() to
                                // view.showUpdate; false stores true and shows a fixed toast. A
                                // failed reply leaves the previous value in place.
                                BaseApplication.isLatestVersion = !response.isNeedUpdate();

                                if (response.isNeedUpdate()) {
                                    // show upgrade UI
                                    if (null != view) {
                                        view.showUpdate(response.getUpdateVo());
                                    }
                                } else {
                                    ToastUtils.show("当前版本已经是最新版本");
                                }
                            } else {
                                if (response.errorCode.equals("user.0032")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else {
                                    String prompt = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(prompt) ? response.errorMessage : prompt);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Every path here ends in view.onLoadDone() when a view is attached: offline, null location,
     * any parsed reply, and a stream error. Offline and null location return without a toast or a
     * request.
     */
    @Override
    public void uploadLocation(AMapLocation location) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (null != view) {
                view.onLoadDone();
            }
        } else if (null != location) {
            // 上传定位信息
            double[] latlng = CoordTransform.gcj02ToWgs84(location.getLatitude(),location.getLongitude());
            // CoordTransform.gcj02ToWgs84 is called with latitude then longitude, and its results
            // are passed on as element 0 then element 1 into the request.
            UploadLocationRequest request = new UploadLocationRequest("road-assist/uploadCoordinate",latlng[0],latlng[1]);
            // A new TimeoutApiClient is built for each upload from 5 and
            // AppConfig.locationService(), instead of the shared ApiClient instance; the rest of
            // the chain matches the other calls.
            new TimeoutApiClient(5,AppConfig.locationService()).createService(ApiService.class)
                    .postVehicleInfo(request.getFullPath(), request.getQuery(),request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse response = (BaseResponse) o;
                            handleUploadResponse(response);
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

                        // Errors here are not passed to ErrorHandler, so a failed upload produces
                        // no toast. The view only stops loading and gets onLoadDone.
                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                view.hideLoading();
                                view.onLoadDone();
                            }
                        }

                        // Only FAILED replies are inspected, and only the two listed codes call
                        // view.onResult(); other failure codes get no special handling. onLoadDone
                        // then runs for success and failure alike, before onCompleted hides
                        // loading.
                        public void handleUploadResponse(BaseResponse response) {
                            if (response.status.equals(BaseResponse.Status.FAILED)) {
                                if (response.errorCode.equals("user.0032")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    if (null != view) {
                                        view.onResult();
                                    }
                                }
                            }
                            if (null != view) {
                                view.onLoadDone();
                            }
                        }
                    });
        } else {
            if (null != view) {
                view.onLoadDone();
            }
        }
    }

    // 获取服务列表
    @Override
    public void loadVehicleLife() {
        // When offline, loadVehicleLife does nothing: no toast and no view call, unlike the other
        // three methods.
        if (NetworkUtils.isNetworkAvailable(context)) {
            BaseRequest request = new BaseRequest("tima-open/func/getList");
            ApiClient.getInstance().createService(ApiService.class)
                    .getVehicleLife(request.getFullPath(),request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            VehicleLifeResponse vehicleLifeResponse = (VehicleLifeResponse) o;
                            handleVehicleLifeResponse(vehicleLifeResponse);
                        }

                        // onStart, onCompleted and onError add no view calls, so this request
                        // shows no loading state and stream errors reach neither the view nor
                        // ErrorHandler.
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
                        // Only a SUCCEED reply with a non-empty list and an attached view updates
                        // the view, and only the first ListBean is shown. For example, a list of
                        // three entries shows entry 0 and ignores the other two. Failed replies
                        // and null or empty lists produce no call.
                        public void handleVehicleLifeResponse(VehicleLifeResponse vehicleLifeResponse) {
                            if (vehicleLifeResponse.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (vehicleLifeResponse.getList() != null && vehicleLifeResponse.getList().size() > 0 && null != view){
                                    VehicleLifeResponse.ListBean vehicleLife = vehicleLifeResponse.getList().get(0);
                                    view.showVehicleLife(vehicleLife);
                                }
                            }
                        }
                    });
        }
    }

}
