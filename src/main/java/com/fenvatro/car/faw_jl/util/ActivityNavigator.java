/*
 * Static helpers that open each screen of the app from a caller's Context. Each one hands its
 * arguments to a static factory on the target activity (mostly createIntent), so the extras keys
 * stay inside that activity. Methods without ForResult in their name call Context.startActivity
 * and get nothing back. ForResult methods cast the context to Activity and call
 * startActivityForResult, either with a fixed request code (1001, 1002, 1003, 1007, 1010, 1011,
 * 1018, 1019, 1022) or with one the caller supplies. The calling activity's onActivityResult must
 * match on those same codes. The class holds no state of its own.
 */
package com.fenvatro.car.faw_jl.util;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.fenvatro.car.faw_jl.model.response.DriveContentBean;
import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.model.response.QueryViolationResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.ui.activity.AirReservationActivity;
import com.fenvatro.car.faw_jl.ui.activity.BindActivity;
import com.fenvatro.car.faw_jl.ui.activity.CardiagnosisActivity;
import com.fenvatro.car.faw_jl.ui.activity.ChangePhoneActivity;
import com.fenvatro.car.faw_jl.ui.activity.ChangePinActivity;
import com.fenvatro.car.faw_jl.ui.activity.ChangePswActivity;
import com.fenvatro.car.faw_jl.ui.activity.ChartActivity;
import com.fenvatro.car.faw_jl.ui.activity.DealerPointActivity;
import com.fenvatro.car.faw_jl.ui.activity.DealerSearchActivity;
import com.fenvatro.car.faw_jl.ui.activity.DeleteVehicleUserActivity;
import com.fenvatro.car.faw_jl.ui.activity.DrivingBehaviorAnalysisActivity;
import com.fenvatro.car.faw_jl.ui.activity.DrivingCountActivity;
import com.fenvatro.car.faw_jl.ui.activity.DrivingCourseActivity;
import com.fenvatro.car.faw_jl.ui.activity.EngineTimeActivity;
import com.fenvatro.car.faw_jl.ui.activity.FeedBackActivity;
import com.fenvatro.car.faw_jl.ui.activity.ForgetPswActivity;
import com.fenvatro.car.faw_jl.ui.activity.GesturePINActivity;
import com.fenvatro.car.faw_jl.ui.activity.GetBackPinActivity;
import com.fenvatro.car.faw_jl.ui.activity.GuideActivity;
import com.fenvatro.car.faw_jl.ui.activity.IntelligentControlActivity;
import com.fenvatro.car.faw_jl.ui.activity.JSBridgeActivity;
import com.fenvatro.car.faw_jl.ui.activity.LinkManActivity;
import com.fenvatro.car.faw_jl.ui.activity.LoginActivity;
import com.fenvatro.car.faw_jl.ui.activity.MainActivity;
import com.fenvatro.car.faw_jl.ui.activity.MessageCenterActivity;
import com.fenvatro.car.faw_jl.ui.activity.OneKeyFindCarActivity;
import com.fenvatro.car.faw_jl.ui.activity.PINManageActivity;
import com.fenvatro.car.faw_jl.ui.activity.PersonalCenterActivity;
import com.fenvatro.car.faw_jl.ui.activity.PinActivity;
import com.fenvatro.car.faw_jl.ui.activity.PoiKeywordSearchActivity;
import com.fenvatro.car.faw_jl.ui.activity.RegisterActivity;
import com.fenvatro.car.faw_jl.ui.activity.SearchDestinationActivity;
import com.fenvatro.car.faw_jl.ui.activity.SeatWebActivity;
import com.fenvatro.car.faw_jl.ui.activity.SetGesturePinActivity;
import com.fenvatro.car.faw_jl.ui.activity.SetVehiclePlateNumActivity;
import com.fenvatro.car.faw_jl.ui.activity.SwitchVehicleActivity;
import com.fenvatro.car.faw_jl.ui.activity.UserGuideWebActivity;
import com.fenvatro.car.faw_jl.ui.activity.VehicleLocationActivity;
import com.fenvatro.car.faw_jl.ui.activity.VehicleManageActivity;
import com.fenvatro.car.faw_jl.ui.activity.VehicleUserActivity;
import com.fenvatro.car.faw_jl.ui.activity.VehicleWarnActivity;
import com.fenvatro.car.faw_jl.ui.activity.ViolationDetailActivity;
import com.fenvatro.car.faw_jl.ui.activity.ViolationInquiryActivity;
import com.fenvatro.car.faw_jl.ui.activity.WalkRouteCalculateActivity;
import com.fenvatro.car.faw_jl.ui.activity.WebActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.EditNamePhoneActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.MakeOrderTestDriveActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.SelectDealerActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.TestDriveActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.TestDrivingRoutesActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.TestDrivingRoutesDescActivity;
import com.fenvatro.car.faw_jl.ui.activity.testdrive.TestFeedBackActivity;

