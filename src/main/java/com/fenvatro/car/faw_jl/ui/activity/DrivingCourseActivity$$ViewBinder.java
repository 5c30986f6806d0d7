/*
 * Binds the driving course screen's four views (title, time text, list view and a container
 * layout) to the activity's fields by resource id. bind fetches each view from source through the
 * finder, which fails on a missing id, and casts it to the declared field type. unbind sets all
 * four fields back to null. No click handlers are attached here, so any listeners must be set by
 * the activity itself.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class DrivingCourseActivity$$ViewBinder<T extends DrivingCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_driving_course, "field 'titleDrivingCourse'");
    target.titleDrivingCourse = finder.castView(view, R.id.title_driving_course, "field 'titleDrivingCourse'");
    view = finder.findRequiredView(source, R.id.tv_act_driving_course_time, "field 'tvActDrivingCourseTime'");
    target.tvActDrivingCourseTime = finder.castView(view, R.id.tv_act_driving_course_time, "field 'tvActDrivingCourseTime'");
    view = finder.findRequiredView(source, R.id.rv_act_driving_course, "field 'rvActDrivingCourse'");
    target.rvActDrivingCourse = finder.castView(view, R.id.rv_act_driving_course, "field 'rvActDrivingCourse'");
    view = finder.findRequiredView(source, R.id.rl_act_driving_course, "field 'rlActDrivingCourse'");
    target.rlActDrivingCourse = finder.castView(view, R.id.rl_act_driving_course, "field 'rlActDrivingCourse'");
  }

  @Override public void unbind(T target) {
    target.titleDrivingCourse = null;
    target.tvActDrivingCourseTime = null;
    target.rvActDrivingCourse = null;
    target.rlActDrivingCourse = null;
  }
}
