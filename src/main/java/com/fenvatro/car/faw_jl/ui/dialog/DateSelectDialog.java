/*
 * Shows a full-screen popup anchored at the bottom, with year, month and day pickers, and reports
 * the chosen date to an EventCallback as a zero-padded "yyyy-MM-dd" string under the key "date".
 * The constructor reads today's date and the initial selection, then inflates the views, fills the
 * pickers and builds the popup, in that order, because each step uses fields set by the one
 * before. Picker changes reach the selectedYear, selectedMonth and selectedDay fields after a 100
 * ms delay, and the confirm click reads those fields. Within the current year, month and day
 * changes are pushed forward so the selection never falls before today.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.util.PickerHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@NBSInstrumented
public class DateSelectDialog implements View.OnClickListener,View.OnKeyListener, NumberPickerView.OnValueChangeListener{

    private View rootView;
    private PopupWindow popupWindow;
    private Context context;

    private NumberPickerView yearPicker;
    private NumberPickerView monthPicker;
    private NumberPickerView dayPicker;
    private TextView cancelView;
    private TextView confirmView;

    /**
     * Labels shown by the three pickers; a picker's value is an index into these arrays. The day
     * list is replaced whenever the year or month changes.
     */
    private String[] years;
    private String[] months;
    private String[] days;

    /**
     * The date being built, with the month counted from 1; confirm formats exactly these three
     * fields.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Today's date, read once in the constructor and used as the lower bound while the selected
     * year equals currentYear.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private PickerHelper helper;
    private EventCallback callback;

    /**
     * date is either empty or null, which gives today, or a "year-month-day" string split on "-".
     * Fewer than three parts, or a part that is not a number, makes this throw.
     */
    public DateSelectDialog(Context context,String date,EventCallback callback) {
        this.context = context;
        this.callback = callback;
        helper = new PickerHelper(this.context);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January reads 0 and is stored as 1.
        currentMonth = (calendar.get(Calendar.MONTH))+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        if(TextUtils.isEmpty(date)){
            selectedYear = currentYear;
            selectedMonth = currentMonth;
            selectedDay = currentDay;
        }else {
            selectedYear = Integer.parseInt(date.split("-")[0]);
            selectedMonth = Integer.parseInt(date.split("-")[1]);
            selectedDay = Integer.parseInt(date.split("-")[2]);
        }

        // The order matters: setupPickers needs the picker views found by initViews, and
        // initPopupWindow needs rootView.
        initViews();
        setupPickers();
        initPopupWindow();
    }

    private void initPopupWindow() {
        // The popup fills the screen and takes focus. A tap on the root layout itself dismisses it
        // through the listener set in initViews.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void setupPickers(){
        years = context.getResources().getStringArray(R.array.string_arrays_select_year);
        months = context.getResources().getStringArray(R.array.string_arrays_select_mouth);

        helper.setupPicker(yearPicker,0,years.length-1,0);
        helper.setupPicker(monthPicker,0,months.length-1,
                helper.indexOfValue((selectedMonth<10)?("0"+selectedMonth):(""+selectedMonth),months));
       // The day list depends on both year and month, so it is built here before the day picker's
       // range is set from its length.
       days = helper.updateDayPicker(dayPicker,selectedYear,selectedMonth);
       helper.setupPicker(dayPicker,0,days.length-1,
               helper.indexOfValue((selectedDay<10)?("0"+selectedDay):(""+selectedDay),days));
    }

    private void initViews(){
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_date,null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        yearPicker = (NumberPickerView) rootView.findViewById(R.id.date_select_year);
        monthPicker = (NumberPickerView) rootView.findViewById(R.id.date_select_mouth);
        dayPicker = (NumberPickerView) rootView.findViewById(R.id.date_select_day);
        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);

        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * A second call while the popup is showing does nothing. A BadTokenException, raised when the
     * host window is no longer valid, is printed instead of crashing.
     */
    public void show(){
        if(popupWindow!=null&&!popupWindow.isShowing()){
            try {
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);
            }catch (WindowManager.BadTokenException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the last label of the current day list as the month's length. For example, with a list
     * ending in "30", a selected day of 31 becomes 30. Only the field changes here, not the
     * picker.
     */
    private void clampSelectedDay(){
        int maxDay = Integer.parseInt(days[days.length-1]);
        if(selectedDay>maxDay){
            selectedDay = maxDay;
        }
    }

    private void dismiss(){
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.confirm:
                // Month and day are zero-padded, so month 3 and day 7 give "-03-07" after the
                // year.
                callback.onEvent("date",selectedYear+"-"+((selectedMonth<10)?("0"+selectedMonth):(""+selectedMonth)) + "-"
                        +((selectedDay<10)?("0"+selectedDay):(""+selectedDay)));

                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onValueChange(NumberPickerView view, int oldVal, final int newVal) {
        switch (view.getId()){
            case R.id.date_select_year:
                // Each change is applied 100 ms later on the UI thread through the cancel view's
                // handler. newVal is final so the runnable can read it. A confirm tap inside that
                // window sends the values from before the change.
                cancelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedYear = Integer.parseInt(years[newVal]);
                        // Month is kept as it is. The day list is rebuilt for the new year and the
                        // day is capped at the last day of the month.
                        days = helper.updateDayPicker(dayPicker,selectedYear,selectedMonth);
                        clampSelectedDay();
                    }
                },100);
                break;
            case R.id.date_select_mouth:
                cancelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedMonth = Integer.parseInt(months[newVal]);
                        // Handles the current year with a month at or before today's month.
                        // Example: today is month 6, day 15. Picking month 3 moves the selection
                        // and the picker back to month 6 (index 5), rebuilds the days, then raises
                        // any day below 15 to 15.
                        if(selectedYear==currentYear&&selectedMonth<=currentMonth){
                            if(selectedMonth<currentMonth){
                                selectedMonth = currentMonth;
                                // The picker index is the month minus one, which relies on the
                                // month labels running from 1 in order.
                                monthPicker.setValue(selectedMonth-1);
                            }
                            days = helper.updateDayPicker(dayPicker,selectedYear,selectedMonth);
                            clampSelectedDay();
                            if(selectedDay<currentDay){
                                selectedDay = currentDay;
                                dayPicker.setValue(selectedDay-1);
                            }
                        }else {
                            // A later month, or any month of another year, only needs the day list
                            // rebuilt and the day capped.
                            days = helper.updateDayPicker(dayPicker,selectedYear,selectedMonth);
                            clampSelectedDay();
                        }
                    }
                },100);
                break;
            case R.id.date_select_day:
                cancelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedDay = Integer.parseInt(days[newVal]);
                        // In the current month of the current year, a day before today is raised
                        // to today, and the picker moves to index day minus one.
                        if(selectedYear==currentYear&&selectedMonth==currentMonth&&selectedDay<currentDay){
                            selectedDay = currentDay;
                            dayPicker.setValue(selectedDay-1);
                        }
                    }
                },100);
                break;
        }
    }
}
