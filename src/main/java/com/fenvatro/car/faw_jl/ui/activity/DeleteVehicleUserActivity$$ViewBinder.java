/*
 * Links a DeleteVehicleUserActivity to its layout. bind reads five views from source into the
 * target's fields and sends debounced clicks on the delete button to the argument-less
 * target.onViewClicked(). unbind nulls the same five fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class DeleteVehicleUserActivity$$ViewBinder<T extends DeleteVehicleUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleviewVehicleUser = finder.castView((View) finder.findRequiredView(source, R.id.titleview_vehicle_user, "field 'titleviewVehicleUser'"), R.id.titleview_vehicle_user, "field 'titleviewVehicleUser'");
    target.tvVehicleUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicle_user_name, "field 'tvVehicleUserName'"), R.id.tv_vehicle_user_name, "field 'tvVehicleUserName'");
    target.tvVehicleUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicle_user_phone, "field 'tvVehicleUserPhone'"), R.id.tv_vehicle_user_phone, "field 'tvVehicleUserPhone'");
    View view;
    // The button is fetched once and kept in the local so the cast field and the listener refer to
    // the same view. A missing id or wrong type throws before this listener is set, while fields
    // assigned earlier stay set.
    view = (View) finder.findRequiredView(source, R.id.btn_vehicleuser_delete, "field 'btnVehicleuserDelete' and method 'onViewClicked'");
    target.btnVehicleuserDelete = finder.castView(view, R.id.btn_vehicleuser_delete, "field 'btnVehicleuserDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // No view is passed, so this handler cannot tell sources apart; it is wired only to the
        // delete button.
        target.onViewClicked();
      }
    });
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_deleteuser_titlebg, "field 'ivTitleBg'"), R.id.iv_deleteuser_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.titleviewVehicleUser = null;
    target.tvVehicleUserName = null;
    target.tvVehicleUserPhone = null;
    target.btnVehicleuserDelete = null;
    target.ivTitleBg = null;
  }
}
