package com.fenvatro.car.faw_jl;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits of the screen tests: network calls run on io threads and answer on the main thread, which
 * runs here until the condition holds, for at most 10 s.
 */
public final class Waits {

    /** Runs what the main thread has due, without moving its clock. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, Duration.ZERO);
    }

    /** Moves the main thread's clock on 10 ms a round, for debouncers and delays. */
    public static void waitAsTimePasses(Callable<Boolean> condition) throws Exception {
        waitFor(condition, Duration.ofMillis(10));
    }

    public static Callable<Boolean> hasText(final TextView view) {
        return () -> view.getText().length() > 0;
    }

    private static void waitFor(Callable<Boolean> condition, Duration step) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is asked once a round: some take what they find (the next started screen).
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(10);
        }
    }
}
