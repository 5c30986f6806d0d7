/*
 * Binds the change-phone screen's title, phone and code inputs, get-code text and title image to
 * ChangePhoneActivity fields, and unbind clears all five. Only the get-code text is clickable.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_change_phone, "field 'titleviewChangePhone'");
    target.titleviewChangePhone = finder.castView(view, R.id.titleview_change_phone, "field 'titleviewChangePhone'");
    view = finder.findRequiredView(source, R.id.et_changephone_phone, "field 'etChangephonePhone'");
    target.etChangephonePhone = finder.castView(view, R.id.et_changephone_phone, "field 'etChangephonePhone'");
    view = finder.findRequiredView(source, R.id.et_changephone_code, "field 'etChangephoneCode'");
    target.etChangephoneCode = finder.castView(view, R.id.et_changephone_code, "field 'etChangephoneCode'");
    // A missing tv_getcode fails here, with a message naming both the field and the click method.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    // The handler calls the no-argument onViewClicked, so the clicked view is not passed on. This
    // only works because tvGetcode is the one clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_changephone_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_changephone_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Clears all five bound fields so the activity releases its views.
   */
  @Override public void unbind(T target) {
    target.titleviewChangePhone = null;

    target.etChangephonePhone = null;

    target.etChangephoneCode = null;

    target.tvGetcode = null;

    target.ivTitleBg = null;
  }
}
