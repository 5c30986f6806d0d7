/*
 * Binds the switch-vehicle screen's title view, list, two notice texts and title image from the
 * source into the target activity's fields, and makes the first notice text clickable. bind must
 * come before the activity uses these fields, and unbind nulls all five.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class SwitchVehicleActivity$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.activity.SwitchVehicleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_switch_vehicles, "field 'titleviewSwitchVehicles'");
    target.titleviewSwitchVehicles = finder.castView(view, R.id.titleview_switch_vehicles, "field 'titleviewSwitchVehicles'");
    view = finder.findRequiredView(source, R.id.rv_switch_vehicles, "field 'rvSwitchVehicles'");
    target.rvSwitchVehicles = finder.castView(view, R.id.rv_switch_vehicles, "field 'rvSwitchVehicles'");
    // The description names both the field and the click method, because this one view serves both
    // and the finder's failure message should cover each use.
    view = finder.findRequiredView(source, R.id.tv_switch_vehicle_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = finder.castView(view, R.id.tv_switch_vehicle_notice, "field 'tvNotice'");
    // The listener goes on the found view itself. The debouncing base drops rapid repeat taps, and
    // onViewClicked takes no argument because this is the only view routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_notice, "field 'tvSwitchNotice'");
    target.tvSwitchNotice = finder.castView(view, R.id.tv_switch_notice, "field 'tvSwitchNotice'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    target.titleviewSwitchVehicles = null;
    target.rvSwitchVehicles = null;
    target.tvNotice = null;
    target.tvSwitchNotice = null;
    target.ivTitleBg = null;
  }
}
