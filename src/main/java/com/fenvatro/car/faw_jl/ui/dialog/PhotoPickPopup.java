/*
 * Shows a bottom popup with two choices and a cancel. setup inflates it, wraps it in a focusable
 * full-screen PopupWindow and binds clicks, and must precede show. show stores a caller tag and
 * the two labels; the first choice passes that tag to the ErrorCallback from setCameraListener and
 * the second to the ValueCallback from setGalleryListener, each then closing the popup. Cancel,
 * backdrop taps, the back key and the window's own dismissal only close it.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.ErrorCallback;
import com.fenvatro.car.faw_jl.listener.ValueCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 相册或拍照选择弹框
 */
@NBSInstrumented
public class PhotoPickPopup implements View.OnClickListener, View.OnKeyListener {
    private Context context;
    private ErrorCallback cameraListener;
    private ValueCallback galleryListener;
    private View contentView;
    private TextView cameraText, galleryText;
    private PopupWindow popupWindow;

    /**
     * Set by each show and handed back unchanged by the clicked choice, so callers sharing one
     * popup can tell their requests apart by tag.
     */
    private String callbackTag;

    /**
     * inflateView must run first because createPopup wraps contentView and bindDismissListener
     * needs the PopupWindow.
     */
    public void setup(Context context) {
        this.context = context;
        inflateView();
        createPopup();
        bindDismissListener();
    }

    private void bindDismissListener() {
        // dismiss checks isShowing, so this callback does not dismiss a second time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    private void createPopup() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // A non-null background lets the window handle outside touches and the back key itself.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void inflateView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_head_layout, null);
        cameraText = (TextView) contentView.findViewById(R.id.tv_head_pop_camara);
        galleryText = (TextView) contentView.findViewById(R.id.tv_head_pop_gally);
        contentView.findViewById(R.id.tv_head_pop_cacnle).setOnClickListener(this);
        cameraText.setOnClickListener(this);
        galleryText.setOnClickListener(this);
        // Taps on the full-screen root that no option consumes close the popup without any
        // callback.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_head_pop_cacnle:
                dismiss();
                break;
            case R.id.tv_head_pop_camara:
                // A null listener is skipped, but the popup still closes.
                if (cameraListener != null)
                    cameraListener.onError(callbackTag);
                dismiss();
                break;

            case R.id.tv_head_pop_gally:
                if (galleryListener != null)
                    galleryListener.onValue(callbackTag);
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns early before setup or while open, so the tag and labels of an open popup are never
     * overwritten; s1 labels the camera choice and s2 the gallery choice.
     */
    public void show(String callbackTag, String s1, String s2) {
        if (popupWindow == null || popupWindow.isShowing())
            return;
        try {
            this.callbackTag = callbackTag;
            cameraText.setText(s1);
            galleryText.setText(s2);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setCameraListener(ErrorCallback listener) {
        this.cameraListener = listener;
    }

    public void setGalleryListener(ValueCallback galleryListener) {
        this.galleryListener = galleryListener;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;  //是否拦截KEYCODE_BACK事件
        switch (keyCode) {
            // Consumed after dismissing, so the back press goes no further.
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }
}
