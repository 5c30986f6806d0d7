/*
 * Checks two dialog fragments on a bare FragmentActivity: CommonDialog, set up with a callback,
 * title, message and confirm label, and TokenFailDialog, set up with a retry callback. Each test
 * first calls the configuring show and then shows the dialog on the activity. It idles the main
 * looper so the fragment transaction commits and the dialog's view exists before anything is read
 * or clicked. The callbacks count their runs in calls, and the last test recreates the activity
 * while a dialog is showing.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.RetryCallback;
import com.fenvatro.car.faw_jl.listener.VoidCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {

    private FragmentActivity activity;
    /**
     * JUnit makes a new instance for each test, so the count starts at zero every time.
     */
    private int calls;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void confirmClosesTheDialogAndRunsTheCallback() {
        CommonDialog dialog = new CommonDialog();
        dialog.show(activity, new VoidCallback() {
            @Override
            public void onDone() {
                calls++;
            }
        }, "Title", "Message", "Go");
        // Attaching is separate from the configuring call above. The idle that follows commits the
        // transaction so getView is not null.
        dialog.show(activity);
        ShadowLooper.idleMainLooper();

        View content = dialog.getView();
        assertEquals("Message", ((TextView) content.findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals("Go", ((TextView) content.findViewById(R.id.tv_logout_sure)).getText().toString());
        assertTrue(dialog.getDialog().isShowing());

        // The confirm click runs the callback once and dismisses the dialog, after which getDialog
        // returns null.
        content.findViewById(R.id.tv_logout_sure).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, calls);
        assertNull(dialog.getDialog());
    }

    @Test
    public void tokenFailDialogOnlyClosesThroughRetry() {
        TokenFailDialog dialog = new TokenFailDialog();
        dialog.show(new RetryCallback() {
            @Override
            public void onRetry() {
                calls++;
            }
        });
        dialog.show(activity);
        ShadowLooper.idleMainLooper();

        // The dialog is not cancelable, so only the sure button, which calls onRetry and removes
        // the fragment, closes it.
        assertFalse(dialog.isCancelable());
        dialog.getView().findViewById(R.id.tv_tokenfail_sure).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDialogShowingWhenItsScreenIsRecreatedClosesWithoutACrash() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TokenFailDialog dialog = new TokenFailDialog();
        // This one gets no callback. The test expects that after the activity is recreated no
        // fragment is found under the dialog's tag, and no exception is thrown.
        dialog.show((RetryCallback) null);
        dialog.show(controller.get());
        ShadowLooper.idleMainLooper();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TokenFailDialog"));
    }
}
