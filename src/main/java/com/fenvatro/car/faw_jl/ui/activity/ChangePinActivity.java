/*
 * Changes the vehicle PIN after an SMS check. The number the code goes to is read from preferences
 * and shown in the notice. The get-code text asks ChangePinPresenter to send the code, and the
 * submit text passes the code, the old PIN, the new PIN twice and the VIN. The callbacks show and
 * hide loading and start the resend countdown.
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
import com.fenvatro.car.faw_jl.contract.DriveStatusContract;
import com.fenvatro.car.faw_jl.presenter.ChangePinPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

/**
 * 修改PIN码：短信验证码、原PIN码、两次新PIN码
 */
public class ChangePinActivity extends BaseActivity implements DriveStatusContract.View {

    @Bind(R.id.titleview_change)
    TitleView titleviewChange;//右侧文字为提交
    @Bind(R.id.et_change_pin_code)
    EditText etChangePinCode;
    @Bind(R.id.tv_change_pin_getcode)
    TextView tvChangePinGetcode;
    @Bind(R.id.tv_change_notice)
    TextView tvChangeNotice;//验证码发送到的手机号
    @Bind(R.id.et_change_pin_old)
    EditText etChangePinOld;
    @Bind(R.id.et_change_pin_new)
    EditText etChangePinNew;
    @Bind(R.id.et_change_pin_new_again)
    EditText etChangePinNewAgain;
    @Bind(R.id.iv_changepin_titlebg)
    ImageView ivTitleBg;
    private ChangePinPresenter presenter;
    private String mobile;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePinActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pin;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewChange, ivTitleBg);
        // Empty string when no number has been stored. The same value is shown and used for the
        // code request.
        mobile = (String) PrefsStore.getValue(this, "sp_mobile_number", "");
        tvChangeNotice.setText(getString(R.string.str_pin_code_notice, mobile));
        titleviewChange.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields are trimmed. This class does not check whether the two new PINs
                // match; it passes both on.
                presenter.changePin(etChangePinCode.getText().toString().trim(), etChangePinOld.getText().toString().trim(),
                        etChangePinNew.getText().toString().trim(), etChangePinNewAgain.getText().toString().trim(),
                        AppPrefs.getVin());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new ChangePinPresenter(this, this);
    }

    @OnClick(R.id.tv_change_pin_getcode)
    public void onViewClicked() {
        presenter.requestVerifyCode(mobile);
    }

    @Override
    public void showStatus() {
        // Paired with showError, which hides the loading view.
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
        startCodeCountdown(tvChangePinGetcode);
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
