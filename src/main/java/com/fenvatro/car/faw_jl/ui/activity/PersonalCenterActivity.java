/*
 * Personal centre page showing the account's photo, phone number and identity, plus a menu that
 * opens the other pages. initData creates MainPresenter and loads the vehicle-life entry;
 * showVehicleLife stores that entry for its row. onResume refreshes the account fields from the
 * preferences. Road assistance runs as a chain: the dialog's callback calls locate, the one-shot
 * AMap fix reaches onLocationChanged, the presenter uploads the position, and onLoadDone opens the
 * dialer. Logout goes from its dialog to presenter.logout, onEmpty clears the session locally, and
 * onResult shows the token-failure dialog.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.contract.VehicleLifeContract;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleLifeResponse;
import com.fenvatro.car.faw_jl.presenter.MainPresenter;
import com.fenvatro.car.faw_jl.ui.dialog.LogoutDialog;
import com.fenvatro.car.faw_jl.ui.dialog.RoadAssistanceDialog;
import com.fenvatro.car.faw_jl.ui.dialog.UpDateVersionDialog;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;

/**
 * 个人中心: the account's photo, phone number and identity, and the menu of its data, vehicle,
 * services and pages; road assistance, version check and logout.
 */
public class PersonalCenterActivity extends BaseActivity implements VehicleLifeContract.View2, AMapLocationListener {

    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.iv_head)
    ImageView ivHead;//头像
    @Bind(R.id.tv_center_mobile)
    TextView tvCenterMobile;
    @Bind(R.id.tv_center_indentity)
    TextView tvCenterIndentity;//车主、车辆用户或潜客
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.title_personalcenter)
    RelativeLayout titlePersonalCenter;
    @Bind(R.id.tv_usercenter_road)
    TextView tvUsercenterRoad;//道路救援
    @Bind(R.id.tv_usercenter_website)
    TextView tvUsercenterWebsite;
    @Bind(R.id.tv_usercenter_vehiclemanager)
    TextView tvUsercenterVehiclemanager;
    @Bind(R.id.tv_usercenter_linkman)
    TextView tvUsercenterLinkman;
    @Bind(R.id.tv_usercenter_pin)
    TextView tvUsercenterPin;
    @Bind(R.id.tv_usercenter_enginetime)
    TextView tvUsercenterEnginetime;
    @Bind(R.id.tv_usercenter_changepsw)
    TextView tvUsercenterChangepsw;
    @Bind(R.id.tv_usercenter_report)
    TextView tvUsercenterReport;
    @Bind(R.id.tv_usercenter_faq)
    TextView tvUsercenterFaq;
    @Bind(R.id.tv_usercenter_appbook)
    TextView tvUsercenterAppbook;
    @Bind(R.id.iv_usercenter_version)
    ImageView ivUsercenterVersion;//有新版本时显示
    @Bind(R.id.tv_usercenter_version_content)
    TextView tvUsercenterVersionContent;
    @Bind(R.id.rl_usercenter_version)
    RelativeLayout rlUsercenterVersion;
    @Bind(R.id.tv_usercenter_vehiclelife)
    TextView tvVehicleLife;//车生活
    @Bind(R.id.iv_usercenter_vehiclelife)
    ImageView ivVehicleLife;
    @Bind(R.id.iv_person_titlebg)
    ImageView ivTitleBg;

    private MainPresenter presenter;
    /**
     * Stays null until showVehicleLife runs, and until then the vehicle-life row ignores taps.
     */
    private VehicleLifeResponse.ListBean vehicleLife;
    /**
     * Created on the first road-assistance request and reused for later ones.
     */
    private AMapLocationClient locationClient;
    /**
     * A road assistance call waits for this position.
     */
    private boolean locating;

    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initViews() {
        // The version row shows the installed version name taken from DeviceUtils.
        tvUsercenterVersionContent.setText(getString(R.string.str_personal_version_content, DeviceUtils.getVersionName()));
        // The violation row is not in the @OnClick list, so it is wired here by hand to the same
        // handler.
        findViewById(R.id.tv_usercenter_violation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new MainPresenter(this, this);
        // The answer comes back through showVehicleLife, which stores the entry and sets the row's
        // text.
        presenter.loadVehicleLife();
    }

    /**
     * The photo, number and identity are read again on each return, e.g. after the personal data
     * changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both the photo and the number fall back to an empty string when nothing is stored.
        UpDatePersonDataActivity.loadPicture(ivHead, (String) PrefsStore.getValue(this, "sp_headicon", ""));
        tvCenterMobile.setText((String) PrefsStore.getValue(this, "sp_mobile_number", ""));
        // The identity is decided in this order: a non-owner is shown as potential; an owner whose
        // stored sp_usertype is "OWNER" is shown as owner; every other owner is shown as user.
        if (!AppPrefs.isCarOwner()) {
            tvCenterIndentity.setText(R.string.str_personal_potential);
        } else if ("OWNER".equals(PrefsStore.getValue(this, "sp_usertype", ""))) {
            tvCenterIndentity.setText(R.string.str_personal_owner);
        } else {
            tvCenterIndentity.setText(R.string.str_personal_user);
        }
        // The new-version mark shows whenever the application flag says this is not the latest
        // version.
        ivUsercenterVersion.setVisibility(BaseApplication.isLatestVersion ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_logout, R.id.iv_head, R.id.iv_back, R.id.tv_usercenter_road, R.id.tv_usercenter_website,
            R.id.tv_usercenter_vehiclemanager, R.id.tv_usercenter_linkman, R.id.tv_usercenter_pin,
            R.id.tv_usercenter_enginetime, R.id.tv_usercenter_changepsw, R.id.tv_usercenter_report,
            R.id.tv_usercenter_faq, R.id.tv_usercenter_appbook, R.id.rl_usercenter_version,
            R.id.tv_usercenter_vehicleguide, R.id.ll_usercenter_vehicle_life, R.id.tv_usercenter_privacy,
            R.id.tv_usercenter_testdriver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                final LogoutDialog logoutDialog = new LogoutDialog();
                logoutDialog.show(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the logout request is made, with state
                        // loss allowed.
                        logoutDialog.dismissAllowingStateLoss();
                        presenter.logout();
                    }
                });
                logoutDialog.show(this);
                break;
            case R.id.iv_head:
                startActivity(UpDatePersonDataActivity.createIntent(this));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_usercenter_road:
                RoadAssistanceDialog roadDialog = new RoadAssistanceDialog();
                roadDialog.show(this, new VoidCallback() {
                    @Override
                    public void onDone() {
                        // The dialog's done callback starts the location step of the
                        // road-assistance chain.
                        locate();
                    }
                });
                roadDialog.show(this);
                break;
            case R.id.tv_usercenter_website:
                ActivityNavigator.startJSBridgeActivity(this);
                break;
            case R.id.tv_usercenter_vehiclemanager:
                // The current vehicle is built from the preferences at the moment of the tap.
                ActivityNavigator.startVehicleManageActivity(this, AppPrefs.buildCurrentVehicle(), 0);
                break;
            case R.id.tv_usercenter_linkman:
                ActivityNavigator.startLinkManActivity(this);
                break;
            case R.id.tv_usercenter_pin:
                ActivityNavigator.startPinManageActivity(this);
                break;
            case R.id.tv_usercenter_enginetime:
                ActivityNavigator.startEngineTimeActivity(this);
                break;
            case R.id.tv_usercenter_changepsw:
                ActivityNavigator.startChangePswActivity(this);
                break;
            case R.id.tv_usercenter_violation:
                ActivityNavigator.startViolationInquiryActivity(this);
                break;
            case R.id.tv_usercenter_report:
                ActivityNavigator.startFeedBackActivity(this);
                break;
            case R.id.tv_usercenter_faq:
                // An empty address lets the screen ask for a service seat.
                ActivityNavigator.startSeatWebActivity(this, "");
                break;
            case R.id.tv_usercenter_appbook:
                ActivityNavigator.startUserGuideWebActivity(this);
                break;
            case R.id.tv_usercenter_vehicleguide:
                // The address is the car app's API base with the page path added, and the page
                // title comes from a string resource.
                ActivityNavigator.startWebActivity(this, AppConfig.carAppApi() + "h5/vehicleGuide.html", getString(R.string.str_personal_vehicleguide));
                break;
            case R.id.tv_usercenter_privacy:
                ActivityNavigator.startWebActivity(this, AppConfig.carAppApi() + "h5/privacy.html", getString(R.string.str_personal_privacy));
                break;
            case R.id.tv_usercenter_testdriver:
                ActivityNavigator.startTestDriveActivity(this);
                break;
            case R.id.rl_usercenter_version:
                // If an update exists, the presenter's answer arrives in showUpdate.
                presenter.checkVersion();
                break;
            case R.id.ll_usercenter_vehicle_life:
                // The row only opens once the vehicle-life entry has loaded, using that entry's
                // address and name.
                if (vehicleLife != null) {
                    ActivityNavigator.startWebActivity(this, vehicleLife.getUrl(), vehicleLife.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * One fix of this phone's position, for the road assistance call.
     */
    private void locate() {
        // The flag is set before the fix starts, so that onLocationChanged accepts the next fix.
        locating = true;
        if (locationClient == null) {
            // The application context is used, so the client does not hold on to this activity.
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // A once-location option delivers a single fix per startLocation call.
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    /**
     * The position goes to the road assistance service, then the hotline is dialled; without a fix
     * it is dialled at once.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix that arrives when no request is waiting is dropped.
        if (!locating) {
            return;
        }
        // The flag is cleared before the upload, so each request sends at most one position.
        locating = false;
        // Only a fix with error code 0 counts; a null fix or one with an error is sent as null.
        presenter.uploadLocation(location != null && location.getErrorCode() == 0 ? location : null);
    }

    /**
     * The position was sent (or could not be): dial the road assistance hotline.
     */
    @Override
    public void onLoadDone() {
        // ACTION_DIAL opens the dialer with the hotline number filled in, and the user still has
        // to place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + RoadAssistanceDialog.PHONE)));
    }

    @Override
    public void showUpdate(CheckVersionResponse.UpdateVoBean update) {
        // The new-version mark also shows here, even if the application flag said the app was
        // current.
        ivUsercenterVersion.setVisibility(View.VISIBLE);
        UpDateVersionDialog dialog = new UpDateVersionDialog();
        dialog.show(this, update.getDescription(), update.isForceUpdate(), update.getDownloadUrl(), update.getVersionName());
        dialog.show(this);
    }

    @Override
    public void showVehicleLife(VehicleLifeResponse.ListBean response) {
        vehicleLife = response;
        tvVehicleLife.setText(response.getName());
    }

    /**
     * The server ended the session: clear it here too.
     */
    @Override
    public void onEmpty() {
        logout();
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the base teardown, and the presenter is detached
        // after it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
