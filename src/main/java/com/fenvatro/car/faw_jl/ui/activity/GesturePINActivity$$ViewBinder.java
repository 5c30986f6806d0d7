/*
 * Binds the gesture PIN screen's title text, close icon and gesture lock view group to the
 * activity's fields. The close icon also gets a debounced click listener that calls
 * target.onViewClicked with no argument. unbind nulls the three fields and leaves the listener in
 * place.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class GesturePINActivity$$ViewBinder<T extends GesturePINActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gestrue_title, "field 'tvGestrueTitle'");
    target.tvGestrueTitle = finder.castView(view, R.id.tv_gestrue_title, "field 'tvGestrueTitle'");
    view = finder.findRequiredView(source, R.id.iv_gesture_close, "field 'ivGestureClose' and method 'onViewClicked'");
    target.ivGestureClose = finder.castView(view, R.id.iv_gesture_close, "field 'ivGestureClose'");
    // The handler receives no view, so it cannot tell sources apart; any second click target
    // sharing it would need a different signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.glvp_gestureLockViewGroup, "field 'glvpGestureLockViewGroup'");
    target.glvpGestureLockViewGroup = finder.castView(view, R.id.glvp_gestureLockViewGroup, "field 'glvpGestureLockViewGroup'");
  }

  @Override public void unbind(T target) {
    target.tvGestrueTitle = null;
    target.ivGestureClose = null;
    target.glvpGestureLockViewGroup = null;
  }
}
