/*
 * Builds a TitleView from an attribute set and checks which texts and icons it shows. Set
 * attributes give the title, the right text, the right image and the share icon; the left view is
 * visible and the edit image invisible by default. After the activity is pushed on ActivityStack,
 * a click on the left view must finish it.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TitleViewTest {

    @Test
    public void layoutAttributesShapeTheBarAndBackClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TitleView reads its attributes by position, so each must land on its own index.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "Dealers")
                .addAttribute(R.attr.rightText, "Save")
                .addAttribute(R.attr.rightVisible, "true")
                .addAttribute(R.attr.shareVisible, "true")
                .build();
        TitleView title = new TitleView(activity, attrs);

        assertEquals("Dealers", ((TextView) title.findViewById(R.id.tv_title_view_text)).getText().toString());
        assertEquals("Save", title.getRightTextView().getText().toString());
        // No attribute is set for the left view, so this checks its default.
        assertEquals(View.VISIBLE, title.getLeftView().getVisibility());
        assertEquals(View.VISIBLE, title.getRightImageView().getVisibility());
        assertEquals(View.VISIBLE, title.getImageViewShare().getVisibility());
        // INVISIBLE, not GONE, is expected, so the edit image still takes its space in the bar.
        assertEquals(View.INVISIBLE, title.getEditImageView().getVisibility());

        // The activity is pushed before the click, and the test expects the back view to finish
        // it.
        ActivityStack.getInstance().push(activity);
        title.getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }
}
