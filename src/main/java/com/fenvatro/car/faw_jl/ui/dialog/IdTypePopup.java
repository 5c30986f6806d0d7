/*
 * Shows a bottom popup listing ten ID document types. setup inflates the layout, creates a
 * focusable full-screen PopupWindow and binds every option to onClick. show(selectedText)
 * recolours the options so the label equal to selectedText turns white and the separator rows
 * beside it turn white, then displays the window. Clicking an option sends a fixed type code and
 * its trimmed label to the StringPairCallback from setListener and closes the popup; the close
 * image, backdrop taps and the back key only close it. optionTexts and the nine optionRow views
 * are indexed together, so list order must match the layout's row order.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.StringPairCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证选择证件的定制popup
 */
@NBSInstrumented
public class IdTypePopup implements View.OnClickListener, View.OnKeyListener {
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * The ten selectable labels; each maps to one type code in onClick.
     */
    private TextView identityText, passportText, militaryText, soldiersText, policeText, mechanismText, drivingText, hkText, taiText, othersText;
    /**
     * Nine views, one fewer than the options; highlightOption pairs option i with rows i-1 and i,
     * so row K borders options K and K+1 in that scheme.
     */
    private View optionRow0, optionRow1, optionRow2, optionRow3,
            optionRow4, optionRow5, optionRow6, optionRow7, optionRow8;
    private StringPairCallback listener;
    private ImageView closeImage;

    /**
     * Filled in inflateViews in display order; a label's index here is the index highlightOption
     * receives, so adding or reordering options means updating both places.
     */
    private List<TextView> optionTexts;//用此方式判断遍历赋值文本颜色

    /**
     * optionTexts must exist before inflateViews adds to it, and bindClickListeners runs last
     * because it needs the inflated views and contentView.
     */
    public void setup(Context context) {
        this.context = context;
        optionTexts = new ArrayList<>();
        inflateViews();
        createPopup();
        afterInflate();
        bindClickListeners();
    }

    private void afterInflate() {

    }

