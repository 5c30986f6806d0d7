/*
 * Builds a confirmation dialog from a ConfirmDialogBuilder. The constructor creates a centred,
 * dimmed BaseDialog with the logout layout and registers this object as its view callback, and
 * show attaches it only when the builder's context is a FragmentActivity. Once the dialog's view
 * exists, onViewCreated calls bindContent, which applies the builder's title, message, button
 * texts and visibility, cancelable flag and back-key rule, and wires both buttons. Each button
 * dismisses first and then calls its listener with index 0 for cancel and 1 for sure.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 公共提示框弹框
 */
public class LogoutDialogController implements BaseDialog.DialogViewCallback {
    private Context context;
    private ConfirmDialogBuilder builder;
    private BaseDialog dialog;
    private TextView titleText, promptText, cancelText, sureText;

    /**
     * Leaves builder, context and dialog null; show and dismiss then do nothing, but setWidthRatio
     * would fail on the null dialog.
     */
    public LogoutDialogController() {

    }

    public LogoutDialogController(ConfirmDialogBuilder builder) {
        this.context = builder.context;
        this.builder = builder;
        // The dialog is only configured here. Its views are bound later in onViewCreated.
        createDialog();
    }

    private void createDialog() {
        dialog = BaseDialog.newInstance();
        dialog.setContentLayout(R.layout.dialog_logout, this);
        dialog.setGravity(Gravity.CENTER);
        // 0.6 sets how strongly the area behind the centred dialog is dimmed.
        dialog.setDimAmount(0.6f);
    }

    public void setWidthRatio(double ratio) {
        dialog.setWidthRatio(ratio);
    }

    public void show() {
        // Any other context, including null, skips showing because the show call takes a
        // FragmentActivity.
        if (context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) context));
        }
    }

    public void dismiss() {
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state; the checks make this a no-op before showing or after closing.
        if(dialog!=null && dialog.getDialog() != null && dialog.getDialog().isShowing())
            dialog.dismissAllowingStateLoss();
    }

    /**
     * Runs from onViewCreated, so all builder settings are applied only once the layout exists.
     */
    private void bindContent(View view) {
        titleText = (TextView) view.findViewById(R.id.tv_title);
        promptText = (TextView) view.findViewById(R.id.tv_prompt);
        cancelText = (TextView) view.findViewById(R.id.tv_logout_cancel);
        sureText = (TextView) view.findViewById(R.id.tv_logout_sure);
        // LinkMovementMethod makes clickable spans in the message respond to taps.
        promptText.setMovementMethod(LinkMovementMethod.getInstance());
        // Title priority: a non-zero titleResId wins, then a non-empty titleString; with neither,
        // or with showTitle false, the title is hidden.
        if (builder.showTitle) {
            titleText.setVisibility(View.VISIBLE);
            if (builder.titleResId != 0) {// resId 优先级最高
                titleText.setText(builder.titleResId);
            } else if (hasText(builder.titleString)) {
                titleText.setText(builder.titleString);
            } else {
                titleText.setVisibility(View.GONE);
            }
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (hasText(builder.message)) {
            promptText.setText(builder.message);
        } else {
            promptText.setText(builder.message);
        }
        dialog.applyCancelable(builder.cancelable);
        // Example: showCancel false hides the cancel button even when cancelButtonText is set;
        // with showCancel true and empty text the layout's default label stays.
        cancelText.setVisibility(builder.showCancel ? View.VISIBLE : View.GONE);
        if (hasText(builder.cancelButtonText) && builder.showCancel) {
            cancelText.setVisibility(View.VISIBLE);
            cancelText.setText(builder.cancelButtonText);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The dialog is dismissed before the listener runs, and the listener is called
                // only while showCancel is true.
                if (dialog != null) dismiss();
                if (builder.cancelListener != null && builder.showCancel) {
                    builder.cancelListener.onButtonClick(dialog, 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // An empty sure text keeps the layout's default label.
        if (hasText(builder.sureButtonText)) {
            sureText.setText(builder.sureButtonText);
        }
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog != null) dismiss();
                if (builder.sureListener != null) {
                    builder.sureListener.onButtonClick(dialog, 1);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        dialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes back, so backDismissable false keeps the dialog open
                    // on back, while true lets the default handling run.
                    return !builder.backDismissable;
                }
                return false;
            }
        });
    }

    /**
     * True for non-null, non-empty text.
     */
    public boolean hasText(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    @Override
    public void onViewCreated(View v) {
        bindContent(v);
    }

    /**
     * Collects the settings bindContent reads. The defaults show the title and cancel button and
     * let back dismiss, while cancelable starts false; each setter returns the builder for
     * chaining.
     */
    public static class ConfirmDialogBuilder {

        private CharSequence message;
        private boolean cancelable;
        private boolean showCancel = true;
        private boolean showTitle = true;
        private boolean backDismissable = true;
        private CharSequence cancelButtonText;
        private DialogButtonListener cancelListener;
        private CharSequence sureButtonText;
        private DialogButtonListener sureListener;
        private String titleString;
        private int titleResId;
        private Context context;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setTitle(String title) {
            this.titleString = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public ConfirmDialogBuilder setBackDismissable(boolean backDismissable) {
            this.backDismissable = backDismissable;
            return this;
        }

        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialogBuilder setCancelButton(CharSequence cancelButtonText, DialogButtonListener cancelListener) {
            this.cancelButtonText = cancelButtonText;
            this.cancelListener = cancelListener;
            return this;
        }

        public ConfirmDialogBuilder setSureButton(CharSequence sureButtonText, DialogButtonListener sureListener) {
            this.sureButtonText = sureButtonText;
            this.sureListener = sureListener;
            return this;
        }

    }

    /**
     * index is 0 from the cancel button and 1 from the sure button.
     */
    public interface DialogButtonListener {
        void onButtonClick(BaseDialog dialog, int index);
    }

}
