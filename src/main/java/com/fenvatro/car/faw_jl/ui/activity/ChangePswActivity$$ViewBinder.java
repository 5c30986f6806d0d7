/*
 * Connects a ChangePswActivity to its layout through ButterKnife. bind finds seven views in source
 * by resource id, casts each to its field's type, stores it on the target, and routes clicks on
 * the get-code view to target.onViewClicked(). unbind sets the same seven fields back to null, so
 * they must not be read after it.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class ChangePswActivity$$ViewBinder<T extends ChangePswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's type. The description string names the field in that error.
    target.titleviewChange = finder.castView((View) finder.findRequiredView(source, R.id.titleview_change, "field 'titleviewChange'"), R.id.titleview_change, "field 'titleviewChange'");
    target.etChangePswCode = finder.castView((View) finder.findRequiredView(source, R.id.et_change_psw_code, "field 'etChangePswCode'"), R.id.et_change_psw_code, "field 'etChangePswCode'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_change_psw_getcode, "field 'tvChangePswGetcode' and method 'onViewClicked'");
    target.tvChangePswGetcode = finder.castView(view, R.id.tv_change_psw_getcode, "field 'tvChangePswGetcode'");
    // The listener debounces rapid repeat taps. onViewClicked takes no view, which works because
    // this is the only clickable binding here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etChangePswOld = finder.castView((View) finder.findRequiredView(source, R.id.et_change_psw_old, "field 'etChangePswOld'"), R.id.et_change_psw_old, "field 'etChangePswOld'");
    target.etChangePswNew = finder.castView((View) finder.findRequiredView(source, R.id.et_change_psw_new, "field 'etChangePswNew'"), R.id.et_change_psw_new, "field 'etChangePswNew'");
    target.tvNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_notice, "field 'tvNotice'"), R.id.tv_change_notice, "field 'tvNotice'");
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_changepsw_titlebg, "field 'ivTitleBg'"), R.id.iv_changepsw_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.titleviewChange = null;
    target.etChangePswCode = null;
    target.tvChangePswGetcode = null;
    target.etChangePswOld = null;
    target.etChangePswNew = null;
    target.tvNotice = null;
    target.ivTitleBg = null;
  }
}
