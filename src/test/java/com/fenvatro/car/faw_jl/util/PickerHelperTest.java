/*
 * Checks that PickerHelper fills a picker with two-digit day labels for a year and a 1-based
 * month. The leap year 2028 gives 29 days for February and 2027 gives 28. After the call, the
 * picker's range is those days, so a larger value is clamped, and indexOfValue finds a label's
 * position.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PickerHelperTest {

    @Test
    public void dayPickerHoldsTheDaysOfTheMonth() {
        Context context = RuntimeEnvironment.getApplication();
        PickerHelper helper = new PickerHelper(context);
        NumberPickerView picker = new NumberPickerView(context);

        assertEquals(29, helper.updateDayPicker(picker, 2028, 2).length);
        assertEquals(28, helper.updateDayPicker(picker, 2027, 2).length);
        assertEquals(30, helper.updateDayPicker(picker, 2027, 4).length);
        String[] days = helper.updateDayPicker(picker, 2027, 12);
        assertEquals("01", days[0]);
        assertEquals("31", days[30]);
        // The picker now offers those days: its value stays within them.
        picker.setValue(40);
        // The 31 December labels take values 0 to 30, so setting 40 leaves the picker at 30.
        assertEquals(30, picker.getValue());
        // The label "07" is the seventh day, at index 6.
        assertEquals(6, helper.indexOfValue("07", days));
    }
}
