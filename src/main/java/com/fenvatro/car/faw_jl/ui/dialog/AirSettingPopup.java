/*
 * Shows a full-screen bottom popup of air-conditioning actions. setup inflates the layout, wraps
 * it in a focusable PopupWindow and registers click handling, and must run before
 * showWithReservation, which returns without showing while popupWindow is null.
 * showWithReservation fills the reservation row and button labels from its arguments and then
 * shows the sheet at the bottom. A button click either opens the reservation screen or reports to
 * one of the two callbacks passed to setup, and each handled click ends by dismissing. Backdrop
 * taps, the back key via onKey and the window's own dismissal all route through dismissPopup.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.ErrorCallback;
import com.fenvatro.car.faw_jl.listener.ValueCallback;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 空调设置
 */
@NBSInstrumented
public class AirSettingPopup implements View.OnClickListener, View.OnKeyListener {
    private View contentView;
    private Context context;
    private TextView changeText;
    private ValueCallback closeListener;
    private ErrorCallback changeListener;
    private TextView bookText;
    private TextView bookTimeText;
    private RelativeLayout reservationLayout;
    private PopupWindow popupWindow;

    /**
     * The order matters: bindViews creates contentView, createPopup wraps it, and
     * setDismissListener needs the PopupWindow made just before. The callbacks are stored last;
     * either may be null, and onClick then skips that notification.
     */
    public void setup(Context context, ErrorCallback changeListener, ValueCallback closeListener) {
        this.context = context;
        bindViews();
        createPopup();
        setDismissListener();
        this.closeListener = closeListener;
        this.changeListener = changeListener;
    }

    private void createPopup() {
        // MATCH_PARENT in both directions makes the window cover the screen, so the inflated root
        // acts as a backdrop; the final true makes it focusable so it receives key events.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // A non-null background lets PopupWindow handle outside touches and the back key and
        // dismiss itself.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void bindViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_air_airsetting, null);
        changeText = (TextView) contentView.findViewById(R.id.tv_airsetting_pop_change);
        contentView.findViewById(R.id.tv_airsetting_pop_cacnle).setOnClickListener(this);
        changeText.setOnClickListener(this);
        contentView.findViewById(R.id.tv_airsetting_pop_close).setOnClickListener(this);
        contentView.findViewById(R.id.ll_airsetting_pop).setOnClickListener(this);
        bookText = (TextView) contentView.findViewById(R.id.tv_airsetting_pop_book);
        bookTimeText = (TextView) contentView.findViewById(R.id.tv_airsetting_pop_booktime);
        reservationLayout = (RelativeLayout) contentView.findViewById(R.id.rl_air_reservation);
        // Clicks on the root that no child button consumes dismiss the popup, so tapping the empty
        // area around the sheet closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismissPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void setDismissListener() {
        // dismissPopup checks isShowing first, so calling it from the dismiss callback does not
        // dismiss a second time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopup();
            }
        });
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_airsetting_pop_cacnle:
                dismissPopup();
                break;
            case R.id.ll_airsetting_pop:
                // Starts the reservation screen with the fixed argument 31, then closes the popup.
                ActivityNavigator.startAirReservationActivity(context, 31);
                dismissPopup();
                break;
            case R.id.tv_airsetting_pop_change:
                // The change button reports through the ErrorCallback with an empty string and the
                // close button through the ValueCallback; both close the popup afterwards even
                // when no callback was set.
                if (changeListener != null)
                    changeListener.onError("");
                dismissPopup();
                break;
            case R.id.tv_airsetting_pop_close:
                if (closeListener != null)
                    closeListener.onValue("");
                dismissPopup();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 根据预约状态更新文案并从底部弹出
     */
    public void showWithReservation(boolean isOpen, String strTime, boolean is_ReservationVisibility) {
        // Ignores calls before setup and while already showing, so labels are never rewritten
        // under an open popup.
        if (popupWindow == null || popupWindow.isShowing())
            return;
        // Example: with is_ReservationVisibility false the reservation row is hidden and the
        // change button gets the plain open-air string; with true the row shows and the
        // immediate-open string is used.
        reservationLayout.setVisibility(is_ReservationVisibility ? View.VISIBLE : View.GONE);
        changeText.setText(is_ReservationVisibility ? context.getString(R.string.str_imme_open_air) : context.getString(R.string.str_open_air));
        try {
            // With isOpen the time line becomes visible and strTime is embedded in its text;
            // otherwise the line is hidden and strTime is not used.
            if (isOpen) {
                bookTimeText.setVisibility(View.VISIBLE);
                bookText.setText("修改预约开启空调");
                bookTimeText.setText("(空调预约开启时间：" + strTime + ")");
            } else {
                bookText.setText("预约开启空调");
                bookTimeText.setVisibility(View.GONE);
            }
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;  //是否拦截KEYCODE_BACK事件
        switch (keyCode) {
            // Back dismisses and returns true, so the event is consumed and goes no further.
            case KeyEvent.KEYCODE_BACK:
                dismissPopup();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

}
