/*
 * Shows one shared token-failure prompt with a single retry button. getInstance hands out one
 * lazily created dialog. show sets up the window and stores the RetryCallback. onViewCreated makes
 * the dialog non-cancelable, so the only way out is the retry button.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.RetryCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TokenFailDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {
    /**
     * Because this dialog is shared, each show call replaces the previous caller's listener.
     */
    private static TokenFailDialog instance;

    private TextView sureView;
    private RetryCallback listener;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating a dialog.
     */
    public static TokenFailDialog getInstance() {
        if (instance == null) {
            synchronized (TokenFailDialog.class) {
                if (instance == null) {
                    instance = new TokenFailDialog();
                }

            }
        }

        return instance;
    }

    public void show(RetryCallback listener) {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.layout_tokenfail_dialog, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0f);
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view) {
        sureView = (TextView) view.findViewById(R.id.tv_tokenfail_sure);
        sureView.setOnClickListener(this);

        // Turning off cancel makes back and outside touches do nothing, so the user has to press
        // retry.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_tokenfail_sure:
                // The dialog closes only after onRetry, and only when a listener exists. With no
                // listener, the button does nothing.
                if (listener != null) {
                    listener.onRetry();
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
