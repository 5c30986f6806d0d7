/*
 * Binds the activity's annotated view fields and click handlers to the inflated layout, and clears
 * them again afterwards. bind looks up each id through the supplied Finder and casts the found
 * view into the matching field on the target. For some ids it also attaches a click listener that
 * forwards to a method on the activity. unbind later sets every bound field back to null. Every
 * lookup is a required one, so bind must run after a layout holding all of these ids is in place.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * The target type is bounded by the activity so that subclasses of it can reuse this binder.
 */
public class MakeOrderTestDriveActivity$$ViewBinder<T extends MakeOrderTestDriveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps follows the same pattern: findRequiredView fetches the view, and castView
   * assigns it to the field. The quoted description strings only label the field or method in the
   * error raised when an id is absent or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each listener is attached right after its lookup,
    // while view still holds that row.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // A single lookup serves both the llFeedback field and the goFeedback click handler, so the
    // description names both of them.
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'goFeedback'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled. A quick double tap therefore calls goFeedback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = finder.findRequiredView(source, R.id.order_dealer, "field 'orderDealer'");
    target.orderDealer = finder.castView(view, R.id.order_dealer, "field 'orderDealer'");
    view = finder.findRequiredView(source, R.id.order_brand, "field 'orderBrand'");
    target.orderBrand = finder.castView(view, R.id.order_brand, "field 'orderBrand'");
    view = finder.findRequiredView(source, R.id.order_audi, "field 'orderAudi'");
    target.orderAudi = finder.castView(view, R.id.order_audi, "field 'orderAudi'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.order_times, "field 'orderTimes'");
    target.orderTimes = finder.castView(view, R.id.order_times, "field 'orderTimes'");
    view = finder.findRequiredView(source, R.id.order_route, "field 'orderRoute'");
    target.orderRoute = finder.castView(view, R.id.order_route, "field 'orderRoute'");
    view = finder.findRequiredView(source, R.id.ll_create_time, "field 'llCreateTime'");
    target.llCreateTime = finder.castView(view, R.id.ll_create_time, "field 'llCreateTime'");
    view = finder.findRequiredView(source, R.id.order_create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.order_create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.ll_adviser_name, "field 'llAdviserName'");
    target.llAdviserName = finder.castView(view, R.id.ll_adviser_name, "field 'llAdviserName'");
    view = finder.findRequiredView(source, R.id.order_adviser_name, "field 'adviserName'");
    target.adviserName = finder.castView(view, R.id.order_adviser_name, "field 'adviserName'");
    view = finder.findRequiredView(source, R.id.ll_adviser_phone, "field 'llAdviserPhone'");
    target.llAdviserPhone = finder.castView(view, R.id.ll_adviser_phone, "field 'llAdviserPhone'");
    view = finder.findRequiredView(source, R.id.order_adviser_phone, "field 'adviserPhone'");
    target.adviserPhone = finder.castView(view, R.id.order_adviser_phone, "field 'adviserPhone'");
    // As with the feedback row, the submit button is both stored in a field and wired to makeOrder
    // in one pass.
    view = finder.findRequiredView(source, R.id.btn_make_order, "field 'btnMakeOrder' and method 'makeOrder'");
    target.btnMakeOrder = finder.castView(view, R.id.btn_make_order, "field 'btnMakeOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.makeOrder();
      }
    });
    // These seven icons are kept as separate fields. The activity later gathers them into a list
    // and toggles all of them together.
    view = finder.findRequiredView(source, R.id.right1, "field 'right1'");
    target.right1 = finder.castView(view, R.id.right1, "field 'right1'");
    view = finder.findRequiredView(source, R.id.right2, "field 'right2'");
    target.right2 = finder.castView(view, R.id.right2, "field 'right2'");
    view = finder.findRequiredView(source, R.id.right3, "field 'right3'");
    target.right3 = finder.castView(view, R.id.right3, "field 'right3'");
    view = finder.findRequiredView(source, R.id.right4, "field 'right4'");
    target.right4 = finder.castView(view, R.id.right4, "field 'right4'");
    view = finder.findRequiredView(source, R.id.right5, "field 'right5'");
    target.right5 = finder.castView(view, R.id.right5, "field 'right5'");
    view = finder.findRequiredView(source, R.id.right6, "field 'right6'");
    target.right6 = finder.castView(view, R.id.right6, "field 'right6'");
    view = finder.findRequiredView(source, R.id.right7, "field 'right7'");
    target.right7 = finder.castView(view, R.id.right7, "field 'right7'");
    // The field name here differs from its id: R.id.iv_title fills ivTitleBg.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title, "field 'ivTitleBg'");
    // The seven rows from here down are fetched only to attach listeners, and they are never
    // stored in fields. Each listener passes the clicked view, so onViewClicked can branch on its
    // id.
    view = finder.findRequiredView(source, R.id.ll_order_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_dealer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_brand, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_audi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_times, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The route row is the only one of these rows wired to a handler with no arguments,
    // selectRoute, rather than to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_order_route, "method 'selectRoute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectRoute();
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, so the activity does not keep views after unbinding.
   * The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.llFeedback = null;
    target.tvFeedback = null;
    target.orderName = null;
    target.orderPhone = null;
    target.orderDealer = null;
    target.orderBrand = null;
    target.orderAudi = null;
    target.orderDate = null;
    target.orderTimes = null;
    target.orderRoute = null;
    target.llCreateTime = null;
    target.createTime = null;
    target.llAdviserName = null;
    target.adviserName = null;
    target.llAdviserPhone = null;
    target.adviserPhone = null;
    target.btnMakeOrder = null;
    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.right4 = null;
    target.right5 = null;
    target.right6 = null;
    target.right7 = null;
    target.ivTitleBg = null;
  }
}
