/*
 * Shows a road assistance hotline prompt using the shared logout layout, with its title, prompt
 * and confirm label rewritten for calling. show stores the callback and sets up the window.
 * BaseDialog then calls onViewCreated, which fills in the texts and wires the buttons. The call
 * button closes the dialog and then calls the caller's VoidCallback, which handles the dialling
 * itself.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RoadAssistanceDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {
    /**
     * The road assistance hotline the dialog shows and the caller dials.
     */
    public static final String PHONE = "400-000-0000";
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private TextView promptView;

    private VoidCallback listener;
    /**
     * This context is only ever cleared, in onDestroy. show does not store its context argument.
     */
    private Context context;

    public void show(Context context, VoidCallback listener) {
        this.listener = listener;
        setupWindow();
    }

    @Override
    public void onViewCreated(View v) {
        // These ids come from dialog_logout, which this dialog shares with the logout and update
        // dialogs.
        cancelView = (TextView) v.findViewById(R.id.tv_logout_cancel);
        sureView = (TextView) v.findViewById(R.id.tv_logout_sure);
        titleView = (TextView) v.findViewById(R.id.tv_title);
        promptView = (TextView) v.findViewById(R.id.tv_prompt);

        // The shared layout's texts are replaced here, so they must be set after the view is
        // inflated, which is when onViewCreated runs.
        sureView.setText("拨打");
        titleView.setText("道路救援电话");
        promptView.setText(PHONE);
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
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
                // The dialog closes before the callback runs. A null listener turns the call
                // button into a plain dismiss.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDone();
                }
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
        // Clearing the reference on destroy means the finished dialog holds no context.
        if (context != null) {
            context = null;
        }
        super.onDestroy();
    }
}
