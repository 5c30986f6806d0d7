/*
 * Wires the views of the RemoteControlFragment layout into the fragment's fields, and clears those
 * fields again when the view goes away. bind looks up each view by its resource id in the given
 * source, casts it to the field's declared type and assigns it. unbind nulls the same eleven
 * fields. bind must run before the fragment touches any of these fields, and unbind only after it
 * has stopped using them.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class RemoteControlFragment$$ViewBinder<T extends RemoteControlFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout missing one of these ids fails here instead of
   * leaving a null field; the quoted field name only feeds that failure message. The single local
   * is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remote_control_refreshtime, "field 'tvRemoteControlRefreshtime'");
    target.tvRemoteControlRefreshtime = finder.castView(view, R.id.tv_remote_control_refreshtime, "field 'tvRemoteControlRefreshtime'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_car, "field 'ivRemoteControlCar'");
    target.ivRemoteControlCar = finder.castView(view, R.id.iv_remote_control_car, "field 'ivRemoteControlCar'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_car_window, "field 'ivRemoteControlCarWindow'");
    target.ivRemoteControlCarWindow = finder.castView(view, R.id.iv_remote_control_car_window, "field 'ivRemoteControlCarWindow'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_lock, "field 'ivRemoteControlLock'");
    target.ivRemoteControlLock = finder.castView(view, R.id.iv_remote_control_lock, "field 'ivRemoteControlLock'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_engine, "field 'ivRemoteControlEngine'");
    target.ivRemoteControlEngine = finder.castView(view, R.id.iv_remote_control_engine, "field 'ivRemoteControlEngine'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_skylight, "field 'ivRemoteControlSkylight'");
    target.ivRemoteControlSkylight = finder.castView(view, R.id.iv_remote_control_skylight, "field 'ivRemoteControlSkylight'");
    view = finder.findRequiredView(source, R.id.iv_remote_skylight_open, "field 'ivSkylightOpen'");
    target.ivSkylightOpen = finder.castView(view, R.id.iv_remote_skylight_open, "field 'ivSkylightOpen'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_air, "field 'ivRemoteControlAir'");
    target.ivRemoteControlAir = finder.castView(view, R.id.iv_remote_control_air, "field 'ivRemoteControlAir'");
    view = finder.findRequiredView(source, R.id.iv_remote_control_headlight_state, "field 'ivRemoteControlHeadlightState'");
    target.ivRemoteControlHeadlightState = finder.castView(view, R.id.iv_remote_control_headlight_state, "field 'ivRemoteControlHeadlightState'");
    // The grid of control buttons is cast to the field's RecyclerView type, the same way the image
    // and text views are cast.
    view = finder.findRequiredView(source, R.id.rv_remote, "field 'rvRemote'");
    target.rvRemote = finder.castView(view, R.id.rv_remote, "field 'rvRemote'");
    view = finder.findRequiredView(source, R.id.tv_remote_skylight_cock, "field 'tvSkylightCock'");
    target.tvSkylightCock = finder.castView(view, R.id.tv_remote_skylight_cock, "field 'tvSkylightCock'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the fragment no longer holds views
   * that have been destroyed; it is reached through the ButterKnife.unbind call in the fragment's
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvRemoteControlRefreshtime = null;
    target.ivRemoteControlCar = null;
    target.ivRemoteControlCarWindow = null;
    target.ivRemoteControlLock = null;
    target.ivRemoteControlEngine = null;
    target.ivRemoteControlSkylight = null;
    target.ivSkylightOpen = null;
    target.ivRemoteControlAir = null;
    target.ivRemoteControlHeadlightState = null;
    target.rvRemote = null;
    target.tvSkylightCock = null;
  }
}
