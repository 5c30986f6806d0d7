/*
 * Shows a delete-confirmation dialog with a fixed title, reusing the dialog_logout layout.
 * show(Context, listener) stores the click listener and configures the window. onViewCreated fills
 * the prompt, wires both buttons and allows closing with an outside tap. Cancel dismisses, while
 * confirm hands the click to the stored listener and does not dismiss.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DeleteMessageDialog extends BaseDialog implements View.OnClickListener, BaseDialog.DialogViewCallback {

    private Context context;

    private View.OnClickListener sureListener;
    private String message;

    public void show(Context context,  View.OnClickListener sureListener) {
        this.context = context;
        this.sureListener = sureListener;
        setupWindow();
    }


    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.dialog_logout, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0F);
    }

    @Override
    public void onViewCreated(View rootView) {

        TextView promptText = rootView.findViewById(R.id.tv_prompt);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        // A null or empty message, including when setMessage was never called, falls back to the
        // default delete prompt.
        if(!TextUtils.isEmpty(message)){
            promptText.setText(message);
        }else{
            promptText.setText("您确定要删除该消息吗？");
        }
        titleText.setText("删除消息");

        rootView.findViewById(R.id.tv_logout_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_logout_sure).setOnClickListener(this);

        setCancelOnTouchOutside(true);
    }

    /**
     * This only takes effect if called before onViewCreated builds the view.
     */
    public void setMessage(String message){
        this.message = message;
    }

    @Override
    public void onDestroy() {
        if(null != context){
            // Clears the stored Context so the destroyed dialog no longer refers to it.
            context = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch(v.getId()){
            case R.id.tv_logout_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_logout_sure:
                // The dialog is not dismissed here; it stays open unless the listener or other
                // code closes it.
                sureListener.onClick(v);
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
