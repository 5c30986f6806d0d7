/*
 * Binds SeatWebActivity's web view, web container, title back icon, title text, empty-page text,
 * title layout and title background from source into target fields. The back icon and the
 * empty-page text both forward clicks, through debouncing listeners, to
 * target.onViewClicked(View), which tells them apart by id. unbind clears the seven fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class SeatWebActivity$$ViewBinder<T extends SeatWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    // castView throws IllegalStateException if the view under R.id.webView is not of the field's
    // declared type.
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view = finder.findRequiredView(source, R.id.iv_title_view_left, "field 'ivTitleViewLeft' and method 'onViewClicked'");
    target.ivTitleViewLeft = finder.castView(view, R.id.iv_title_view_left, "field 'ivTitleViewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    target.tvTitleViewText = finder.castView(view, R.id.tv_title_view_text, "field 'tvTitleViewText'");
    // tvNoneWeb is clickable and shares the back icon's handler. A tap on it and a tap on back
    // within one debounce window produce a single call.
    view = finder.findRequiredView(source, R.id.tv_none_web, "field 'tvNoneWeb' and method 'onViewClicked'");
    target.tvNoneWeb = finder.castView(view, R.id.tv_none_web, "field 'tvNoneWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id titleview_web is stored in rlTitle, and iv_web_title in ivTitleBg. The description
    // strings name these fields.
    view = finder.findRequiredView(source, R.id.titleview_web, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.titleview_web, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_web_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_web_title, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.rlWeb = null;
    target.ivTitleViewLeft = null;
    target.tvTitleViewText = null;
    target.tvNoneWeb = null;
    target.rlTitle = null;
    target.ivTitleBg = null;
  }
}
