/*
 * Connects a DrivingBehaviorAnalysisActivity to its layout by finding four views in source,
 * casting each to its field's type and storing it on the target, with no click handling. Each
 * lookup is required, so a missing id or mismatched type throws.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class DrivingBehaviorAnalysisActivity$$ViewBinder<T extends DrivingBehaviorAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.titleviewDriving = finder.castView((View) finder.findRequiredView(source, R.id.titleview_driving, "field 'titleviewDriving'"), R.id.titleview_driving, "field 'titleviewDriving'");
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_driving_titlebg, "field 'ivTitleBg'"), R.id.iv_driving_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Nulls the four fields set in bind, so the activity must not use them after this call.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.titleviewDriving = null;
    target.ivTitleBg = null;
  }
}
