/*
 * Finds the web screen's six views by resource id in the source and assigns them to the target
 * WebActivity's fields, with castView converting each view to its field type. Only the left title
 * icon gets a click listener, and it calls the target's onViewClicked with no argument. unbind
 * clears all six fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view = finder.findRequiredView(source, R.id.iv_title_view_left, "field 'ivTitleViewLeft' and method 'onViewClicked'");
    target.ivTitleViewLeft = finder.castView(view, R.id.iv_title_view_left, "field 'ivTitleViewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because this onViewClicked takes no parameter, so within
        // this binder the handler is tied to the one left icon.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    target.tvTitleViewText = finder.castView(view, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    // The field rlTitle is bound from id titleview_web.
    view = finder.findRequiredView(source, R.id.titleview_web, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.titleview_web, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_web_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_web_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields, the WebView included, releases the activity's references to the views.
    target.webView = null;
    target.rlWeb = null;
    target.ivTitleViewLeft = null;
    target.tvTitleViewText = null;
    target.rlTitle = null;
    target.ivTitleBg = null;
  }
}
