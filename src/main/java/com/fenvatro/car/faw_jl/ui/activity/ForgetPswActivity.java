/*
 * Resets a forgotten password in two steps. Tapping the get-code text asks ForgetPasswordPresenter
 * to send a verification code to the typed phone number. Tapping the title bar's right text then
 * sends the number, the code and the new password. The presenter answers through ScreenContract:
 * loadScreen and showError wrap each request in the loading indicator, refreshScreen starts the
 * resend countdown, and showEmpty returns the number with RESULT_OK and closes the screen.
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
import com.fenvatro.car.faw_jl.contract.ScreenContract;
import com.fenvatro.car.faw_jl.presenter.ForgetPasswordPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 忘记密码：手机号、短信验证码、新密码
 */
public class ForgetPswActivity extends BaseActivity implements ScreenContract.View {

    @Bind(R.id.et_forget_phone)
    EditText etForgetPhone;
    @Bind(R.id.et_forget_code)
    EditText etForgetCode;
    @Bind(R.id.tv_forget_getcode)
    TextView tvForgetGetcode;
    @Bind(R.id.et_forget_psw)
    EditText etForgetPsw;
    @Bind(R.id.titleview_forget)
    TitleView tvForget;//右侧文字为提交
    @Bind(R.id.iv_forgetpsw_titlebg)
    ImageView ivTitleBg;
    private ForgetPasswordPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgetPswActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void initViews() {
        adjustTopMargin(tvForget, ivTitleBg);
        tvForget.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number and the code are trimmed, but the password is passed as typed,
                // so leading or trailing spaces stay part of it.
                presenter.resetPassword(etForgetPhone.getText().toString().trim(), etForgetCode.getText().toString().trim(),
                        etForgetPsw.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new ForgetPasswordPresenter(this, this);
    }

    @OnClick(R.id.tv_forget_getcode)
    public void onViewClicked(View view) {
        // The number is read from the field again on each tap and is not kept from an earlier one.
        presenter.sendVerifyCode(etForgetPhone.getText().toString().trim());
    }

    @Override
    public void loadScreen() {
        showLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    /**
     * The password was reset: back to login with the number.
     */
    @Override
    public void showEmpty() {
        ToastUtils.show(getString(R.string.str_act_change_psw_success_new));
        // The trimmed number goes back under LoginActivity.EXTRA_MOBILE to whichever screen
        // started this one for a result.
        setResult(Activity.RESULT_OK, new Intent().putExtra(LoginActivity.EXTRA_MOBILE, etForgetPhone.getText().toString().trim()));
        finish();
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void refreshScreen() {
        startCodeCountdown(tvForgetGetcode);
    }

    @Override
    public void onResult() {
        // The presenter's onResult is answered with the base class's token-failure dialog.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null here if the activity closes before initData has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
