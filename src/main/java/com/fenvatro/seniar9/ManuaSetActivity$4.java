package com.fenvatro.seniar9;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Retry handler for the page.
 */
@NBSInstrumented
class ManuaSetActivity$4 implements View.OnClickListener {
    final ManuaSetActivity activity;

    ManuaSetActivity$4 (ManuaSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Cleared before reloading so that errors from earlier loads do not carry into the new
        // one.
        this.activity.hasError = false;
        // webView is a static field of the activity, not an instance field.
        ManuaSetActivity.webView.reload();
        NBSEventTraceEngine.onClickEventExit();
    }
}
