/*
 * Attaches a ChartActivity to its layout. bind finds nine views in source by id, casts each to its
 * field's declared type and assigns it to the target, with no click handlers. unbind clears those
 * same nine fields. The three text and web-view pairs follow the same week, month, year order in
 * both methods.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class ChartActivity$$ViewBinder<T extends ChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required. If an id is absent from source or its view has another type,
    // ButterKnife throws with the description naming the field, and fields assigned before the
    // failure stay set.
    target.titleviewDrivingCharts = finder.castView((View) finder.findRequiredView(source, R.id.titleview_driving_charts, "field 'titleviewDrivingCharts'"), R.id.titleview_driving_charts, "field 'titleviewDrivingCharts'");
    target.tvDrivingChartWeektime = finder.castView((View) finder.findRequiredView(source, R.id.tv_driving_chart_weektime, "field 'tvDrivingChartWeektime'"), R.id.tv_driving_chart_weektime, "field 'tvDrivingChartWeektime'");
    target.webviewDrivingChartWeek = finder.castView((View) finder.findRequiredView(source, R.id.webview_driving_chart_week, "field 'webviewDrivingChartWeek'"), R.id.webview_driving_chart_week, "field 'webviewDrivingChartWeek'");
    target.tvDrivingChartMonthtime = finder.castView((View) finder.findRequiredView(source, R.id.tv_driving_chart_monthtime, "field 'tvDrivingChartMonthtime'"), R.id.tv_driving_chart_monthtime, "field 'tvDrivingChartMonthtime'");
    target.webviewDrivingChartMonth = finder.castView((View) finder.findRequiredView(source, R.id.webview_driving_chart_month, "field 'webviewDrivingChartMonth'"), R.id.webview_driving_chart_month, "field 'webviewDrivingChartMonth'");
    target.tvDrivingChartYeartime = finder.castView((View) finder.findRequiredView(source, R.id.tv_driving_chart_yeartime, "field 'tvDrivingChartYeartime'"), R.id.tv_driving_chart_yeartime, "field 'tvDrivingChartYeartime'");
    target.webviewDrivingChartYear = finder.castView((View) finder.findRequiredView(source, R.id.webview_driving_chart_year, "field 'webviewDrivingChartYear'"), R.id.webview_driving_chart_year, "field 'webviewDrivingChartYear'");
    // llWeb and ivTitleBg are looked up in the same source as the charts, so all nine ids must
    // live in the one view hierarchy passed to bind.
    target.llWeb = finder.castView((View) finder.findRequiredView(source, R.id.ll_web, "field 'llWeb'"), R.id.ll_web, "field 'llWeb'");
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_chart_titlebg, "field 'ivTitleBg'"), R.id.iv_chart_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Nulling the fields drops the target's references to the views; activity code that reads them
   * after unbind will get null.
   */
  @Override public void unbind(T target) {
    target.titleviewDrivingCharts = null;
    target.tvDrivingChartWeektime = null;
    target.webviewDrivingChartWeek = null;
    target.tvDrivingChartMonthtime = null;
    target.webviewDrivingChartMonth = null;
    target.tvDrivingChartYeartime = null;
    target.webviewDrivingChartYear = null;
    target.llWeb = null;
    target.ivTitleBg = null;
  }
}
