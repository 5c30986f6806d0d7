/*
 * Binds AirReservationActivity's views for ButterKnife. bind looks up each required view in source
 * by its R.id, casts it to the type of the matching field on target and stores it, and unbind sets
 * those same fields back to null. Six of the views also get a click listener that routes every
 * click to target.onViewClicked, so that one method must tell them apart by the clicked view's id.
 * BaseActivity.onCreate and onDestroy reach this class through ButterKnife.bind and
 * ButterKnife.unbind.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class AirReservationActivity$$ViewBinder<T extends AirReservationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the inflated layout, and the quoted text
   * names the field in that error, so every id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reservation_time, "field 'tvReservationTime'");
    target.tvReservationTime = finder.castView(view, R.id.tv_reservation_time, "field 'tvReservationTime'");
    view = finder.findRequiredView(source, R.id.tv_reservation_next, "field 'tvReservationNext'");
    target.tvReservationNext = finder.castView(view, R.id.tv_reservation_next, "field 'tvReservationNext'");
    // The description names both field and method because this view is stored on target and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.rl_reservation_time, "field 'rlReservationTime' and method 'onViewClicked'");
    target.rlReservationTime = finder.castView(view, R.id.rl_reservation_time, "field 'rlReservationTime'");
    // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reservation_notice, "field 'tvReservationNotice'");
    target.tvReservationNotice = finder.castView(view, R.id.tv_reservation_notice, "field 'tvReservationNotice'");
    view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    // viewOne is a plain View field, so the found view is stored without castView.
    target.viewOne = view;
    view = finder.findRequiredView(source, R.id.iv_reservation_auto_status, "field 'ivReservationAutoStatus'");
    target.ivReservationAutoStatus = finder.castView(view, R.id.iv_reservation_auto_status, "field 'ivReservationAutoStatus'");
    view = finder.findRequiredView(source, R.id.ll_reservation_auto, "field 'llReservationAuto' and method 'onViewClicked'");
    target.llReservationAuto = finder.castView(view, R.id.ll_reservation_auto, "field 'llReservationAuto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reservation_reduce_temp, "field 'ivReservationReduceTemp' and method 'onViewClicked'");
    target.ivReservationReduceTemp = finder.castView(view, R.id.iv_reservation_reduce_temp, "field 'ivReservationReduceTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The temperature seek bar is bound as a field only; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.sb_reservation_temp, "field 'sbReservationTemp'");
    target.sbReservationTemp = finder.castView(view, R.id.sb_reservation_temp, "field 'sbReservationTemp'");
    view = finder.findRequiredView(source, R.id.iv_reservation_add_temp, "field 'ivReservationAddTemp' and method 'onViewClicked'");
    target.ivReservationAddTemp = finder.castView(view, R.id.iv_reservation_add_temp, "field 'ivReservationAddTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvReservationTemp and llReservationTemp get no listener; only the reduce and add buttons
    // either side of the seek bar are clickable.
    view = finder.findRequiredView(source, R.id.tv_reservation_temp, "field 'tvReservationTemp'");
    target.tvReservationTemp = finder.castView(view, R.id.tv_reservation_temp, "field 'tvReservationTemp'");
    view = finder.findRequiredView(source, R.id.ll_reservation_temp, "field 'llReservationTemp'");
    target.llReservationTemp = finder.castView(view, R.id.ll_reservation_temp, "field 'llReservationTemp'");
    view = finder.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    target.viewLineTwo = view;
    view = finder.findRequiredView(source, R.id.iv_reservation_deforsting_status, "field 'ivReservationDeforstingStatus'");
    target.ivReservationDeforstingStatus = finder.castView(view, R.id.iv_reservation_deforsting_status, "field 'ivReservationDeforstingStatus'");
    // The defrost row is clickable, while its status image above is bound only as a field.
    view = finder.findRequiredView(source, R.id.ll_reservation_defrost, "field 'llReservationDefrost' and method 'onViewClicked'");
    target.llReservationDefrost = finder.castView(view, R.id.ll_reservation_defrost, "field 'llReservationDefrost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewThree = view;
    view = finder.findRequiredView(source, R.id.tv_reservation_save, "field 'tvReservationSave' and method 'onViewClicked'");
    target.tvReservationSave = finder.castView(view, R.id.tv_reservation_save, "field 'tvReservationSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.titleview_reservation, "field 'titleviewReservation'");
    target.titleviewReservation = finder.castView(view, R.id.titleview_reservation, "field 'titleviewReservation'");
    // rlTime uses a different id from rlReservationTime, so the two fields hold separate views.
    view = finder.findRequiredView(source, R.id.rl_air_resercation_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_air_resercation_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.iv_airreservation_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_airreservation_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Nulls all twenty fields set in bind so the activity no longer holds its views after
   * destruction; the click listeners stay on the views. A field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvReservationTime = null;
    target.tvReservationNext = null;
    target.rlReservationTime = null;
    target.tvReservationNotice = null;
    target.viewOne = null;
    target.ivReservationAutoStatus = null;
    target.llReservationAuto = null;
    target.ivReservationReduceTemp = null;
    target.sbReservationTemp = null;
    target.ivReservationAddTemp = null;
    target.tvReservationTemp = null;
    target.llReservationTemp = null;
    target.viewLineTwo = null;
    target.ivReservationDeforstingStatus = null;
    target.llReservationDefrost = null;
    target.viewThree = null;
    target.tvReservationSave = null;
    target.titleviewReservation = null;
    target.rlTime = null;
    target.ivTitleBg = null;
  }
}
