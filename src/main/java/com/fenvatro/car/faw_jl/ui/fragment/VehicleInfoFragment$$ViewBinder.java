/*
 * Connects VehicleInfoFragment's four annotated view fields to views found by resource id in a
 * given source, and clears them again. bind must run before the fragment touches those fields;
 * after unbind they are null, so any later use of them in the fragment would throw.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

// Generated code from Butter Knife. Do not modify!
public class VehicleInfoFragment$$ViewBinder<T extends VehicleInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout lacking one of these ids fails here rather
   * than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_current_state_car, "field 'ivCurrentStateCar'");
    target.ivCurrentStateCar = finder.castView(view, R.id.iv_current_state_car, "field 'ivCurrentStateCar'");
    view = finder.findRequiredView(source, R.id.iv_trunk, "field 'ivTrunk'");
    target.ivTrunk = finder.castView(view, R.id.iv_trunk, "field 'ivTrunk'");
    view = finder.findRequiredView(source, R.id.tv_current_state_dipped, "field 'tvCurrentStateDipped'");
    target.tvCurrentStateDipped = finder.castView(view, R.id.tv_current_state_dipped, "field 'tvCurrentStateDipped'");
    view = finder.findRequiredView(source, R.id.tv_current_state_high_beam, "field 'tvCurrentStateHighBeam'");
    target.tvCurrentStateHighBeam = finder.castView(view, R.id.tv_current_state_high_beam, "field 'tvCurrentStateHighBeam'");
  }

  @Override public void unbind(T target) {
    target.ivCurrentStateCar = null;
    target.ivTrunk = null;
    target.tvCurrentStateDipped = null;
    target.tvCurrentStateHighBeam = null;
  }
}
