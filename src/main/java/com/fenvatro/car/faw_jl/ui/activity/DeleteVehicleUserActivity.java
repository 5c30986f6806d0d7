/*
 * Shows one of a vehicle's users and removes that user from the vehicle when the delete button is
 * pressed. The user and the vin come in the intent built by createIntent. The user is read in
 * initViews, while the vin is read only at click time. The presenter reports success through
 * onEmpty, which finishes with RESULT_OK; the other View2 callbacks do nothing here.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.CertificationStatusContract;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.presenter.VehicleUserPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 删除车辆用户: the vehicle's user; returns OK once the user is removed.
 */
public class DeleteVehicleUserActivity extends BaseActivity implements CertificationStatusContract.View2 {

    private static final String EXTRA_USER = "user";
    private static final String EXTRA_VIN = "vin";

    @Bind(R.id.titleview_vehicle_user)
    TitleView titleviewVehicleUser;
    @Bind(R.id.tv_vehicle_user_name)
    TextView tvVehicleUserName;
    @Bind(R.id.tv_vehicle_user_phone)
    TextView tvVehicleUserPhone;
    @Bind(R.id.btn_vehicleuser_delete)
    Button btnVehicleuserDelete;
    @Bind(R.id.iv_deleteuser_titlebg)
    ImageView ivTitleBg;
    private VehicleUserPresenter presenter;
    private GetVehicleUserListResponse.ItemsBean user;

    public static Intent createIntent(Context context, GetVehicleUserListResponse.ItemsBean itemsBean, String vin) {
        return new Intent(context, DeleteVehicleUserActivity.class).putExtra(EXTRA_USER, itemsBean).putExtra(EXTRA_VIN, vin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_vehicle_user;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewVehicleUser, ivTitleBg);
        // There is no null check, so the screen must be started through createIntent with a user.
        user = (GetVehicleUserListResponse.ItemsBean) getIntent().getSerializableExtra(EXTRA_USER);
        tvVehicleUserName.setText(user.getName());
        tvVehicleUserPhone.setText(user.getMobile());
    }

    @Override
    public void initData() {
        presenter = new VehicleUserPresenter(this, this);
    }

    @OnClick(R.id.btn_vehicleuser_delete)
    public void onViewClicked() {
        // The removal is keyed by the user's aid and the vin extra.
        presenter.deleteVehicleUser(user.getAid(), getIntent().getStringExtra(EXTRA_VIN));
    }

    /**
     * The user was removed.
     */
    @Override
    public void onEmpty() {
        ToastUtils.show(getString(R.string.str_vehicle_user_deleted));
        // Only this path sets RESULT_OK; leaving by the back button returns the default canceled
        // result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showCertificationStatus(CertificationStatusResponse.ListBean certificate) {
    }

    @Override
    public void showVehicleUsers(GetVehicleUserListResponse vehicleUsers) {
    }

    @Override
    public void onLoadDone() {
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
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
