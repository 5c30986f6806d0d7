/*
 * Binds the title bar, the input field and the title background image of the name and phone
 * editing screen into the target's fields, and unbind clears those three fields. No click
 * listeners are attached here; the activity wires its confirm action itself in initViews.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import butterknife.ButterKnife;

import android.view.View;

import com.fenvatro.car.faw_jl.R;

public class EditNamePhoneActivity$$ViewBinder<T extends EditNamePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_name_phone, "field 'etNamePhone'");
    target.etNamePhone = finder.castView(view, R.id.et_name_phone, "field 'etNamePhone'");
    // Id iv_title is stored in the field ivTitleBg.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.etNamePhone = null;
    target.ivTitleBg = null;
  }
}
