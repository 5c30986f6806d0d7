package com.fenvatro.car.faw_jl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog shell for the app's dialogs: the content layout, window gravity, dim, width and animation
 * are set before showing; the inflated content view is handed to the DialogViewCallback, which
 * finds its views there. getDialog() is already set when the callback runs.
 */
public class BaseDialog extends DialogFragment {

    private int layoutRes;
    private DialogViewCallback viewCallback;
    private int animationStyle;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    /**
     * Share of the screen width; 0 keeps the content's own width.
     */
    private double widthRatio;
    private boolean cancelOnTouchOutside = true;
    /**
     * The manager whose transaction adding this dialog has not run yet.
     */
    private FragmentManager pendingManager;

    public static BaseDialog newInstance() {
        return new BaseDialog();
    }

    public void setContentLayout(int layoutRes, DialogViewCallback viewCallback) {
        this.layoutRes = layoutRes;
        this.viewCallback = viewCallback;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setWidthRatio(double widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

    /**
     * Showing a dialog that is already added, or whose show is still pending in that activity,
     * does nothing.
     */
    public void show(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (isAdded() || manager == pendingManager) {
            return;
        }
        pendingManager = manager;
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pendingManager = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (layoutRes == 0) {
            // Recreated by the system (e.g. after a rotation): the content and its callback are not
            // kept, so the dialog closes.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        // The dialog exists by now; the callback may change this setting again.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        if (viewCallback != null) {
            viewCallback.onViewCreated(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.width = widthRatio > 0
                ? (int) (getResources().getDisplayMetrics().widthPixels * widthRatio)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        if (animationStyle != 0) {
            params.windowAnimations = animationStyle;
        }
        window.setAttributes(params);
    }

    /**
     * Receives the inflated content view of the dialog.
     */
    public interface DialogViewCallback {
        void onViewCreated(View view);
    }
}
