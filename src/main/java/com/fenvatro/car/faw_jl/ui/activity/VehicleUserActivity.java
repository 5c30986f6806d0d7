/*
 * Collects a new user for the vehicle whose VIN arrives in the intent. The get-code button asks
 * VehicleUserPresenter to send an SMS code to the entered phone, and onLoadDone then starts the
 * button's countdown. The ID-type popup reports a code and a name, which set idType and the label
 * together. The title's right text submits the trimmed fields with the VIN and idType to
 * addVehicleUser, and onRefresh then returns RESULT_OK and closes.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.CertificationStatusContract;
import com.fenvatro.car.faw_jl.listener.StringPairCallback;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.presenter.VehicleUserPresenter;
import com.fenvatro.car.faw_jl.ui.dialog.IdTypePopup;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 添加车辆用户: the user's name, phone number, the SMS code sent to that number and the user's ID;
 * returns OK once the user is added.
 */
public class VehicleUserActivity extends BaseActivity implements CertificationStatusContract.View2 {

    private static final String EXTRA_VIN = "vin";

    @Bind(R.id.titleview_vehicle_user)
    TitleView titleviewVehicleUser;//右侧文字为提交
    @Bind(R.id.et_vehicle_user_name)
    EditText etVehicleUserName;
    @Bind(R.id.et_vehicle_user_phone)
    EditText etVehicleUserPhone;
    @Bind(R.id.et_act_vehicle_user_code)
    EditText etActVehicleUserCode;
    @Bind(R.id.tv_act_vehicle_user_getcode)
    TextView tvActVehicleUserGetcode;
    @Bind(R.id.tv_id_type)
    TextView tvIdType;//证件类型
    @Bind(R.id.et_vehicle_user_idnumber)
    EditText etVehicleUserIdnumber;
    @Bind(R.id.iv_vehicleuser_titlebg)
    ImageView ivTitleBg;
    private VehicleUserPresenter presenter;
    private IdTypePopup idTypePopup;
    /**
     * This code is what the server receives; it stays IDCARD unless the popup reports another
     * type.
     */
    private String idType = "IDCARD";//证件类型代码，默认身份证
    private String vin;

    public static Intent createIntent(Context context, String vin) {
        return new Intent(context, VehicleUserActivity.class).putExtra(EXTRA_VIN, vin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_user;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewVehicleUser, ivTitleBg);
        vin = getIntent().getStringExtra(EXTRA_VIN);
        // The presenter is created later, in initData; the listener reads it at click time, not
        // when it is registered.
        titleviewVehicleUser.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before sending, and an empty field is passed on as an
                // empty string.
                presenter.addVehicleUser(vin, etVehicleUserName.getText().toString().trim(), etVehicleUserPhone.getText().toString().trim(),
                        etActVehicleUserCode.getText().toString().trim(), idType, etVehicleUserIdnumber.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new VehicleUserPresenter(this, this);
        idTypePopup = new IdTypePopup();
        idTypePopup.setup(this);
        // The popup reports the chosen type's code and display name together, so idType and the
        // label always change as a pair.
        idTypePopup.setListener(new StringPairCallback() {
            @Override
            public void onResult(String type, String name) {
                idType = type;
                tvIdType.setText(name);
            }
        });
    }

    @OnClick({R.id.tv_act_vehicle_user_getcode, R.id.tv_id_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_act_vehicle_user_getcode:
                // The trimmed phone is sent as entered; a successful send comes back through
                // onLoadDone.
                presenter.requestVerifyCode(etVehicleUserPhone.getText().toString().trim());
                break;
            case R.id.tv_id_type:
                // The popup receives the label's current text.
                idTypePopup.show(tvIdType.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void onLoadDone() {
        startCodeCountdown(tvActVehicleUserGetcode);
    }

    /**
     * The user was added.
     */
    @Override
    public void onRefresh() {
        // An OK result makes VehicleManageActivity reload its user list.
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
    public void onEmpty() {
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is destroyed so its window does not outlive
        // the activity.
        idTypePopup.dismiss();
        super.onDestroy();
        // The null check covers a destroy that comes before initData has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
