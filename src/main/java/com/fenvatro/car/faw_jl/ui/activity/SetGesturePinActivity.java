/*
 * Draws a gesture password to set it or to remove it, chosen by the is_set extra. Each drawn
 * gesture arrives as an array of points and is compared as text. When setting, the first good
 * drawing is held and the second must match it before it is saved under a key built from the
 * account and vehicle. When removing, the drawing must equal the saved text before the value is
 * cleared. Either success updates the shown-graph flag, shows a toast and closes.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.gesturelockview.GestureLockViewGroup;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import java.util.Arrays;

/**
 * 设置手势密码：画两次相同的手势后保存；关闭时画出当前手势后清除。手势按账号和车辆保存
 */
public class SetGesturePinActivity extends BaseActivity {

    /**
     * Read in initData; a missing extra means setting.
     */
    public static final String EXTRA_IS_SET = "is_set";
    /**
     * Drawings with fewer points are refused when setting, so four points is the shortest
     * password.
     */
    private static final int MIN_POINTS = 4;

    @Bind(R.id.tv_gestrue_title_set)
    TextView tvGestrueTitle;
    @Bind(R.id.iv_gesture_close_set)
    ImageView ivGestureClose;
    @Bind(R.id.glvp_gestureLockViewGroup_set)
    GestureLockViewGroup glvpGestureLockViewGroup;
    private boolean isSet;//true 设置，false 关闭
    private String vin;
    /**
     * Null until a first good drawing, and reset to null when the second does not match.
     */
    private String firstGesture;//设置时第一次画的手势

    public static Intent createIntent(Context context, boolean isSet) {
        return new Intent(context, SetGesturePinActivity.class).putExtra(EXTRA_IS_SET, isSet);
    }

    /**
     * The key the gesture of this account and vehicle is kept under.
     */
    static String gestureKey(String vin) {
        // For account aid 12 and vin ABC the key is "sp_gesture_12_ABC", so each pair has its own
        // gesture.
        return "sp_gesture_" + AppPrefs.getUserAid() + "_" + vin;
    }

    static String gestureText(int[] gesture) {
        // The order of points counts: {1, 2, 3, 4} gives "[1, 2, 3, 4]", which differs from the
        // text of {4, 3, 2, 1}.
        return Arrays.toString(gesture);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_gesture_pin;
    }

    @Override
    public void initViews() {
        glvpGestureLockViewGroup.setOnGestureDrawnListener(new GestureLockViewGroup.OnGestureDrawnListener() {
            @Override
            public void onGestureDrawn(int[] gesture) {
                // isSet is fixed in initData, so the one listener serves both modes.
                if (isSet) {
                    setGesture(gesture);
                } else {
                    clearGesture(gesture);
                }
            }
        });
    }

    @Override
    public void initData() {
        isSet = getIntent().getBooleanExtra(EXTRA_IS_SET, true);
        vin = AppPrefs.getVin();
        tvGestrueTitle.setText(isSet ? R.string.str_gesture_set_first : R.string.str_gesture_clear_title);
    }

    private void setGesture(int[] gesture) {
        // A short drawing keeps any first drawing already held; only the hint changes.
        if (gesture.length < MIN_POINTS) {
            tvGestrueTitle.setText(R.string.str_gesture_set_short);
        } else if (firstGesture == null) {
            firstGesture = gestureText(gesture);
            tvGestrueTitle.setText(R.string.str_gesture_set_again);
        } else if (firstGesture.equals(gestureText(gesture))) {
            // The first drawing's text is stored, and it is equal to the second.
            PrefsStore.saveValue(this, gestureKey(vin), firstGesture);
            AppPrefs.setUserGraphShown(true);
            ToastUtils.show(getString(R.string.str_gesture_set_success));
            finish();
        } else {
            // On a mismatch both drawings must be made again.
            firstGesture = null;
            tvGestrueTitle.setText(R.string.str_gesture_set_differ);
        }
    }

    private void clearGesture(int[] gesture) {
        // The drawing must match the stored text for this account and vehicle exactly.
        if (gestureText(gesture).equals(PrefsStore.getValue(this, gestureKey(vin), ""))) {
            PrefsStore.saveValue(this, gestureKey(vin), null);
            AppPrefs.setUserGraphShown(false);
            ToastUtils.show(getString(R.string.str_gesture_clear_success));
            finish();
        } else {
            tvGestrueTitle.setText(R.string.str_gesture_wrong);
        }
    }

    @OnClick(R.id.iv_gesture_close_set)
    public void onViewClicked() {
        finish();
    }
}
