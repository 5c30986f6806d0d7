/*
 * Binds the user-guide screen's web view, back icon, title text, title bar and title image into
 * the target activity's fields. Taps on the icon and on the title text go to one onViewClicked(v)
 * handler. bind comes before any use of these fields, and unbind nulls all five.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class UserGuideWebActivity$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.activity.UserGuideWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The left icon and the title text share the handler, so the activity must check v's id to
    // tell them apart. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.iv_title_view_left, "field 'ivTitleViewLeft' and method 'onViewClicked'");
    target.ivTitleViewLeft = finder.castView(view, R.id.iv_title_view_left, "field 'ivTitleViewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_view_text, "field 'tvTitleViewText' and method 'onViewClicked'");
    target.tvTitleViewText = finder.castView(view, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field name and id differ here: rlTitle is read from titleview_web, so renaming either side
    // means checking the other.
    view = finder.findRequiredView(source, R.id.titleview_web, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.titleview_web, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_userguide_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_userguide_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.ivTitleViewLeft = null;
    target.tvTitleViewText = null;
    target.rlTitle = null;
    target.ivTitleBg = null;
  }
}
