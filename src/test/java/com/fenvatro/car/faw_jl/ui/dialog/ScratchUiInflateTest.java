package com.fenvatro.car.faw_jl.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.fenvatro.car.faw_jl.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScratchUiInflateTest {
    @Test
    public void inflateAll() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] names = ("activity_drivingcount_layout activity_edit_name_phone activity_make_order_test_drive activity_select_dealer activity_test_drive activity_test_feedback custom_driving_group_layout custom_driving_wating_behavior_layout dialog_loading dialog_logout dialog_logout_cancel dialog_select_audi dialog_select_brand dialog_select_city dialog_select_date dialog_select_times dialog_share_layout fragment_currentstate_layout fragment_fyre_pressure fragment_remotecontrol_layout fragment_thistime_driving_layout fragment_vehicleinfo_layout item_cardiagnosis_layout item_drive_order item_driving_content_layout item_driving_count_layout item_driving_count_sub_layout item_driving_needupdate_layout item_message_center_layout item_province_layout item_remotecontrol_layout item_search_result item_select_brand item_select_dealer layout_fuel_dialog layout_title_view layout_tokenfail_dialog pop_air_airsetting pop_head_layout pop_idtype_layout pop_province_layout pop_reservation_layout pop_sample_layout timescore_layout view_notify_item").split(" ");
        int bad = 0;
        for (String n : names) {
            Field f = R.layout.class.getField(n);
            try {
                LayoutInflater.from(activity).inflate(f.getInt(null), new FrameLayout(activity), false);
            } catch (Throwable t) {
                bad++;
                System.out.println("INFLATE FAIL " + n + ": " + t);
                Throwable c = t.getCause(); while (c != null) { System.out.println("   cause " + c); c = c.getCause(); }
            }
        }
        System.out.println("INFLATE done " + names.length + " bad " + bad);
    }
}
