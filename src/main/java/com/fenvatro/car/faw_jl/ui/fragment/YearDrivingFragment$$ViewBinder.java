/*
 * Copies the views of a YearDrivingFragment layout into the fragment's fields, and routes clicks
 * on the "more" text view to the fragment's onViewClicked. bind looks up each id in source through
 * the finder, casts the view to the field's declared type and stores it on the target. unbind
 * later nulls the same seven fields, so the fragment keeps no view references once its view is
 * gone. The two methods must stay in step: a field added to bind also needs clearing in unbind.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

public class YearDrivingFragment$$ViewBinder<T extends YearDrivingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted
    // description names the field in that error. So every one of these ids must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    target.tvThistimeTime = finder.castView(view, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    view = finder.findRequiredView(source, R.id.cv_thistime_score, "field 'cvThistimeScore'");
    target.cvThistimeScore = finder.castView(view, R.id.cv_thistime_score, "field 'cvThistimeScore'");
    view = finder.findRequiredView(source, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    target.tvThistimeScoreNotice = finder.castView(view, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    view = finder.findRequiredView(source, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    target.rvThistimeDrivingContent = finder.castView(view, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    view = finder.findRequiredView(source, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad'");
    target.tvThistimeDrivingRoad = finder.castView(view, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad'");
    view = finder.findRequiredView(source, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    target.rvThistimeNeedChange = finder.castView(view, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    // This description names both the field and the click method, because a missing view here
    // would break the field and the click handler together.
    view = finder.findRequiredView(source, R.id.tv_thistime_more, "field 'tvThistimeMore' and method 'onViewClicked'");
    target.tvThistimeMore = finder.castView(view, R.id.tv_thistime_more, "field 'tvThistimeMore'");
    // The listener is attached to the found view itself. DebouncingOnClickListener suppresses
    // rapid repeated clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listener stays attached to the view.
    target.tvThistimeTime = null;
    target.cvThistimeScore = null;
    target.tvThistimeScoreNotice = null;
    target.rvThistimeDrivingContent = null;
    target.tvThistimeDrivingRoad = null;
    target.rvThistimeNeedChange = null;
    target.tvThistimeMore = null;
  }
}
