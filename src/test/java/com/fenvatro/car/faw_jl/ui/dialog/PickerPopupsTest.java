/*
 * Robolectric tests that drive four picker dialogs through their callback and click methods,
 * without touching the screen, and then check the strings each one reports. Every callback appends
 * to the shared results list, and each test ends by comparing that list. Where a dialog is told
 * which view changed or was clicked, withId supplies a bare NumberPickerView that carries only the
 * id the dialog checks. A dialog that posts its change with a delay must have the main looper
 * advanced before the confirm click, or the click sees the old value.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.listener.TextCallback;
import com.fenvatro.car.faw_jl.listener.TwoStepCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pickers hand back values taken from their arrays and lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPopupsTest {

    private FragmentActivity activity;
    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> results = new ArrayList<>();
    private final EventCallback events = new EventCallback() {
        @Override
        public void onEvent(String event, Object... args) {
            // Only the first argument is kept, so an event sent with no arguments would throw
            // ArrayIndexOutOfBoundsException here.
            results.add(event + "=" + args[0]);
        }
    };

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it can host the dialogs
        // that are shown below.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private View withId(int id) {
        // A NumberPickerView is built because onValueChange takes that type, and onClick accepts
        // it as any View.
        View view = new NumberPickerView(activity);
        view.setId(id);
        return view;
    }

    @Test
    public void provincePopupReportsProvinceThenCityLetter() {
        ProvincePopup popup = new ProvincePopup();
        // The null third argument is passed as is; this test does not depend on it.
        popup.init(activity, new TwoStepCallback() {
            @Override
            public void onFirst(String item) {
                results.add("province=" + item);
            }

            @Override
            public void onSecond(String item) {
                results.add("letter=" + item);
            }
        }, null);

        // Each showList/onIndex pair reports one step: the first pair must reach onFirst with the
        // item at index 1, and the second, given that item, must reach onSecond with the item at
        // index 0, in that order.
        popup.showList(101, "");
        popup.onIndex(1);
        popup.showList(100, "津");
        popup.onIndex(0);

        assertEquals(Arrays.asList("province=津", "letter=A"), results);
    }

    @Test
    public void dateDialogSendsTheYearPickedFromItsArray() {
        // The dialog starts from 2027-03-07, and the expected result keeps month and day and
        // replaces only the year.
        DateSelectDialog dialog = new DateSelectDialog(activity, "2027-03-07", events);
        dialog.show();
        // Idling lets the work that show() posted run before the picker change arrives.
        ShadowLooper.idleMainLooper();
        // Index 2 of the year array; the change is applied 100 ms later.
        dialog.onValueChange((NumberPickerView) withId(R.id.date_select_year), 0, 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        dialog.onClick(withId(R.id.confirm));

        // The expected year is read from the same resource array, so the test does not depend on
        // what the array holds.
        String year = activity.getResources().getStringArray(R.array.string_arrays_select_year)[2];
        assertEquals(Arrays.asList("date=" + year + "-03-07"), results);
    }

    @Test
    public void timeDialogOpensOnTheFirstAvailableSlot() {
        TestDriverTimesResponse response = new TestDriverTimesResponse();
        List<TestDriverTimesResponse.ReservableTimesVo> slots = new ArrayList<>();
        // Three hourly slots, 9-10, 10-11 and 11-12, are built; the first is marked full, so the
        // first open one is slot10.
        for (int hour = 9; hour <= 11; hour++) {
            TestDriverTimesResponse.ReservableTimesVo slot = response.new ReservableTimesVo();
            slot.setId("slot" + hour);
            slot.setReservableTimeStart(at(hour));
            slot.setReservableTimeEnd(at(hour + 1));
            slot.setIsReservable(hour == 9 ? "full" : "available");
            slots.add(slot);
        }

        // Confirming at once, with nothing picked, must report the start and end times and the id
        // of the first open slot, in the form HH:mm-HH:mm#id.
        new TimeSelectDialog(activity, "", slots, events).onClick(withId(R.id.confirm));

        assertEquals(Arrays.asList("times=10:00-11:00#slot10"), results);
    }

    private static Long at(int hour) {
        // Calendar.set does not clear the millisecond field, so the value keeps the current
        // milliseconds; only the hour and minute matter to the formatted result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2027, Calendar.MARCH, 7, hour, 0, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void reservationDialogSendsDayHourAndMinuteLabels() {
        ReservationTimeDialog dialog = new ReservationTimeDialog();
        dialog.setListener(new TextCallback() {
            @Override
            public void onText(String text) {
                results.add(text);
            }
        });
        dialog.show(activity);
        // Idling lets the dialog's view be laid out, so getView() and the button are there.
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.btn_reservation_sure).performClick();

        assertEquals(1, results.size());
        // The text itself is the failure message, so a mismatch shows what was sent; the pattern
        // needs one of two day words, a space and a two-digit hour and minute.
        assertTrue(results.get(0), results.get(0).matches("(今天|明天) \\d\\d:\\d\\d"));
    }
}