    private void bindClickListeners() {
        identityText.setOnClickListener(this);
        passportText.setOnClickListener(this);
        militaryText.setOnClickListener(this);
        soldiersText.setOnClickListener(this);
        policeText.setOnClickListener(this);
        mechanismText.setOnClickListener(this);
        drivingText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        hkText.setOnClickListener(this);
        taiText.setOnClickListener(this);
        othersText.setOnClickListener(this);
        // The root covers the whole window, so a tap outside any option reaches this listener and
        // closes the popup without notifying the listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void createPopup() {
        // Full-screen and focusable (final true), so the root works as a backdrop and the window
        // gets key events; the background drawable lets it react to outside touches.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void inflateViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_idtype_layout, null);
        identityText = (TextView) contentView.findViewById(R.id.tv_idtype_identity);
        passportText = (TextView) contentView.findViewById(R.id.tv_idtype_passport);
        militaryText = (TextView) contentView.findViewById(R.id.tv_idtype_military);
        soldiersText = (TextView) contentView.findViewById(R.id.tv_idtype_soldiers);
        policeText = (TextView) contentView.findViewById(R.id.tv_idtype_police);
        mechanismText = (TextView) contentView.findViewById(R.id.tv_idtype_mechanism);
        drivingText = (TextView) contentView.findViewById(R.id.tv_idtype_dricer);
        othersText = (TextView) contentView.findViewById(R.id.tv_idtype_others);
        hkText = (TextView) contentView.findViewById(R.id.tv_idtype_hk);
        taiText = (TextView) contentView.findViewById(R.id.tv_idtype_tai);
        closeImage = (ImageView) contentView.findViewById(R.id.iv_idtype_close);
        optionRow0 = contentView.findViewById(R.id.view_pop_idtype_0);
        optionRow1 = contentView.findViewById(R.id.view_pop_idtype_1);
        optionRow2 = contentView.findViewById(R.id.view_pop_idtype_2);
        optionRow3 = contentView.findViewById(R.id.view_pop_idtype_3);
        optionRow4 = contentView.findViewById(R.id.view_pop_idtype_4);
        optionRow5 = contentView.findViewById(R.id.view_pop_idtype_5);
        optionRow6 = contentView.findViewById(R.id.view_pop_idtype_6);
        optionRow7 = contentView.findViewById(R.id.view_pop_idtype_7);
        optionRow8 = contentView.findViewById(R.id.view_pop_idtype_8);

        // Insertion order defines the indices 0 to 9 used by show and highlightOption: identity is
        // 0, passport 1, and so on up to others at 9.
        optionTexts.add(identityText);
        optionTexts.add(passportText);
        optionTexts.add(militaryText);
        optionTexts.add(soldiersText);
        optionTexts.add(policeText);
        optionTexts.add(mechanismText);
        optionTexts.add(drivingText);
        optionTexts.add(hkText);
        optionTexts.add(taiText);
        optionTexts.add(othersText);

    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each option sends a fixed code plus its label text, trimmed, so the caller gets both a
        // stable key and the visible wording; the close image dismisses without notifying.
        switch (v.getId()) {
            case R.id.tv_idtype_identity:
                notifySelected("IDCARD",
                        identityText.getText().toString().trim());
                break;
            case R.id.tv_idtype_passport:
                notifySelected("PASSPORT",
                        passportText.getText().toString().trim());
                break;
            case R.id.tv_idtype_military:
                notifySelected("OFFICERS",
                        militaryText.getText().toString().trim());
                break;
            case R.id.tv_idtype_soldiers:
                notifySelected("SERGEANT",
                        soldiersText.getText().toString().trim());
                break;
            case R.id.tv_idtype_police:
                notifySelected("POLICE",
                        policeText.getText().toString().trim());
                break;
            case R.id.tv_idtype_mechanism:
                notifySelected("ORG",
                        mechanismText.getText().toString().trim());
                break;
            case R.id.tv_idtype_dricer:
                notifySelected("DRIVING",
                        drivingText.getText().toString().trim());
                break;
            case R.id.tv_idtype_hk:
                notifySelected("HKIDCARD",
                        hkText.getText().toString().trim());
                break;
            case R.id.tv_idtype_tai:
                notifySelected("TAIBAOZHENG",
                        taiText.getText().toString().trim());
                break;
            case R.id.tv_idtype_others:
                notifySelected("OTHERS",
                        othersText.getText().toString().trim());
                break;
            case R.id.iv_idtype_close:
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The popup closes whether or not a listener is set, so with no listener a selection just
     * dismisses.
     */
    private void notifySelected(String type, String result) {
        if (listener != null)
            listener.onResult(type, result);
        dismiss();
    }

    /**
     * selectedText must be non-null because it is the receiver of equals. A value matching no
     * label leaves every row dark and every label on the selector colour. The comparison uses the
     * untrimmed label text.
     */
    public void show(String selectedText) {
        //重置颜色
        resetOptionColors();
        for (int i = 0; i < optionTexts.size(); i++) {//遍历替换颜色
            if (selectedText.equals(optionTexts.get(i).getText().toString())) {
                // Worked case: for the fourth label (index 3) the text turns white and
                // highlightOption(3) whitens optionRow2 and optionRow3.
                optionTexts.get(i).setTextColor(context.getResources().getColor(R.color.color_white));
                highlightOption(i);//操作行的颜色
            } else {
                // Non-matching labels get a colour state list, so their colour can follow the
                // pressed state rather than one fixed value.
                optionTexts.get(i).setTextColor(context.getResources()
                        .getColorStateList(R.color.selector_pop_idtype_textcolor));
            }
        }
        // Recolouring happens even when the window is already open; only the show call is skipped
        // then.
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Replaces any earlier listener; null is allowed and makes selections only close the popup.
     */
    public void setListener(StringPairCallback listener) {
        this.listener = listener;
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

    /**
     * Whitens the rows on both sides of the given option: rows index-1 and index, clamped at the
     * ends, so index 0 touches only optionRow0 and index 9 only optionRow8. Any other index
     * changes nothing. Relies on resetOptionColors having darkened every row first; otherwise
     * highlights from an earlier show would remain.
     */
    private void highlightOption(int index) {
        switch (index) {
            case 0:
                optionRow0.setBackgroundResource(R.color.color_white);
                break;
            case 1:
                optionRow0.setBackgroundResource(R.color.color_white);
                optionRow1.setBackgroundResource(R.color.color_white);
                break;
            case 2:
                optionRow1.setBackgroundResource(R.color.color_white);
                optionRow2.setBackgroundResource(R.color.color_white);
                break;
            case 3:
                optionRow2.setBackgroundResource(R.color.color_white);
                optionRow3.setBackgroundResource(R.color.color_white);
                break;
            case 4:
                optionRow3.setBackgroundResource(R.color.color_white);
                optionRow4.setBackgroundResource(R.color.color_white);
                break;
            case 5:
                optionRow4.setBackgroundResource(R.color.color_white);
                optionRow5.setBackgroundResource(R.color.color_white);
                break;
            case 6:
                optionRow5.setBackgroundResource(R.color.color_white);
                optionRow6.setBackgroundResource(R.color.color_white);
                break;
            case 7:
                optionRow6.setBackgroundResource(R.color.color_white);
                optionRow7.setBackgroundResource(R.color.color_white);
                break;
            case 8:
                optionRow7.setBackgroundResource(R.color.color_white);
                optionRow8.setBackgroundResource(R.color.color_white);
                break;
            case 9:
                optionRow8.setBackgroundResource(R.color.color_white);
                break;
        }

    }

    /**
     * Returns all nine rows to the dark colour; show calls it before highlighting so only the
     * current selection's rows end up white.
     */
    private void resetOptionColors() {
        optionRow0.setBackgroundResource(R.color.color_3c3c3c);
        optionRow1.setBackgroundResource(R.color.color_3c3c3c);
        optionRow2.setBackgroundResource(R.color.color_3c3c3c);
        optionRow3.setBackgroundResource(R.color.color_3c3c3c);
        optionRow4.setBackgroundResource(R.color.color_3c3c3c);
        optionRow5.setBackgroundResource(R.color.color_3c3c3c);
        optionRow6.setBackgroundResource(R.color.color_3c3c3c);
        optionRow7.setBackgroundResource(R.color.color_3c3c3c);
        optionRow8.setBackgroundResource(R.color.color_3c3c3c);
    }
}
