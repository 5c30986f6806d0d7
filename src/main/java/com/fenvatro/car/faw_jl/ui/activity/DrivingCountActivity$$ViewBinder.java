/*
 * Binds the four views of the driving statistics screen to the activity's fields by resource id,
 * and clears them again. bind asks the finder for each id in source, failing if the view is
 * absent, then casts it to the field's type; unbind nulls the same four fields so the activity no
 * longer holds those views.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class DrivingCountActivity$$ViewBinder<T extends DrivingCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for the finder's error message when the id is not found in
    // the layout.
    view = finder.findRequiredView(source, R.id.pmr_recycle, "field 'pmrRecycle'");
    target.pmrRecycle = finder.castView(view, R.id.pmr_recycle, "field 'pmrRecycle'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_none_message, "field 'tvNoneMsg'");
    target.tvNoneMsg = finder.castView(view, R.id.tv_none_message, "field 'tvNoneMsg'");
    view = finder.findRequiredView(source, R.id.iv_drivingcount_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_drivingcount_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.pmrRecycle = null;
    target.titleView = null;
    target.tvNoneMsg = null;
    target.ivTitleBg = null;
  }
}
