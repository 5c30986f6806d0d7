/*
 * Binds the password recovery screen's phone, code and password inputs, the get-code text, the
 * title and the title background to the activity's fields. The get-code view is the only one that
 * also gets a click listener, which passes the clicked view to target.onViewClicked. unbind nulls
 * all six fields but leaves that listener on the view.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class ForgetPswActivity$$ViewBinder<T extends ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    target.etForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'etForgetPhone'");
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'etForgetCode'");
    target.etForgetCode = finder.castView(view, R.id.et_forget_code, "field 'etForgetCode'");
    // The description names both the field and the handler, because this id supplies the field and
    // the click target.
    view = finder.findRequiredView(source, R.id.tv_forget_getcode, "field 'tvForgetGetcode' and method 'onViewClicked'");
    target.tvForgetGetcode = finder.castView(view, R.id.tv_forget_getcode, "field 'tvForgetGetcode'");
    // DebouncingOnClickListener filters rapid repeat taps, so a burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forget_psw, "field 'etForgetPsw'");
    target.etForgetPsw = finder.castView(view, R.id.et_forget_psw, "field 'etForgetPsw'");
    // The field is named tvForget but is bound to the title view id titleview_forget, so its type
    // is whatever the title view is.
    view = finder.findRequiredView(source, R.id.titleview_forget, "field 'tvForget'");
    target.tvForget = finder.castView(view, R.id.titleview_forget, "field 'tvForget'");
    view = finder.findRequiredView(source, R.id.iv_forgetpsw_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_forgetpsw_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.tvForgetGetcode = null;
    target.etForgetPsw = null;
    target.tvForget = null;
    target.ivTitleBg = null;
  }
}
