/*
 * Starts ManuaSetActivity and checks that its WebView loads the manual URL from resources with the
 * activity's own chrome and page clients. It then checks the retry, close and back buttons.
 */
package com.fenvatro.seniar9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = ManuaApp.class)
public class ManuaSetActivityTest {

    @Test
    public void loadsTheManualRetriesAndCloses() {
        ManuaSetActivity activity = Robolectric.buildActivity(ManuaSetActivity.class).setup().get();
        // shadowOf gives Robolectric's record of the WebView's loads, clients and reload calls.
        ShadowWebView web = shadowOf(ManuaSetActivity.webView);
        assertEquals(activity.getString(R.string.manua_url), web.getLastLoadedUrl());
        assertTrue(web.getWebChromeClient() instanceof ManuaSetActivity.ChromeClient);
        assertTrue(web.getWebViewClient() instanceof ManuaSetActivity.PageClient);

        // The error state is set directly, because no page failure is simulated.
        activity.hasError = true;
        activity.findViewById(R.id.manua_retry).performClick();
        assertFalse(activity.hasError);
        // A retry must reload the page exactly once.
        assertEquals(1, web.getReloadInvocations());

        activity.findViewById(R.id.manua_close).performClick();
        assertTrue(activity.isFinishing());
        // A second activity is built because the first one is already finishing, so the back
        // button is tried on a fresh screen.
        ManuaSetActivity second = Robolectric.buildActivity(ManuaSetActivity.class).setup().get();
        second.findViewById(R.id.manua_back).performClick();
        assertTrue(second.isFinishing());
    }
}
