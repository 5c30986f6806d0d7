/*
 * Changes the account's phone number. The get-code text asks AccountPresenter to send a code to
 * the number typed in the phone field, and the title bar's submit text sends the code with that
 * number. onLoadDone starts the resend countdown and onMobileChanged logs out. The remaining
 * contract callbacks are left empty.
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
import com.fenvatro.car.faw_jl.contract.AccountInfoContract;
import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.presenter.AccountPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 修改手机号: the new number and the SMS code sent to it; once changed, the user logs in again.
 */
public class ChangePhoneActivity extends BaseActivity implements AccountInfoContract.View2 {

    @Bind(R.id.titleview_change_phone)
    TitleView titleviewChangePhone;//右侧文字为提交
    @Bind(R.id.et_changephone_phone)
    EditText etChangephonePhone;
    @Bind(R.id.et_changephone_code)
    EditText etChangephoneCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.iv_changephone_titlebg)
    ImageView ivTitleBg;
    private AccountPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePhoneActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewChangePhone, ivTitleBg);
        titleviewChangePhone.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go code first, then the new number; both are trimmed.
                presenter.updateMobile(etChangephoneCode.getText().toString().trim(), etChangephonePhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountPresenter(this, this);
    }

    @OnClick(R.id.tv_getcode)
    public void onViewClicked() {
        // The code goes to the number as typed at this moment, so the new number must be entered
        // before asking. This class makes no check on it.
        presenter.sendVerifyCode(etChangephonePhone.getText().toString().trim());
    }

    /**
     * The code was sent: the button waits 60 s before it can ask again.
     */
    @Override
    public void onLoadDone() {
        startCodeCountdown(tvGetcode);
    }

    /**
     * The number was changed: log in again with it.
     */
    @Override
    public void onMobileChanged() {
        logout();
    }

    @Override
    public void onAccountEmpty() {
    }

    @Override
    public void showAccountInfo(AccountInfoResponse.AccountVo account) {
    }

    @Override
    public void showAccountUpdate(String operate, String content) {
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
