package com.fenvatro.seniar9;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the activity on click.
 */
@NBSInstrumented
class ManuaSetActivity$5 implements View.OnClickListener {
    final ManuaSetActivity activity;

    ManuaSetActivity$5 (ManuaSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
