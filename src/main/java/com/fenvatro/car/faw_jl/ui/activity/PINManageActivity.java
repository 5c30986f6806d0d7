/*
 * Settings page for the PIN and the gesture password: change PIN, retrieve PIN, switch the gesture
 * on or off, and change the gesture. onResume reads the gesture flag for the current VIN each time
 * the page comes back, so the switch icon and the change-gesture row follow whatever the child
 * screens changed. Clicks open those child screens; when a PIN or gesture request comes back with
 * RESULT_OK, onActivityResult opens the set-gesture screen with true.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * PIN码管理：修改PIN码、找回PIN码、手势密码开关和修改手势
 */
public class PINManageActivity extends BaseActivity {

    /**
     * onActivityResult compares against this code, but startPinActivityForResult gets no code
     * here, so the handler only fires if that call uses 1007.
     */
    private static final int REQUEST_PIN = 1007;
    private static final int REQUEST_GESTURE = 1012;

    @Bind(R.id.titleview_change)
    TitleView titleviewChange;
    @Bind(R.id.ll_act_pinmanage_changepin)
    LinearLayout llActPinmanageChangepin;
    @Bind(R.id.ll_act_pinmanage_getback)
    LinearLayout llActPinmanageGetback;
    @Bind(R.id.iv_toggle)
    ImageView ivToggle;//手势密码开关
    @Bind(R.id.view_line_show)
    View viewLineShow;
    @Bind(R.id.ll_view_show_graph)
    LinearLayout llViewShowGraph;//修改手势，开启手势密码时显示
    @Bind(R.id.iv_pinmanage_titlebg)
    ImageView ivTitltBg;

    public static Intent createIntent(Context context) {
        return new Intent(context, PINManageActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_manage;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewChange, ivTitltBg);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is stored per VIN, so switching vehicles can change what this page shows.
        boolean shown = AppPrefs.isUserGraphShown(AppPrefs.getVin());
        ivToggle.setImageResource(shown ? R.mipmap.icon_pin_switch_on : R.mipmap.icon_pin_switch_off);
        // The divider and the change-gesture row are hidden together when the gesture is off, so
        // the gesture cannot be changed while it is disabled.
        viewLineShow.setVisibility(shown ? View.VISIBLE : View.GONE);
        llViewShowGraph.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Turning the gesture on asks for the PIN first (the gesture then stands for it); turning it
     * off asks for the gesture; changing it asks for the gesture, then a new one.
     */
    @OnClick({R.id.ll_act_pinmanage_changepin, R.id.ll_act_pinmanage_getback, R.id.iv_toggle, R.id.ll_view_show_graph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_act_pinmanage_changepin:
                ActivityNavigator.startChangePinActivity(this);
                break;
            case R.id.ll_act_pinmanage_getback:
                ActivityNavigator.startGetBackPinActivity(this);
                break;
            case R.id.iv_toggle:
                // The branch depends on the stored flag, not on the icon, because onResume keeps
                // the two in step.
                if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                    ActivityNavigator.startSetGesturePinActivity(this, false);
                } else {
                    ActivityNavigator.startPinActivityForResult(this, AppPrefs.getVin());
                }
                break;
            case R.id.ll_view_show_graph:
                ActivityNavigator.startGesturePinActivityForResult(this, REQUEST_GESTURE, AppPrefs.getVin());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PIN path (switching the gesture on) and the gesture path (the change row) end in the
        // same call with true; a cancel from either does nothing, and the next onResume redraws
        // the switch.
        if ((requestCode == REQUEST_PIN || requestCode == REQUEST_GESTURE) && resultCode == Activity.RESULT_OK) {
            ActivityNavigator.startSetGesturePinActivity(this, true);
        }
    }
}
