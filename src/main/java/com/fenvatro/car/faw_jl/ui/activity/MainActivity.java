/*
 * Home screen for the default vehicle. initViews shows the plate, series and car picture that
 * login stored. initData creates the seven presenters, binds push, checks for an update, reports a
 * completed update, uploads app info when that is still wanted, loads model services, and, for car
 * owners, loads certification and T-service status. Every onResume reloads vehicle info, the
 * unread count, the status snapshot and the battery, and the presenters answer through the
 * contract callbacks below. The vehicle tiles pass through canUseVehicle first. The control-centre
 * tile may wait for model services through openControlAfterServices, and onDestroy detaches every
 * presenter.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.contract.BatteryContract;
import com.fenvatro.car.faw_jl.contract.BlankContract;
import com.fenvatro.car.faw_jl.contract.EmptyContract;
import com.fenvatro.car.faw_jl.contract.SnapShotContract;
import com.fenvatro.car.faw_jl.contract.ToggleContract;
import com.fenvatro.car.faw_jl.contract.TwoActionContract;
import com.fenvatro.car.faw_jl.contract.VersionCheckContract;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleInfoByVinResponse;
import com.fenvatro.car.faw_jl.presenter.AppInfoPresenter;
import com.fenvatro.car.faw_jl.presenter.BatteryPresenter;
import com.fenvatro.car.faw_jl.presenter.CertificationPresenter;
import com.fenvatro.car.faw_jl.presenter.HomePresenter;
import com.fenvatro.car.faw_jl.presenter.ModelServicePresenter;
import com.fenvatro.car.faw_jl.presenter.SnapshotPresenter;
import com.fenvatro.car.faw_jl.presenter.TServicePresenter;
import com.fenvatro.car.faw_jl.ui.dialog.UpDateVersionDialog;
import com.fenvatro.car.faw_jl.ui.widget.DashboardView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.VehicleUtils;

/**
 * 首页: the default vehicle with its picture, plate, series, fuel, battery and mileage, the unread
 * dot, and the entries to the personal centre, messages, destination search and the vehicle's
 * services.
 */
