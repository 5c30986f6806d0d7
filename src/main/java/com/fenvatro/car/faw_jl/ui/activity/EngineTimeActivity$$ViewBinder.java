/*
 * Binds the engine time screen's title view, picker, score view and title background image to the
 * activity's fields. Each view is found as required in source and cast to its field's type; unbind
 * nulls the four fields again.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class EngineTimeActivity$$ViewBinder<T extends EngineTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_enginetime, "field 'titleviewEnginetime'");
    target.titleviewEnginetime = finder.castView(view, R.id.titleview_enginetime, "field 'titleviewEnginetime'");
    view = finder.findRequiredView(source, R.id.picker_act_enginetime, "field 'pickerActEnginetime'");
    target.pickerActEnginetime = finder.castView(view, R.id.picker_act_enginetime, "field 'pickerActEnginetime'");
    // The field name timeScoreView does not follow the id tsv_act_engine, so search by the id when
    // tracing this view in the layout.
    view = finder.findRequiredView(source, R.id.tsv_act_engine, "field 'timeScoreView'");
    target.timeScoreView = finder.castView(view, R.id.tsv_act_engine, "field 'timeScoreView'");
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title_bg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.titleviewEnginetime = null;
    target.pickerActEnginetime = null;
    target.timeScoreView = null;
    target.ivTitleBg = null;
  }
}
