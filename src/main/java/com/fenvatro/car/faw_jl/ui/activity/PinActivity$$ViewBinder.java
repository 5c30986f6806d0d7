/*
 * Connects PinActivity's fields and click handling to its inflated layout through ButterKnife.
 * bind looks up each id in source and stores the view in the matching field on target. It also
 * gives every digit key, the close icon, tv_pin_code_c and rl_delete a debouncing listener, and
 * each of these forwards to the one target.onViewClicked(View). Because all of these share that
 * handler, the activity has to tell them apart by the clicked view's id. unbind puts the stored
 * fields back to null.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class PinActivity$$ViewBinder<T extends PinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws IllegalStateException when source holds no view with the id, and it
   * quotes the description string in the message. A layout missing any of these ids therefore
   * stops bind partway, and fields assigned before the failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The six slot views go into their fields without castView, so no type check is made on them
    // and any view under these ids is accepted.
    view = finder.findRequiredView(source, R.id.view_pin_first, "field 'viewPinFirst'");
    target.viewPinFirst = view;
    view = finder.findRequiredView(source, R.id.view_pin_second, "field 'viewPinSecond'");
    target.viewPinSecond = view;
    view = finder.findRequiredView(source, R.id.view_pin_third, "field 'viewPinThird'");
    target.viewPinThird = view;
    view = finder.findRequiredView(source, R.id.view_pin_fourth, "field 'viewPinFourth'");
    target.viewPinFourth = view;
    view = finder.findRequiredView(source, R.id.view_pin_fifth, "field 'viewPinFifth'");
    target.viewPinFifth = view;
    view = finder.findRequiredView(source, R.id.view_pin_sixth, "field 'viewPinSixth'");
    target.viewPinSixth = view;
    view = finder.findRequiredView(source, R.id.tv_pin_code_1, "field 'tvPinCode1' and method 'onViewClicked'");
    // castView casts to the field's declared type. If the view under tv_pin_code_1 has another
    // type it throws IllegalStateException naming tvPinCode1.
    target.tvPinCode1 = finder.castView(view, R.id.tv_pin_code_1, "field 'tvPinCode1'");
    // DebouncingOnClickListener keeps one enabled flag shared by all such listeners and re-enables
    // it in a task posted on the first click. For example, tapping 1 and then 2 before that task
    // runs calls onViewClicked once, for 1 only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_2, "field 'tvPinCode2' and method 'onViewClicked'");
    target.tvPinCode2 = finder.castView(view, R.id.tv_pin_code_2, "field 'tvPinCode2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_3, "field 'tvPinCode3' and method 'onViewClicked'");
    target.tvPinCode3 = finder.castView(view, R.id.tv_pin_code_3, "field 'tvPinCode3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_4, "field 'tvPinCode4' and method 'onViewClicked'");
    target.tvPinCode4 = finder.castView(view, R.id.tv_pin_code_4, "field 'tvPinCode4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_5, "field 'tvPinCode5' and method 'onViewClicked'");
    target.tvPinCode5 = finder.castView(view, R.id.tv_pin_code_5, "field 'tvPinCode5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_6, "field 'tvPinCode6' and method 'onViewClicked'");
    target.tvPinCode6 = finder.castView(view, R.id.tv_pin_code_6, "field 'tvPinCode6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_7, "field 'tvPinCode7' and method 'onViewClicked'");
    target.tvPinCode7 = finder.castView(view, R.id.tv_pin_code_7, "field 'tvPinCode7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_8, "field 'tvPinCode8' and method 'onViewClicked'");
    target.tvPinCode8 = finder.castView(view, R.id.tv_pin_code_8, "field 'tvPinCode8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pin_code_9, "field 'tvPinCode9' and method 'onViewClicked'");
    target.tvPinCode9 = finder.castView(view, R.id.tv_pin_code_9, "field 'tvPinCode9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The 0 key is wired exactly like 1 to 9. Its position in this sequence matters only for which
    // fields are already set if an earlier lookup throws.
    view = finder.findRequiredView(source, R.id.tv_pin_code_0, "field 'tvPinCode0' and method 'onViewClicked'");
    target.tvPinCode0 = finder.castView(view, R.id.tv_pin_code_0, "field 'tvPinCode0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close icon feeds the same handler as the digit keys, so only the id check inside
    // onViewClicked separates closing the screen from entering a digit.
    view = finder.findRequiredView(source, R.id.iv_pin_close, "field 'ivPinClose' and method 'onViewClicked'");
    target.ivPinClose = finder.castView(view, R.id.iv_pin_close, "field 'ivPinClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title is kept as a field only and gets no listener, so taps on it are not routed
    // anywhere by bind.
    view = finder.findRequiredView(source, R.id.tv_pin_title, "field 'tvPinTitle'");
    target.tvPinTitle = finder.castView(view, R.id.tv_pin_title, "field 'tvPinTitle'");
    // tv_pin_code_c and rl_delete get listeners but no field. The activity can reach them only
    // through the clickedView passed to onViewClicked, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_pin_code_c, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears all eighteen fields set in bind: six slots, ten digit keys, the close icon and the
   * title. The listeners installed in bind stay on their views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.viewPinFirst = null;
    target.viewPinSecond = null;
    target.viewPinThird = null;
    target.viewPinFourth = null;
    target.viewPinFifth = null;
    target.viewPinSixth = null;
    target.tvPinCode1 = null;
    target.tvPinCode2 = null;
    target.tvPinCode3 = null;
    target.tvPinCode4 = null;
    target.tvPinCode5 = null;
    target.tvPinCode6 = null;
    target.tvPinCode7 = null;
    target.tvPinCode8 = null;
    target.tvPinCode9 = null;
    target.tvPinCode0 = null;
    target.ivPinClose = null;
    target.tvPinTitle = null;
  }
}
