/*
 * Base class for the app's screens: onCreate inflates the subclass layout, binds views with
 * ButterKnife, pushes the activity onto ActivityStack, creates the loading dialog and then calls
 * initViews and initData in that order, and onDestroy undoes these steps. Subclasses get
 * loading-dialog helpers, a token-failure dialog whose retry leads to logout, a logout that clears
 * stored account and vehicle values and restarts at LoginActivity, a title-bar margin fix for the
 * status bar, and a get-code countdown.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.listener.RetryCallback;
import com.fenvatro.car.faw_jl.ui.dialog.LoadingDialog;
import com.fenvatro.car.faw_jl.ui.dialog.TokenFailDialog;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityStack;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * des:Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements RetryCallback {

    /**
     * Static, so one dialog is shared by all screens: each onCreate replaces it, and any screen's
     * onDestroy releases and nulls it, which is why showLoading recreates it when null.
     */
    public static LoadingDialog loadingDialog;
    /**
     * Read in onPause; while true, pending toasts are cancelled whenever a screen pauses.
     */
    public static boolean shouldShowToast=true;
    private TokenFailDialog tokenFailDialog;
    /** The get-code countdown, cancelled with the screen. */
    private CountDownTimer codeTimer;

    //需要子类传入的方法
    public abstract void initViews();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views in it, and initViews
        // runs after binding so the bound fields are already filled.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        loadingDialog = new LoadingDialog(this, false);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        if(loadingDialog != null){
            hideLoading();
            loadingDialog.dismissAndRelease();
            loadingDialog=null;
        }
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Makes the dialog cancellable by back press and outside touch each time; an exception thrown
     * by show is caught and printed rather than crashing the screen.
     */
    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog =new LoadingDialog(this);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        if(!loadingDialog.isShowing()){
            try {
                loadingDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void hideLoading() {
        if(loadingDialog!=null){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows the shared dialog with this screen as its retry callback, so a retry reaches onRetry
     * and then logout.
     */
    public void showTokenFailDialog() {
        tokenFailDialog = TokenFailDialog.getInstance();
        tokenFailDialog.show((RetryCallback) this);
        tokenFailDialog.show((FragmentActivity) this);
    }

    /**
     * Clears the push account and every stored login, vehicle and verification value, sets
     * keepAliveInterval to 0, then starts LoginActivity and finishes this screen.
     */
    public void logout() {
        BaseApplication.pushClient.setAccount("","");
        //退出页面清除一些初始化变量
        PrefsStore.saveValue(getApplicationContext(),"sp_islogin",false);
        PrefsStore.saveValue(getApplicationContext(),"sp_vin","");
        PrefsStore.saveValue(getApplicationContext(),"sp_user_acctype","");
        PrefsStore.saveValue(getApplicationContext(),"sp_headicon","");
        PrefsStore.saveValue(getApplicationContext(),"sp_user_aid","");
        PrefsStore.saveValue(this,"sp_platenum","");
        PrefsStore.saveValue(this,"sp_engine_num","");
        PrefsStore.saveValue(this,"sp_modelname","");
        PrefsStore.saveValue(this,"sp_modelshortcode","");
        PrefsStore.saveValue(this,"sp_serisname","");
        PrefsStore.saveValue(this,"sp_usertype","");
        PrefsStore.saveValue(this,"sp_vehicle_color","");
        PrefsStore.saveValue(this,"sp_path_car","");
        PrefsStore.saveValue(this,"sp_name","");
        PrefsStore.saveValue(this,"sp_sex","");
        PrefsStore.saveValue(this,"sp_idtype","");
        PrefsStore.saveValue(this,"sp_idnumber","");
        // Unlike the other keys, this one is reset to true rather than emptied.
        PrefsStore.saveValue(this, "sp_vehicle_concontrol", true);

        AppPrefs.setVerifyStatus("");
        AppPrefs.setVerifyType("");
        AppPrefs.setTserviceStatus("");

        PrefsStore.saveValue(this, "sp_verify_status_fail", "");
        PrefsStore.saveValue(this, "sp_vehicle_service", null);
        // Reset to false so WBAuthActivity authorises with Weibo again next time.
        PrefsStore.saveValue(this, "sp_sina_status", false);
        PrefsStore.saveValue(this, "sp_vehicle_iccid", "");
        BaseApplication.keepAliveInterval=0;

        Intent intent = new Intent(this, LoginActivity.class);
        // The two flags are distinct bits, so adding them equals OR-ing them; CLEAR_TASK with
        // NEW_TASK drops every activity in the task before LoginActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        com.c.a.b_2.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.c.a.b_2.a(this);
        if(shouldShowToast)
            ToastUtils.cancel();
    }

    @Override
    public void onRetry() {
        logout();
    }

    /**
     * On API 21 and up the window draws under a transparent status bar and the title view is
     * pushed down by the status-bar height; below that the background image is pulled up by the
     * same height instead. Both views must sit in a RelativeLayout, or the casts throw.
     */
    public void adjustTopMargin(TitleView mTitleview, ImageView mIvTitlebg){
        RelativeLayout.LayoutParams layoutphoto;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            layoutphoto = (RelativeLayout.LayoutParams) mTitleview.getLayoutParams();
            layoutphoto.topMargin = DeviceUtils.getStatusBarHeight(this);
            mTitleview.setLayoutParams(layoutphoto);

        } else {
            layoutphoto = (RelativeLayout.LayoutParams) mIvTitlebg.getLayoutParams();
            layoutphoto.topMargin = -DeviceUtils.getStatusBarHeight(this);
            mIvTitlebg.setLayoutParams(layoutphoto);
        }
    }

    /**
     * Disables the get-code button for 60 s, counting down on it each second, then enables it
     * again. The timer ends with the screen.
     */
    protected void startCodeCountdown(final TextView button) {
        button.setEnabled(false);
        // 60 000 ms in 1 000 ms steps; onTick shows whole seconds by integer division, e.g. 42 500
        // ms left shows 42, and onFinish restores the button's text and enables it.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(getString(R.string.str_account_getcode_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.str_account_getcode);
            }
        }.start();
    }

}
