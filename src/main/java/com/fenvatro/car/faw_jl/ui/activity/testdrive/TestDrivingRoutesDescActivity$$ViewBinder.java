/*
 * Binds the title, route name and route mileage views of the route description screen onto the
 * activity's fields, using the Finder to look up and cast each required view. unbind resets those
 * same three fields to null.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class TestDrivingRoutesDescActivity$$ViewBinder<T extends TestDrivingRoutesDescActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_driving_course, "field 'titleDrivingCourse'");
        target.titleDrivingCourse = finder.castView(view, R.id.title_driving_course, "field 'titleDrivingCourse'");
        // The layout id route_name fills the field tvRouteName, so the id and the field name
        // differ here.
        view = finder.findRequiredView(source, R.id.route_name, "field 'tvRouteName'");
        target.tvRouteName = finder.castView(view, R.id.route_name, "field 'tvRouteName'");
        view = finder.findRequiredView(source, R.id.route_miles, "field 'routeMiles'");
        target.routeMiles = finder.castView(view, R.id.route_miles, "field 'routeMiles'");
    }

    @Override
    public void unbind(T target) {
        target.titleDrivingCourse = null;
        target.tvRouteName = null;
        target.routeMiles = null;
    }
}
