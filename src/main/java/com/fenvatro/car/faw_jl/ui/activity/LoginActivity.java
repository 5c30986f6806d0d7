/*
 * Logs in with the phone number and password through LoginPresenter, then acts on how the
 * presenter ends the request. On success it stores the phone under "sp_mobile_number" and opens
 * Main. If the device is unbound, it opens binding for a result and logs in again when that result
 * is OK. With several vehicles, it opens vehicle switching, or only shows a toast when all are
 * blacklisted. The register and forgotten-password screens return a phone number that replaces the
 * field and clears the password. The phone field starts with the number stored at the last
 * successful login.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.VehiclesContract2;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.presenter.LoginPresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements VehiclesContract2.View {

    /**
     * Result extra of Register and ForgetPsw: the phone number to log in with.
     */
    public static final String EXTRA_MOBILE = "mobile";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_login_carname)
    TextView tvLoginCarname;
    @Bind(R.id.et_phone)
    EditText etPhone;//手机号
    @Bind(R.id.view_one)
    View viewOne;
    @Bind(R.id.et_register_code)
    EditText etRegisterCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.ll_login_code)
    LinearLayout llLoginCode;//验证码行，登录只用手机号和密码，不显示
    @Bind(R.id.view_code)
    View viewCode;
    @Bind(R.id.view_two)
    View viewTwo;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @Bind(R.id.et_password)
    EditText etPassword;//密码
    private LoginPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // Only phone and password are used here, so the code row and its divider are hidden.
        llLoginCode.setVisibility(View.GONE);
        viewCode.setVisibility(View.GONE);
        // The last number that logged in or registered.
        etPhone.setText((String) PrefsStore.getValue(this, "sp_mobile_number", ""));
    }

    @Override
    public void initData() {
        presenter = new LoginPresenter(this, this);
    }

    /**
     * tv_getcode is bound but falls to the default branch, so its tap does nothing on this screen.
     */
    @OnClick({R.id.tv_getcode, R.id.btn_login, R.id.btn_register, R.id.tv_forget_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                ActivityNavigator.startRegisterActivityForResult(this);
                break;
            case R.id.tv_forget_psw:
                ActivityNavigator.startForgetPswActivityForResult(this);
                break;
            default:
                break;
        }
    }

    private void login() {
        // The progress shown here is hidden by showError when the presenter ends the request.
        showLoading();
        // The phone is trimmed but the password is not, so spaces typed in the password are sent
        // as part of it.
        presenter.login(etPhone.getText().toString().trim(), etPassword.getText().toString(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the fields as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {//设备绑定成功，重新登录
            login();
        } else if ((requestCode == 1002 || requestCode == 1003) && data != null) {//注册或找回密码后填入手机号
            etPhone.setText(data.getStringExtra(EXTRA_MOBILE));
            // The old password would belong to a different number, or to the password that was
            // just reset, so it is cleared.
            etPassword.setText("");
        }
    }

    /**
     * Several vehicles and no usable default: the user picks one, unless every one is blacklisted.
     */
    @Override
    public void showVehicles(VehiclesResponse vehicles, boolean allBlacklisted) {
        if (allBlacklisted) {
            // Nothing is opened in this case, and the user stays on the login screen.
            ToastUtils.show(getString(R.string.str_login_all_blacklist));
        } else {
            ActivityNavigator.startSwitchVehicleActivity(this, -1, vehicles, false);
        }
    }

    /**
     * The request has ended, whatever its outcome.
     */
    @Override
    public void showError() {
        hideLoading();
    }

    /**
     * Logged in.
     */
    @Override
    public void showEmpty() {
        // This is the number initViews pre-fills the next time the login screen opens.
        PrefsStore.saveValue(this, "sp_mobile_number", etPhone.getText().toString().trim());
        ActivityNavigator.startMainActivity(this);
        // Login is finished, so back from Main does not return here.
        finish();
    }

    /**
     * This device is not bound to the account (user.0010): bind it, then log in again.
     */
    @Override
    public void showRefresh() {
        // The trimmed phone and this device's unique id go to the bind screen. Its OK result comes
        // back through onActivityResult and runs login again.
        ActivityNavigator.startBindActivityForResult(this, etPhone.getText().toString().trim(), DeviceUtils.getUniqueId(this));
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
