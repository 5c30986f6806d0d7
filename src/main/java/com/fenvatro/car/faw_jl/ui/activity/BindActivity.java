/*
 * Binds this device to an account after an SMS check. The account's phone number arrives as an
 * extra and is shown on screen. The get-code text asks BindDevicePresenter to send a code to that
 * number, and the title bar's right text sends the number together with the typed code. The
 * presenter reports back through the ActionContract callbacks: loading start and end, code sent,
 * and success, which returns RESULT_OK to the caller and closes the screen.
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
import com.fenvatro.car.faw_jl.contract.ActionContract;
import com.fenvatro.car.faw_jl.presenter.BindDevicePresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 绑定设备：给账号的手机号发短信验证码，验证后把本机绑定到账号
 */
public class BindActivity extends BaseActivity implements ActionContract.View2 {

    /**
     * Extras: registerCode is the account's phone number; uid is this device's id.
     */
    public static final String EXTRA_REGISTER_CODE = "registerCode";
    public static final String EXTRA_UID = "uid";
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getmsgcode)
    TextView tvGetmsgcode;
    @Bind(R.id.titleview_bind)
    TitleView titleviewBind;//右侧文字为绑定
    @Bind(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @Bind(R.id.iv_bind_titlebg)
    ImageView ivTitleBg;
    private BindDevicePresenter presenter;
    private String mobile;

    public static Intent createIntent(Context context, String registerCode, String uid) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra(EXTRA_REGISTER_CODE, registerCode);
        intent.putExtra(EXTRA_UID, uid);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewBind, ivTitleBg);
        // Kept in a field so the code request and the bind both use the same number read at start.
        mobile = getIntent().getStringExtra(EXTRA_REGISTER_CODE);
        tvBindMobile.setText(mobile);
        titleviewBind.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed so stray spaces from typing or pasting are not sent.
                presenter.bindDevice(mobile, etCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new BindDevicePresenter(this, this);
    }

    @OnClick(R.id.tv_getmsgcode)
    public void onViewClicked(View view) {
        presenter.requestVerifyCode(mobile);
    }

    @Override
    public void onActionStart() {
        // Shown while a presenter request runs; onActionEnd or onActionReset hides it.
        showLoading();
    }

    @Override
    public void onActionEnd() {
        hideLoading();
    }

    /**
     * Bound: back to login, which logs in again.
     */
    @Override
    public void onActionReset() {
        hideLoading();
        ToastUtils.show(getString(R.string.str_bind_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void onCodeSent() {
        startCodeCountdown(tvGetmsgcode);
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
