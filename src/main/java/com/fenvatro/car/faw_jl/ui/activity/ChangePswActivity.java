/*
 * Changes the login password after an SMS check, in the same flow as the PIN screen. The stored
 * phone number is shown and used for the code request, and the submit text sends the code, old
 * password and new password to ChangePswPresenter. showStatus and showError show and hide loading,
 * showEmpty starts the resend countdown, and showRefresh closes the screen.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.VehicleStatusContract;
import com.fenvatro.car.faw_jl.presenter.ChangePswPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.PrefsStore;

/**
 * 修改密码: SMS code, old and new password.
 */
public class ChangePswActivity extends BaseActivity implements VehicleStatusContract.View {

    @Bind(R.id.titleview_change)
    TitleView titleviewChange;//右侧文字为提交
    @Bind(R.id.et_change_psw_code)
    EditText etChangePswCode;
    @Bind(R.id.tv_change_psw_getcode)
    TextView tvChangePswGetcode;
    @Bind(R.id.et_change_psw_old)
    EditText etChangePswOld;
    @Bind(R.id.et_change_psw_new)
    EditText etChangePswNew;
    @Bind(R.id.tv_change_notice)
    TextView tvNotice;//验证码发送到的手机号
    @Bind(R.id.iv_changepsw_titlebg)
    ImageView ivTitleBg;
    private ChangePswPresenter presenter;
    private String mobile;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePswActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewChange, ivTitleBg);
        // Empty string when no number has been stored.
        mobile = (String) PrefsStore.getValue(this, "sp_mobile_number", "");
        // Reuses the PIN screen's notice string, filled with the same number.
        tvNotice.setText(getString(R.string.str_pin_code_notice, mobile));
        titleviewChange.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is trimmed. The passwords go as typed, so leading or trailing
                // spaces stay part of them.
                presenter.changePsw(etChangePswCode.getText().toString().trim(), etChangePswOld.getText().toString(),
                        etChangePswNew.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new ChangePswPresenter(this, this);
    }

    @OnClick(R.id.tv_change_psw_getcode)
    public void onViewClicked() {
        presenter.requestVerifyCode(mobile);
    }

    @Override
    public void showStatus() {
        // Loading lasts for the request and is hidden in showError.
        showLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void showEmpty() {
        startCodeCountdown(tvChangePswGetcode);
    }

    /**
     * The password was changed.
     */
    @Override
    public void showRefresh() {
        finish();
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
