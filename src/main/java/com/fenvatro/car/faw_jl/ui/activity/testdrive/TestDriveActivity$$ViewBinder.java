/*
 * Binds the test-drive order screen's six views into activity fields and routes each of the two
 * order buttons to its own handler through a debouncing listener. unbind clears the same fields.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class TestDriveActivity$$ViewBinder<T extends TestDriveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.llNoOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'"), R.id.ll_no_order, "field 'llNoOrder'");
    // The top button's view is kept in a local so it can both fill btnOrderDrive and get the
    // goOrderDrive click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_order_drive, "field 'btnOrderDrive' and method 'goOrderDrive'");
    target.btnOrderDrive = finder.castView(view, R.id.btn_order_drive, "field 'btnOrderDrive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderDrive();
      }
    });
    target.myRecycle = finder.castView((View) finder.findRequiredView(source, R.id.my_recycle, "field 'myRecycle'"), R.id.my_recycle, "field 'myRecycle'");
    // The bottom button is wired to goMakeOrderDrive; in the shown activity both handlers open the
    // same booking screen.
    view = (View) finder.findRequiredView(source, R.id.btn_order_drive_bottom, "field 'btnOrderDriveBottom' and method 'goMakeOrderDrive'");
    target.btnOrderDriveBottom = finder.castView(view, R.id.btn_order_drive_bottom, "field 'btnOrderDriveBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMakeOrderDrive();
      }
    });
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'"), R.id.iv_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here so the activity keeps no views after unbinding.
    target.title = null;
    target.llNoOrder = null;
    target.btnOrderDrive = null;
    target.myRecycle = null;
    target.btnOrderDriveBottom = null;
    target.ivTitleBg = null;
  }
}
