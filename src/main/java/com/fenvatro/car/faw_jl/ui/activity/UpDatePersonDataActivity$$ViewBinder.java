/*
 * Binds the personal-data screen: it fills the target activity's fields for the title view, the
 * avatar image, the name, sex, phone and id texts, their row layouts and the title image. Clicks
 * from four rows go to one handler, which receives the clicked view, so the activity tells the
 * avatar, name, sex and phone rows apart by its id. bind must run before these fields are read,
 * and unbind clears all thirteen afterwards. A missing id or wrong view type makes the finder
 * throw, naming the field.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class UpDatePersonDataActivity$$ViewBinder<T extends com.fenvatro.car.faw_jl.ui.activity.UpDatePersonDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_vehicle_manage, "field 'titleviewVehicleManage'");
    target.titleviewVehicleManage = finder.castView(view, R.id.titleview_vehicle_manage, "field 'titleviewVehicleManage'");
    view = finder.findRequiredView(source, R.id.iv_update_head, "field 'ivUpdateHead'");
    target.ivUpdateHead = finder.castView(view, R.id.iv_update_head, "field 'ivUpdateHead'");
    view = finder.findRequiredView(source, R.id.rl_update_headicon, "field 'rlUpdateHeadicon' and method 'onViewClicked'");
    target.rlUpdateHeadicon = finder.castView(view, R.id.rl_update_headicon, "field 'rlUpdateHeadicon'");
    // Each row gets its own debouncing listener, yet every one calls onViewClicked(v). Passing v
    // is what lets one method serve all four rows, and quick repeat taps on a row are dropped
    // before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_name, "field 'tvUpdateName'");
    target.tvUpdateName = finder.castView(view, R.id.tv_update_name, "field 'tvUpdateName'");
    view = finder.findRequiredView(source, R.id.rl_update_name, "field 'rlUpdateName' and method 'onViewClicked'");
    target.rlUpdateName = finder.castView(view, R.id.rl_update_name, "field 'rlUpdateName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_sex, "field 'tvUpdateSex'");
    target.tvUpdateSex = finder.castView(view, R.id.tv_update_sex, "field 'tvUpdateSex'");
    view = finder.findRequiredView(source, R.id.rl_update_sex, "field 'rlUpdateSex' and method 'onViewClicked'");
    target.rlUpdateSex = finder.castView(view, R.id.rl_update_sex, "field 'rlUpdateSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_phone, "field 'tvUpdatePhone'");
    target.tvUpdatePhone = finder.castView(view, R.id.tv_update_phone, "field 'tvUpdatePhone'");
    view = finder.findRequiredView(source, R.id.rl_update_phone, "field 'rlUpdatePhone' and method 'onViewClicked'");
    target.rlUpdatePhone = finder.castView(view, R.id.rl_update_phone, "field 'rlUpdatePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_idtype, "field 'tvUpdateIdtype'");
    target.tvUpdateIdtype = finder.castView(view, R.id.tv_update_idtype, "field 'tvUpdateIdtype'");
    view = finder.findRequiredView(source, R.id.tv_update_idnum, "field 'tvUpdateIdnum'");
    target.tvUpdateIdnum = finder.castView(view, R.id.tv_update_idnum, "field 'tvUpdateIdnum'");
    // The id-type row is bound as a field only, with no click listener, so taps on it never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_update_idtype, "field 'rlUpdateIdtype'");
    target.rlUpdateIdtype = finder.castView(view, R.id.rl_update_idtype, "field 'rlUpdateIdtype'");
    view = finder.findRequiredView(source, R.id.iv_update_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_update_titlebg, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field bind set. The click listeners attached in bind are not removed here, so
    // the views still refer to the target through them.
    target.titleviewVehicleManage = null;
    target.ivUpdateHead = null;
    target.rlUpdateHeadicon = null;
    target.tvUpdateName = null;
    target.rlUpdateName = null;
    target.tvUpdateSex = null;
    target.rlUpdateSex = null;
    target.tvUpdatePhone = null;
    target.rlUpdatePhone = null;
    target.tvUpdateIdtype = null;
    target.tvUpdateIdnum = null;
    target.rlUpdateIdtype = null;
    target.ivTitleBg = null;
  }
}