import java.util.List;
import java.util.Map;

/**
 * activity导航类
 */
public class ActivityNavigator {

    /**
     * startMain
     *
     * @param context context
     */
    public static void startMainActivity(Context context) {

        // Every plain starter passes the given context straight to startActivity. When that
        // context is not an Activity, for example an Application context, Android requires
        // FLAG_ACTIVITY_NEW_TASK on the intent, and no method here adds that flag itself.
        context.startActivity(MainActivity.createIntent(context));
    }

    /**
     * startLogin
     *
     * @param context context
     */
    public static void startLoginActivity(Context context) {

        // Login is a plain start, so it reports nothing back through onActivityResult. Register
        // and forget-password below, by contrast, return results under 1002 and 1003.
        context.startActivity(LoginActivity.createIntent(context));
    }

    /**
     * startBindForResult
     *
     * @param context      context
     * @param registerCode registerCode
     * @param uid          uid
     */
    public static void startBindActivityForResult(Context context, String registerCode, String uid) {

        ((Activity) context).startActivityForResult(BindActivity.createIntent(context, registerCode, uid), 1001);
    }

    /**
     * 车辆定位activity
     */
    public static void startVehicleLocationActivity(Context context) {

        // No position or vehicle argument is passed. The walk-route starters below are different:
        // they hand over both route endpoints explicitly.
        context.startActivity(VehicleLocationActivity.createIntent(context));
    }

    /**
     * 步行路线规划
     */
    public static void startWalkRouteCalculateActivity(Context context, NaviLatLng startPoint, NaviLatLng targetPoint) {

        // Start and target points are forwarded unchanged. The ForResult sibling below also passes
        // the message record and uses request code 1010. The web and vehicle-warning starters use
        // that same 1010, so the code alone does not say which of the three screens returned.
        context.startActivity(WalkRouteCalculateActivity.createIntent(context, startPoint, targetPoint));
    }

    /**
     * 步行路线规划
     */
    public static void startWalkRouteCalculateActivityForResult(Context context, NaviLatLng startPoint, NaviLatLng targetPoint, MessageListResponse.ResultListBean messageInfo) {

        ((Activity) context).startActivityForResult(WalkRouteCalculateActivity.createIntent(context, startPoint, targetPoint, messageInfo), 1010);
    }

    /**
     * 忘记密码activity
     */
    public static void startForgetPswActivityForResult(Context context) {

        ((Activity) context).startActivityForResult(ForgetPswActivity.createIntent(context), 1003);
    }

    /**
     * 注册activity
     */
    public static void startRegisterActivityForResult(Context context) {

        ((Activity) context).startActivityForResult(RegisterActivity.createIntent(context), 1002);
    }

    /**
     * 个人中心
     */
    public static void startPersonalCenterActivity(Context context) {

        // Opens the personal center with the context only; no user data is passed from here.
        context.startActivity(PersonalCenterActivity.createIntent(context));
    }

    /**
     * 修改密码
     */
    public static void startChangePswActivity(Context context) {

        // The password change is a plain start. The phone-number change further down is instead
        // started for a caller-chosen request code.
        context.startActivity(ChangePswActivity.createIntent(context));
    }

    /**
     * 联系人
     */
    public static void startLinkManActivity(Context context) {

        // The contacts screen is opened without arguments and returns nothing to the caller.
        context.startActivity(LinkManActivity.createIntent(context));
    }

