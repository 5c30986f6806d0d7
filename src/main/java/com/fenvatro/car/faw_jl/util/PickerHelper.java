package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;

import java.util.Calendar;
import java.util.List;

/**
 * Range, value and day-list helpers for the wheel pickers of the date and time dialogs.
 */
public class PickerHelper {

    /**
     * The helper keeps no state; the context is not needed.
     */
    public PickerHelper(Context context) {
    }

    public void setupPicker(NumberPickerView picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * @return the index of value in values, or 0 when it is not there
     */
    public int indexOfValue(String value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows the days of the given month (1-12) on the picker, two digits each ("01".."31").
     *
     * @return the days shown
     */
    public String[] updateDayPicker(NumberPickerView picker, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i < 9 ? "0" : "") + (i + 1);
        }
        picker.a(days);
        return days;
    }

    /**
     * @return the slot that starts at startTime, else the first reservable slot ("available"),
     * else 0
     */
    public int findAvailableIndex(String startTime, String[] startTimes,
                                  List<TestDriverTimesResponse.ReservableTimesVo> times) {
        for (int i = 0; i < startTimes.length; i++) {
            if (startTimes[i] != null && startTimes[i].equals(startTime)) {
                return i;
            }
        }
        for (int i = 0; i < times.size(); i++) {
            if ("available".equals(times.get(i).getIsReservable())) {
                return i;
            }
        }
        return 0;
    }
}
