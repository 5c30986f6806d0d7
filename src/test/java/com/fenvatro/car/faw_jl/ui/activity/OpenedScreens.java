package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a test opened, closed after it, so that no location client they started goes on
 * working once the test's application is gone.
 */
public class OpenedScreens extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // AMap's location service ends its thread a moment after its last client has left.
        for (int i = 0; i < 100 && locating(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean locating() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("amapLoc")) {
                return true;
            }
        }
        return false;
    }
}
