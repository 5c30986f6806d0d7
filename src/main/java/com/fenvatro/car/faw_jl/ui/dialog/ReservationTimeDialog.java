/*
 * Lets the user pick a reservation time using three pickers: day (index 0 or 1), hour (0–23) and
 * minute. The default selection is the next minute. Each picker change records the new index, then
 * a task posted 100 ms later clamps the choice against the clock read at that moment. Day 0 cannot
 * be earlier than the next minute. Day 1 cannot be later than the current hour and minute. After
 * clamping, the three indexes are turned into strings from string arrays. Confirm joins those
 * strings and passes them to the TextCallback.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.TextCallback;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ReservationTimeDialog extends BaseDialog
        implements View.OnClickListener, NumberPickerView.OnValueChangeListener, BaseDialog.DialogViewCallback {

    private NumberPickerView minutePicker, hourPicker;
    /**
     * The selected strings are set only in onViewCreated and in the delayed tasks, so a confirm
     * tapped within 100 ms of a scroll sends the earlier selection.
     */
    private String selectedMinute;
    private String selectedHour;

    private Button cancelButton;

    private int hourIndex, minuteIndex;

    /**
     * This default label is replaced by the day array entry once the view is created.
     */
    private String selectedDay = "今天";
    private int dayIndex = 0;

    private NumberPickerView dayPicker;

    private TextCallback listener;

    /**
     * setListener also builds the window, so it must be called before the dialog is shown, or
     * onViewCreated is never reached.
     */
    public void setListener(TextCallback listener) {
        this.listener = listener;
        setupWindow();
    }

    private void setupWindow() {
        setAnimationStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.pop_reservation_layout, this);
        setGravity(Gravity.CENTER);
        setDimAmount(0.0f);
    }

    /**
     * Selects one minute after now, moving to the next hour at minute 59 and to the next day at
     * 23:59.
     */
    private void selectNextMinute() {
        int hour = DateUtils.getCurrentHour();
        int minute = DateUtils.getCurrentMinute() + 1;
        if (minute > 59) {
            minute = 0;
            // When minute 59 rolls over after hour 23, the time wraps to 00:00 and the day moves
            // to index 1. For example, 23:59 becomes day 1 at 00:00.
            if (hour > 22) {//23点,直接跳到明天，分钟是0
                hour = 0;
                dayIndex = 1;
                dayPicker.setValue(1);
            } else {
                hour++;
            }
        }
        // Picker values begin at 0, so each value can be used directly as an index into its string
        // array.
        hourIndex = hour;
        minuteIndex = minute;
        hourPicker.setValue(hourIndex);
        minutePicker.setValue(minuteIndex);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_reservation_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_reservation_sure:
                if (listener != null) {
                    // The message is the day, hour and minute strings, joined by a space and a
                    // colon.
                    listener.onText(selectedDay + " " + selectedHour + ":" + selectedMinute);
                }
                dismissAllowingStateLoss();

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onViewCreated(View v) {
        hourPicker = (NumberPickerView) v.findViewById(R.id.picker_reservation_day_hour);
        minutePicker = (NumberPickerView) v.findViewById(R.id.picker_reservation_day_min);
        dayPicker = (NumberPickerView) v.findViewById(R.id.picker_reservation_day);

        hourPicker.setOnValueChangedListener(this);
        minutePicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);

        cancelButton = (Button) v.findViewById(R.id.btn_reservation_cancle);
        cancelButton.setOnClickListener(this);

        v.findViewById(R.id.btn_reservation_sure).setOnClickListener(this);

        // The day picker's range is not set here, so the day index comes only from that picker's
        // configuration and from selectNextMinute.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);

        minutePicker.setMaxValue(59);
        // The day is reset to 0 before selectNextMinute so that only a rollover late at night can
        // move it to day 1.
        dayPicker.setValue(0);
        dayIndex = 0;
        // The default is one minute after now: 14:30 gives 14:31 and 14:59 gives 15:00.
        selectNextMinute();
        // These lookups require each array to have at least as many entries as its picker's
        // highest value: 24 hours and 60 minutes.
        selectedMinute = getResources().getStringArray(R.array.string_arrays_reservation_min)[minuteIndex];
        selectedHour = getResources().getStringArray(R.array.string_arrays_reservation_hour)[hourIndex];
        selectedDay = getResources().getStringArray(R.array.string_arrays_reservation_day)[dayIndex];
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, final int newVal) {
        switch (picker.getId()) {
            case R.id.picker_reservation_day:
                // The field is updated at once, but the check against the clock waits for the
                // posted task. The task reads dayIndex, hourIndex and minuteIndex when it runs, so
                // a later scroll can change what it sees.
                this.dayIndex = newVal;
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For day 1, an hour at or after the current hour is pulled back to the
                        // current hour. For example, at 14:30 a choice of 16 becomes 14, and a
                        // minute of 30 or later becomes 30. That caps the selection at 14:30 on
                        // the next day.
                        if (dayIndex == 1) {
                            if (DateUtils.getCurrentHour() > hourIndex) {
                            } else {
                                hourIndex = DateUtils.getCurrentHour();
                                hourPicker.setValue(hourIndex);

                                if (DateUtils.getCurrentMinute() - 1 < minuteIndex) {
                                    minuteIndex = DateUtils.getCurrentMinute();
                                    minutePicker.setValue(minuteIndex);
                                }
                            }
                        }

                        // For day 0, an hour earlier than now is raised to the current hour. If
                        // the minute is not already more than one minute ahead, the time jumps to
                        // the next minute. For example, at 14:30 a choice of 10:15 becomes 14:31.
                        if (dayIndex == 0) {
                            if (DateUtils.getCurrentHour() > hourIndex) {
                                hourIndex = DateUtils.getCurrentHour();
                                hourPicker.setValue(hourIndex);

                                if (DateUtils.getCurrentMinute() + 1 < minuteIndex) {

                                } else {
                                    selectNextMinute();
                                }
                            } else if (DateUtils.getCurrentHour() == hourIndex) {
                                if (DateUtils.getCurrentMinute() + 1 < minuteIndex) {

                                } else {
                                    selectNextMinute();
                                }
                            }
                        }
                        // The task runs 100 ms after the change, so it reads resources only while
                        // the dialog is still attached.
                        if (isAdded()) {
                            selectedDay = getResources().getStringArray(R.array.string_arrays_reservation_day)[dayIndex];
                            selectedHour = getResources().getStringArray(R.array.string_arrays_reservation_hour)[hourIndex];
                            selectedMinute = getResources().getStringArray(R.array.string_arrays_reservation_min)[minuteIndex];
                        }
                    }
                }, 100);
                break;
            case R.id.picker_reservation_day_hour:
                this.hourIndex = newVal;
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dayIndex == 0) {
                            // For day 0, picking the current hour or an earlier one sets the hour
                            // to now. A minute below now plus one then moves the time to the next
                            // minute. For example, at 14:30 a choice of 12:20 becomes 14:31.
                            if (hourIndex <= DateUtils.getCurrentHour()) {
                                hourIndex = DateUtils.getCurrentHour();
                                hourPicker.setValue(hourIndex);
                                if (minuteIndex < DateUtils.getCurrentMinute() + 1) {
                                    selectNextMinute();
                                }
                            }
                        } else if (dayIndex == 1) {
                            // For day 1, the same cap as the day branch applies when the hour
                            // changes: the hour is held to the current hour and the minute to the
                            // current minute.
                            if (hourIndex >= DateUtils.getCurrentHour()) {
                                hourIndex = DateUtils.getCurrentHour();
                                hourPicker.setValue(hourIndex);
                                if (minuteIndex > DateUtils.getCurrentMinute() - 1) {
                                    minuteIndex = DateUtils.getCurrentMinute();
                                    minutePicker.setValue(minuteIndex);
                                }
                            }
                        }
                        if (isAdded()) {
                            selectedDay = getResources().getStringArray(R.array.string_arrays_reservation_day)[dayIndex];
                            selectedHour = getResources().getStringArray(R.array.string_arrays_reservation_hour)[hourIndex];
                            selectedMinute = getResources().getStringArray(R.array.string_arrays_reservation_min)[minuteIndex];
                        }
                    }
                }, 100);

                break;
            case R.id.picker_reservation_day_min:
                minuteIndex = newVal;
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A minute change is checked only when the chosen hour equals the current
                        // hour, because any other hour cannot conflict with the clock for that
                        // day.
                        if (dayIndex == 0 && hourIndex == DateUtils.getCurrentHour()) {
                            if (minuteIndex < DateUtils.getCurrentMinute() + 1) {
                                selectNextMinute();
                            }
                        }
                        // For day 1 in the current hour, any minute at or after the current one is
                        // reset to the current minute. For example, at 14:30 a choice of 14:45
                        // becomes 14:30.
                        if (dayIndex == 1 && hourIndex == DateUtils.getCurrentHour()) {
                            if (minuteIndex > DateUtils.getCurrentMinute() - 1) {
                                minuteIndex = DateUtils.getCurrentMinute();
                                minutePicker.setValue(minuteIndex);
                            }
                        }
                        if (isAdded()) {
                            selectedDay = getResources().getStringArray(R.array.string_arrays_reservation_day)[dayIndex];
                            selectedHour = getResources().getStringArray(R.array.string_arrays_reservation_hour)[hourIndex];
                            selectedMinute = getResources().getStringArray(R.array.string_arrays_reservation_min)[minuteIndex];
                        }
                    }
                }, 100);
                break;
            default:
                break;
        }
    }

}
