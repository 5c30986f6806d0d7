/*
 * Drives a 3×3 gesture pad with synthetic touch events and checks the gestures it reports. The pad
 * is built in code, then measured and laid out at 320 px. The listener appends each reported
 * gesture. draw() sends one down, a move per position and an up at the last position straight to
 * onTouchEvent. point() turns a point number from 1 to 9 into its cell centre.
 */
package com.fenvatro.car.faw_jl.gesturelockview;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GestureLockViewGroupTest {

    private GestureLockViewGroup pad;
    /**
     * One entry per reported gesture, in report order, filled by the listener set in setUp.
     */
    private final List<int[]> gestures = new ArrayList<>();

    @Before
    public void setUp() {
        pad = new GestureLockViewGroup(RuntimeEnvironment.getApplication(), null);
        pad.setOnGestureDrawnListener(new GestureLockViewGroup.OnGestureDrawnListener() {
            @Override
            public void onGestureDrawn(int[] gesture) {
                gestures.add(gesture);
            }
        });
        // A 320 px pad has 80 px cells with 20 px margins: centres at 60, 160 and 260.
        int spec = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY);
        pad.measure(spec, spec);
        pad.layout(0, 0, 320, 320);
    }

    /** Draws one stroke through the centres of the given points (1-9), or through raw positions. */
    private void draw(float[]... positions) {
        // Every event in a stroke shares this down time, and event times rise by 1 ms per event.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < positions.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.onTouchEvent(MotionEvent.obtain(t, t + i, action, positions[i][0], positions[i][1], 0));
        }
        float[] last = positions[positions.length - 1];
        pad.onTouchEvent(MotionEvent.obtain(t, t + positions.length, MotionEvent.ACTION_UP, last[0], last[1], 0));
    }

    private static float[] point(int number) {
        // Columns come from (number − 1) % 3 and rows from (number − 1) / 3. For example, 6 gives
        // (60 + 2·100, 60 + 1·100) = (260, 160).
        return new float[]{60 + (number - 1) % 3 * 100, 60 + (number - 1) / 3 * 100};
    }

    @Test
    public void reportsThePointsInDrawnOrderOnce() {
        draw(point(1), point(2), point(3), point(6), point(9));
        // A new stroke starts a new gesture; crossing a point again does not repeat it.
        draw(point(5), point(4), point(5), point(7));

        assertArrayEquals(new int[]{1, 2, 3, 6, 9}, gestures.get(0));
        assertArrayEquals(new int[]{5, 4, 7}, gestures.get(1));
    }

    @Test
    public void strokeMeetingNoPointReportsNothing() {
        // With 80 px cells and 20 px margins, the cells span 20–100, 120–200 and 220–300. The
        // positions 110 and 210 fall in the gaps between cells, so the stroke meets no point.
        draw(new float[]{110, 110}, new float[]{210, 110}, new float[]{210, 210});

        // No listener call at all is expected, not even with an empty array.
        assertTrue(gestures.isEmpty());
    }
}
