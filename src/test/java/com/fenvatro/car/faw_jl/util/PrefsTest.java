/*
 * Checks PrefsStore and AppPrefs against Robolectric's SharedPreferences, which start empty in
 * each test. listRoundTrip stores Item lists and reads them back by key, then clears the key with
 * null. The second test writes the keys that a login would write, reads them through AppPrefs, and
 * then writes what a logout leaves. It checks defaults, the owner flag, flags keyed by VIN and the
 * vehicle that AppPrefs builds from the stored fields.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    public static class Item {
        String name;
        int count;

        Item(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    @Test
    public void listRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.saveList(context, "k", Arrays.asList(new Item("a", 1), new Item("b", 2)));
        // The List<Item> target type fixes the element type of the generic getList.
        List<Item> items = PrefsStore.getList(context, "k");
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
        assertEquals(2, items.get(1).count);

        // saveValue stores a list the same way; null clears the key
        PrefsStore.saveValue(context, "k", Arrays.asList(new Item("c", 3)));
        // The explicit <Item> is needed because a chained call has no target type, so the element
        // type would not be Item and .name would not compile.
        assertEquals("c", PrefsStore.<Item>getList(context, "k").get(0).name);
        PrefsStore.saveValue(context, "k", null);
        // A cleared key reads back as an empty list, not as null.
        assertTrue(PrefsStore.getList(context, "k").isEmpty());
        assertEquals("def", PrefsStore.getValue(context, "k", "def"));
    }

    @Test
    public void appPrefsReadWhatLoginAndLogoutWrite() {
        Context context = RuntimeEnvironment.getApplication();
        // Before anything is saved, the test expects the user to be logged out, vehicle control to
        // be on and the verify status to be empty.
        assertFalse(AppPrefs.isLoggedIn());
        assertTrue(AppPrefs.isVehicleControlEnabled());
        assertEquals("", AppPrefs.getVerifyStatus());

        // as LoginPresenter saves an owner's account and vehicle
        PrefsStore.saveValue(context, "sp_user_aid", "aid7");
        PrefsStore.saveValue(context, "sp_user_acctype", "OWNER");
        // The application context is used for this one key, and AppPrefs must still read it back,
        // so both contexts must reach the same preferences.
        PrefsStore.saveValue(context.getApplicationContext(), "sp_vin", "LVIN0001");
        PrefsStore.saveValue(context, "sp_platenum", "A12345");
        PrefsStore.saveValue(context, "sp_serisname", "S5");
        PrefsStore.saveValue(context, "sp_vehicle_concontrol", false);
        PrefsStore.saveValue(context, "sp_islogin", true);
        AppPrefs.setVerifyStatus("SUBMITED");
        AppPrefs.setUserGraphShown(true);

        assertEquals("LVIN0001", AppPrefs.getVin());
        assertEquals("aid7", AppPrefs.getUserAid());
        assertTrue(AppPrefs.isCarOwner());
        assertTrue(AppPrefs.isLoggedIn());
        assertFalse(AppPrefs.isVehicleControlEnabled());
        assertEquals("SUBMITED", AppPrefs.getVerifyStatus());
        // The graph flag is tied to a VIN: it is set while LVIN0001 is current and reads false for
        // another VIN.
        assertTrue(AppPrefs.isUserGraphShown("LVIN0001"));
        assertFalse(AppPrefs.isUserGraphShown("LVIN0002"));
        // The vehicle is built from the stored VIN, plate number, series name and control flag
        // written above.
        VehiclesResponse.VehicleInfosBean vehicle = AppPrefs.buildCurrentVehicle();
        assertEquals("LVIN0001", vehicle.getVehicleVo().getVin());
        assertEquals("A12345", vehicle.getVehicleVo().getVehicleNumber());
        assertEquals("S5", vehicle.getVehicleVo().getModelInfo().getSeriesName());
        assertFalse(vehicle.isCanControl());

        // a prospective customer reads the bundled data; logout clears the account
        PrefsStore.saveValue(context, "sp_user_acctype", "POTENTIAL");
        assertFalse(AppPrefs.isCarOwner());
        PrefsStore.saveValue(context, "sp_islogin", false);
        PrefsStore.saveValue(context, "sp_vin", "");
        AppPrefs.setVerifyStatus("");
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals("", AppPrefs.getVin());
        assertEquals("", AppPrefs.getVerifyStatus());
    }
}
