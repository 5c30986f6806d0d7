/*
 * Looks up each view of the violation inquiry screen by resource id in the given source and stores
 * it in the matching field of the target activity, so bind has to run before the activity reads
 * those fields. findRequiredView fails when an id is absent, and castView converts the found view
 * to the field's declared type. Five views (the two province texts, the engine and VIN icons, and
 * the save view) get a debouncing click listener. Each of these listeners forwards to the target's
 * single onViewClicked(View), which has to tell them apart by the view it receives. unbind clears
 * every field that bind sets.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class ViolationInquiryActivity$$ViewBinder<T extends ViolationInquiryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener captures the final target rather
    // than this variable, so reassigning it later does not change earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.titleview_violation, "field 'titleviewViolation'");
    target.titleviewViolation = finder.castView(view, R.id.titleview_violation, "field 'titleviewViolation'");
    // The description names both the field and the method, so an error about a missing view
    // reports both of its uses.
    view = finder.findRequiredView(source, R.id.tv_act_violation_provice, "field 'tvActViolationProvice' and method 'onViewClicked'");
    target.tvActViolationProvice = finder.castView(view, R.id.tv_act_violation_provice, "field 'tvActViolationProvice'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is the only way the shared handler can tell
        // which of the five views fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_act_violation_platenum, "field 'etActViolationPlatenum'");
    target.etActViolationPlatenum = finder.castView(view, R.id.et_act_violation_platenum, "field 'etActViolationPlatenum'");
    view = finder.findRequiredView(source, R.id.et_act_violation_enginenum, "field 'etActViolationEnginenum'");
    target.etActViolationEnginenum = finder.castView(view, R.id.et_act_violation_enginenum, "field 'etActViolationEnginenum'");
    view = finder.findRequiredView(source, R.id.iv_act_violation_engine, "field 'ivActViolationEngine' and method 'onViewClicked'");
    target.ivActViolationEngine = finder.castView(view, R.id.iv_act_violation_engine, "field 'ivActViolationEngine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_act_violation_vin, "field 'etActViolationVin'");
    target.etActViolationVin = finder.castView(view, R.id.et_act_violation_vin, "field 'etActViolationVin'");
    view = finder.findRequiredView(source, R.id.iv_act_violation_vin, "field 'ivActViolationVin' and method 'onViewClicked'");
    target.ivActViolationVin = finder.castView(view, R.id.iv_act_violation_vin, "field 'ivActViolationVin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_act_violation_platenname, "field 'tvActViolationPlatenname'");
    target.tvActViolationPlatenname = finder.castView(view, R.id.tv_act_violation_platenname, "field 'tvActViolationPlatenname'");
    // This field is a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_act_violation_one, "field 'viewActViolationOne'");
    target.viewActViolationOne = view;
    view = finder.findRequiredView(source, R.id.tv_act_violation_enginename, "field 'tvActViolationEnginename'");
    target.tvActViolationEnginename = finder.castView(view, R.id.tv_act_violation_enginename, "field 'tvActViolationEnginename'");
    view = finder.findRequiredView(source, R.id.view_act_violation_two, "field 'viewActViolationTwo'");
    target.viewActViolationTwo = view;
    view = finder.findRequiredView(source, R.id.tv_act_violation_vinname, "field 'tvActViolationVinname'");
    target.tvActViolationVinname = finder.castView(view, R.id.tv_act_violation_vinname, "field 'tvActViolationVinname'");
    view = finder.findRequiredView(source, R.id.view_act_violation_third, "field 'viewActViolationThird'");
    target.viewActViolationThird = view;
    view = finder.findRequiredView(source, R.id.tv_act_violation_provice_one, "field 'tvActViolationProviceOne' and method 'onViewClicked'");
    target.tvActViolationProviceOne = finder.castView(view, R.id.tv_act_violation_provice_one, "field 'tvActViolationProviceOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field btnSave is bound from id tv_violation_save, so renaming either side must keep this
    // pair in step.
    view = finder.findRequiredView(source, R.id.tv_violation_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.tv_violation_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_violation_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_violation_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the activity stops holding the views; the click listeners stay
    // attached to the views themselves.
    target.titleviewViolation = null;
    target.tvActViolationProvice = null;
    target.etActViolationPlatenum = null;
    target.etActViolationEnginenum = null;
    target.ivActViolationEngine = null;
    target.etActViolationVin = null;
    target.ivActViolationVin = null;
    target.tvActViolationPlatenname = null;
    target.viewActViolationOne = null;
    target.tvActViolationEnginename = null;
    target.viewActViolationTwo = null;
    target.tvActViolationVinname = null;
    target.viewActViolationThird = null;
    target.tvActViolationProviceOne = null;
    target.btnSave = null;
    target.ivTitleBg = null;
  }
}
