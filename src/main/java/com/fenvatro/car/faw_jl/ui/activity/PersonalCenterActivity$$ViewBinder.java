/*
 * Fetches the views of a PersonalCenterActivity layout, stores twenty-three of them in the
 * activity's fields and gives eighteen a debouncing click listener that forwards the tapped view
 * to the single onViewClicked(View) handler. Four tappable views, tv_usercenter_vehicleguide,
 * ll_usercenter_vehicle_life, tv_usercenter_privacy and tv_usercenter_testdriver, get no field and
 * are looked up only to attach the listener, yet they are still required, so the layout must
 * contain them. Lookups run top to bottom with one reused local, each listener attached before the
 * next lookup replaces it; a missing id throws and stops binding at that point. unbind nulls the
 * same twenty-three fields but leaves the listeners in place.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvLogout is the first view bound, so a layout without it leaves every field here unset; its
    // description names both the field and the handler for that failure message.
    view = (View) finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    // Every listener in this method calls the same onViewClicked(v), so the activity must
    // distinguish logout, head, back and the menu rows by the view passed in.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // tvCenterMobile and tvCenterIndentity are display-only: they are stored in fields and get no
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_center_mobile, "field 'tvCenterMobile'");
    target.tvCenterMobile = finder.castView(view, R.id.tv_center_mobile, "field 'tvCenterMobile'");
    view = (View) finder.findRequiredView(source, R.id.tv_center_indentity, "field 'tvCenterIndentity'");
    target.tvCenterIndentity = finder.castView(view, R.id.tv_center_indentity, "field 'tvCenterIndentity'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // If the scrollview element is of a type the scrollView field cannot hold, the cast fails here
    // during bind rather than later when the field is used.
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.title_personalcenter, "field 'titlePersonalCenter'");
    target.titlePersonalCenter = finder.castView(view, R.id.title_personalcenter, "field 'titlePersonalCenter'");
    // From here to the appbook row, each of the ten user-center text views is both stored and made
    // tappable, following the same find, cast and listen sequence.
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_road, "field 'tvUsercenterRoad' and method 'onViewClicked'");
    target.tvUsercenterRoad = finder.castView(view, R.id.tv_usercenter_road, "field 'tvUsercenterRoad'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_website, "field 'tvUsercenterWebsite' and method 'onViewClicked'");
    target.tvUsercenterWebsite = finder.castView(view, R.id.tv_usercenter_website, "field 'tvUsercenterWebsite'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_vehiclemanager, "field 'tvUsercenterVehiclemanager' and method 'onViewClicked'");
    target.tvUsercenterVehiclemanager = finder.castView(view, R.id.tv_usercenter_vehiclemanager, "field 'tvUsercenterVehiclemanager'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_linkman, "field 'tvUsercenterLinkman' and method 'onViewClicked'");
    target.tvUsercenterLinkman = finder.castView(view, R.id.tv_usercenter_linkman, "field 'tvUsercenterLinkman'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_pin, "field 'tvUsercenterPin' and method 'onViewClicked'");
    target.tvUsercenterPin = finder.castView(view, R.id.tv_usercenter_pin, "field 'tvUsercenterPin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_enginetime, "field 'tvUsercenterEnginetime' and method 'onViewClicked'");
    target.tvUsercenterEnginetime = finder.castView(view, R.id.tv_usercenter_enginetime, "field 'tvUsercenterEnginetime'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Each description string passed to findRequiredView appears in the exception a missing id
    // raises, so keeping it equal to the field name makes such a failure traceable to the right
    // binding.
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_changepsw, "field 'tvUsercenterChangepsw' and method 'onViewClicked'");
    target.tvUsercenterChangepsw = finder.castView(view, R.id.tv_usercenter_changepsw, "field 'tvUsercenterChangepsw'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_report, "field 'tvUsercenterReport' and method 'onViewClicked'");
    target.tvUsercenterReport = finder.castView(view, R.id.tv_usercenter_report, "field 'tvUsercenterReport'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_faq, "field 'tvUsercenterFaq' and method 'onViewClicked'");
    target.tvUsercenterFaq = finder.castView(view, R.id.tv_usercenter_faq, "field 'tvUsercenterFaq'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_appbook, "field 'tvUsercenterAppbook' and method 'onViewClicked'");
    target.tvUsercenterAppbook = finder.castView(view, R.id.tv_usercenter_appbook, "field 'tvUsercenterAppbook'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The version image and version text are stored without listeners; taps for the version area
    // go through rl_usercenter_version, bound next.
    view = (View) finder.findRequiredView(source, R.id.iv_usercenter_version, "field 'ivUsercenterVersion'");
    target.ivUsercenterVersion = finder.castView(view, R.id.iv_usercenter_version, "field 'ivUsercenterVersion'");
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_version_content, "field 'tvUsercenterVersionContent'");
    target.tvUsercenterVersionContent = finder.castView(view, R.id.tv_usercenter_version_content, "field 'tvUsercenterVersionContent'");
    view = (View) finder.findRequiredView(source, R.id.rl_usercenter_version, "field 'rlUsercenterVersion' and method 'onViewClicked'");
    target.rlUsercenterVersion = finder.castView(view, R.id.rl_usercenter_version, "field 'rlUsercenterVersion'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // tvVehicleLife and ivVehicleLife are stored for display only; ll_usercenter_vehicle_life,
    // bound later, takes the taps but gets no field.
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_vehiclelife, "field 'tvVehicleLife'");
    target.tvVehicleLife = finder.castView(view, R.id.tv_usercenter_vehiclelife, "field 'tvVehicleLife'");
    view = (View) finder.findRequiredView(source, R.id.iv_usercenter_vehiclelife, "field 'ivVehicleLife'");
    target.ivVehicleLife = finder.castView(view, R.id.iv_usercenter_vehiclelife, "field 'ivVehicleLife'");
    // ivTitleBg reads iv_person_titlebg, an id named differently from the field, so renaming
    // either side means editing both id arguments here.
    view = (View) finder.findRequiredView(source, R.id.iv_person_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_person_titlebg, "field 'ivTitleBg'");
    // From here on the description names only the handler, because these four views get no field;
    // they are found only to attach the listener and unbind never touches them.
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_vehicleguide, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // ll_usercenter_vehicle_life is a separate id from the tv_ and iv_usercenter_vehiclelife views
    // stored above; its taps arrive at onViewClicked with this view as v.
    view = (View) finder.findRequiredView(source, R.id.ll_usercenter_vehicle_life, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_privacy, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // tv_usercenter_testdriver is the last lookup, so a layout missing it fails only after all
    // earlier fields and listeners are already in place.
    view = (View) finder.findRequiredView(source, R.id.tv_usercenter_testdriver, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind mirrors the twenty-three field assignments of bind in the same order; it does not
   * detach the eighteen listeners, which keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.tvLogout = null;
    target.ivHead = null;
    target.tvCenterMobile = null;
    target.tvCenterIndentity = null;
    target.ivBack = null;
    target.scrollView = null;
    target.titlePersonalCenter = null;
    target.tvUsercenterRoad = null;
    target.tvUsercenterWebsite = null;
    target.tvUsercenterVehiclemanager = null;
    target.tvUsercenterLinkman = null;
    target.tvUsercenterPin = null;
    target.tvUsercenterEnginetime = null;
    target.tvUsercenterChangepsw = null;
    target.tvUsercenterReport = null;
    target.tvUsercenterFaq = null;
    target.tvUsercenterAppbook = null;
    // The version, vehicle-life and title fields are cleared last, matching their order in bind,
    // so a new field belongs in both lists at the same position.
    target.ivUsercenterVersion = null;
    target.tvUsercenterVersionContent = null;
    target.rlUsercenterVersion = null;
    target.tvVehicleLife = null;
    target.ivVehicleLife = null;
    target.ivTitleBg = null;
  }
}
