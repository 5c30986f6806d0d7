/*
 * Binds seven views of a PINManageActivity layout to its fields and sends taps on four of them to
 * one shared onViewClicked(View) handler, which receives the tapped view and has to tell the
 * sources apart by it. bind walks the ids in order with a single reused local, attaching each
 * listener before the local is reassigned; unbind clears all seven fields and leaves the listeners
 * on the views.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class PINManageActivity$$ViewBinder<T extends PINManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleview_change, "field 'titleviewChange'");
    target.titleviewChange = finder.castView(view, R.id.titleview_change, "field 'titleviewChange'");
    view = (View) finder.findRequiredView(source, R.id.ll_act_pinmanage_changepin, "field 'llActPinmanageChangepin' and method 'onViewClicked'");
    target.llActPinmanageChangepin = finder.castView(view, R.id.ll_act_pinmanage_changepin, "field 'llActPinmanageChangepin'");
    // Handing v through is what lets this view and the three later tappable ones share one handler
    // that gets the tapped view as its argument.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_act_pinmanage_getback, "field 'llActPinmanageGetback' and method 'onViewClicked'");
    target.llActPinmanageGetback = finder.castView(view, R.id.ll_act_pinmanage_getback, "field 'llActPinmanageGetback'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'onViewClicked'");
    target.ivToggle = finder.castView(view, R.id.iv_toggle, "field 'ivToggle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // viewLineShow is stored with no castView step, so the field has to be declared as View or a
    // supertype for the assignment to compile; it gets no listener.
    view = (View) finder.findRequiredView(source, R.id.view_line_show, "field 'viewLineShow'");
    target.viewLineShow = view;
    view = (View) finder.findRequiredView(source, R.id.ll_view_show_graph, "field 'llViewShowGraph' and method 'onViewClicked'");
    target.llViewShowGraph = finder.castView(view, R.id.ll_view_show_graph, "field 'llViewShowGraph'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // ivTitltBg is used exactly as the activity declares it, and its id iv_pinmanage_titlebg is
    // named differently, so both must match the activity and the layout as written.
    view = (View) finder.findRequiredView(source, R.id.iv_pinmanage_titlebg, "field 'ivTitltBg'");
    target.ivTitltBg = finder.castView(view, R.id.iv_pinmanage_titlebg, "field 'ivTitltBg'");
  }

  @Override
  public void unbind(T target) {
    target.titleviewChange = null;
    target.llActPinmanageChangepin = null;
    target.llActPinmanageGetback = null;
    target.ivToggle = null;
    target.viewLineShow = null;
    target.llViewShowGraph = null;
    target.ivTitltBg = null;
  }
}
