/*
 * Connects the VehicleUserActivity layout to its fields. bind finds each view by id in source,
 * casts it and stores it on target, and it routes the get-code text and the id-type text to
 * target.onViewClicked through debounced listeners. unbind then nulls the eight fields that bind
 * set.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class VehicleUserActivity$$ViewBinder<T extends VehicleUserActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_vehicle_user, "field 'titleviewVehicleUser'");
    target.titleviewVehicleUser = finder.castView(view, R.id.titleview_vehicle_user, "field 'titleviewVehicleUser'");
    view = finder.findRequiredView(source, R.id.et_vehicle_user_name, "field 'etVehicleUserName'");
    target.etVehicleUserName = finder.castView(view, R.id.et_vehicle_user_name, "field 'etVehicleUserName'");
    view = finder.findRequiredView(source, R.id.et_vehicle_user_phone, "field 'etVehicleUserPhone'");
    target.etVehicleUserPhone = finder.castView(view, R.id.et_vehicle_user_phone, "field 'etVehicleUserPhone'");
    view = finder.findRequiredView(source, R.id.et_act_vehicle_user_code, "field 'etActVehicleUserCode'");
    target.etActVehicleUserCode = finder.castView(view, R.id.et_act_vehicle_user_code, "field 'etActVehicleUserCode'");
    // A missing or wrongly typed view throws at this step with the quoted description, leaving the
    // fields above already assigned.
    view = finder.findRequiredView(source, R.id.tv_act_vehicle_user_getcode, "field 'tvActVehicleUserGetcode' and method 'onViewClicked'");
    target.tvActVehicleUserGetcode = finder.castView(view, R.id.tv_act_vehicle_user_getcode, "field 'tvActVehicleUserGetcode'");
    // The shared debounce drops a quick repeat tap, so a double tap on the get-code text reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the second view that routes to the same onViewClicked, so the handler can tell it
    // from the get-code text only through clickedView.
    view = finder.findRequiredView(source, R.id.tv_id_type, "field 'tvIdType' and method 'onViewClicked'");
    target.tvIdType = finder.castView(view, R.id.tv_id_type, "field 'tvIdType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_vehicle_user_idnumber, "field 'etVehicleUserIdnumber'");
    target.etVehicleUserIdnumber = finder.castView(view, R.id.et_vehicle_user_idnumber, "field 'etVehicleUserIdnumber'");
    // ivTitleBg here comes from iv_vehicleuser_titlebg. The other screens use the same field name
    // but fill it from different ids.
    view = finder.findRequiredView(source, R.id.iv_vehicleuser_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_vehicleuser_titlebg, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the field references; the two click listeners stay attached to their views.
    target.titleviewVehicleUser = null;
    target.etVehicleUserName = null;
    target.etVehicleUserPhone = null;
    target.etActVehicleUserCode = null;
    target.tvActVehicleUserGetcode = null;
    target.tvIdType = null;
    target.etVehicleUserIdnumber = null;
    target.ivTitleBg = null;
  }
}
