/*
 * Base screen for AMap turn-by-turn navigation. It feeds events from the shared AMapNavi instance
 * to both itself and a NaviListenerHelper, and passes lifecycle calls on to naviView and the stats
 * agent. It also offers a loading dialog and a token-failure dialog. The dialog's retry callback
 * wipes stored account data and restarts the app at the login screen. Most navigation callbacks
 * here only log or do nothing, so subclasses override the ones they need.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.stats.agent.StatsAgent;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.listener.RetryCallback;
import com.fenvatro.car.faw_jl.util.ActivityStack;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.NaviErrorUtils;
import com.fenvatro.car.faw_jl.util.NaviListenerHelper;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.ui.dialog.LoadingDialog;
import com.fenvatro.car.faw_jl.ui.dialog.TokenFailDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseNavgationActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener, RetryCallback {
    /**
     * Never assigned in this class, yet onResume, onPause and onDestroy call it without a null
     * check, so a subclass must set it before onResume runs.
     */
    protected AMapNaviView naviView;
    private LoadingDialog loadingDialog;
    /**
     * Taken from AMapNavi.getInstance in onCreate; onDestroy stops navigation on it and then
     * destroys it.
     */
    protected AMapNavi aMapNavi = null;
    /**
     * Registered as a second navi listener next to this activity, so both get every event; it is
     * paused in onPause and released in onDestroy.
     */
    protected NaviListenerHelper naviListenerHelper;

    /**
     * Fixed latitude/longitude pairs used as the default route start and end; subclasses may
     * replace them before the lists below are filled.
     */
    protected NaviLatLng startPoint = new NaviLatLng(40.084894, 116.603039);
    protected NaviLatLng endPoint = new NaviLatLng(39.825934, 116.342972);
    /**
     * Final lists that onCreate fills with one point each (endPoint and startPoint); the
     * point-list route calls take these lists, and reassigning the points after onCreate does not
     * change them.
     */
    protected final List<NaviLatLng> endPoints = new ArrayList<>();
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    /**
     * 弹出重新登录用
     **/
    private TokenFailDialog tokenFailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before any subclass sets content, since a window feature
        // can only be requested before the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pairs with the remove in onDestroy so the activity stack only holds live screens.
        ActivityStack.getInstance().push(this);
        loadingDialog = new LoadingDialog(this, false);

        // The helper is created and initialised before being added as a listener, so it is ready
        // when the first navigation event arrives.
        naviListenerHelper = NaviListenerHelper.create(getApplicationContext());
        naviListenerHelper.init();

        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        aMapNavi.addAMapNaviListener(this);
        aMapNavi.addAMapNaviListener(naviListenerHelper);
        // Sets the simulated (emulator) navigation speed on the shared instance; it only matters
        // for emulated routes.
        aMapNavi.setEmulatorNaviSpeed(75);

        endPoints.add(endPoint);
        startPoints.add(startPoint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
        StatsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        StatsAgent.onPause(this);
        naviListenerHelper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs view, then navigation engine, then helper: the map view is destroyed
        // first, and navigation is stopped before the instance is destroyed.
        naviView.onDestroy();
        aMapNavi.stopNavi();
        aMapNavi.destroy();
        naviListenerHelper.release();
        ActivityStack.getInstance().remove(this);
        // The dialog is dismissed before its reference is dropped, so a visible dialog is not left
        // attached to the finishing window; after this, showLoadingDialog would build a new one.
        dismissLoadingDialog();
        if (loadingDialog != null)
            loadingDialog = null;
    }

    /**
     * 启动导航后的回调函数
     */
    @Override
    public void onStartNavi(int type) {
        Log.e("BaseNavgationActivity", "onStartNavi==");
    }

    /**
     * 当GPS位置有更新时的回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.e("BaseNavgationActivity", "onLocationChange==");
    }

    /**
     * 导航播报信息回调函数
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        Log.e("BaseNavgationActivity", "onGetNavigationText==");
    }

    /**
     * 模拟导航停止后回调函数
     */
    @Override
    public void onEndEmulatorNavi() {
        Log.e("BaseNavgationActivity", "onEndEmulatorNavi==");
    }

    /**
     * 到达目的地后回调函数
     */
    @Override
    public void onArriveDestination() {

    }

    /**
     * 路线计算失败的回调函数
     *
     * @param errorInfo 错误码
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        Log.e("BaseNavgationActivity", "onCalculateRouteFailure==");
        Log.e("dm", "--------------------------------------------");
        // Turns the numeric failure code into readable text through NaviErrorUtils, so the log
        // shows both the code and its meaning.
        Log.i("dm", "路线计算失败：错误码=" + errorInfo + ",Error Message= " + NaviErrorUtils.getErrorMessage(errorInfo));
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
    }

    /**
     * 偏航后重新规划路线
     */
    @Override
    public void onReCalculateRouteForYaw() {
        Log.e("BaseNavgationActivity", "onReCalculateRouteForYaw==");
    }

    /**
     * 拥堵后重新规划路线
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        Log.e("BaseNavgationActivity", "onReCalculateRouteForTrafficJam==");
    }

    /**
     * GPS开关状态回调
     */
    @Override
    public void onGpsOpenStatus(boolean enabled) {
        Log.e("BaseNavgationActivity", "onGpsOpenStatus==");
    }

    @Override
    public void onInitNaviSuccess() {
        Log.e("BaseNavgationActivity", "onInitNaviSuccess==");
    }

    @Override
    public void onTrafficStatusUpdate() {
        Log.e("BaseNavgationActivity", "onTrafficStatusUpdate==");
    }

    /**
     * 路径规划成功
     *
     * @param routeIds 路线id数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    /**
     * 导航设置回调
     */
    @Override
    public void onNaviSetting() {
        Log.e("BaseNavgationActivity", "onNaviSetting==");
    }

    /**
     * 地图状态变化回调
     */
    @Override
    public void onNaviMapMode(int i) {
        Log.e("BaseNavgationActivity", "onNaviMapMode==");
    }

    /**
     * 点击取消按钮回调
     */
    @Override
    public void onNaviCancel() {
        // Finishing the activity triggers onDestroy, which stops and destroys the navigation
        // engine.
        finish();
    }

    /**
     * 转向图标点击回调
     */
    @Override
    public void onNaviTurnClick() {
        Log.e("BaseNavgationActivity", "onNaviTurnClick==");
    }

    @Override
    public void onNextRoadClick() {
        Log.e("BaseNavgationActivity", "onNextRoadClick==");
    }

    /**
     * 全览按钮点击回调
     */
    @Override
    public void onScanViewButtonClick() {
        Log.e("BaseNavgationActivity", "onScanViewButtonClick==");
    }

    /**
     * 导航返回回调 返回false按系统默认方式处理 return true自己处理
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * 到达途径点回调
     *
     * @param wayID 到达的途径点Index
     */
    @Override
    public void onArrivedWayPoint(int wayID) {
        Log.e("BaseNavgationActivity", "onArrivedWayPoint==");

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("nav", "导航页面加载成功");
        Log.d("nav", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // When onDestroy has nulled the dialog it is recreated here with the one-argument
            // constructor, not the two-argument form used in onCreate.
            loadingDialog = new LoadingDialog(this);
        }
        // Every call makes the dialog cancelable by back press and by touching outside, whatever
        // the constructor flag set.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Showing only when hidden means repeated calls do not stack dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built, was nulled in onDestroy, or is already
        // hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onInitNaviFailure() {
        Log.e("BaseNavgationActivity", "onInitNaviFailure==");
    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {
        Log.e("BaseNavgationActivity", "onNaviInfoUpdated==");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] arg0) {
        Log.e("BaseNavgationActivity", "updateCameraInfo==");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
        Log.e("BaseNavgationActivity", "onServiceAreaUpdate==");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo arg0) {
        Log.e("BaseNavgationActivity", "onNaviInfoUpdate==");
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {
        Log.e("BaseNavgationActivity", "OnUpdateTrafficFacility==");
    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        Log.e("BaseNavgationActivity", "OnUpdateTrafficFacility==");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {
        // Only codes 0, 1 and 2 give feedback: 0 is the switch between main and side road, 1 is
        // the main road, 2 is the side road. Any other value is ignored.
        if (i == 0) {
            Toast.makeText(this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("nav", "当前在主辅路过渡");
        } else if (i == 1) {
            Toast.makeText(this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("nav", "当前在主路");
        } else if (i == 2) {
            Toast.makeText(this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("nav", "当前在辅路");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    public void showTokenFailDialog() {
        // The dialog comes from getInstance, and this activity is passed in as its RetryCallback
        // before the dialog is shown. A retry press therefore reaches onRetry and then logout.
        tokenFailDialog = TokenFailDialog.getInstance();
        // The casts pick which show overload runs: the first registers the callback, the second
        // displays the dialog on this activity.
        tokenFailDialog.show((RetryCallback) this);
        tokenFailDialog.show((FragmentActivity) this);
    }

    @Override
    public void onRetry() {
        // A retry after a token failure does not try the request again; it signs the user out.
        logout();
    }


    private void logout() {
        // The push account is cleared before the local data, so this device stops being tied to
        // the old user.
        BaseApplication.pushClient.setAccount("", "");
        PrefsStore.saveValue(this.getApplicationContext(), "sp_islogin", false);
        PrefsStore.saveValue(this.getApplicationContext(), "sp_vin", "");
        PrefsStore.saveValue(this.getApplicationContext(), "sp_user_acctype", "");
        PrefsStore.saveValue(this.getApplicationContext(), "sp_headicon", "");
        PrefsStore.saveValue(this.getApplicationContext(), "sp_user_aid", "");
        PrefsStore.saveValue(this, "sp_platenum", "");
        PrefsStore.saveValue(this, "sp_engine_num", "");
        PrefsStore.saveValue(this, "sp_modelname", "");
        PrefsStore.saveValue(this, "sp_modelshortcode", "");
        PrefsStore.saveValue(this, "sp_serisname", "");
        PrefsStore.saveValue(this, "sp_usertype", "");
        PrefsStore.saveValue(this, "sp_vehicle_color", "");
        PrefsStore.saveValue(this, "sp_path_car", "");
        PrefsStore.saveValue(this, "sp_name", "");
        PrefsStore.saveValue(this, "sp_sex", "");
        PrefsStore.saveValue(this, "sp_idtype", "");
        PrefsStore.saveValue(this, "sp_idnumber", "");

        // Unlike its neighbours, this key is reset to true instead of emptied, and
        // sp_vehicle_service below is set to null.
        PrefsStore.saveValue(this, "sp_vehicle_concontrol", true);
        AppPrefs.setVerifyStatus("");
        AppPrefs.setVerifyType("");
        AppPrefs.setTserviceStatus("");
        PrefsStore.saveValue(this, "sp_verify_status_fail", "");
        PrefsStore.saveValue(this, "sp_vehicle_service", null);
        PrefsStore.saveValue(this, "sp_sina_status", false);
        PrefsStore.saveValue(this, "sp_vehicle_iccid", "");
        // Sets the application-wide keep-alive interval to zero as part of sign-out.
        BaseApplication.keepAliveInterval = 0;

        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back from the
        // login screen cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