    /**
     * 修改PIN码
     */
    public static void startChangePinActivity(Context context) {

        // PIN change, PIN recovery and PIN management are all plain starts. Only PinActivity, a
        // few methods below, is opened for a result (code 1007) and receives the VIN.
        context.startActivity(ChangePinActivity.createIntent(context));
    }

    /**
     * PIN码找回
     */
    public static void startGetBackPinActivity(Context context) {

        context.startActivity(GetBackPinActivity.createIntent(context));
    }

    /**
     * PIN码管理
     */
    public static void startPinManageActivity(Context context) {

        // The class name here is PINManageActivity, in upper case, unlike PinActivity used for the
        // PIN entry screen.
        context.startActivity(PINManageActivity.createIntent(context));
    }

    /**
     * 开启pin码界面
     */
    public static void startPinActivityForResult(Context context, String vin) {

        ((Activity) context).startActivityForResult(PinActivity.createIntent(context, vin), 1007);
    }

    /**
     * 设置手势密码
     */
    public static void startSetGesturePinActivity(Context context, boolean isSet) {
        // isSet is forwarded as-is, and SetGesturePinActivity.createIntent decides what true and
        // false mean. The gesture check screen below instead takes a caller-chosen request code
        // and a VIN.
        context.startActivity(SetGesturePinActivity.createIntent(context, isSet));
    }

    /**
     * activityForResult 手势密码
     */
    public static void startGesturePinActivityForResult(Context context, int requestCode, String vin) {

        ((Activity) context).startActivityForResult(GesturePINActivity.createIntent(context, vin), requestCode);
    }

    /**
     * 打开webActivity
     */
    public static void startWebActivity(Context context, String url, String title) {

        // WebActivity.createIntent is overloaded. This call passes url and title only. The
        // ForResult variant adds the message record, and startWebActivityWithThreeParams at the
        // end adds a VIN string.
        context.startActivity(WebActivity.createIntent(context, url, title));
    }

    /**
     * 打开webActivityForResult
     */
    public static void startWebActivityForResult(Context context, String url, String title, MessageListResponse.ResultListBean messageInfo) {

        ((Activity) context).startActivityForResult(WebActivity.createIntent(context, url, title, messageInfo), 1010);
    }

    /**
     * 消息中心
     */
    public static void startMessageCenterActivity(Context context) {

        // A plain start. The individual message screens reached from messages use the ForResult
        // starters with code 1010.
        context.startActivity(MessageCenterActivity.createIntent(context));
    }

    /**
     * 报警消息
     */
    public static void startVehicleWarnActivityForResult(Context context, MessageListResponse.ResultListBean messageInfo) {

        ((Activity) context).startActivityForResult(VehicleWarnActivity.createIntent(context, messageInfo), 1010);
    }

    /**
     * 目的地设置
     */
    public static void startSearchDestinationActivity(Context context, String keyWrods) {
        // The keyword string is forwarded untouched, including null or empty. The POI search below
        // also takes the current location and returns its choice under code 1011.
        context.startActivity(SearchDestinationActivity.createIntent(context, keyWrods));
    }

    /**
     * 设置目的地
     */
    public static void startPoiKeywordSearchActivityForResult(Context context, LatLng currentLoca, String keyWords) {
        ((Activity) context).startActivityForResult(PoiKeywordSearchActivity.createIntent(context, currentLoca, keyWords), 1011);
    }

    /**
     * 查找经销商
     */
    public static void startDealerSearchActivityForResult(Context context, LatLng currentLoca, String connectTel) {
        ((Activity) context).startActivityForResult(DealerSearchActivity.createIntent(context, currentLoca, connectTel), 1022);
    }

    /**
     * 智能控制
     */
    public static void startIntelligentControlActivity(Context context) {
        // Intelligent control, find-car, engine time, feedback and diagnosis all start from the
        // context alone. No vehicle identifier is passed to any of them here.
        context.startActivity(IntelligentControlActivity.createIntent(context));
    }

    /**
     * 一键寻车
     */
    public static void startOneKeyFindCarActivity(Context context) {
        context.startActivity(OneKeyFindCarActivity.createIntent(context));
    }

    /**
     * 发动机时长
     */
    public static void startEngineTimeActivity(Context context) {
        context.startActivity(EngineTimeActivity.createIntent(context));
    }

