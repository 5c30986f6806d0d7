/*
 * Shows an app update prompt using the shared logout layout. show stores the message, the force
 * flag, the download URL and the target version, then sets up the window, and onViewCreated reads
 * those fields. A forced update hides cancel and blocks the back key and outside taps. Confirm
 * closes the dialog and, when a URL is present, starts UpdateService with the URL and version.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.service.UpdateService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class UpDateVersionDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {

    private TextView cancelView;
    private TextView sureView;
    private TextView promptView;
    private String message;
    private boolean forceUpdate;
    private Context context;

    /**
     * Both fields start empty so that confirm skips the download until show provides a URL.
     */
    private String downloadUrl = "";
    private String targetVersion = "";

    /**
     * result is the prompt text. All arguments must be passed through show before the view is
     * created, because onViewCreated reads the fields.
     */
    public void show(Context context, String result, boolean forceUpdate, String downloadUrl, String targetVersion) {
        this.targetVersion = targetVersion;
        this.context = context;
        this.message = result;
        this.forceUpdate = forceUpdate;
        this.downloadUrl = downloadUrl;
        setupWindow();

    }

    @Override
    public void onViewCreated(View v) {
        cancelView = (TextView) v.findViewById(R.id.tv_logout_cancel);
        sureView = (TextView) v.findViewById(R.id.tv_logout_sure);
        promptView = (TextView) v.findViewById(R.id.tv_prompt);
        TextView titleText = (TextView) v.findViewById(R.id.tv_title);
        titleText.setText("版本升级");
        // In a forced update the only way to close the dialog is confirm.
        if (forceUpdate) {
            cancelView.setVisibility(View.GONE);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays open. Other keys
                    // return false and are handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果返回键按下
                        return true;
                    }
                    return false;
                }
            });
            setCancelOnTouchOutside(false);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }

        promptView.setText(message);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.dialog_logout, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0f);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_logout_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_logout_sure:
                dismissAllowingStateLoss();
                // A null or empty URL closes the dialog without downloading, which for a forced
                // update leaves the app without an update.
                if (!TextUtils.isEmpty(downloadUrl)) {//不空时下载

                    startUpdateService();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void startUpdateService() {
        // The service reads the app name, download URL and target version from these extra keys.
        // The key strings must match what UpdateService expects, and context must be the one
        // passed to show.
        Intent service = new Intent(context, UpdateService.class);
        service.putExtra("Key_App_Name", "MotorApp");
        service.putExtra("Key_Down_Url", downloadUrl);
        service.putExtra("KEY_target_version", targetVersion);
        context.startService(service);
    }

}
