/*
 * Looks up the four views of the VehicleWarnActivity layout by id in source, casts each one and
 * stores it on target; unbind nulls the same four fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenvatro.car.faw_jl.R;

public class VehicleWarnActivity$$ViewBinder<T extends VehicleWarnActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // The field is titleviewBind and its id is titleview_bind rather than a warn-specific name, so
    // the layout must contain that exact id.
    view = finder.findRequiredView(source, R.id.titleview_bind, "field 'titleviewBind'");
    target.titleviewBind = finder.castView(view, R.id.titleview_bind, "field 'titleviewBind'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_warn_time, "field 'tvVehicleWarnTime'");
    target.tvVehicleWarnTime = finder.castView(view, R.id.tv_vehicle_warn_time, "field 'tvVehicleWarnTime'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_warn_content, "field 'tvVehicleWarnContent'");
    target.tvVehicleWarnContent = finder.castView(view, R.id.tv_vehicle_warn_content, "field 'tvVehicleWarnContent'");
    view = finder.findRequiredView(source, R.id.iv_vehicle_warn_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_vehicle_warn_titlebg, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    target.titleviewBind = null;
    target.tvVehicleWarnTime = null;
    target.tvVehicleWarnContent = null;
    target.ivTitleBg = null;
  }
}
