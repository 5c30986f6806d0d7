/*
 * Looks up five views in a MessageCenterActivity layout, stores them in the activity's fields, and
 * sends taps on the delete view to the activity's no-argument onViewClicked; unbind later clears
 * the same five fields. bind must run once the layout is in place, because each lookup is required
 * and throws as soon as an id is absent.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleview_message_center, "field 'titleviewMessageCenter'");
    target.titleviewMessageCenter = finder.castView(view, R.id.titleview_message_center, "field 'titleviewMessageCenter'");
    view = (View) finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = (View) finder.findRequiredView(source, R.id.tv_none_message, "field 'tvNoneMessage'");
    target.tvNoneMessage = finder.castView(view, R.id.tv_none_message, "field 'tvNoneMessage'");
    // The longer description names both the field and the handler, so an error for a missing
    // tv_delete reports both uses; the cast that follows mentions only the field.
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_message_center, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_message_center, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays attached to the
    // view.
    target.titleviewMessageCenter = null;
    target.rvMessage = null;
    target.tvNoneMessage = null;
    target.tvDelete = null;
    target.ivTitleBg = null;
  }
}
