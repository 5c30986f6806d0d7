/*
 * Binds RegisterActivity's phone, code and password inputs, protocol checkbox, title view and
 * header image from source into target. Clicks on the get-code text, the use-protocol link and the
 * privacy-policy link go through debouncing listeners to target.onViewClicked(View), which must
 * branch on the view id. Every lookup is required, so a layout without one of these ids makes bind
 * throw IllegalStateException. castView throws the same exception when a view is not of the
 * field's type. unbind returns all nine fields to null.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = finder.castView(view, R.id.et_register_code, "field 'etRegisterCode'");
    // With debouncing, a second tap on get-code is dropped if it comes before the re-enable posted
    // by the first tap runs. A quick burst of taps therefore yields one onViewClicked call.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_psw, "field 'etRegisterPsw'");
    target.etRegisterPsw = finder.castView(view, R.id.et_register_psw, "field 'etRegisterPsw'");
    // The checkbox gets no listener here, so its checked state is read only through the cbProtocol
    // field.
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'");
    target.cbProtocol = finder.castView(view, R.id.cb_protocol, "field 'cbProtocol'");
    view = finder.findRequiredView(source, R.id.tv_use_protocol, "field 'tvUseProtocol' and method 'onViewClicked'");
    target.tvUseProtocol = finder.castView(view, R.id.tv_use_protocol, "field 'tvUseProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_policy, "field 'tvPrivatePolicy' and method 'onViewClicked'");
    target.tvPrivatePolicy = finder.castView(view, R.id.tv_private_policy, "field 'tvPrivatePolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.titleview_register, "field 'titleviewRegister'");
    target.titleviewRegister = finder.castView(view, R.id.titleview_register, "field 'titleviewRegister'");
    // The id iv_register_titlebg and the field ivTitleBg differ in name. The description string
    // names the field, so a lookup or cast failure reports ivTitleBg.
    view = finder.findRequiredView(source, R.id.iv_register_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_register_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvGetcode = null;
    target.etRegisterPsw = null;
    target.cbProtocol = null;
    target.tvUseProtocol = null;
    target.tvPrivatePolicy = null;
    target.titleviewRegister = null;
    target.ivTitleBg = null;
  }
}
