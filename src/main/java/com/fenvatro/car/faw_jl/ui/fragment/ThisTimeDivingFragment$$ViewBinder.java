/*
 * Connects a ThisTimeDivingFragment to its layout. bind looks up each required view by id in
 * source and casts it into the matching target field. On the road and more text views it also
 * installs a click listener that forwards to target.onViewClicked. unbind clears the same seven
 * fields so the fragment stops referencing its views, so bind must run before the fields are read
 * and unbind after the views are gone.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

public class ThisTimeDivingFragment$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.fragment.ThisTimeDivingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from source,
    // so a layout missing any of these views fails here rather than leaving a null field to fail
    // later.
    view = finder.findRequiredView(source, R.id.cv_thistime_score, "field 'cvScore'");
    target.cvScore = finder.castView(view, R.id.cv_thistime_score, "field 'cvScore'");
    view = finder.findRequiredView(source, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    target.tvThistimeScoreNotice = finder.castView(view, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    view = finder.findRequiredView(source, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    target.tvThistimeTime = finder.castView(view, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    view = finder.findRequiredView(source, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    target.rvThistimeDrivingContent = finder.castView(view, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    view = finder.findRequiredView(source, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad' and method 'onViewClicked'");
    target.tvThistimeDrivingRoad = finder.castView(view, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad'");
    // Both click listeners call the same onViewClicked, which tells the two views apart by id; the
    // debouncing base class drops repeat taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    target.rvThistimeNeedChange = finder.castView(view, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    view = finder.findRequiredView(source, R.id.tv_thistime_more, "field 'tvThistimeMore' and method 'onViewClicked'");
    target.tvThistimeMore = finder.castView(view, R.id.tv_thistime_more, "field 'tvThistimeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set; the click listeners stay attached to the views themselves.
    target.cvScore = null;
    target.tvThistimeScoreNotice = null;
    target.tvThistimeTime = null;
    target.rvThistimeDrivingContent = null;
    target.tvThistimeDrivingRoad = null;
    target.rvThistimeNeedChange = null;
    target.tvThistimeMore = null;
  }
}
