/*
 * Binds three views of the test-drive routes screen onto the activity's fields and later clears
 * them. bind looks up each required view by resource id through the Finder and casts it to the
 * field's declared type. unbind nulls the same three fields, so bind must have run before any of
 * them is read.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class TestDrivingRoutesActivity$$ViewBinder<T extends TestDrivingRoutesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_driving_course, "field 'titleDrivingCourse'");
        target.titleDrivingCourse = finder.castView(view, R.id.title_driving_course, "field 'titleDrivingCourse'");
        view = finder.findRequiredView(source, R.id.rl_act_driving_course, "field 'rlActDrivingCourse'");
        target.rlActDrivingCourse = finder.castView(view, R.id.rl_act_driving_course, "field 'rlActDrivingCourse'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    }

    /**
     * Called when the view tree is released, so the activity no longer holds references to views
     * from the old layout.
     */
    @Override
    public void unbind(T target) {
        target.titleDrivingCourse = null;
        target.rlActDrivingCourse = null;
        target.mViewPager = null;
    }
}
