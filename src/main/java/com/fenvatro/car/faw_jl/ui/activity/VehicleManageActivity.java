/*
 * Manages one vehicle passed in the intent. initViews reads its VIN and plate and whether the user
 * is its owner, then fills the vehicle card; owners also see the plate edit icon and the user row.
 * On each resume the real-name status is queried and showCertificationStatus displays it, also
 * storing it in preferences for the currently selected vehicle; owners additionally load the
 * vehicle's user list. verifyStatus, plate and user hold the state that the click handlers read.
 * The plate, add-user and delete-user screens report back through onActivityResult, which updates
 * that state.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.BlankContract;
import com.fenvatro.car.faw_jl.contract.CertificationStatusContract;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.presenter.CertificationPresenter;
import com.fenvatro.car.faw_jl.presenter.VehicleUserPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

/**
 * 车辆管理: the vehicle's card, its real-name verification and, for the owner, its plate and its
 * user.
 */
public class VehicleManageActivity extends BaseActivity implements CertificationStatusContract.View2, BlankContract.View2 {

    private static final String EXTRA_VEHICLE = "vehicle";
    /**
     * Key for the opener code; showCertificationStatus reads it back with a default of 0 when it
     * is absent.
     */
    private static final String EXTRA_FROM = "positon";
    /**
     * The opener: login, which withholds the logged-in state until the vehicle is verified.
     */
    private static final int FROM_LOGIN = 1020;
    /**
     * Request code for the plate screen, whose OK result carries the new plate under
     * SetVehiclePlateNumActivity.EXTRA_PLATE.
     */
    static final int REQUEST_PLATE = 1033;

    @Bind(R.id.titleview_vehicle_manage)
    TitleView titleviewVehicleManage;
    @Bind(R.id.iv_item_vehicle_label)
    ImageView ivItemVehicleLabel;//车主或用户
    @Bind(R.id.iv_item_vehicle_pic)
    ImageView ivItemVehiclePic;
    @Bind(R.id.tv_item_switch_vehicles_vinname)
    TextView tvItemSwitchVehiclesVinname;
    @Bind(R.id.tv_item_switch_vehicles_vin)
    TextView tvItemSwitchVehiclesVin;
    @Bind(R.id.tv_item_switch_vehicles_modelname)
    TextView tvItemSwitchVehiclesModelname;
    @Bind(R.id.tv_item_switch_vehicles_model)
    TextView tvItemSwitchVehiclesModel;
    @Bind(R.id.tv_item_switch_vehicles_platenumname)
    TextView tvItemSwitchVehiclesPlatenumname;
    @Bind(R.id.tv_item_switch_vehicles_platenum)
    TextView tvItemSwitchVehiclesPlatenum;//车牌号，车主可修改
    @Bind(R.id.tv_item_switch_vehicles_set)
    TextView tvItemSwitchVehiclesSet;
    @Bind(R.id.rl_item_switch_vehicle)
    RelativeLayout rlItemSwitchVehicle;
    @Bind(R.id.iv_vehicle_certi)
    ImageView ivVehicleCerti;
    @Bind(R.id.tv_vehicle_manage_certification)
    TextView tvVehicleManageCertification;
    @Bind(R.id.tv_vehicle_manage_certification_status)
    TextView tvVehicleManageCertificationStatus;//实名认证状态
    @Bind(R.id.tv_vehicle_manage_certification_content)
    TextView tvVehicleManageCertificationContent;//认证失败原因
    @Bind(R.id.rl_vehicle_manage_certification)
    RelativeLayout rlVehicleManageCertification;
    @Bind(R.id.iv_vehicle_user)
    ImageView ivVehicleUser;
    @Bind(R.id.tv_vehicle_manage_user)
    TextView tvVehicleManageUser;
    @Bind(R.id.tv_vehicle_manage_user_content)
    TextView tvVehicleManageUserContent;//车辆用户，没有时为添加
    @Bind(R.id.rl_vehicle_manage_user)
    RelativeLayout rlVehicleManageUser;
    @Bind(R.id.tv_item_certification_status)
    TextView tvItemCertification;
    @Bind(R.id.iv_item_switch_vehicles_edit)
    ImageView ivEdit;
    @Bind(R.id.iv_vehiclemanage)
    ImageView ivTitleBg;

