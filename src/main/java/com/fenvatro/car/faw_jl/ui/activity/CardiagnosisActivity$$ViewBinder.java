/*
 * Binds the vehicle-check screen's title, refresh time, list, the two action texts, container,
 * empty-state text and title image to CardiagnosisActivity fields. Each lookup fails if the id is
 * missing from the layout. unbind clears the same eight fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

/**
 * 车辆体检
 */
public class CardiagnosisActivity$$ViewBinder<T extends CardiagnosisActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_car_diagnosis, "field 'titleviewCarDiagnosis'");
    target.titleviewCarDiagnosis = finder.castView(view, R.id.titleview_car_diagnosis, "field 'titleviewCarDiagnosis'");
    view = finder.findRequiredView(source, R.id.tv_act_cad_diagnosis_refreshtime, "field 'tvActCadDiagnosisRefreshtime'");
    target.tvActCadDiagnosisRefreshtime = finder.castView(view, R.id.tv_act_cad_diagnosis_refreshtime, "field 'tvActCadDiagnosisRefreshtime'");
    view = finder.findRequiredView(source, R.id.rv_cardiagnosis, "field 'rvCardiagnosis'");
    target.rvCardiagnosis = finder.castView(view, R.id.rv_cardiagnosis, "field 'rvCardiagnosis'");
    view = finder.findRequiredView(source, R.id.tv_act_cardiagnosis_expert, "field 'tvActCardiagnosisExpert' and method 'onViewClicked'");
    target.tvActCardiagnosisExpert = finder.castView(view, R.id.tv_act_cardiagnosis_expert, "field 'tvActCardiagnosisExpert'");
    // The expert text and the 4S text share one handler, onViewClicked(View), so the activity has
    // to tell them apart by the view passed in, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_act_cardiagnosis_4s, "field 'tvActCardiagnosis4s' and method 'onViewClicked'");
    target.tvActCardiagnosis4s = finder.castView(view, R.id.tv_act_cardiagnosis_4s, "field 'tvActCardiagnosis4s'");
    // Same handler as the expert text, wrapped in its own debouncing listener so fast repeat taps
    // on this view are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_act_cardiagnosis, "field 'llCardiagnosis'");
    target.llCardiagnosis = finder.castView(view, R.id.ll_act_cardiagnosis, "field 'llCardiagnosis'");
    view = finder.findRequiredView(source, R.id.tv_none_cardiagnosis, "field 'tvNoneCardiagnosis'");
    target.tvNoneCardiagnosis = finder.castView(view, R.id.tv_none_cardiagnosis, "field 'tvNoneCardiagnosis'");
    view = finder.findRequiredView(source, R.id.iv_cardiagnosis_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_cardiagnosis_title, "field 'ivTitleBg'");
  }

  /**
   * Clears all eight bound fields, including the list and the empty-state text, so nothing holds
   * the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.titleviewCarDiagnosis = null;

    target.tvActCadDiagnosisRefreshtime = null;

    target.rvCardiagnosis = null;

    target.tvActCardiagnosisExpert = null;

    target.tvActCardiagnosis4s = null;

    target.llCardiagnosis = null;

    target.tvNoneCardiagnosis = null;

    target.ivTitleBg = null;
  }
}
