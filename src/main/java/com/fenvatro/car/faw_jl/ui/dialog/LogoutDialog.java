/*
 * Shows a centred logout confirmation built on BaseDialog. Calling show sets up the window, and
 * BaseDialog then calls onViewCreated to wire the two buttons. Cancel closes the dialog by itself.
 * Confirm only passes the click on to the caller's listener.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LogoutDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {
    private TextView cancelView;
    private TextView sureView;
    private View.OnClickListener listener = null;
    private Context context;

    /**
     * The listener is stored after setupWindow. It is read only when confirm is clicked, not while
     * the view is being built.
     */
    public void show(Context context, View.OnClickListener listener) {
        this.context = context;
        setupWindow();
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View v) {
        cancelView = (TextView) v.findViewById(R.id.tv_logout_cancel);
        sureView = (TextView) v.findViewById(R.id.tv_logout_sure);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        // Tapping outside the dialog closes it, the same as cancel.
        setCancelOnTouchOutside(true);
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
                // Confirm does not close the dialog here, so the caller's listener has to close it
                // or move away from the screen.
                listener.onClick(view);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The stored context is cleared on destroy so the finished dialog does not hold on to it.
        if (context != null) {
            context = null;
        }
        super.onDestroy();
    }
}
