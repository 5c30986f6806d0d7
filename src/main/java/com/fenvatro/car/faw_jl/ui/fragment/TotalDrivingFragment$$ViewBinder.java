/*
 * Binds a TotalDrivingFragment to its inflated layout. bind looks up each of ten view ids in the
 * source, casts each view to the type of the matching field and stores it on the target. unbind
 * sets those same ten fields back to null. bind must run before the fragment reads any of these
 * fields, and unbind is what drops the references when the view is torn down.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

public class TotalDrivingFragment$$ViewBinder<T extends TotalDrivingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes the finder fail with the
   * quoted field description instead of leaving a null field. castView uses the same description
   * when the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    target.tvThistimeTime = finder.castView(view, R.id.tv_thistime_time, "field 'tvThistimeTime'");
    view = finder.findRequiredView(source, R.id.cv_thistime_score, "field 'cvThistimeScore'");
    target.cvThistimeScore = finder.castView(view, R.id.cv_thistime_score, "field 'cvThistimeScore'");
    view = finder.findRequiredView(source, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    target.tvThistimeScoreNotice = finder.castView(view, R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
    view = finder.findRequiredView(source, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    target.rvThistimeDrivingContent = finder.castView(view, R.id.rv_thistime_driving_content, "field 'rvThistimeDrivingContent'");
    // The description names both the field and the click method because this one view serves both,
    // while the cast below reports only the field.
    view = finder.findRequiredView(source, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad' and method 'onViewClicked'");
    target.tvThistimeDrivingRoad = finder.castView(view, R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once. unbind only clears fields, so the listener stays on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    target.rvThistimeNeedChange = finder.castView(view, R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
    view = finder.findRequiredView(source, R.id.tv_thistime_more, "field 'tvThistimeMore'");
    target.tvThistimeMore = finder.castView(view, R.id.tv_thistime_more, "field 'tvThistimeMore'");
    view = finder.findRequiredView(source, R.id.tv_total_need_change, "field 'tvTotalNeedChange'");
    target.tvTotalNeedChange = finder.castView(view, R.id.tv_total_need_change, "field 'tvTotalNeedChange'");
    view = finder.findRequiredView(source, R.id.tv_total_need_change_second, "field 'tvTotalNeedChangeSecond'");
    target.tvTotalNeedChangeSecond = finder.castView(view, R.id.tv_total_need_change_second, "field 'tvTotalNeedChangeSecond'");
    view = finder.findRequiredView(source, R.id.rv_thistime_need_change_second, "field 'rvThistimeNeedChangeSecond'");
    target.rvThistimeNeedChangeSecond = finder.castView(view, R.id.rv_thistime_need_change_second, "field 'rvThistimeNeedChangeSecond'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so any later read of them on the
   * fragment sees null.
   */
  @Override public void unbind(T target) {
    target.tvThistimeTime = null;
    target.cvThistimeScore = null;
    target.tvThistimeScoreNotice = null;
    target.rvThistimeDrivingContent = null;
    target.tvThistimeDrivingRoad = null;
    target.rvThistimeNeedChange = null;
    target.tvThistimeMore = null;
    target.tvTotalNeedChange = null;
    target.tvTotalNeedChangeSecond = null;
    target.rvThistimeNeedChangeSecond = null;
  }
}
