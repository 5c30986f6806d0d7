/*
 * Shows a share picker with four targets and a cancel option. setListener stores the callback and
 * builds the window. onViewCreated wires the five views to one click handler. Each target sends
 * its own position code to the PositionCallback before closing, and cancel simply closes.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.view.Gravity;
import android.view.View;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.PositionCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShareDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {
    private PositionCallback listener;

    /**
     * setListener also sets up the content layout, so it must be called before the dialog is
     * shown.
     */
    public void setListener(PositionCallback listener) {
        this.listener = listener;
        setupWindow();
    }

    @Override
    public void onViewCreated(View v) {
        v.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        v.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        v.findViewById(R.id.tv_share_friendcircle).setOnClickListener(this);
        v.findViewById(R.id.tv_share_sina).setOnClickListener(this);
        v.findViewById(R.id.tv_share_cancle).setOnClickListener(this);
    }

    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.dialog_share_layout, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0f);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The codes follow the target views in order: tv_share_qq gives 1, tv_share_wechat 2,
            // tv_share_friendcircle 3 and tv_share_sina 4. Receivers map these numbers back to
            // targets, so they must stay in step.
            case R.id.tv_share_qq:
                if (listener != null) {
                    listener.onPosition(1);
                }
                // The dialog closes even when no listener is set, so a tap is never left without a
                // response.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_share_wechat:
                if (listener != null) {
                    listener.onPosition(2);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_share_friendcircle:
                if (listener != null) {
                    listener.onPosition(3);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_share_sina:
                if (listener != null) {
                    listener.onPosition(4);
                }
                dismissAllowingStateLoss();
                break;
            // Cancel sends no code, so the receiver cannot tell a cancel apart from closing the
            // dialog any other way.
            case R.id.tv_share_cancle:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
