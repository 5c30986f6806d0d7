/*
 * Checks the violation query screen in Robolectric against a BackendServer that is reset before
 * each test. The setup opens a session and stores a plate and engine number in preferences. The
 * first test enters nothing, so its query runs on those stored values and the totals are read on
 * the detail screen it starts. The second test shows that bad input is refused with a toast on the
 * device, with no request sent and no screen started.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.fenvatro.car.faw_jl.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Violation query against the backend stand-in: the owner's plate 吉A12345 (Changchun) has one
 * open and one settled violation in the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationScreensTest {

    /**
     * Kept so the second test can check server.calls() for the request paths that were actually
     * hit.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.token = server.state().openSession("13800000001");
        PrefsStore.saveValue(context, "sp_platenum", "吉A12345");
        PrefsStore.saveValue(context, "sp_engine_num", "E5000101");
    }

    /** Lets the click debouncer of the bound views enable clicks again. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queryOfAPlateShowsItsRecordsAndTotals() throws Exception {
        ViolationInquiryActivity inquiry = open();
        // Nothing was typed, so the query uses the stored plate and engine number. The detail
        // screen starts only after the server answers, so it is polled.
        inquiry.btnSave.performClick();
        Intent detail = waitForStart(inquiry);

        ViolationDetailActivity screen = Robolectric.buildActivity(ViolationDetailActivity.class, detail).setup().get();
        // These are the totals over the two seed records, one open and one settled: count 2, score
        // 0, money 100. The list holds both rows.
        assertEquals("2", screen.tvActViolationCount.getText().toString());
        assertEquals("0", screen.tvActViolationScore.getText().toString());
        assertEquals("100", screen.tvActViolationMoney.getText().toString());
        assertEquals(2, screen.rvViolationDetail.getAdapter().getItemCount());
    }

    @Test
    public void emptyPlateAndUncoveredCityAreRefusedWithoutAQuery() throws Exception {
        ViolationInquiryActivity inquiry = open();
        // A blank plate is refused with the input-plate toast. The looper idle that follows lets
        // save accept the next click.
        inquiry.etActViolationPlatenum.setText(" ");
        inquiry.btnSave.performClick();
        assertEquals(inquiry.getString(R.string.str_violation_input_plate), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // The province 粤 and letter C are picked through the selector callbacks onFirst and
        // onSecond. The city they give is not covered, so the query is refused before any request.
        inquiry.etActViolationPlatenum.setText("12345");
        inquiry.onFirst("粤");
        inquiry.onSecond("C");
        inquiry.btnSave.performClick();
        assertEquals(inquiry.getString(R.string.str_violation_city_unsupported), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Both checks are needed: the query path was never called, and no detail screen was
        // started.
        assertFalse(server.calls().contains("traffic-violation/query"));
        assertNull(shadowOf(inquiry).getNextStartedActivity());
    }

    /** The inquiry screen, once its city list is in and the query is enabled. */
    private ViolationInquiryActivity open() throws Exception {
        final ViolationInquiryActivity inquiry = Robolectric.buildActivity(ViolationInquiryActivity.class,
                ViolationInquiryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Save stays disabled until the city list has loaded, and the city check in the second
        // test depends on that list.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inquiry.btnSave.isEnabled();
            }
        });
        return inquiry;
    }

    private Intent waitForStart(final ViolationInquiryActivity inquiry) throws Exception {
        // The intent is kept in a one-element array because the anonymous Callable can only
        // capture final locals. getNextStartedActivity removes the intent it returns, so the poll
        // that sees it must keep it.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(inquiry).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }
}