    /**
     * 客户反馈
     */
    public static void startFeedBackActivity(Context context) {
        context.startActivity(FeedBackActivity.createIntent(context));
    }

    /**
     * 车辆诊断
     */
    public static void startCardiagnosisActivity(Context context) {
        // Diagnosis gets no VIN from this method, unlike the driving count screen below.
        context.startActivity(CardiagnosisActivity.createIntent(context));
    }

    /**
     * 切换车辆
     */
    public static void startSwitchVehicleActivity(Context context, int defaultPosition, VehiclesResponse vehiclesResponse, boolean isAuditing) {
        // defaultPosition, the whole vehiclesResponse and isAuditing go through unchecked. No
        // range check on defaultPosition is made here.
        context.startActivity(SwitchVehicleActivity.createIntent(context, defaultPosition, vehiclesResponse, isAuditing));
    }

    /**
     * Starts the plate-number screen for a caller-chosen request code, passing vin, rzmf and hphm
     * in that order. Like every ForResult method here, it casts context to Activity, so a
     * non-Activity context throws ClassCastException.
     */
    public static void startSetVehiclePlateNumActivityForResult(Context context, int requestCode, String vin, String rzmf, String hphm) {
        ((Activity) context).startActivityForResult(SetVehiclePlateNumActivity.createIntent(context, vin, rzmf, hphm), requestCode);
    }

    /**
     * 车辆违章查询
     */
    public static void startViolationInquiryActivity(Context context) {
        context.startActivity(ViolationInquiryActivity.createIntent(context));
    }

    /**
     * 车辆违章明细
     */
    public static void startViolationDetailActivity(Context context, String car, QueryViolationResponse violationInfo) {
        // The car string and the violation response are handed on as given, so null values reach
        // ViolationDetailActivity unchanged.
        context.startActivity(ViolationDetailActivity.createIntent(context, car, violationInfo));
    }

    /**
     * 删除车辆用户
     */
    public static void startDeleteVehicleUserActivityForResult(Context context, GetVehicleUserListResponse.ItemsBean itemsBean, String vin) {
        ((Activity) context).startActivityForResult(DeleteVehicleUserActivity.createIntent(context, itemsBean, vin), 1018);
    }

    /**
     * 车辆用户管理
     */
    public static void startVehicleUserActivityForResult(Context context, String vin) {
        ((Activity) context).startActivityForResult(VehicleUserActivity.createIntent(context, vin), 1019);
    }

    /**
     * 车辆管理
     */
    public static void startVehicleManageActivity(Context context, VehiclesResponse.VehicleInfosBean vehicleInfosBean, int positon) {
        // positon is forwarded together with the vehicle record. This screen is a plain start,
        // while the vehicle-user screens above return results under codes 1018 and 1019.
        context.startActivity(VehicleManageActivity.createIntent(context, vehicleInfosBean, positon));
    }

    /**
     * 修改手机号码界面
     */
    public static void startChangePhoneActivityForResult(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(ChangePhoneActivity.createIntent(context), requestCode);
    }

    /**
     * 跳转至SeatWebActivity
     *
     * @param context context
     * @param url     url
     */
    public static void startSeatWebActivity(Context context, String url) {

        // Only a url is passed, with no title. The WebActivity starters, by contrast, always pass
        // a title.
        context.startActivity(SeatWebActivity.createIntent(context, url));
    }

    /**
     * 驾驶统计界面
     */
    public static void startDrivingCountActivity(Context context, String vin) {
        // Unlike most starters, this one builds its intent with DrivingCountActivity.newIntent
        // rather than createIntent, passing the VIN.
        context.startActivity(DrivingCountActivity.newIntent(context, vin));
    }

    /**
     * 驾驶统计详情界面
     */
    public static void startDrivingCourseActivity(Context context, DriveContentBean contentBean) {
        // The DriveContentBean is passed whole to the detail screen; nothing is extracted from it
        // here.
        context.startActivity(DrivingCourseActivity.createIntent(context, contentBean));
    }

    /**
     * 查找经销网点界面
     */
    public static void startDealerPointActivity(Context context) {
        context.startActivity(DealerPointActivity.createIntent(context));
    }

