/*
 * Finds the guide screen's pager, indicator container and button in the given source and stores
 * them in the target activity's fields, then hooks the button's clicks to the activity. Every
 * lookup is required, so bind must run once the layout is in place. unbind clears the same three
 * fields afterward.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'");
    // The description names both the field and the handler, so a missing view is reported as
    // breaking both bindings.
    view = finder.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'onViewClicked'");
    target.btnGuide = finder.castView(view, R.id.btn_guide, "field 'btnGuide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.vpGuide = null;
    target.llPoint = null;
    target.btnGuide = null;
  }
}
