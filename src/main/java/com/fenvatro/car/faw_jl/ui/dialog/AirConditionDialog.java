/*
 * Runs an air-conditioning popup that tracks a temperature level from 0 to 30, a wind level from 0
 * to 6, and a mode of auto or defrost. The plus and minus buttons only change a level and push it
 * into its SeekBar. onProgressChanged is where both the buttons and dragging end up: it stores the
 * level and redraws the label. Picking a mode lights the confirm button. Confirm sends the levels,
 * the defrost flag and the mode to the RangeCallback, then closes the popup.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.RangeCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AirConditionDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Mode codes passed as the last argument of onRangeChanged; mode keeps its default 0 until one
     * of the two mode rows is tapped.
     */
    public static int MODE_AUTO = 1;
    public static int MODE_DEFROST = 2;

    private PopupWindow popupWindow;

    private SeekBar tempBar, windBar;
    private LinearLayout tempLayout;

    private TextView sureText,tempText, windText;
    private ImageView autoRadio, defrostRadio;

    private boolean autoOn;//自动控制
    private boolean defrostOn;//除霜

    private int tempLevel;//温度档位
    private int windLevel;//风速档位

    /**
     * One-based wind level shown to the user, kept apart from windLevel, which stays zero-based
     * for the SeekBar and the callback.
     */
    private int windLevelDisplay;

    /**
     * Receives the confirmed settings; it may be null, in which case confirm only closes the
     * popup.
     */
    private RangeCallback listener;
    private int mode;
    private boolean sureHighlighted;//确定按钮是否已点亮

    @Override
    public void onClick(View v) {
        // Each path through this method must reach onClickEventExit, including the early return on
        // confirm, so that every enter call is paired with an exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Choosing auto clears defrostOn and shows the temperature row, so that only one mode
            // flag is ever true.
            case R.id.ll_dialog_air_auto:
                mode = MODE_AUTO;
                defrostOn = false;
                autoRadio.setImageResource(R.mipmap.btn_radios_default);
                autoOn = true;
                tempLayout.setVisibility(View.VISIBLE);
                defrostRadio.setImageResource(R.mipmap.btn_radios_selected);

                //点亮
                if (sureHighlighted == false) {
                    sureHighlighted = true;
                    sureText.setBackgroundResource(R.drawable.shape_dialog_ensure);
                }
                break;
            case R.id.iv_dialog_air_reduce_temp:
                // The bounds 0 and 30 match the temperature scale below. Setting the progress
                // fires onProgressChanged, which redraws the label.
                if (tempLevel > 0) {
                    tempLevel--;
                    tempBar.setProgress(tempLevel);
                }

                break;
            case R.id.iv_dialog_air_add_temp:
                if (tempLevel < 30) {
                    tempLevel++;
                    tempBar.setProgress(tempLevel);
                }
                break;
            case R.id.iv_dialog_air_speed_reduce:
                if (windLevel > 0) {
                    windLevel--;
                    windBar.setProgress(windLevel);
                }
                break;
            case R.id.iv_dialog_air_speed_add:
                // The wind level stops at 6, which is displayed as 7.
                if (windLevel < 6) {
                    windLevel++;
                    windBar.setProgress(windLevel);
                }
                break;
            // Defrost hides the temperature row, but tempLevel keeps its last value and is still
            // reported on confirm.
            case R.id.ll_dialog_air_defrost:
                defrostOn = true;
                mode = MODE_DEFROST;
                autoRadio.setImageResource(R.mipmap.btn_radios_selected);
                tempLayout.setVisibility(View.GONE);
                autoOn = false;

                defrostRadio.setImageResource(R.mipmap.btn_radios_default);
                //点亮
                if (sureHighlighted == false) {
                    sureHighlighted = true;
                    sureText.setBackgroundResource(R.drawable.shape_dialog_ensure);
                }
                break;
            case R.id.tv_dialog_air_cancel:
                dismissPopup();
                break;
            case R.id.tv_dialog_air_sure:
                // Confirm does nothing until a mode has been chosen, which is the same state in
                // which the button is not lit.
                if (autoOn == false && defrostOn == false) {//没有点亮，不能点击
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                if (listener != null)
                    listener.onRangeChanged(tempLevel, windLevel, defrostOn, mode);
                dismissPopup();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The null and isShowing checks make repeated or early calls harmless, for example a cancel
     * after the popup has already closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (seekBar.getId()) {
            case R.id.sb_dialog_air_temp:
                tempLevel = progress;
                // Each level is half a degree above a base of 17.5. Level 0 gives 17.5℃, level 5
                // gives 20.0℃ and level 30 gives 32.5℃.
                double realTemp = tempLevel / 2.0 + 17.5;
                tempText.setText(realTemp + "℃");
                break;
            case R.id.sb_dialog_air_wind:
                windLevel = progress;

                // A stored level of 0 is shown as level 1, and 6 as 7.
                windLevelDisplay = windLevel + 1;
                windText.setText(windLevelDisplay + "级     ");
                break;
            default:
                break;
        }
    }

    /**
     * Dragging needs no start or stop handling, because each progress step is already handled in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
