/*
 * Looks up each view the plate-number screen uses from the given source by resource id, casts it
 * to the type of the matching field on the target activity and stores it there; unbind later
 * clears all eleven fields. bind must run before the activity reads any of these fields, and after
 * unbind they are null again. A missing id or a view of the wrong type makes the finder throw,
 * with the quoted field name in its message, so the layout and the field types must stay in step.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class SetVehiclePlateNumActivity$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.activity.SetVehiclePlateNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView works on the view just found, so
    // each find and its cast must stay paired and in this order.
    View view;
    view = finder.findRequiredView(source, R.id.titleview_setvehiclenum, "field 'titleviewSetvehiclenum'");
    target.titleviewSetvehiclenum = finder.castView(view, R.id.titleview_setvehiclenum, "field 'titleviewSetvehiclenum'");
    // The seven input boxes come from seven separate ids, input_1_edt to input_7_edt, bound one to
    // one. Adding a box needs a new id, a new field, a find-and-cast pair here and a null line in
    // unbind.
    view = finder.findRequiredView(source, R.id.input_1_edt, "field 'input1Edt'");
    target.input1Edt = finder.castView(view, R.id.input_1_edt, "field 'input1Edt'");
    view = finder.findRequiredView(source, R.id.input_2_edt, "field 'input2Edt'");
    target.input2Edt = finder.castView(view, R.id.input_2_edt, "field 'input2Edt'");
    view = finder.findRequiredView(source, R.id.input_3_edt, "field 'input3Edt'");
    target.input3Edt = finder.castView(view, R.id.input_3_edt, "field 'input3Edt'");
    view = finder.findRequiredView(source, R.id.input_4_edt, "field 'input4Edt'");
    target.input4Edt = finder.castView(view, R.id.input_4_edt, "field 'input4Edt'");
    view = finder.findRequiredView(source, R.id.input_5_edt, "field 'input5Edt'");
    target.input5Edt = finder.castView(view, R.id.input_5_edt, "field 'input5Edt'");
    view = finder.findRequiredView(source, R.id.input_6_edt, "field 'input6Edt'");
    target.input6Edt = finder.castView(view, R.id.input_6_edt, "field 'input6Edt'");
    view = finder.findRequiredView(source, R.id.input_7_edt, "field 'input7Edt'");
    target.input7Edt = finder.castView(view, R.id.input_7_edt, "field 'input7Edt'");
    view = finder.findRequiredView(source, R.id.input_layout_view, "field 'inputLayoutView'");
    target.inputLayoutView = finder.castView(view, R.id.input_layout_view, "field 'inputLayoutView'");
    view = finder.findRequiredView(source, R.id.tv_setvehiclenum_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_setvehiclenum_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.iv_platenum_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_platenum_titlebg, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, so the activity stops holding its views. This list must
    // match bind's fields one to one.
    target.titleviewSetvehiclenum = null;
    target.input1Edt = null;
    target.input2Edt = null;
    target.input3Edt = null;
    target.input4Edt = null;
    target.input5Edt = null;
    target.input6Edt = null;
    target.input7Edt = null;
    target.inputLayoutView = null;
    target.tvNotice = null;
    target.ivTitleBg = null;
  }
}
