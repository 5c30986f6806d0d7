/*
 * Six-digit PIN entry screen that finishes with RESULT_OK once the server accepts the PIN for the
 * VIN passed in. Digit keys append to the pin buffer, C clears it and delete removes the last
 * digit; after every key, showSlots colours the six dots to match the buffer's length. When the
 * sixth digit is entered, CheckPinPresenter checks the PIN, and its ConfirmContract callbacks show
 * or hide the loading indicator, return success, or reset the entry with a reason. The close
 * button finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ConfirmContract;
import com.fenvatro.car.faw_jl.presenter.CheckPinPresenter;

/**
 * 数字PIN码：输入6位PIN码，服务器校验通过后以 RESULT_OK 返回
 */
public class PinActivity extends BaseActivity implements ConfirmContract.View2 {

    public static final String EXTRA_VIN = "vin";
    private static final int PIN_LENGTH = 6;

    @Bind(R.id.view_pin_first)
    View viewPinFirst;
    @Bind(R.id.view_pin_second)
    View viewPinSecond;
    @Bind(R.id.view_pin_third)
    View viewPinThird;
    @Bind(R.id.view_pin_fourth)
    View viewPinFourth;
    @Bind(R.id.view_pin_fifth)
    View viewPinFifth;
    @Bind(R.id.view_pin_sixth)
    View viewPinSixth;
    @Bind(R.id.tv_pin_code_1)
    TextView tvPinCode1;
    @Bind(R.id.tv_pin_code_2)
    TextView tvPinCode2;
    @Bind(R.id.tv_pin_code_3)
    TextView tvPinCode3;
    @Bind(R.id.tv_pin_code_4)
    TextView tvPinCode4;
    @Bind(R.id.tv_pin_code_5)
    TextView tvPinCode5;
    @Bind(R.id.tv_pin_code_6)
    TextView tvPinCode6;
    @Bind(R.id.tv_pin_code_7)
    TextView tvPinCode7;
    @Bind(R.id.tv_pin_code_8)
    TextView tvPinCode8;
    @Bind(R.id.tv_pin_code_9)
    TextView tvPinCode9;
    @Bind(R.id.tv_pin_code_0)
    TextView tvPinCode0;
    @Bind(R.id.iv_pin_close)
    ImageView ivPinClose;
    @Bind(R.id.tv_pin_title)
    TextView tvPinTitle;
    /**
     * The order matches the digit positions: slot i is filled while the buffer holds more than i
     * digits.
     */
    private View[] slots;//已输入位数的圆点
    private StringBuilder pin = new StringBuilder();
    private String vin;
    private CheckPinPresenter presenter;

    public static Intent createIntent(Context context, String vin) {
        return new Intent(context, PinActivity.class).putExtra(EXTRA_VIN, vin);
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent getStartIntent(Context context, String vin) {
        return createIntent(context, vin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin;
    }

    @Override
    public void initViews() {
        slots = new View[]{viewPinFirst, viewPinSecond, viewPinThird, viewPinFourth, viewPinFifth, viewPinSixth};
        // The buffer is empty at this point, so all six dots start empty.
        showSlots();
    }

    @Override
    public void initData() {
        // The VIN comes from the caller's intent and is sent with every PIN check.
        vin = getIntent().getStringExtra(EXTRA_VIN);
        presenter = new CheckPinPresenter(this, this);
    }

    @OnClick({R.id.tv_pin_code_1, R.id.tv_pin_code_2, R.id.tv_pin_code_3, R.id.tv_pin_code_4, R.id.tv_pin_code_5,
            R.id.tv_pin_code_6, R.id.tv_pin_code_7, R.id.tv_pin_code_8, R.id.tv_pin_code_9, R.id.tv_pin_code_0,
            R.id.iv_pin_close, R.id.tv_pin_code_c, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pin_close:
                finish();
                // Returns straight away, without redrawing the dots for a screen that is closing.
                return;
            case R.id.tv_pin_code_c:
                pin.setLength(0);
                break;
            case R.id.rl_delete:
                if (pin.length() > 0) {
                    // Delete on an empty buffer is ignored.
                    pin.deleteCharAt(pin.length() - 1);
                }
                break;
            default:
                // The keys are the digit buttons: their text is the digit. A full PIN waits for
                // its answer.
                if (pin.length() < PIN_LENGTH) {
                    // While the buffer is full, further digits are ignored, so the buffer keeps
                    // its six digits until showConfirmResult clears it. For example, with "12345"
                    // entered, tapping 6 gives "123456" and sends the check, and a tap on 7
                    // afterwards is dropped.
                    pin.append(((TextView) view).getText());
                    if (pin.length() == PIN_LENGTH) {
                        presenter.checkPin(pin.toString(), vin);
                    }
                }
                break;
        }
        showSlots();
    }

    private void showSlots() {
        for (int i = 0; i < slots.length; i++) {
            // With 2 digits entered, slots 0 and 1 take the filled colour and slots 2 to 5 the
            // empty one.
            slots[i].setBackgroundResource(i < pin.length() ? R.color.color_pin_filled : R.color.color_pin_empty);
        }
    }

    @Override
    public void onConfirm() {
        showLoading();
    }

    @Override
    public void onCancel() {
        hideLoading();
    }

    /**
     * The PIN is right.
     */
    @Override
    public void onDismiss() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The PIN was not accepted: the entry starts again. With success the server refused it, and
     * title holds the tries left unless message says why.
     */
    @Override
    public void showConfirmResult(boolean success, String title, String message) {
        // The entry is cleared whatever the outcome, so the next digit starts a new PIN.
        pin.setLength(0);
        showSlots();
        if (success) {
            // With an empty message, the title becomes the wrong-PIN string with title filled in;
            // otherwise the message itself is shown. When success is false, the title is left
            // unchanged.
            tvPinTitle.setText(TextUtils.isEmpty(message) ? getString(R.string.str_pin_wrong, title) : message);
        }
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
