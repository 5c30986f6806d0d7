/*
 * Wires the vehicle management screen's layout views into fields of a VehicleManageActivity (or
 * subclass) and sends its taps to that activity. bind finds each view by resource id in source,
 * casts it to the field's type and stores it on target. Five of those views also get a click
 * listener, and every listener calls the same target.onViewClicked. unbind must follow bind; it
 * nulls the same 23 fields so the activity stops holding view references, while the listeners stay
 * on the views.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

/**
 * T is bounded by VehicleManageActivity so that the fields and onViewClicked used below resolve on
 * whatever subclass is passed in.
 */
public class VehicleManageActivity$$ViewBinder<T extends VehicleManageActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener call attaches to the
    // view found just before it.
    View view;
    // findRequiredView throws, quoting the description, if the id is absent from source; the steps
    // run in order, so a failure leaves every earlier field set and every later one untouched.
    view = finder.findRequiredView(source, R.id.titleview_vehicle_manage, "field 'titleviewVehicleManage'");
    // castView casts to the field's declared type and, on a mismatch, throws with the same
    // description instead of a bare ClassCastException.
    target.titleviewVehicleManage = finder.castView(view, R.id.titleview_vehicle_manage, "field 'titleviewVehicleManage'");
    view = finder.findRequiredView(source, R.id.iv_item_vehicle_label, "field 'ivItemVehicleLabel'");
    target.ivItemVehicleLabel = finder.castView(view, R.id.iv_item_vehicle_label, "field 'ivItemVehicleLabel'");
    view = finder.findRequiredView(source, R.id.iv_item_vehicle_pic, "field 'ivItemVehiclePic'");
    target.ivItemVehiclePic = finder.castView(view, R.id.iv_item_vehicle_pic, "field 'ivItemVehiclePic'");
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_vinname, "field 'tvItemSwitchVehiclesVinname'");
    target.tvItemSwitchVehiclesVinname = finder.castView(view, R.id.tv_item_switch_vehicles_vinname, "field 'tvItemSwitchVehiclesVinname'");
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_vin, "field 'tvItemSwitchVehiclesVin'");
    target.tvItemSwitchVehiclesVin = finder.castView(view, R.id.tv_item_switch_vehicles_vin, "field 'tvItemSwitchVehiclesVin'");
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_modelname, "field 'tvItemSwitchVehiclesModelname'");
    target.tvItemSwitchVehiclesModelname = finder.castView(view, R.id.tv_item_switch_vehicles_modelname, "field 'tvItemSwitchVehiclesModelname'");
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_model, "field 'tvItemSwitchVehiclesModel'");
    target.tvItemSwitchVehiclesModel = finder.castView(view, R.id.tv_item_switch_vehicles_model, "field 'tvItemSwitchVehiclesModel'");
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_platenumname, "field 'tvItemSwitchVehiclesPlatenumname'");
    target.tvItemSwitchVehiclesPlatenumname = finder.castView(view, R.id.tv_item_switch_vehicles_platenumname, "field 'tvItemSwitchVehiclesPlatenumname'");
    // The description names both the field and the handler because this view serves both; the
    // castView on the next line gets field-only text, since only the cast can fail there.
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_platenum, "field 'tvItemSwitchVehiclesPlatenum' and method 'onViewClicked'");
    target.tvItemSwitchVehiclesPlatenum = finder.castView(view, R.id.tv_item_switch_vehicles_platenum, "field 'tvItemSwitchVehiclesPlatenum'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a tap on any
    // bound view that arrives before a posted task re-enables the flag is dropped. For example, a
    // quick tap on the plate number and then the edit icon fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        // Every clickable view here ends in this one method with the tapped view passed along, so
        // any per-view behaviour depends on onViewClicked inspecting clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item_switch_vehicles_set, "field 'tvItemSwitchVehiclesSet'");
    target.tvItemSwitchVehiclesSet = finder.castView(view, R.id.tv_item_switch_vehicles_set, "field 'tvItemSwitchVehiclesSet'");
    view = finder.findRequiredView(source, R.id.rl_item_switch_vehicle, "field 'rlItemSwitchVehicle'");
    target.rlItemSwitchVehicle = finder.castView(view, R.id.rl_item_switch_vehicle, "field 'rlItemSwitchVehicle'");
    view = finder.findRequiredView(source, R.id.iv_vehicle_certi, "field 'ivVehicleCerti'");
    target.ivVehicleCerti = finder.castView(view, R.id.iv_vehicle_certi, "field 'ivVehicleCerti'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_manage_certification, "field 'tvVehicleManageCertification'");
    target.tvVehicleManageCertification = finder.castView(view, R.id.tv_vehicle_manage_certification, "field 'tvVehicleManageCertification'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_manage_certification_status, "field 'tvVehicleManageCertificationStatus'");
    target.tvVehicleManageCertificationStatus = finder.castView(view, R.id.tv_vehicle_manage_certification_status, "field 'tvVehicleManageCertificationStatus'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_manage_certification_content, "field 'tvVehicleManageCertificationContent'");
    target.tvVehicleManageCertificationContent = finder.castView(view, R.id.tv_vehicle_manage_certification_content, "field 'tvVehicleManageCertificationContent'");
    view = finder.findRequiredView(source, R.id.rl_vehicle_manage_certification, "field 'rlVehicleManageCertification' and method 'onViewClicked'");
    target.rlVehicleManageCertification = finder.castView(view, R.id.rl_vehicle_manage_certification, "field 'rlVehicleManageCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vehicle_user, "field 'ivVehicleUser'");
    target.ivVehicleUser = finder.castView(view, R.id.iv_vehicle_user, "field 'ivVehicleUser'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_manage_user, "field 'tvVehicleManageUser'");
    target.tvVehicleManageUser = finder.castView(view, R.id.tv_vehicle_manage_user, "field 'tvVehicleManageUser'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_manage_user_content, "field 'tvVehicleManageUserContent'");
    target.tvVehicleManageUserContent = finder.castView(view, R.id.tv_vehicle_manage_user_content, "field 'tvVehicleManageUserContent'");
    view = finder.findRequiredView(source, R.id.rl_vehicle_manage_user, "field 'rlVehicleManageUser' and method 'onViewClicked'");
    target.rlVehicleManageUser = finder.castView(view, R.id.rl_vehicle_manage_user, "field 'rlVehicleManageUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The field and id names differ here: tvItemCertification is filled from
    // tv_item_certification_status.
    view = finder.findRequiredView(source, R.id.tv_item_certification_status, "field 'tvItemCertification'");
    target.tvItemCertification = finder.castView(view, R.id.tv_item_certification_status, "field 'tvItemCertification'");
    view = finder.findRequiredView(source, R.id.iv_item_switch_vehicles_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.iv_item_switch_vehicles_edit, "field 'ivEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vehiclemanage, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_vehiclemanage, "field 'ivTitleBg'");
    // This view gets no field, only a click handler, so its description names just the method, no
    // castView follows, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_item_modelname, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the 23 fields bind set, in the same order. The views themselves and their click
    // listeners are left as they are.
    target.titleviewVehicleManage = null;
    target.ivItemVehicleLabel = null;
    target.ivItemVehiclePic = null;
    target.tvItemSwitchVehiclesVinname = null;
    target.tvItemSwitchVehiclesVin = null;
    target.tvItemSwitchVehiclesModelname = null;
    target.tvItemSwitchVehiclesModel = null;
    target.tvItemSwitchVehiclesPlatenumname = null;
    target.tvItemSwitchVehiclesPlatenum = null;
    target.tvItemSwitchVehiclesSet = null;
    target.rlItemSwitchVehicle = null;
    target.ivVehicleCerti = null;
    target.tvVehicleManageCertification = null;
    target.tvVehicleManageCertificationStatus = null;
    target.tvVehicleManageCertificationContent = null;
    target.rlVehicleManageCertification = null;
    target.ivVehicleUser = null;
    target.tvVehicleManageUser = null;
    target.tvVehicleManageUserContent = null;
    target.rlVehicleManageUser = null;
    target.tvItemCertification = null;
    target.ivEdit = null;
    target.ivTitleBg = null;
  }
}
