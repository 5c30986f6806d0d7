/*
 * Registration form: the phone, code and password are read at the moment of each tap and handed to
 * RegisterPresenter, which answers through the PagedListContract.View2 callbacks. Tapping get-code
 * asks the presenter to send a code, and onPageReset then starts the countdown on that button. The
 * title's right text submits the form, and onNoMorePages returns the number to the caller and
 * closes. The two text links open the use protocol and privacy pages in a web screen. The
 * presenter exists only after initData and is detached in onDestroy.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.contract.PagedListContract;
import com.fenvatro.car.faw_jl.presenter.RegisterPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements PagedListContract.View2 {

    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.et_register_code)
    EditText etRegisterCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_register_psw)
    EditText etRegisterPsw;
    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;//同意用户协议
    @Bind(R.id.tv_use_protocol)
    TextView tvUseProtocol;
    @Bind(R.id.tv_private_policy)
    TextView tvPrivatePolicy;
    @Bind(R.id.titleview_register)
    TitleView titleviewRegister;//右侧文字为提交
    @Bind(R.id.iv_register_titlebg)
    ImageView ivTitleBg;
    /**
     * Created in initData; the listeners below read it only when tapped, so they never see it null
     * after setup.
     */
    private RegisterPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        // Done before the listener is set, so the title is placed before anything can be tapped.
        adjustTopMargin(titleviewRegister, ivTitleBg);
        titleviewRegister.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone and code are trimmed but the password is not, so spaces typed in a
                // password are kept; the checkbox state goes along so the presenter can refuse a
                // form without consent.
                presenter.registerAccount(etRegisterPhone.getText().toString().trim(), etRegisterCode.getText().toString().trim(),
                        etRegisterPsw.getText().toString(), cbProtocol.isChecked());
            }
        });
    }

    @Override
    public void initData() {
        // The activity is both the context and the view the presenter reports to.
        presenter = new RegisterPresenter(this, this);
    }

    @OnClick({R.id.tv_getcode, R.id.tv_use_protocol, R.id.tv_private_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // Only the trimmed phone is sent; checking it is left to the presenter.
                presenter.sendVerifyCode(etRegisterPhone.getText().toString().trim());
                break;
            case R.id.tv_use_protocol:
                // Both pages are built from the same API base with a fixed page path; the title
                // shown is a string resource.
                ActivityNavigator.startWebActivity(this, AppConfig.carAppApi() + "h5/protocol.html", getString(R.string.str_register_use_protocol));
                break;
            case R.id.tv_private_policy:
                ActivityNavigator.startWebActivity(this, AppConfig.carAppApi() + "h5/privacy.html", getString(R.string.str_register_private_policy));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageStart() {
        // Paired with onPageEnd, so the loading view covers one request from start to end.
        showLoading();
    }

    @Override
    public void onPageEnd() {
        hideLoading();
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void onPageReset() {
        startCodeCountdown(tvGetcode);
    }

    /**
     * Registered: back to login with the new number.
     */
    @Override
    public void onNoMorePages() {
        // The caller reads the trimmed number under LoginActivity.EXTRA_MOBILE; RESULT_OK is set
        // only here.
        setResult(Activity.RESULT_OK, new Intent().putExtra(LoginActivity.EXTRA_MOBILE, etRegisterPhone.getText().toString().trim()));
        finish();
    }

    @Override
    public void onResult() {
        // The presenter calls this when its request is refused for the token; the base dialog
        // handles it.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before initData ran; detaching stops callbacks to a
        // dead screen.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
