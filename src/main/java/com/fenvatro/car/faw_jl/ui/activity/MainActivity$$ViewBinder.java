/*
 * Binds the home screen's views into the target activity: title icons, car image, licence and
 * mileage labels, oil and battery dashboards, menu arrows and light images. Seven views route
 * their clicks to one onViewClicked handler that receives the tapped view: the two title icons,
 * the left-top, left-bottom, right-bottom and centre labels, and the destination search label.
 * Every lookup but one is required, so bind throws on the first id the layout lacks; only
 * iv_home_menu_up2 may be absent. unbind clears all thirty-one fields that bind sets.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.DashboardView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Descriptions for click-bound views name both the field and onViewClicked, so a missing id
    // reports that the field and its handler both went unbound.
    view = finder.findRequiredView(source, R.id.iv_main_personcenter, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = finder.castView(view, R.id.iv_main_personcenter, "field 'ivPersonal'");
    // Each listener is a separate DebouncingOnClickListener, but all of them call the same target
    // method. The activity must therefore branch on clickedView's id to pick the action for the
    // personal centre, the message centre, the labels or destination search.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_main_messagecenter, "field 'ivMessageCenter' and method 'onViewClicked'");
    target.ivMessageCenter = finder.castView(view, R.id.iv_main_messagecenter, "field 'ivMessageCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // viewPoint is stored as the plain found view, with no castView step, so any view class is
    // accepted under this id.
    view = finder.findRequiredView(source, R.id.view_main_redpoint, "field 'viewPoint'");
    target.viewPoint = view;
    view = finder.findRequiredView(source, R.id.iv_main_car, "field 'ivMainCar'");
    target.ivMainCar = finder.castView(view, R.id.iv_main_car, "field 'ivMainCar'");
    view = finder.findRequiredView(source, R.id.tv_main_license_num, "field 'tvMainLicenseNum'");
    target.tvMainLicenseNum = finder.castView(view, R.id.tv_main_license_num, "field 'tvMainLicenseNum'");
    // The corner labels and the centre label below all use this same listener pattern; a click on
    // any of them arrives at one handler with that label as the argument.
    view = finder.findRequiredView(source, R.id.tv_main_left_bottom, "field 'tvMainLeftBottom' and method 'onViewClicked'");
    target.tvMainLeftBottom = finder.castView(view, R.id.tv_main_left_bottom, "field 'tvMainLeftBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_main_right_bottom, "field 'tvMainRightBottom' and method 'onViewClicked'");
    target.tvMainRightBottom = finder.castView(view, R.id.tv_main_right_bottom, "field 'tvMainRightBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_main_left_top, "field 'tvMainLeftTop' and method 'onViewClicked'");
    target.tvMainLeftTop = finder.castView(view, R.id.tv_main_left_top, "field 'tvMainLeftTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_main_center, "field 'tvMainCenter' and method 'onViewClicked'");
    target.tvMainCenter = finder.castView(view, R.id.tv_main_center, "field 'tvMainCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_main_control_center, "field 'rlMainControlCenter'");
    target.rlMainControlCenter = finder.castView(view, R.id.rl_main_control_center, "field 'rlMainControlCenter'");
    // activity_main must be found in the source like any other required id, or binding stops here
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    // The destination search label is the seventh and last view routed to onViewClicked; no view
    // bound after it has a click handler.
    view = finder.findRequiredView(source, R.id.tv_main_search_destination, "field 'tvMainSearchDestination' and method 'onViewClicked'");
    target.tvMainSearchDestination = finder.castView(view, R.id.tv_main_search_destination, "field 'tvMainSearchDestination'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_main_oil, "field 'llMainOil'");
    target.llMainOil = finder.castView(view, R.id.ll_main_oil, "field 'llMainOil'");
    view = finder.findRequiredView(source, R.id.tv_main_km, "field 'tvMainKm'");
    target.tvMainKm = finder.castView(view, R.id.tv_main_km, "field 'tvMainKm'");
    view = finder.findRequiredView(source, R.id.ll_main_km, "field 'llMainKm'");
    target.llMainKm = finder.castView(view, R.id.ll_main_km, "field 'llMainKm'");
    view = finder.findRequiredView(source, R.id.ll_main_battery, "field 'llMainBattery'");
    target.llMainBattery = finder.castView(view, R.id.ll_main_battery, "field 'llMainBattery'");
    view = finder.findRequiredView(source, R.id.rl_main_oilandkm_info, "field 'rlMainOilandkmInfo'");
    target.rlMainOilandkmInfo = finder.castView(view, R.id.rl_main_oilandkm_info, "field 'rlMainOilandkmInfo'");
    view = finder.findRequiredView(source, R.id.ll_view_null, "field 'llViewNull'");
    target.llViewNull = finder.castView(view, R.id.ll_view_null, "field 'llViewNull'");
    view = finder.findRequiredView(source, R.id.tv_serisname, "field 'tvSerisName'");
    target.tvSerisName = finder.castView(view, R.id.tv_serisname, "field 'tvSerisName'");
    // dsOil and dsBattery come from the dashboard ids; castView casts to the fields' declared
    // type, so putting another widget class under these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.dsview_oil, "field 'dsOil'");
    target.dsOil = finder.castView(view, R.id.dsview_oil, "field 'dsOil'");
    view = finder.findRequiredView(source, R.id.dsview_battery, "field 'dsBattery'");
    target.dsBattery = finder.castView(view, R.id.dsview_battery, "field 'dsBattery'");
    view = finder.findRequiredView(source, R.id.rl_main_title, "field 'rlMainTitle'");
    target.rlMainTitle = finder.castView(view, R.id.rl_main_title, "field 'rlMainTitle'");
    view = finder.findRequiredView(source, R.id.tv_main_kmunit, "field 'tvMainKMUnit'");
    target.tvMainKMUnit = finder.castView(view, R.id.tv_main_kmunit, "field 'tvMainKMUnit'");
    // The rl_main_car id fills the field named rvMainTopbg, so searching by field name will not
    // find this id.
    view = finder.findRequiredView(source, R.id.rl_main_car, "field 'rvMainTopbg'");
    target.rvMainTopbg = finder.castView(view, R.id.rl_main_car, "field 'rvMainTopbg'");
    // findOptionalView returns null instead of throwing when the layout lacks iv_home_menu_up2, so
    // no missing-view description is needed here. A null reference casts to null in Java, so
    // ivHomeUp2 can stay null after bind, and the activity must check it before use. It is the
    // only field in this binder that can be null after bind returns normally.
    view = finder.findOptionalView(source, R.id.iv_home_menu_up2, null);
    target.ivHomeUp2 = finder.castView(view, R.id.iv_home_menu_up2, "field 'ivHomeUp2'");
    // The remaining three menu arrows, two light images and the star image are required, so unlike
    // ivHomeUp2 they are always set once bind returns normally.
    view = finder.findRequiredView(source, R.id.iv_home_menu_up, "field 'ivHomeMenuUp'");
    target.ivHomeMenuUp = finder.castView(view, R.id.iv_home_menu_up, "field 'ivHomeMenuUp'");
    view = finder.findRequiredView(source, R.id.iv_home_menu_down, "field 'ivHomeMenuDown'");
    target.ivHomeMenuDown = finder.castView(view, R.id.iv_home_menu_down, "field 'ivHomeMenuDown'");
    view = finder.findRequiredView(source, R.id.iv_home_menu_down2, "field 'ivHomeMenuDown2'");
    target.ivHomeMenuDown2 = finder.castView(view, R.id.iv_home_menu_down2, "field 'ivHomeMenuDown2'");
    view = finder.findRequiredView(source, R.id.iv_home_carlight_01, "field 'ivHomeCarLight01'");
    target.ivHomeCarLight01 = finder.castView(view, R.id.iv_home_carlight_01, "field 'ivHomeCarLight01'");
    view = finder.findRequiredView(source, R.id.iv_home_carlight_02, "field 'ivHomeCarLight02'");
    target.ivHomeCarLight02 = finder.castView(view, R.id.iv_home_carlight_02, "field 'ivHomeCarLight02'");
    // ivHomeStar is the last lookup, so reaching it means all earlier required views were found
    // and cast.
    view = finder.findRequiredView(source, R.id.iv_home_star, "field 'ivHomeStar'");
    target.ivHomeStar = finder.castView(view, R.id.iv_home_star, "field 'ivHomeStar'");
  }

  /**
   * unbind nulls all thirty-one fields in the order bind assigned them, including ivHomeUp2
   * whether or not its view was found. After it runs, the activity must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.ivPersonal = null;
    target.ivMessageCenter = null;
    target.viewPoint = null;
    target.ivMainCar = null;
    target.tvMainLicenseNum = null;
    target.tvMainLeftBottom = null;
    target.tvMainRightBottom = null;
    target.tvMainLeftTop = null;
    target.tvMainCenter = null;
    target.rlMainControlCenter = null;
    target.activityMain = null;
    target.tvMainSearchDestination = null;
    target.llMainOil = null;
    target.tvMainKm = null;
    target.llMainKm = null;
    target.llMainBattery = null;
    target.rlMainOilandkmInfo = null;
    target.llViewNull = null;
    target.tvSerisName = null;
    target.dsOil = null;
    target.dsBattery = null;
    target.rlMainTitle = null;
    target.tvMainKMUnit = null;
    target.rvMainTopbg = null;
    target.ivHomeUp2 = null;
    target.ivHomeMenuUp = null;
    target.ivHomeMenuDown = null;
    target.ivHomeMenuDown2 = null;
    target.ivHomeCarLight01 = null;
    target.ivHomeCarLight02 = null;
    target.ivHomeStar = null;
  }
}
