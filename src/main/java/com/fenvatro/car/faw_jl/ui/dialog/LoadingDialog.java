/*
 * Shows a loading dialog with a message line: a tap on the background view can dismiss it, the
 * back key never does, and updateMessage changes or hides the text.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 加载框，整体可点击，点击后消失
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private TextView messageText;

    /**
     * Defaults to letting a background tap dismiss the dialog.
     */
    public LoadingDialog(Context context) {
        this(context, true);
    }

    /**
     * When canceNoTouchOutside is false no background listener is bound, and since onKeyDown
     * blocks back, the dialog then closes only when code dismisses it.
     */
    public LoadingDialog(Context context, boolean canceNoTouchOutside) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        setContentView(R.layout.dialog_loading);
        messageText = (TextView) findViewById(R.id.tv_loading);
        if (canceNoTouchOutside) {
            bindBackgroundClick();
        }
    }

    /**
     * The text is replaced only when message is non-empty, so null or empty keeps the previous
     * text while visible still toggles the line.
     */
    public void updateMessage(boolean visible, String message) {
        if (messageText == null) {
            messageText = (TextView) findViewById(R.id.tv_loading);
        }
        if (messageText != null) {
            messageText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(message) && messageText != null) {
            messageText.setText(message);
        }
    }

    private void bindBackgroundClick() {
        View v = findViewById(R.id.rl_dia_loading_bg);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Dismisses only when showing, then clears the stored context field.
     */
    public void dismissAndRelease() {
        if (isShowing()) dismiss();
        this.context = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
