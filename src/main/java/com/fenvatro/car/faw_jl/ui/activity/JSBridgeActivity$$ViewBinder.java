/*
 * Binds the web screen's title bar, title text, bridge web view and containers into the target
 * activity, and hooks the left title icon to a click handler with no arguments. All six lookups
 * are required and run in a fixed order, so the first absent id stops binding with an error and
 * leaves every later field unset.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JSBridgeActivity$$ViewBinder<T extends JSBridgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_view_left, "field 'ivTitleViewLeft' and method 'onViewClicked'");
    target.ivTitleViewLeft = finder.castView(view, R.id.iv_title_view_left, "field 'ivTitleViewLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          // The handler receives no view, which works because the left icon is the only click
          // source bound to it in this screen.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    target.tvTitleViewText = finder.castView(view, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    // The titleview_web id is stored as rlTitle and iv_jstitlebg as ivTitleBg, so these field
    // names do not follow their ids.
    view = finder.findRequiredView(source, R.id.titleview_web, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.titleview_web, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_jstitlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_jstitlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.ivTitleViewLeft = null;
    target.tvTitleViewText = null;
    target.webView = null;
    target.rlWeb = null;
    target.rlTitle = null;
    target.ivTitleBg = null;
  }
}