    /**
     * 预约试驾界面
     */
    public static void startTestDriveActivity(Context context) {
        // This is the entry into the test-drive flow. The order, name/phone edit, dealer, route
        // and feedback steps below are each started for a request code the caller supplies. The
        // dealer starter takes two codes: requestCode1 is put into the intent, while requestCode
        // is the one used for the result.
        context.startActivity(TestDriveActivity.createIntent(context));
    }

    /**
     * 试驾下单界面
     */
    public static void startMakeOrderTestDriveActivityForResult(Context context, TestDriverOrdersResponse.TestDriverOrder testDriverOrder, int requestCode) {
        ((Activity) context).startActivityForResult(MakeOrderTestDriveActivity.getStartIntent(context, testDriverOrder), requestCode);
    }

    /**
     * 编辑手机号或姓名界面
     */
    public static void startEditNamePhoneActivityForResult(Context context, String defaultName, String title, int requestCode) {
        ((Activity) context).startActivityForResult(EditNamePhoneActivity.createIntent(context, defaultName, title), requestCode);
    }

    /**
     * 选定经销商界面
     */
    public static void startSelectDealerActivityForResult(Context context, String seriesGroupID, String seriesGroupName, String seriesID, String seriesName, String dealerCode, int requestCode1, int requestCode) {
        ((Activity) context).startActivityForResult(SelectDealerActivity.createIntent(context, seriesGroupID, seriesGroupName, seriesID, seriesName, dealerCode, requestCode1), requestCode);
    }

    /**
     * 试驾路线详情界面
     */
    public static void startTestDrivingRoutesActivityForResult(Context context, String seriesName, String vinID, int requestCode) {
        ((Activity) context).startActivityForResult(TestDrivingRoutesActivity.createIntent(context, seriesName, vinID), requestCode);
    }

    /**
     * 试驾路线描述界面
     */
    public static void startTestDrivingRoutesDescActivityForResult(Context context, TestDriverOrdersResponse.TestDriverOrder order, Map<String, List<GetLocationsByTimesResponse.LocationsBean>> locations, int requestCode) {
        ((Activity) context).startActivityForResult(TestDrivingRoutesDescActivity.createIntent(context, order, locations), requestCode);
    }

    /**
     * 试驾反馈界面
     */
    public static void startTestFeedBackActivityForResult(Context context, String orderID, String vinID, int requestCode) {
        ((Activity) context).startActivityForResult(TestFeedBackActivity.createIntent(context, orderID, vinID), requestCode);
    }

    /**
     * 用户指南界面
     */
    public static void startUserGuideWebActivity(Context context) {
        // The user guide, JSBridge, behavior analysis and score trend screens are plain starts
        // with no arguments.
        context.startActivity(UserGuideWebActivity.createIntent(context));
    }

    /**
     * JSBridge 界面
     */
    public static void startJSBridgeActivity(Context context) {
        context.startActivity(JSBridgeActivity.createIntent(context));
    }

    /**
     * 驾驶行为分析界面
     */
    public static void startDrivingBehaviorAnalysisActivity(Context context) {
        context.startActivity(DrivingBehaviorAnalysisActivity.createIntent(context));
    }

    /**
     * 驾驶评分趋势界面
     */
    public static void startChartActivity(Context context) {
        context.startActivity(ChartActivity.createIntent(context));
    }

    /**
     * 空调预约界面
     */
    public static void startAirReservationActivity(Context context, int timeInt) {
        // timeInt is forwarded unchanged; its unit and range are whatever
        // AirReservationActivity.createIntent expects.
        context.startActivity(AirReservationActivity.createIntent(context, timeInt));
    }

    /**
     * 引导界面
     */
    public static void startGuideActivity(Context context) {
        // The guide screen is opened like the other plain starters, with the context only.
        context.startActivity(GuideActivity.createIntent(context));
    }

    /**
     * 普通界面
     */
    public static void startWebActivityWithThreeParams(Context context, String url, String title, String vin) {
        // Uses the url, title and VIN overload of WebActivity.createIntent, started without
        // waiting for a result.
        context.startActivity(WebActivity.createIntent(context, url, title, vin));
    }
}
