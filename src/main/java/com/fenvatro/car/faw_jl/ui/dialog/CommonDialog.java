/*
 * Builds a centered two-button confirmation dialog on BaseDialog. show(Context, ...) stores the
 * title, message, confirm text and callback and configures the window, and onViewCreated then
 * fills the layout from those fields. Cancel only dismisses; confirm dismisses and then runs the
 * VoidCallback. If setCheckStatus(true) was called beforehand, onViewCreated ends by calling
 * updateVerifyStatus, so the stored verification status can override the texts passed to show.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CommonDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {

    private Context context;

    private TextView cancelView, sureView, titleView,promptView;

    private String title,message,sureText;

    private VoidCallback confirmListener;
    private boolean checkStatus = false;

    /**
     * Stores the texts and callback before setupWindow, so onViewCreated can read them when the
     * content view is built.
     */
    public void show(Context context, VoidCallback confirmListener,String title,String message,String sureText) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.sureText = sureText;
        this.confirmListener = confirmListener;
        setupWindow();
    }

    /**
     * Set this before the view is built, because onViewCreated reads it once.
     */
    public void setCheckStatus(boolean checkStatus){
        this.checkStatus = checkStatus;
    }

    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        // Passes this as the callback whose onViewCreated fills in the layout.
        setContentLayout(R.layout.dialog_logout, this);
        setGravity(Gravity.CENTER);
        // Passes a dim amount of 0, where CancelCommonDialog passes 0.4, and uses the
        // dialog_logout layout rather than dialog_logout_cancel.
        setDimAmount(0.0F);
    }

    @Override
    public void onViewCreated(View view) {
        cancelView = (TextView) view.findViewById(R.id.tv_logout_cancel);
        sureView = (TextView) view.findViewById(R.id.tv_logout_sure);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        promptView = (TextView) view.findViewById(R.id.tv_prompt);

        sureView.setText(sureText);

        titleView.setText(title);
        promptView.setText(message);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // This runs after the plain texts are set, so a recognized status replaces them. For any
        // other status, the texts from show remain.
        if (checkStatus){
            updateVerifyStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_logout_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_logout_sure:
                // Dismissal is requested before the callback, and a null callback simply closes
                // the dialog.
                dismissAllowingStateLoss();
                if (null != confirmListener) {
                    confirmListener.onDone();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    public void show(FragmentActivity fragmentActivity) {
        // Passes unchanged to BaseDialog; the other show overload never calls it.
        super.show(fragmentActivity);
    }


    public void updateVerifyStatus(){

        // The views and context must already exist, and calling from onViewCreated guarantees
        // that. With status "VERIFYING", for example, the title becomes "车辆实名认证", the prompt comes
        // from a string resource, and the cancel button is hidden.
        switch (AppPrefs.getVerifyStatus()) {
            case "FAILED"://认证不通过:重新认证，取消

                titleView.setText("车辆实名认证失败");

                // The stored failure message is used when it is non-empty. A missing value comes
                // back as "" and selects the fixed fallback prompt.
                String messag = (String) PrefsStore.getValue(context,"sp_verify_status_fail","");

                promptView.setText(TextUtils.isEmpty(messag) ? "认证失败，请重新认证。" : messag);

                cancelView.setVisibility(View.VISIBLE);
                sureView.setText("重新认证");

                break;
            case "SUBMITED":
            case "VERIFYING"://审核中:确定

                titleView.setText("车辆实名认证");
                promptView.setText(context.getResources().getString(R.string.str_verify_ing_notice));

                cancelView.setVisibility(View.GONE);
                sureView.setText("确定");

                break;
            // Both buttons show here, and the confirm label reads "去认证".
            case "UNVERIFY"://未认证:去认证，取消
                titleView.setText("车辆实名认证");
                promptView.setText(context.getResources().getString(R.string.str_vehicle_manage_certification_notice));

                cancelView.setVisibility(View.VISIBLE);
                sureView.setText("去认证");

                break;
            default:

                break;
        }
    }

}
