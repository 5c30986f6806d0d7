/*
 * Recovers a forgotten PIN. A verification code is sent by SMS to the mobile number stored in
 * preferences, and then the code, an ID number and an ID type are submitted through the title
 * bar's right text. IdTypePopup lets the user pick the type; its callback sets both the idType
 * code that is submitted and the label that is shown. GetBackPinPresenter calls refresh and
 * showError around each request, and showEmpty once the code is sent, which starts the countdown.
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
import com.fenvatro.car.faw_jl.contract.RefreshContract2;
import com.fenvatro.car.faw_jl.listener.StringPairCallback;
import com.fenvatro.car.faw_jl.presenter.GetBackPinPresenter;
import com.fenvatro.car.faw_jl.ui.dialog.IdTypePopup;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.PrefsStore;

/**
 * 找回PIN码：短信验证码、证件类型和证件号码，服务器把PIN码以短信发到手机
 */
public class GetBackPinActivity extends BaseActivity implements RefreshContract2.View {

    @Bind(R.id.titleview_change)
    TitleView titleviewChange;//右侧文字为提交
    @Bind(R.id.et_act_getback_pin_code)
    EditText etActGetbackPinCode;
    @Bind(R.id.tv_act_getback_pin_getcode)
    TextView tvActGetbackPinGetcode;
    @Bind(R.id.tv_act_getback_pin_notice)
    TextView tvActGetbackPinNotice;//验证码发送到的手机号
    @Bind(R.id.et_getback_pin_idnumber)
    EditText etGetbackPinIdnumber;
    @Bind(R.id.tv_id_type)
    TextView tvIdType;//证件类型
    @Bind(R.id.iv_getbackpin_titlebg)
    ImageView ivTitleBg;
    private GetBackPinPresenter presenter;
    private IdTypePopup idTypePopup;
    private String mobile;
    private String idType = "IDCARD";//证件类型代码，默认身份证

    public static Intent createIntent(Context context) {
        return new Intent(context, GetBackPinActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_back_pin;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewChange, ivTitleBg);
        // The number is read once here, and it serves both the notice and every send-code tap; it
        // is never typed on this screen.
        mobile = (String) PrefsStore.getValue(this, "sp_mobile_number", "");
        tvActGetbackPinNotice.setText(getString(R.string.str_pin_code_notice, mobile));
        titleviewChange.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idType stays IDCARD until the popup reports another choice.
                presenter.getBackPin(etActGetbackPinCode.getText().toString().trim(),
                        etGetbackPinIdnumber.getText().toString().trim(), idType);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new GetBackPinPresenter(this, this);
        // One popup is made here and reused for every tap on the type label.
        idTypePopup = new IdTypePopup();
        idTypePopup.setup(this);
        idTypePopup.setListener(new StringPairCallback() {
            @Override
            public void onResult(String type, String name) {
                idType = type;
                tvIdType.setText(name);
            }
        });
    }

    @OnClick({R.id.tv_act_getback_pin_getcode, R.id.tv_id_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_act_getback_pin_getcode:
                presenter.sendPinCode(mobile);
                break;
            case R.id.tv_id_type:
                // The label text currently shown, not the type code, is handed to the popup.
                idTypePopup.show(tvIdType.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // refresh and showError only switch the loading indicator on and off around each request.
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
        // Only a successful send starts the countdown, so a failed send leaves the button ready to
        // tap again.
        startCodeCountdown(tvActGetbackPinGetcode);
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before the base teardown runs; unlike the presenter, it is not
        // checked for null.
        idTypePopup.dismiss();
        super.onDestroy();
        // The presenter is null here if the activity closes before initData has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
