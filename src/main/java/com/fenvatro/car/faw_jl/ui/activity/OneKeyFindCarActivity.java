/*
 * Sends the car a find-car command (horn and flash) and shows on screen when it has been carried
 * out. A tap first checks the network; an owner then goes through the gesture or PIN screen, and
 * only a RESULT_OK coming back through onActivityResult reaches findCar, while any other user
 * reaches findCar at once. From there the presenter drives the screen through its callbacks:
 * showAddress schedules a status poll for the operation id on pollHandler, and showRefresh reveals
 * the light and sound icons and makes them blink. onDestroy cancels the poll still pending and
 * detaches the presenter.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.LastLocationContract;
import com.fenvatro.car.faw_jl.model.response.LastLocationResponse;
import com.fenvatro.car.faw_jl.presenter.RemoteControlPresenter2;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 一键寻车：校验PIN码或手势后，车辆鸣笛闪灯
 */
public class OneKeyFindCarActivity extends BaseActivity implements LastLocationContract.View {

    @Bind(R.id.titleview_onekey)
    TitleView titleviewOnekey;
    @Bind(R.id.iv_act_onekey_light)
    ImageView ivActOnekeyLight;
    @Bind(R.id.iv_act_onekey_car)
    ImageView ivActOnekeyCar;
    @Bind(R.id.ic_act_onekey_voice)
    ImageView icActOnekeyVoice;
    @Bind(R.id.tv_act_onekey_find)
    TextView tvActOnekeyFind;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;

    private RemoteControlPresenter2 presenter;
    private Handler pollHandler = new Handler();
    /**
     * Holds the most recently scheduled poll, so that onDestroy can remove it from pollHandler.
     */
    private Runnable pollRunnable;

    public static Intent createIntent(Context context) {
        return new Intent(context, OneKeyFindCarActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onekey_find_car;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewOnekey, ivTitleBg);
    }

    @Override
    public void initData() {
        // The presenter gets this activity twice, once as the context and once as the view that
        // receives its callbacks.
        presenter = new RemoteControlPresenter2(this, this);
    }

    /**
     * An owner confirms with the gesture (1012) or the PIN (1007) first, as for the other remote
     * commands.
     */
    public void onViewClicked() {
        // Without a network the tap ends here, so no confirmation screen is opened.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(getString(R.string.str_no_networks));
            return;
        }
        if (AppPrefs.isCarOwner()) {
            if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                ActivityNavigator.startGesturePinActivityForResult(this, 1012, AppPrefs.getVin());
            } else {
                ActivityNavigator.startPinActivityForResult(this, AppPrefs.getVin());
            }
        } else {
            // A user who is not the owner skips the gesture or PIN step and sends the command
            // straight away.
            findCar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled confirmation, or any other request code, does nothing, so no command is sent
        // and no loading is shown.
        if ((requestCode == 1007 || requestCode == 1012) && resultCode == Activity.RESULT_OK) {
            findCar();
        }
    }

    private void findCar() {
        // The loading indicator goes up before the command is sent, so it covers the wait for the
        // presenter's answer.
        showLoading();
        presenter.sendRemoteCommand("FIND_CAR", "HORN_FLASH");
    }

    /**
     * The command is still under way: asked again half a second later.
     */
    @Override
    public void showAddress(final String operationId) {
        // The operation id is captured by the runnable, so the poll asks about this command only.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.pollCommandStatus(operationId);
            }
        };
        // If the presenter answers the poll with showAddress again, a new runnable is scheduled,
        // so the status is asked every 500 ms until another callback ends the loop.
        pollHandler.postDelayed(pollRunnable, 500);
    }

    /**
     * The car has sounded its horn and flashed its lights.
     */
    @Override
    public void showRefresh() {
        ivActOnekeyLight.setVisibility(View.VISIBLE);
        icActOnekeyVoice.setVisibility(View.VISIBLE);
        Animation blink = new AlphaAnimation(1f, 0f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        // A repeat count of 5 means 6 passes of 500 ms each, 3 s in all. Because the mode is
        // REVERSE, the passes run 1→0, 0→1 and so on, and the sixth pass ends fully visible at 1.
        blink.setRepeatCount(5);
        // The same Animation object is started on both views, so they blink together.
        ivActOnekeyLight.startAnimation(blink);
        icActOnekeyVoice.startAnimation(blink);
    }

    /**
     * This screen loads no location: the location callbacks have nothing to show.
     */
    @Override
    public void showLastLocation(LastLocationResponse.LocationBean location) {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onResult() {
        // The token-failure case is handed to the base class dialog.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending poll stops pollCommandStatus from running after the presenter is
        // detached below.
        if (pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
