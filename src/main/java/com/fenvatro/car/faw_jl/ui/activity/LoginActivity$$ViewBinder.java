/*
 * Binds the login screen's inputs, labels, layout and divider views into the target activity.
 * Clicks on the get-code label and on the login, register and forgot-password controls go to one
 * handler. All thirteen lookups are required and run top to bottom, so an absent id aborts binding
 * partway. unbind nulls each field that bind set, in the same order.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_login_carname, "field 'tvLoginCarname'");
    target.tvLoginCarname = finder.castView(view, R.id.tv_login_carname, "field 'tvLoginCarname'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The found view is stored directly without castView, so viewOne accepts any view class under
    // this id; viewCode and viewTwo are bound the same way.
    view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewOne = view;
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = finder.castView(view, R.id.et_register_code, "field 'etRegisterCode'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    // The listener captures target, which is why bind declares it final; each click calls
    // target.onViewClicked with the view that was tapped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          // Four views share this handler, so onViewClicked must tell get-code, login, register
          // and forgot-password apart by the view it receives.
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode'");
    target.llLoginCode = finder.castView(view, R.id.ll_login_code, "field 'llLoginCode'");
    view = finder.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.viewCode = view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewTwo = view;
    // The lookup description names both field and method, so a missing login button is reported as
    // breaking both bindings.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = finder.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // etPassword is bound last, after the click wiring, so every earlier required view must be
    // present before this field gets a value.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvLoginCarname = null;
    target.etPhone = null;
    target.viewOne = null;
    target.etRegisterCode = null;
    target.tvGetcode = null;
    target.llLoginCode = null;
    target.viewCode = null;
    target.viewTwo = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvForgetPsw = null;
    target.etPassword = null;
  }
}
