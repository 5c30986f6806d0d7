/*
 * Binds the tyre screen's views to the fragment's fields and releases them again, in the
 * ButterKnife ViewBinder form. bind looks up each of seventeen view ids in the given source and
 * stores the cast result in the matching field of the target. unbind sets those same seventeen
 * fields back to null. The fragment calls ButterKnife.bind after its view is created and
 * ButterKnife.unbind when that view is destroyed, so bind must run before any field is read, and
 * unbind only after the view is gone.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class TyrePressureFragment$$ViewBinder<T extends TyrePressureFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the fragment's root view, and finder decides how to search it. Each pair of calls
   * first fetches the view, failing with the quoted field description in its message if the id is
   * missing from the layout, and then casts it to the field's declared type, ImageView or
   * TextView. The reused local view only carries one lookup over to the next cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The car body image. As with every lookup below, a layout without this id stops binding at
    // this point, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_car, "field 'ivFrTyreCar'");
    target.ivFrTyreCar = finder.castView(view, R.id.iv_fr_tyre_car, "field 'ivFrTyreCar'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_high_left, "field 'ivFrTyreHighLeft'");
    target.ivFrTyreHighLeft = finder.castView(view, R.id.iv_fr_tyre_high_left, "field 'ivFrTyreHighLeft'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_lower_left, "field 'ivFrTyreLowerLeft'");
    target.ivFrTyreLowerLeft = finder.castView(view, R.id.iv_fr_tyre_lower_left, "field 'ivFrTyreLowerLeft'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_right_upper, "field 'ivFrTyreRightUpper'");
    target.ivFrTyreRightUpper = finder.castView(view, R.id.iv_fr_tyre_right_upper, "field 'ivFrTyreRightUpper'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_right_lower, "field 'ivFrTyreRightLower'");
    target.ivFrTyreRightLower = finder.castView(view, R.id.iv_fr_tyre_right_lower, "field 'ivFrTyreRightLower'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_leftupper, "field 'ivFrTyreLeftupper'");
    target.ivFrTyreLeftupper = finder.castView(view, R.id.iv_fr_tyre_leftupper, "field 'ivFrTyreLeftupper'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_leftlower, "field 'ivFrTyreLeftlower'");
    target.ivFrTyreLeftlower = finder.castView(view, R.id.iv_fr_tyre_leftlower, "field 'ivFrTyreLeftlower'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_rightupper, "field 'ivFrTyreRightupper'");
    target.ivFrTyreRightupper = finder.castView(view, R.id.iv_fr_tyre_rightupper, "field 'ivFrTyreRightupper'");
    view = finder.findRequiredView(source, R.id.iv_fr_tyre_rightlower, "field 'ivFrTyreRightlower'");
    target.ivFrTyreRightlower = finder.castView(view, R.id.iv_fr_tyre_rightlower, "field 'ivFrTyreRightlower'");
    // From here the eight text fields are bound, one pressure and one temperature per wheel;
    // showTyreStatus writes its values into them.
    view = finder.findRequiredView(source, R.id.tv_tyre_leftupper_pressure, "field 'tvTyreLeftupperPressure'");
    target.tvTyreLeftupperPressure = finder.castView(view, R.id.tv_tyre_leftupper_pressure, "field 'tvTyreLeftupperPressure'");
    view = finder.findRequiredView(source, R.id.tv_tyre_leftupper_temp, "field 'tvTyreLeftupperTemp'");
    target.tvTyreLeftupperTemp = finder.castView(view, R.id.tv_tyre_leftupper_temp, "field 'tvTyreLeftupperTemp'");
    view = finder.findRequiredView(source, R.id.tv_tyre_rightupper_pressure, "field 'tvTyreRightupperPressure'");
    target.tvTyreRightupperPressure = finder.castView(view, R.id.tv_tyre_rightupper_pressure, "field 'tvTyreRightupperPressure'");
    view = finder.findRequiredView(source, R.id.tv_tyre_rightupper_temp, "field 'tvTyreRightupperTemp'");
    target.tvTyreRightupperTemp = finder.castView(view, R.id.tv_tyre_rightupper_temp, "field 'tvTyreRightupperTemp'");
    view = finder.findRequiredView(source, R.id.tv_tyre_leftlower_pressure, "field 'tvTyreLeftlowerPressure'");
    target.tvTyreLeftlowerPressure = finder.castView(view, R.id.tv_tyre_leftlower_pressure, "field 'tvTyreLeftlowerPressure'");
    view = finder.findRequiredView(source, R.id.tv_tyre_leftlower_temp, "field 'tvTyreLeftlowerTemp'");
    target.tvTyreLeftlowerTemp = finder.castView(view, R.id.tv_tyre_leftlower_temp, "field 'tvTyreLeftlowerTemp'");
    view = finder.findRequiredView(source, R.id.tv_tyre_rightlower_pressure, "field 'tvTyreRightlowerPressure'");
    target.tvTyreRightlowerPressure = finder.castView(view, R.id.tv_tyre_rightlower_pressure, "field 'tvTyreRightlowerPressure'");
    view = finder.findRequiredView(source, R.id.tv_tyre_rightlower_temp, "field 'tvTyreRightlowerTemp'");
    target.tvTyreRightlowerTemp = finder.castView(view, R.id.tv_tyre_rightlower_temp, "field 'tvTyreRightlowerTemp'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the fragment no longer holds views from a
   * destroyed layout. Reading any of these fields after this call yields null.
   */
  @Override public void unbind(T target) {
    target.ivFrTyreCar = null;
    target.ivFrTyreHighLeft = null;
    target.ivFrTyreLowerLeft = null;
    target.ivFrTyreRightUpper = null;
    target.ivFrTyreRightLower = null;
    target.ivFrTyreLeftupper = null;
    target.ivFrTyreLeftlower = null;
    target.ivFrTyreRightupper = null;
    target.ivFrTyreRightlower = null;
    target.tvTyreLeftupperPressure = null;
    target.tvTyreLeftupperTemp = null;
    target.tvTyreRightupperPressure = null;
    target.tvTyreRightupperTemp = null;
    target.tvTyreLeftlowerPressure = null;
    target.tvTyreLeftlowerTemp = null;
    target.tvTyreRightlowerPressure = null;
    target.tvTyreRightlowerTemp = null;
  }
}
