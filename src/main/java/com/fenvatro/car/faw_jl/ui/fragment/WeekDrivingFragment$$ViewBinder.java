/*
 * Binds WeekDrivingFragment's annotated view fields to views found by resource ID in a source
 * view, wires the one click handler, and clears the same seven fields again in unbind. Each lookup
 * goes through the ButterKnife Finder, which fetches a required view and casts it to the field's
 * type, using the quoted description in the error it raises when the view is absent.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

public class WeekDrivingFragment$$ViewBinder<T extends WeekDrivingFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Kept in a local only for tv_thistime_more, whose view is needed twice: once for the
		// field and once to attach the click listener.
		View view;
		// 查找Id
		target.tvThistimeTime = (TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_thistime_time, "field 'tvThistimeTime'"),
				R.id.tv_thistime_time, "field 'tvThistimeTime'");
		target.cvThistimeScore = (CircleView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.cv_thistime_score, "field 'cvThistimeScore'"),
				R.id.cv_thistime_score, "field 'cvThistimeScore'");
		target.tvThistimeScoreNotice = (TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_thistime_score_notice,
						"field 'tvThistimeScoreNotice'"),
				R.id.tv_thistime_score_notice, "field 'tvThistimeScoreNotice'");
		target.rvThistimeDrivingContent = (RecyclerView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.rv_thistime_driving_content,
						"field 'rvThistimeDrivingContent'"),
				R.id.rv_thistime_driving_content,
				"field 'rvThistimeDrivingContent'");
		target.tvThistimeDrivingRoad = (TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_thistime_driving_road,
						"field 'tvThistimeDrivingRoad'"),
				R.id.tv_thistime_driving_road, "field 'tvThistimeDrivingRoad'");
		target.rvThistimeNeedChange = (RecyclerView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.rv_thistime_need_change,
						"field 'rvThistimeNeedChange'"),
				R.id.rv_thistime_need_change, "field 'rvThistimeNeedChange'");
		// The description names both the field and onViewClicked, so a missing view reports every
		// binding that depends on it.
		view = (View) finder.findRequiredView(source,
				R.id.tv_thistime_more, "field 'tvThistimeMore' and method 'onViewClicked'");
		target.tvThistimeMore = (TextView) finder.castView(view,
				R.id.tv_thistime_more, "field 'tvThistimeMore'");
		// The debouncing listener ignores repeat clicks that arrive before its re-enable runs on
		// the main thread, so a double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulls every field that bind assigned, so the fragment keeps no views after its view is
		// gone; the click listener stays on the view itself.
		target.tvThistimeTime = null;
		target.cvThistimeScore = null;
		target.tvThistimeScoreNotice = null;
		target.rvThistimeDrivingContent = null;
		target.tvThistimeDrivingRoad = null;
		target.rvThistimeNeedChange = null;
		target.tvThistimeMore = null;
	}
}
