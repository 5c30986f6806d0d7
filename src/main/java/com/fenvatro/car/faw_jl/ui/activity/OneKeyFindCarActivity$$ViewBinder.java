/*
 * Finds six views in a OneKeyFindCarActivity layout, writes each into the matching activity field,
 * and makes the find view call the activity's no-argument onViewClicked when tapped. Every lookup
 * is required, so bind throws on the first id the layout lacks and leaves the fields after it
 * unset; unbind nulls all six fields afterwards.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class OneKeyFindCarActivity$$ViewBinder<T extends OneKeyFindCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleview_onekey, "field 'titleviewOnekey'");
    target.titleviewOnekey = finder.castView(view, R.id.titleview_onekey, "field 'titleviewOnekey'");
    view = (View) finder.findRequiredView(source, R.id.iv_act_onekey_light, "field 'ivActOnekeyLight'");
    target.ivActOnekeyLight = finder.castView(view, R.id.iv_act_onekey_light, "field 'ivActOnekeyLight'");
    view = (View) finder.findRequiredView(source, R.id.iv_act_onekey_car, "field 'ivActOnekeyCar'");
    target.ivActOnekeyCar = finder.castView(view, R.id.iv_act_onekey_car, "field 'ivActOnekeyCar'");
    view = (View) finder.findRequiredView(source, R.id.ic_act_onekey_voice, "field 'icActOnekeyVoice'");
    target.icActOnekeyVoice = finder.castView(view, R.id.ic_act_onekey_voice, "field 'icActOnekeyVoice'");
    view = (View) finder.findRequiredView(source, R.id.tv_act_onekey_find, "field 'tvActOnekeyFind' and method 'onViewClicked'");
    target.tvActOnekeyFind = finder.castView(view, R.id.tv_act_onekey_find, "field 'tvActOnekeyFind'");
    // The debouncing listener drops a tap that arrives before its re-enable post has run, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
    // ivTitleBg is filled from the iv_title id, whose name differs from the field's, so renaming
    // the layout id means changing both id arguments here together.
    view = (View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    target.titleviewOnekey = null;
    target.ivActOnekeyLight = null;
    target.ivActOnekeyCar = null;
    target.icActOnekeyVoice = null;
    target.tvActOnekeyFind = null;
    target.ivTitleBg = null;
  }
}
