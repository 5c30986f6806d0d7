/*
 * Binds SetGesturePinActivity's title text, close icon and gesture lock view group from source
 * into target. Clicks on the close icon reach target.onViewClicked() through a debouncing
 * listener, and unbind clears all three fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.gesturelockview.GestureLockViewGroup;

public class SetGesturePinActivity$$ViewBinder<T extends SetGesturePinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gestrue_title_set, "field 'tvGestrueTitle'");
    target.tvGestrueTitle = finder.castView(view, R.id.tv_gestrue_title_set, "field 'tvGestrueTitle'");
    view = finder.findRequiredView(source, R.id.iv_gesture_close_set, "field 'ivGestureClose' and method 'onViewClicked'");
    target.ivGestureClose = finder.castView(view, R.id.iv_gesture_close_set, "field 'ivGestureClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The handler takes no argument and clickedView is dropped. The close icon is the only
        // view wired to it, so there is nothing to tell apart.
        target.onViewClicked();
      }
    });
    // The lock view group gets no listener from bind. castView throws IllegalStateException if the
    // view under this id is not of the field's type.
    view = finder.findRequiredView(source, R.id.glvp_gestureLockViewGroup_set, "field 'glvpGestureLockViewGroup'");
    target.glvpGestureLockViewGroup = finder.castView(view, R.id.glvp_gestureLockViewGroup_set, "field 'glvpGestureLockViewGroup'");
  }

  @Override public void unbind(T target) {
    target.tvGestrueTitle = null;
    target.ivGestureClose = null;
    target.glvpGestureLockViewGroup = null;
  }
}
