/*
 * Shows a centered dialog with an optional title, a prompt and a single button that only dismisses
 * it. setup or showWithTitle configures the window, and onViewCreated reads the title flag, title
 * and prompt once when it builds the view.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class FuelDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {

    private boolean titleVisible;
    private String title;
    private String prompt;
    private TextView titleView;

    /**
     * Sets the window up before show(FragmentActivity). titleVisible stays false here, so the title
     * is hidden unless showWithTitle was used.
     */
    public void setup() {
        setupWindow();
    }

    /**
     * onViewCreated reads prompt, title and titleVisible. They take effect only if set before the
     * view is built.
     */
    public void showWithTitle(String prompt,boolean visible,String title){
        setupWindow();
        this.prompt = prompt;
        this.titleVisible = visible;
        this.title = title;
    }
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.layout_fuel_dialog, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0F);
    }

    @Override
    public void onViewCreated(View view) {
        view.findViewById(R.id.tv_fuel_sure).setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.tv_fuel_title);

        // Visibility follows titleVisible, and the text is set even while the title is hidden, so
        // a null title just leaves the title empty.
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleView.setText(title);

        // An empty or null prompt leaves the layout's own prompt text in place.
        if (!TextUtils.isEmpty(prompt)) {
            TextView promptView = (TextView) view.findViewById(R.id.tv_prompt_fuel);
            promptView.setText(prompt);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The only click handled dismisses the dialog, and no callback is reported.
            case R.id.tv_fuel_sure:
                dismissAllowingStateLoss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
