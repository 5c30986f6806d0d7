/*
 * Unlocks a vehicle with a gesture instead of the digit PIN; the vehicle's VIN comes in the
 * intent. Each drawn gesture is turned into text and compared with the text stored for this VIN.
 * On a match, the PIN kept in preferences for this user and VIN goes to CheckPinPresenter. The
 * presenter calls onConfirm and onCancel around the request, onDismiss when the PIN passes, which
 * returns RESULT_OK, and showConfirmResult otherwise.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ConfirmContract;
import com.fenvatro.car.faw_jl.gesturelockview.GestureLockViewGroup;
import com.fenvatro.car.faw_jl.presenter.CheckPinPresenter;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 手势密码验证：画出设置的手势后，用上次校验通过的PIN码向服务器校验，通过后以 RESULT_OK 返回
 */
public class GesturePINActivity extends BaseActivity implements ConfirmContract.View2 {

    @Bind(R.id.tv_gestrue_title)
    TextView tvGestrueTitle;
    @Bind(R.id.iv_gesture_close)
    ImageView ivGestureClose;
    @Bind(R.id.glvp_gestureLockViewGroup)
    GestureLockViewGroup glvpGestureLockViewGroup;
    private String vin;
    private CheckPinPresenter presenter;

    public static Intent createIntent(Context context, String vin) {
        // The VIN is stored under PinActivity's extra key, the same key initData reads it back
        // from.
        return new Intent(context, GesturePINActivity.class).putExtra(PinActivity.EXTRA_VIN, vin);
    }

    /**
     * Builds the same intent as createIntent, so both names can be used.
     */
    public static Intent getStartIntent(Context context, String vin) {
        return createIntent(context, vin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_pin;
    }

    @Override
    public void initViews() {
        glvpGestureLockViewGroup.setOnGestureDrawnListener(new GestureLockViewGroup.OnGestureDrawnListener() {
            @Override
            public void onGestureDrawn(int[] gesture) {
                // The saved and the drawn gesture both go through SetGesturePinActivity's key and
                // text form, the same form it uses when storing them.
                String saved = (String) PrefsStore.getValue(GesturePINActivity.this, SetGesturePinActivity.gestureKey(vin), "");
                if (saved.equals(SetGesturePinActivity.gestureText(gesture))) {
                    // CheckPinPresenter kept the PIN under this key when it last passed.
                    String pin = (String) PrefsStore.getValue(GesturePINActivity.this,
                            "sp_pin_" + AppPrefs.getUserAid() + "_" + vin, "");
                    presenter.checkPin(pin, vin);
                } else {
                    // A wrong gesture only changes the title text; the lock view is not reset here
                    // and no attempts are counted.
                    tvGestrueTitle.setText(R.string.str_gesture_wrong);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a VIN in the intent this is null, and the PIN key is then built with the text
        // "null" at its end.
        vin = getIntent().getStringExtra(PinActivity.EXTRA_VIN);
        presenter = new CheckPinPresenter(this, this);
    }

    @OnClick(R.id.iv_gesture_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onConfirm() {
        showLoading();
    }

    @Override
    public void onCancel() {
        hideLoading();
    }

    @Override
    public void onDismiss() {
        // RESULT_OK tells the caller the PIN passed; leaving through the close button keeps the
        // default RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The server refused the kept PIN (it was changed or found again): the gesture no longer
     * stands for it, so the digit PIN is asked next time.
     */
    @Override
    public void showConfirmResult(boolean success, String title, String message) {
        // Only a true flag clears the gesture setting and closes the screen; a false one leaves
        // the screen as it is.
        if (success) {
            AppPrefs.setUserGraphShown(false);
            ToastUtils.show(getString(R.string.str_errormessage_SYS_0016));
            finish();
        }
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
