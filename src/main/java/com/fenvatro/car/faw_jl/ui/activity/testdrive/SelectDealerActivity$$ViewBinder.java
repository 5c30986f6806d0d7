/*
 * Wires the dealer-selection screen's views into the activity's fields by looking each one up by
 * id as a required view. It also routes clicks on the refresh button to the activity's refresh
 * method. unbind clears the same seven fields, so the activity keeps no view references after
 * unbinding.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

public class SelectDealerActivity$$ViewBinder<T extends SelectDealerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.llNoCity = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_city, "field 'llNoCity'"), R.id.ll_no_city, "field 'llNoCity'");
    target.ivNoData = finder.castView((View) finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'"), R.id.iv_no_data, "field 'ivNoData'");
    target.tvNoDataTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_tips, "field 'tvNoDataTips'"), R.id.tv_no_data_tips, "field 'tvNoDataTips'");
    // The refresh button is held in a local because the same view is both stored in a field and
    // given a click listener; the description text names both uses so a lookup error points at
    // each.
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'refresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    // Clicks pass through ButterKnife's debouncing listener, so quick repeated taps are dropped
    // before reaching refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
    target.myRecycle = finder.castView((View) finder.findRequiredView(source, R.id.my_recycle, "field 'myRecycle'"), R.id.my_recycle, "field 'myRecycle'");
    target.ivTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'"), R.id.iv_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here; a field added to bind but not here would keep
    // its view alive after unbinding.
    target.llNoCity = null;
    target.ivNoData = null;
    target.tvNoDataTips = null;
    target.btnRefresh = null;
    target.titleView = null;
    target.myRecycle = null;
    target.ivTitleBg = null;
  }
}