public class MainActivity extends BaseActivity implements VersionCheckContract.View2, SnapShotContract.View,
        BatteryContract.View2, TwoActionContract.View2, ToggleContract.View2, BlankContract.View2, EmptyContract.View2 {

    /**
     * Extra of the push notification's intent: true when Main is opened from a push message.
     */
    public static final String EXTRA_MAIN = "EXTRA_MAIN";

    @Bind(R.id.iv_main_personcenter)
    ImageView ivPersonal;//个人中心
    @Bind(R.id.iv_main_messagecenter)
    ImageView ivMessageCenter;//消息中心
    @Bind(R.id.view_main_redpoint)
    View viewPoint;//未读消息红点
    @Bind(R.id.iv_main_car)
    ImageView ivMainCar;//车辆图片
    @Bind(R.id.tv_main_license_num)
    TextView tvMainLicenseNum;//车牌号
    @Bind(R.id.tv_main_left_bottom)
    TextView tvMainLeftBottom;//驾驶行为
    @Bind(R.id.tv_main_right_bottom)
    TextView tvMainRightBottom;//车辆体检
    @Bind(R.id.tv_main_left_top)
    TextView tvMainLeftTop;//车辆定位
    @Bind(R.id.tv_main_center)
    TextView tvMainCenter;//智能控制
    @Bind(R.id.rl_main_control_center)
    RelativeLayout rlMainControlCenter;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    @Bind(R.id.tv_main_search_destination)
    TextView tvMainSearchDestination;//目的地搜索
    @Bind(R.id.ll_main_oil)
    LinearLayout llMainOil;
    @Bind(R.id.tv_main_km)
    TextView tvMainKm;//里程
    @Bind(R.id.ll_main_km)
    LinearLayout llMainKm;
    @Bind(R.id.ll_main_battery)
    LinearLayout llMainBattery;
    @Bind(R.id.rl_main_oilandkm_info)
    RelativeLayout rlMainOilandkmInfo;
    @Bind(R.id.ll_view_null)
    LinearLayout llViewNull;//无车况数据
    @Bind(R.id.tv_serisname)
    TextView tvSerisName;//车系
    @Bind(R.id.dsview_oil)
    DashboardView dsOil;//油量
    @Bind(R.id.dsview_battery)
    DashboardView dsBattery;//蓄电池电量
    @Bind(R.id.rl_main_title)
    RelativeLayout rlMainTitle;
    @Bind(R.id.tv_main_kmunit)
    TextView tvMainKMUnit;
    @Bind(R.id.rl_main_car)
    RelativeLayout rvMainTopbg;
    ImageView ivHomeUp2;//optional, null when the layout has none
    @Bind(R.id.iv_home_menu_up)
    ImageView ivHomeMenuUp;
    @Bind(R.id.iv_home_menu_down)
    ImageView ivHomeMenuDown;
    @Bind(R.id.iv_home_menu_down2)
    ImageView ivHomeMenuDown2;
    @Bind(R.id.iv_home_carlight_01)
    ImageView ivHomeCarLight01;
    @Bind(R.id.iv_home_carlight_02)
    ImageView ivHomeCarLight02;
    @Bind(R.id.iv_home_star)
    ImageView ivHomeStar;

    private HomePresenter homePresenter;
    private SnapshotPresenter snapshotPresenter;
    private BatteryPresenter batteryPresenter;
    private ModelServicePresenter modelServicePresenter;
    private TServicePresenter tServicePresenter;
    private CertificationPresenter certificationPresenter;
    private AppInfoPresenter appInfoPresenter;
    /**
     * The control centre was tapped while the model services were missing: it opens once they
     * arrive.
     */
    private boolean openControlAfterServices;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // What login stored shows until the vehicle info arrives.
        tvMainLicenseNum.setText((String) PrefsStore.getValue(this, "sp_platenum", ""));
        tvSerisName.setText((String) PrefsStore.getValue(this, "sp_serisname", ""));
        // The car picture whose address login stored; the placeholder stays when it cannot be fetched.
        UpDatePersonDataActivity.loadPicture(ivMainCar, (String) PrefsStore.getValue(this, "sp_path_car", ""));
        // tv_main_right_top is not in the @OnClick id list, so it is wired by hand to the same
        // switch and reaches the find-car case.
        findViewById(R.id.tv_main_right_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public void initData() {
        homePresenter = new HomePresenter(this, this);
        snapshotPresenter = new SnapshotPresenter(this, this);
        batteryPresenter = new BatteryPresenter(this, this);
        modelServicePresenter = new ModelServicePresenter(this, this);
        tServicePresenter = new TServicePresenter(this, this);
        certificationPresenter = new CertificationPresenter(this, this);
        appInfoPresenter = new AppInfoPresenter(this, this);

        // These start-up calls run once per creation; the per-visit loads live in onResume.
        homePresenter.bindPush();
        homePresenter.checkVersion();
        // The update downloaded before is the version now running: report it once.
        if ((Boolean) PrefsStore.getValue(this, "sp_down_apk", false)
                && DeviceUtils.getVersionName().equals(PrefsStore.getValue(this, "target_version", ""))) {
            homePresenter.reportUpdateResult();
        }
        // The default is 1, so an unset preference also uploads; only a stored 0 skips it.
        if ((Integer) PrefsStore.getValue(this, "sp_upload_appinfo", 1) != 0) {
            appInfoPresenter.uploadAppInfo();
        }
        modelServicePresenter.loadModelServices(false);
        // Non-owners skip both checks, which matches canUseVehicle letting them through without
        // any stored status.
        if (AppPrefs.isCarOwner()) {
            certificationPresenter.loadCertificationStatus(AppPrefs.getVin());
            tServicePresenter.checkTServiceOpen(AppPrefs.getVin());
        }
        // This handles the intent that created the activity; intents that arrive later come
        // through onNewIntent.
        openFromPush(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return, e.g. after messages were read or the plate changed.
        homePresenter.loadVehicleInfo(AppPrefs.isCarOwner());
        homePresenter.loadUnReadCount();
        snapshotPresenter.loadSnapshot(false);
        batteryPresenter.fetchBatteryEnergy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        openFromPush(intent);
    }

    /**
     * A tapped push notification leads on to the messages.
     */
    private void openFromPush(Intent intent) {
        // Intents from createIntent carry no extra and default to false, so only push intents open
        // the messages.
        if (intent.getBooleanExtra(EXTRA_MAIN, false)) {
            ActivityNavigator.startMessageCenterActivity(this);
        }
    }

    @OnClick({R.id.iv_main_personcenter, R.id.iv_main_messagecenter, R.id.tv_main_left_top, R.id.tv_main_left_bottom,
            R.id.tv_main_right_bottom, R.id.tv_main_center, R.id.tv_main_search_destination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_personcenter:
                ActivityNavigator.startPersonalCenterActivity(this);
                break;
            case R.id.iv_main_messagecenter:
                ActivityNavigator.startMessageCenterActivity(this);
                break;
            case R.id.tv_main_search_destination:
                ActivityNavigator.startSearchDestinationActivity(this, "");
                break;
            case R.id.tv_main_left_top:
                if (canUseVehicle()) {
                    ActivityNavigator.startVehicleLocationActivity(this);
                }
                break;
            case R.id.tv_main_left_bottom:
                if (canUseVehicle()) {
                    ActivityNavigator.startDrivingBehaviorAnalysisActivity(this);
                }
                break;
            case R.id.tv_main_right_top:
                if (canUseVehicle()) {
                    ActivityNavigator.startOneKeyFindCarActivity(this);
                }
                break;
            case R.id.tv_main_right_bottom:
                if (canUseVehicle()) {
                    ActivityNavigator.startCardiagnosisActivity(this);
                }
                break;
            case R.id.tv_main_center:
                if (canUseVehicle()) {
                    // The flag is static on BaseApplication and shared app-wide. The tap is
                    // remembered and the services are reloaded with true; onFirstAction then opens
                    // control, and onSecondAction drops the tap.
                    if (BaseApplication.modelServiceUnavailable) {
                        openControlAfterServices = true;
                        modelServicePresenter.loadModelServices(true);
                    } else {
                        ActivityNavigator.startIntelligentControlActivity(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The vehicle's services need a real-name certified SIM and an open T service; a prospective
     * customer sees the demo data without either.
     */
    private boolean canUseVehicle() {
        // Non-owners always pass, so prospective customers reach every tile.
        if (!AppPrefs.isCarOwner()) {
            return true;
        }
        String verifyStatus = AppPrefs.getVerifyStatus();
        // An empty status passes, as does "SUCCEED". Any other non-empty status shows the
        // certification dialog and blocks the tile.
        if (!TextUtils.isEmpty(verifyStatus) && !"SUCCEED".equals(verifyStatus)) {
            certificationPresenter.showCertificationDialog(null);
            return false;
        }
        // Only a stored "CLOSE" blocks the tile. Certification is checked first, so at most one
        // dialog appears per tap.
        if ("CLOSE".equals(PrefsStore.getValue(this, "sp_tservice_status", ""))) {
            tServicePresenter.showTServiceDialog(null);
            return false;
        }
        return true;
    }

    /**
     * Vehicle info could not be loaded: the plate and series login stored stay.
     */
    @Override
    public void onCheckStart() {
    }

    /**
     * 未读消息数
     */
    @Override
    public void onCheckProgress(int unreadCount) {
        // Zero or a negative count hides the dot.
        viewPoint.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdateAvailable(CheckVersionResponse.UpdateVoBean update) {
        UpDateVersionDialog dialog = new UpDateVersionDialog();
        dialog.show(this, update.getDescription(), update.isForceUpdate(), update.getDownloadUrl(), update.getVersionName());
        dialog.show(this);
    }

    @Override
    public void onVehicleInfo(VehicleInfoByVinResponse.VehicleInfoBean vehicleInfo) {
        // Without a vehicle object, the plate and series from initViews stay.
        if (vehicleInfo == null || vehicleInfo.getVehicleVo() == null) {
            return;
        }
        tvMainLicenseNum.setText(vehicleInfo.getVehicleVo().getVehicleNumber());
        // Without model info, the plate is updated but the series login stored stays.
        if (vehicleInfo.getVehicleVo().getModelInfo() != null) {
            tvSerisName.setText(vehicleInfo.getVehicleVo().getModelInfo().getSeriesName());
        }
    }

    /**
     * V015 is the fuel left in litres, V014 the total mileage in km; a null snapshot means there is
     * no status to show.
     */
    @Override
    public void showSnapShot(GetSnapShotResponse.ResultBean result) {
        if (result == null || result.getMapData() == null) {
            // The dials are swapped for the no-data view; their last values are not cleared.
            rlMainOilandkmInfo.setVisibility(View.GONE);
            llViewNull.setVisibility(View.VISIBLE);
            return;
        }
        rlMainOilandkmInfo.setVisibility(View.VISIBLE);
        llViewNull.setVisibility(View.GONE);
        GetSnapShotResponse.ResultBean.MapDataBean mapData = result.getMapData();
        // A reading whose sts is 1 is skipped, so the dial keeps its previous value. Other
        // readings go through VehicleUtils.getPercentByValue before reaching the dial.
        if (mapData.getV015() != null && mapData.getV015().getSts() != 1) {
            dsOil.setPercentage(VehicleUtils.getPercentByValue(mapData.getV015().getVal()));
        }
        if (mapData.getV014() != null && mapData.getV014().getSts() != 1) {
            // The mileage value is shown as the text it arrives as, with no conversion.
            tvMainKm.setText(mapData.getV014().getVal());
        }
    }

    @Override
    public void showBatteryEnergy(BatteryResponse.BatteryEnergyBean batteryEnergy) {
        if (batteryEnergy == null) {
            // A missing battery reading shows the dial at 0 instead of leaving an old value.
            dsBattery.setPercentage(0);
        } else {
            // socDisp is a Number shown as a double; the presenter maps the alarm colour to the
            // dial colour.
            dsBattery.setPercentageAndColor(batteryEnergy.getSocDisp().doubleValue(),
                    batteryPresenter.getStatusColor(batteryEnergy.getAlarmColor()));
        }
    }

    /**
     * Model services loaded.
     */
    @Override
    public void onFirstAction() {
        if (openControlAfterServices) {
            // The flag is cleared before navigating, so a later services load does not open
            // control again.
            openControlAfterServices = false;
            ActivityNavigator.startIntelligentControlActivity(this);
        }
    }

    /**
     * Model services unavailable.
     */
    @Override
    public void onSecondAction() {
        openControlAfterServices = false;
    }

    /**
     * The T-service check stored the status the tiles read.
     */
    @Override
    public void onEnable() {
    }

    /**
     * The T-service check failed: the status stored before stays.
     */
    @Override
    public void onDisable() {
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All seven presenters are created together in initData, so checking one is enough to know
        // they all exist.
        if (homePresenter != null) {
            homePresenter.detachView();
            snapshotPresenter.detachView();
            batteryPresenter.detachView();
            modelServicePresenter.detachView();
            tServicePresenter.detachView();
            certificationPresenter.detachView();
            appInfoPresenter.detachView();
        }
    }
}
