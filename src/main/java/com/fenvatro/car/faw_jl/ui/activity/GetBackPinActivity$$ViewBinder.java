/*
 * Binds the PIN recovery screen's title, code input, get-code text, notice text, ID number input,
 * ID type text and title background to the activity's fields. Two views, get-code and ID type, are
 * also given debounced listeners that both call target.onViewClicked(v). That handler must
 * therefore branch on the clicked view's id. unbind nulls all seven fields but removes neither
 * listener.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class GetBackPinActivity$$ViewBinder<T extends GetBackPinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_change, "field 'titleviewChange'");
    target.titleviewChange = finder.castView(view, R.id.titleview_change, "field 'titleviewChange'");
    view = finder.findRequiredView(source, R.id.et_act_getback_pin_code, "field 'etActGetbackPinCode'");
    target.etActGetbackPinCode = finder.castView(view, R.id.et_act_getback_pin_code, "field 'etActGetbackPinCode'");
    view = finder.findRequiredView(source, R.id.tv_act_getback_pin_getcode, "field 'tvActGetbackPinGetcode' and method 'onViewClicked'");
    target.tvActGetbackPinGetcode = finder.castView(view, R.id.tv_act_getback_pin_getcode, "field 'tvActGetbackPinGetcode'");
    // This listener and the one on tv_id_type forward to the same method; onViewClicked tells them
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_act_getback_pin_notice, "field 'tvActGetbackPinNotice'");
    target.tvActGetbackPinNotice = finder.castView(view, R.id.tv_act_getback_pin_notice, "field 'tvActGetbackPinNotice'");
    view = finder.findRequiredView(source, R.id.et_getback_pin_idnumber, "field 'etGetbackPinIdnumber'");
    target.etGetbackPinIdnumber = finder.castView(view, R.id.et_getback_pin_idnumber, "field 'etGetbackPinIdnumber'");
    // ID type is bound as a field and as a click source, so the activity can both update its text
    // and react when it is tapped.
    view = finder.findRequiredView(source, R.id.tv_id_type, "field 'tvIdType' and method 'onViewClicked'");
    target.tvIdType = finder.castView(view, R.id.tv_id_type, "field 'tvIdType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_getbackpin_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_getbackpin_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Only the fields are cleared; the views keep their click listeners, which still capture target.
   */
  @Override public void unbind(T target) {
    target.titleviewChange = null;
    target.etActGetbackPinCode = null;
    target.tvActGetbackPinGetcode = null;
    target.tvActGetbackPinNotice = null;
    target.etGetbackPinIdnumber = null;
    target.tvIdType = null;
    target.ivTitleBg = null;
  }
}
