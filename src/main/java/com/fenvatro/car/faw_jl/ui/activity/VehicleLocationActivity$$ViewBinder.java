/*
 * Binds the vehicle-location screen into the target activity's fields: the my-position and
 * car-position icons, title view, notice image, address text, navigation text, info panel and
 * refresh-time text. Taps on the two position icons and on the navigation text all go to one
 * onViewClicked(v), which can only tell them apart by the clicked view's id. bind must run before
 * the fields are used, and unbind nulls all eight.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class VehicleLocationActivity$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.activity.VehicleLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_my_position, "field 'ivMyPosition' and method 'onViewClicked'");
    target.ivMyPosition = finder.castView(view, R.id.iv_my_position, "field 'ivMyPosition'");
    // Each listener is a separate debouncing instance, so rapid repeat taps on one view are
    // dropped before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_position, "field 'ivCarPosition' and method 'onViewClicked'");
    target.ivCarPosition = finder.castView(view, R.id.iv_car_position, "field 'ivCarPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.titleview_location, "field 'titleviewLocation'");
    target.titleviewLocation = finder.castView(view, R.id.titleview_location, "field 'titleviewLocation'");
    view = finder.findRequiredView(source, R.id.iv_location_notice, "field 'ivLocationNotice'");
    target.ivLocationNotice = finder.castView(view, R.id.iv_location_notice, "field 'ivLocationNotice'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    // The navigation text is the third view routed to the shared handler. A new clickable view
    // here needs both its own listener and handling of its id in the activity.
    view = finder.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = finder.castView(view, R.id.tv_navigation, "field 'tvNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display only and get no listeners.
    view = finder.findRequiredView(source, R.id.ll_location_info, "field 'llLocationInfo'");
    target.llLocationInfo = finder.castView(view, R.id.ll_location_info, "field 'llLocationInfo'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears the eight fields in bind's order. A field added to bind should get its null line here
    // too.
    target.ivMyPosition = null;
    target.ivCarPosition = null;
    target.titleviewLocation = null;
    target.ivLocationNotice = null;
    target.tvAddr = null;
    target.tvNavigation = null;
    target.llLocationInfo = null;
    target.tvRefreshTime = null;
  }
}
