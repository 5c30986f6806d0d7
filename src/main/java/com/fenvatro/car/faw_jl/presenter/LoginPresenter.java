/*
 * Drives the login flow for a view that follows VehiclesContract2. It checks the network, the
 * phone and the password, posts the login request and stores the returned account fields. For
 * accounts not of type POTENTIAL, it then fetches the account's vehicles and picks the current
 * one. Both requests run on the io scheduler and report back on the Android main thread through
 * anonymous subscribers, which share the view, the context and the defaultVehicleIndex field with
 * this class. Every failure path calls view.showError() when a view is attached and, unless
 * isFromFllowMe is true, finishes the context cast to an Activity.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.config.DeviceKeyProvider;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.contract.VehiclesContract2;
import com.fenvatro.car.faw_jl.model.request.LoginRequest;
import com.fenvatro.car.faw_jl.model.request.VehiclesByTokenRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.LoginResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class LoginPresenter extends VehiclesContract2.Presenter {
    /**
     * Position of the default vehicle chosen by selectDefaultVehicle. It starts at -1 and is only
     * overwritten when that method returns true, so it is read only after such a call within the
     * same response handler.
     */
    private int defaultVehicleIndex = -1;

    public LoginPresenter(Context context, VehiclesContract2.View view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * Checks the network, empty phone, phone format, empty password and password format, in that
     * order. It stops at the first failure and shows the matching toast, and sends the request
     * only when every check passes. When isFromFllowMe is false, context must be an Activity,
     * because failures finish it.
     */
    public void login(String phone, String password, final boolean isFromFllowMe) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
                view.showError();
            if (!isFromFllowMe)
                ((Activity) context).finish();
        } else {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
                if (view != null)
                    view.showError();
                if (!isFromFllowMe)
                    ((Activity) context).finish();
            } else {
                if (!PhoneUtils.isValidPhone(phone)) {
                    ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
                    if (view != null)
                        view.showError();
                    if (!isFromFllowMe)
                        ((Activity) context).finish();
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(context.getResources().getString(R.string.str_please_input_password_login));
                    if (view != null)
                        view.showError();
                    if (!isFromFllowMe)
                        ((Activity) context).finish();
                } else if (!PhoneUtils.isValidPassword(password)) {
                    ToastUtils.show(context.getString(R.string.str_errormessage_0012));
                    if (view != null)
                        view.showError();
                    if (!isFromFllowMe)
                        ((Activity) context).finish();
                } else {
                    // The login request carries the device's unique id from DeviceUtils along with
                    // the phone and password, and the service call takes its path, query and form
                    // parts separately.
                    LoginRequest request = new LoginRequest("user/account/sec/login", phone, password, DeviceUtils.getUniqueId(context));
                    // Work subscribes on the io scheduler and is observed on the main thread, so
                    // the subscriber below can touch the view and show toasts directly.
                    ApiClient.getInstance().createService(ApiService.class).loginUser(request.getFullPath(), request.getQuery(), request.getForm())
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .compose(observeLoading())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (view != null)
                                        view.showError();
                                    // The raw Throwable is passed to ErrorHandler with the context
                                    // rather than being turned into a message here.
                                    ErrorHandler.handleError(e,context);
                                    if (!isFromFllowMe)
                                        ((Activity) context).finish();
                                }

                                @Override
                                public void onNext(Object loginResponse) {
                                    // The subscriber is raw, so each emitted item is cast to
                                    // LoginResponse; an item of any other type would throw
                                    // ClassCastException inside onNext.
                                    handleLoginResponse((LoginResponse) loginResponse);
                                }

                                public void handleLoginResponse(LoginResponse loginResponse) {
                                    if (loginResponse.status == BaseResponse.Status.SUCCEED) {

                                        // The token is kept both in the static UserSession field
                                        // and in preferences. All account fields are saved before
                                        // the account type is checked, so they are stored for
                                        // potential and regular accounts alike, and before
                                        // loadVehicles runs.
                                        UserSession.token = loginResponse.getAccountVo().getToken();
                                        PrefsStore.saveValue(context, "sp_key_token", loginResponse.getAccountVo().getToken());
                                        PrefsStore.saveValue(context, "sp_user_aid", loginResponse.getAccountVo().getAid());
                                        PrefsStore.saveValue(context, "sp_user_acctype", loginResponse.getAccountVo().getAccType());
                                        PrefsStore.saveValue(context, "sp_headicon", loginResponse.getAccountVo().getHeadPicPath());
                                        PrefsStore.saveValue(context, "sp_name", loginResponse.getAccountVo().getName());
                                        PrefsStore.saveValue(context, "sp_sex", loginResponse.getAccountVo().getSex());
                                        PrefsStore.saveValue(context, "sp_idtype", loginResponse.getAccountVo().getIdType());
                                        PrefsStore.saveValue(context, "sp_idnumber", loginResponse.getAccountVo().getIdNumber());
                                        // An account of type POTENTIAL skips the vehicle step: it
                                        // is marked logged in at once and gets a push alias of its
                                        // phone number, with "2" as the second argument. Any other
                                        // type string, including a different casing, goes on to
                                        // loadVehicles.
                                        if (loginResponse.getAccountVo().getAccType().equals("POTENTIAL")) {//潜客
                                            if (view != null) {
                                                view.showEmpty();
                                                view.showError();
                                            }

                                            PrefsStore.saveValue(context, "sp_islogin", true);
                                            BaseApplication.pushClient.setAlias(phone,"2");//潜客登录后设置推送别名
                                        } else {
                                            loadVehicles(isFromFllowMe);//非潜客，请求车辆信息
                                        }
                                    } else {
                                        if (view != null)
                                            view.showError();
                                        // Error code "user.0010" is handled separately only when
                                        // isFromFllowMe is true, and then the view is asked to
                                        // refresh instead of showing a toast. For other codes,
                                        // ErrorMessages supplies a local message, and the server's
                                        // errorMessage is used when that lookup comes back empty.
                                        if (loginResponse.errorCode.equals("user.0010") && isFromFllowMe) {
                                            if (view != null)
                                                view.showRefresh();
                                        } else {
                                            String errorMessage = ErrorMessages.getErrorMessage(context, loginResponse.errorCode);
                                            ToastUtils.show(TextUtils.isEmpty(errorMessage) ? loginResponse.errorMessage : errorMessage);
                                        }
                                        if (!isFromFllowMe)
                                            ((Activity) context).finish();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Fetches the vehicles tied to the current session and settles which one becomes current. A
     * lone vehicle is used unless it is blacklisted, and with several vehicles the non-blacklisted
     * default is used; otherwise the view is handed the list to choose from. A chosen vehicle
     * whose SIM audit status is SUCCEED completes login, while any other status opens the vehicle
     * management screen for it.
     */
    public void loadVehicles(final boolean isFromFllowMe) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
                view.showError();
            if (!isFromFllowMe)
                ((Activity) context).finish();
        } else {
            VehiclesByTokenRequest request = new VehiclesByTokenRequest("vehicle-customer/vehicle/getVehiclesByToken");
            ApiClient.getInstance().createService(ApiService.class)
                    .getVehicles(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {
                            // showError is called on every normal completion, so it also follows
                            // the success paths that already called showEmpty.
                            if (view != null)
                                view.showError();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.showError();
                            ErrorHandler.handleError(e,context);
                            if (!isFromFllowMe)
                                ((Activity) context).finish();
                        }

                        @Override
                        public void onNext(Object vehiclesResponse) {
                            handleVehiclesResponse((VehiclesResponse) vehiclesResponse);
                        }

                        public void handleVehiclesResponse(VehiclesResponse vehiclesResponse) {
                            if (vehiclesResponse.status == BaseResponse.Status.SUCCEED) {
                                //登录账户拥有的车辆
                                final List<VehiclesResponse.VehicleInfosBean> vehicleInfosList = vehiclesResponse.getVehicleInfos();
                                // A null or empty list is reported as having no vehicles, and
                                // login is not marked in that case.
                                if (vehicleInfosList == null || vehicleInfosList.size() == 0) {
                                    ToastUtils.show(context.getString(R.string.str_user_no_vehicles));
                                    if (!isFromFllowMe)
                                        ((Activity) context).finish();
                                } else {
                                    // With exactly one vehicle, a blacklisted entry is not saved.
                                    // The view receives the whole response plus
                                    // allVehiclesBlacklisted, which returns true for this single
                                    // blacklisted item.
                                    if (vehicleInfosList.size() == 1) {
                                        //判断车辆是否进入黑名单
                                        if (vehicleInfosList.get(0).getVehAccRelVo() != null && vehicleInfosList.get(0).getVehAccRelVo().isBlacklist()) {
                                            if (view != null)
                                                view.showVehicles(vehiclesResponse, allVehiclesBlacklisted(vehicleInfosList));
                                        } else {
                                            // The vehicle is saved as current before its audit
                                            // status is checked, so it is stored even when the
                                            // management screen opens instead.
                                            AppPrefs.saveCurrentVehicle(vehicleInfosList.get(0));
                                            // Only a SIM audit status of exactly "SUCCEED" sets
                                            // sp_islogin and refreshes DeviceKeyProvider.
                                            if (vehicleInfosList.get(0).getVehicleVo().getSimAudit().getStatusX().equals("SUCCEED")) {//车辆认证成功，保存登录状态
                                                PrefsStore.saveValue(context, "sp_islogin", true);
                                                DeviceKeyProvider.refresh();
                                                if (view != null) {
                                                    view.showEmpty();
                                                }
                                            } else {
                                                ActivityNavigator.startVehicleManageActivity(context, vehicleInfosList.get(0), 1020);
                                            }
                                        }
                                    } else if (vehicleInfosList.size() > 1) {
                                        // This branch is reached for any size above one.
                                        // selectDefaultVehicle must run first, because
                                        // defaultVehicleIndex is only valid after it returns true.
                                        // Example: for [A, B flagged default, C], it sets the
                                        // index to 1 and B is saved as current.
                                        if (selectDefaultVehicle(vehiclesResponse.getVehicleInfos())) {
                                            AppPrefs.saveCurrentVehicle(vehicleInfosList.get(defaultVehicleIndex));
                                            if (vehicleInfosList.get(defaultVehicleIndex).getVehicleVo().getSimAudit().getStatusX().equals("SUCCEED")) {//车辆认证成功，保存登录状态
                                                PrefsStore.saveValue(context, "sp_islogin", true);
                                                DeviceKeyProvider.refresh();
                                                if (view != null) {
                                                    view.showEmpty();
                                                }
                                            } else {
                                                if (view != null) {
                                                    // Unlike the single-vehicle branch, the management
                                                    // screen here opens only while a view is attached.
                                                    ActivityNavigator.startVehicleManageActivity(context, vehicleInfosList.get(defaultVehicleIndex), 1020);
                                                }
                                            }
                                        } else {
                                            // Reached when no vehicle is flagged default or the
                                            // first default one is blacklisted. The flag passed
                                            // with the list tells the view whether every vehicle
                                            // is blacklisted.
                                            if (view != null)// 未设置默认车辆或者默认车辆在黑名单,弹出车辆列表
                                                view.showVehicles(vehiclesResponse, allVehiclesBlacklisted(vehicleInfosList));
                                        }
                                    }
                                }
                            } else {
                                // A failed status shows the mapped message, falling back to the
                                // server text, but this branch does not call showError itself.
                                String errorMessage = ErrorMessages.getErrorMessage(context, vehiclesResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? vehiclesResponse.errorMessage : errorMessage);
                                if (!isFromFllowMe)
                                    ((Activity) context).finish();
                            }

                        }
                    });
        }
    }

    /**
     * 查找默认车辆，默认车辆不在黑名单中时记录其下标
     *
     * @param list 车辆列表
     * @return 用户是否拥有默认车且不在黑名单中，true表示是，false表示否
     */
    private boolean selectDefaultVehicle(List<VehiclesResponse.VehicleInfosBean> list) {
        // Scanning stops at the first vehicle flagged default, whether or not it is usable, so a
        // later default vehicle is never considered. Example: [A, B default and blacklisted, C
        // default] breaks at index 1 and returns false, leaving defaultVehicleIndex unchanged. A
        // missing relation object counts as not blacklisted.
        boolean isDefault = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDefaultVehicle()) {
                if (list.get(i).getVehAccRelVo() == null || !list.get(i).getVehAccRelVo().isBlacklist()) {
                    isDefault = true;
                    defaultVehicleIndex = i;
                }
                break;
            }
        }
        return isDefault;
    }

    /**
     * 判断用户车辆是否都在黑名单中
     *
     * @param list 车辆列表
     * @return true表示都在黑名单中，false表示部分不在黑名单中
     */
    private boolean allVehiclesBlacklisted(List<VehiclesResponse.VehicleInfosBean> list) {
        // Starts true, so an empty list yields true, though the callers here only pass non-empty
        // lists. The first vehicle that lacks a relation object or is not blacklisted ends the
        // loop with false. Example: [blacklisted, not blacklisted] returns false at the second
        // element.
        boolean allInBlacklist = true;
        //遍历车辆
        for (VehiclesResponse.VehicleInfosBean vehicle : list) {
            if (vehicle.getVehAccRelVo() == null || !vehicle.getVehAccRelVo().isBlacklist()) {
                //只要存在一辆车不在黑名单
                allInBlacklist = false;
                break;
            } else {
                allInBlacklist = true;
            }
        }
        return allInBlacklist;
    }
}
