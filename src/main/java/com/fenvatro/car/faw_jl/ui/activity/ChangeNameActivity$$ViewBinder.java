/*
 * Binds the title and name input of ChangeNameActivity, and unbind clears both; neither view gets
 * a click handler.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class ChangeNameActivity$$ViewBinder<T extends ChangeNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is not final here because no listener captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_change_name, "field 'titleviewChangeName'");
    target.titleviewChangeName = finder.castView(view, R.id.titleview_change_name, "field 'titleviewChangeName'");
    view = finder.findRequiredView(source, R.id.et_change_name, "field 'etChangeName'");
    target.etChangeName = finder.castView(view, R.id.et_change_name, "field 'etChangeName'");
  }

  @Override public void unbind(T target) {
    target.titleviewChangeName = null;

    target.etChangeName = null;
  }
}
