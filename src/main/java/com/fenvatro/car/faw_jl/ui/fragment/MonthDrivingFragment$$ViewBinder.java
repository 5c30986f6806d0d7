/*
 * Binds the month driving fragment's annotated view fields to views looked up in a source. bind
 * resolves seven views by resource id, casts each one to its field's declared type and stores it
 * on the target. It also attaches a click listener to the "more" text that forwards to the
 * target's onViewClicked. unbind sets the same seven fields back to null so the fragment no longer
 * holds the views after teardown.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

public class MonthDrivingFragment$$ViewBinder<T extends MonthDrivingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description instead of returning null when the id
        // is absent, so a layout missing any of these ids fails while binding rather than later in
        // the fragment.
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
        view = finder.findRequiredView(source, R.id.tv_thistime_more, "field 'tvThistimeMore' and method 'onViewClicked'");
        target.tvThistimeMore = finder.castView(view, R.id.tv_thistime_more, "field 'tvThistimeMore'");
        // The listener is set on the same view just stored in tvThistimeMore; the debouncing base
        // class drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order, so no destroyed view stays
        // reachable through the fragment.
        target.tvThistimeTime = null;
        target.cvThistimeScore = null;
        target.tvThistimeScoreNotice = null;
        target.rvThistimeDrivingContent = null;
        target.tvThistimeDrivingRoad = null;
        target.rvThistimeNeedChange = null;
        target.tvThistimeMore = null;
    }
}