    private VehicleUserPresenter presenter;
    private CertificationPresenter certificationPresenter;
    private String vin;
    private String plate;
    private boolean owner;
    /**
     * Empty until the first status query answers, so until then a tap on the verification row
     * opens the dialog, as for any unverified vehicle.
     */
    private String verifyStatus = "";
    private GetVehicleUserListResponse.ItemsBean user;//车辆用户，没有时为null

    /**
     * @param positon who opens it: 1020 login, 1014 remote control
     */
    public static Intent createIntent(Context context, VehiclesResponse.VehicleInfosBean vehicleInfosBean, int positon) {
        Intent intent = new Intent(context, VehicleManageActivity.class);
        intent.putExtra(EXTRA_VEHICLE, vehicleInfosBean);
        intent.putExtra(EXTRA_FROM, positon);
        return intent;
    }

    /**
     * The text of a real-name verification status.
     */
    static int certificationText(String status) {
        // The constant is compared first, so a null status is safe and falls through to
        // unverified. "VERIFYING" and "SUBMITED" share one text, while "" or an unknown value
        // reads as unverified.
        if ("SUCCEED".equals(status)) {
            return R.string.str_vm_status_succeed;
        } else if ("VERIFYING".equals(status) || "SUBMITED".equals(status)) {
            return R.string.str_vm_status_verifying;
        } else if ("FAILED".equals(status)) {
            return R.string.str_vm_status_failed;
        }
        return R.string.str_vm_status_unverify;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_manage;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewVehicleManage, ivTitleBg);
        // The vehicle extra must be present and must carry a VehicleVo with model info, or the
        // lines below throw.
        VehiclesResponse.VehicleInfosBean vehicle = (VehiclesResponse.VehicleInfosBean) getIntent().getSerializableExtra(EXTRA_VEHICLE);
        VehiclesResponse.VehicleInfosBean.VehicleVoBean vehicleVo = vehicle.getVehicleVo();
        vin = vehicleVo.getVin();
        plate = vehicleVo.getVehicleNumber();
        // Only the use type "OWNER" makes the user the owner; any other value, including null,
        // gives the user view with no plate edit and no user row.
        owner = "OWNER".equals(vehicle.getUseType());
        tvItemSwitchVehiclesVin.setText(vin);
        tvItemSwitchVehiclesModel.setText(vehicleVo.getModelInfo().getModelShortName());
        tvItemSwitchVehiclesPlatenum.setText(plate);
        ivItemVehicleLabel.setImageResource(owner ? R.mipmap.icon_vehicle_label_owner : R.mipmap.icon_vehicle_label_user);
        // The set label shows only when this VIN equals the vehicle currently stored in AppPrefs.
        tvItemSwitchVehiclesSet.setVisibility(vin.equals(AppPrefs.getVin()) ? View.VISIBLE : View.GONE);
        UpDatePersonDataActivity.loadPicture(ivItemVehiclePic, AppPrefs.carPicturePath(vehicleVo));
        // Only the owner changes the plate and the users.
        ivEdit.setVisibility(owner ? View.VISIBLE : View.GONE);
        rlVehicleManageUser.setVisibility(owner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        presenter = new VehicleUserPresenter(this, this);
        certificationPresenter = new CertificationPresenter(this, this);
        if (owner) {
            // Only owners load users; for anyone else user stays null and the user row is hidden.
            presenter.loadVehicleUsers(vin);
        }
    }

