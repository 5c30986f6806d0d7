/*
 * Binds the BindActivity layout views to the activity's fields, and unbind clears them again. bind
 * looks up each id, fails if a view is missing, and casts it to the field's type. Only the
 * get-message-code text gets a click handler.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_getmsgcode, "field 'tvGetmsgcode' and method 'onViewClicked'");
    target.tvGetmsgcode = finder.castView(view, R.id.tv_getmsgcode, "field 'tvGetmsgcode'");
    // The debouncing listener ignores repeat taps that arrive together and passes the tapped view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleview_bind, "field 'titleviewBind'");
    target.titleviewBind = finder.castView(view, R.id.titleview_bind, "field 'titleviewBind'");
    view = finder.findRequiredView(source, R.id.tv_bind_mobile, "field 'tvBindMobile'");
    target.tvBindMobile = finder.castView(view, R.id.tv_bind_mobile, "field 'tvBindMobile'");
    view = finder.findRequiredView(source, R.id.iv_bind_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_bind_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Nulling every bound field lets the activity drop its view references after unbind.
   */
  @Override public void unbind(T target) {
    target.etCode = null;

    target.tvGetmsgcode = null;

    target.titleviewBind = null;

    target.tvBindMobile = null;

    target.ivTitleBg = null;
  }
}
