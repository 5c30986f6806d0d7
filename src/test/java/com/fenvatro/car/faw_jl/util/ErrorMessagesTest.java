/*
 * Checks that ErrorMessages turns server error codes into string resources. Codes are compared
 * with the resource text of the same code, including a prefix with a capital letter and a hyphen
 * whose resource name is lower case; an unknown code and null both give an empty string.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Test
    public void codesGiveTheirTextsAndUnknownCodesGiveEmpty() {
        // The expected texts are read from the same resources, so the test does not depend on
        // their wording.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.str_errormessage_testDrive_0014),
                ErrorMessages.getErrorMessage(context, "testDrive.0014"));
        assertEquals(context.getString(R.string.str_errormessage_vehicle_0026),
                ErrorMessages.getErrorMessage(context, "Vehicle-Customer.0026"));
        assertEquals(context.getString(R.string.str_errormessage_SYS_0015),
                ErrorMessages.getErrorMessage(context, "SYS.0015"));
        assertEquals("", ErrorMessages.getErrorMessage(context, "user.9999"));
        assertEquals("", ErrorMessages.getErrorMessage(context, null));
    }
}