    /**
     * The verification is asked again on each return, e.g. from the real-name page.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The status query goes through VehicleUserPresenter, not certificationPresenter, and its
        // answer arrives in showCertificationStatus.
        presenter.queryCertificationStatus(vin);
    }

    @OnClick({R.id.tv_item_switch_vehicles_platenum, R.id.rl_vehicle_manage_certification, R.id.rl_vehicle_manage_user,
            R.id.iv_item_switch_vehicles_edit, R.id.iv_item_modelname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item_switch_vehicles_platenum:
            case R.id.iv_item_switch_vehicles_edit:
                // The edit icon is hidden for non-owners, but the plate text is clickable for
                // everyone, so ownership is checked again here.
                if (owner) {
                    ActivityNavigator.startSetVehiclePlateNumActivityForResult(this, REQUEST_PLATE, vin, "", plate);
                }
                break;
            case R.id.rl_vehicle_manage_certification:
                // A verified vehicle ignores the tap; any other status, including the empty one
                // before the first answer, opens the verification dialog.
                if (!"SUCCEED".equals(verifyStatus)) {
                    certificationPresenter.showCertificationDialog(null);
                }
                break;
            case R.id.rl_vehicle_manage_user:
                // With a user shown, the row opens deletion, and without one it opens adding;
                // onActivityResult reloads the list on request codes 1018 or 1019 with RESULT_OK.
                if (user != null) {
                    ActivityNavigator.startDeleteVehicleUserActivityForResult(this, user, vin);
                } else {
                    ActivityNavigator.startVehicleUserActivityForResult(this, vin);
                }
                break;
            case R.id.iv_item_modelname:
                // The last argument is true only while the status is VERIFYING or SUBMITED.
                ActivityNavigator.startSwitchVehicleActivity(this, -1, null,
                        "VERIFYING".equals(verifyStatus) || "SUBMITED".equals(verifyStatus));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing, so neither the plate nor the user list is
        // refreshed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The field is updated along with the view, so the next plate edit starts from the new
        // plate.
        if (requestCode == REQUEST_PLATE && data != null) {
            plate = data.getStringExtra(SetVehiclePlateNumActivity.EXTRA_PLATE);
            tvItemSwitchVehiclesPlatenum.setText(plate);
            // Only the currently selected vehicle has its plate mirrored in the stored preference.
            if (vin.equals(AppPrefs.getVin())) {
                PrefsStore.saveValue(this, "sp_platenum", plate);
            }
        } else if (requestCode == 1018 || requestCode == 1019) {//用户删除或添加后刷新
            presenter.loadVehicleUsers(vin);
        }
    }

    @Override
    public void showCertificationStatus(CertificationStatusResponse.ListBean certificate) {
        // Kept for the click handlers: the verification row and the model-name tap both read it.
        verifyStatus = certificate.getStatusX();
        tvVehicleManageCertificationStatus.setText(certificationText(verifyStatus));
        tvItemCertification.setText(certificationText(verifyStatus));
        // The failure reason shows only for FAILED and is cleared otherwise, so an old reason does
        // not linger after the status changes on a later resume.
        tvVehicleManageCertificationContent.setText("FAILED".equals(verifyStatus) ? certificate.getAuditcomment() : "");
        // The stored status, type and reason change only for the currently selected vehicle, so
        // managing another vehicle leaves them alone.
        if (vin.equals(AppPrefs.getVin())) {
            AppPrefs.setVerifyStatus(verifyStatus);
            AppPrefs.setVerifyType(certificate.getVerifyType());
            PrefsStore.saveValue(this, "sp_verify_status_fail", certificate.getAuditcomment());
        }
        // Opened by login for want of verification: once verified, the login completes.
        if ("SUCCEED".equals(verifyStatus) && getIntent().getIntExtra(EXTRA_FROM, 0) == FROM_LOGIN && !AppPrefs.isLoggedIn()) {
            SwitchVehicleActivity.openMain(this);
        }
    }

    /**
     * The owner's vehicle has at most the one user shown.
     */
    @Override
    public void showVehicleUsers(GetVehicleUserListResponse vehicleUsers) {
        // A null or empty list leaves no user; otherwise only the first item is kept.
        user = vehicleUsers.getItems() == null || vehicleUsers.getItems().isEmpty() ? null : vehicleUsers.getItems().get(0);
        // With no user the row invites adding one; otherwise it shows that user's name and mobile
        // number.
        tvVehicleManageUserContent.setText(user == null ? getString(R.string.str_vm_user_add)
                : getString(R.string.str_vm_user_content, user.getName(), user.getMobile()));
    }

    /**
     * The other View2 callbacks need no action on this screen.
     */
    @Override
    public void onLoadDone() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached, and each null check covers a destroy that comes before
        // initData has created it.
        if (presenter != null) {
            presenter.detachView();
        }
        if (certificationPresenter != null) {
            certificationPresenter.detachView();
        }
    }
}
