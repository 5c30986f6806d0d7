/*
 * Wires a DealerSearchActivity to its layout. bind stores six views found in source on the
 * target's fields. Clicks on the search button and the cancel view go through a debouncing
 * listener to target.onViewClicked(View), which receives the clicked view to tell them apart.
 * unbind nulls the six fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class DealerSearchActivity$$ViewBinder<T extends DealerSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.actvSearch = finder.castView((View) finder.findRequiredView(source, R.id.actv_search, "field 'actvSearch'"), R.id.actv_search, "field 'actvSearch'");
    View view;
    // The view is looked up once into the shared local, so the same instance becomes the field and
    // carries the listener. The description names both, so a missing id reports which binding
    // failed.
    view = (View) finder.findRequiredView(source, R.id.iv_search_searchbtn, "field 'ivSearchSearchbtn' and method 'onViewClicked'");
    target.ivSearchSearchbtn = finder.castView(view, R.id.iv_search_searchbtn, "field 'ivSearchSearchbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSearch = finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_cancle, "field 'tvSearchCancle' and method 'onViewClicked'");
    target.tvSearchCancle = finder.castView(view, R.id.tv_search_cancle, "field 'tvSearchCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchResult = finder.castView((View) finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'"), R.id.rv_search_result, "field 'rvSearchResult'");
    target.titleContent = finder.castView((View) finder.findRequiredView(source, R.id.title_poicontent, "field 'titleContent'"), R.id.title_poicontent, "field 'titleContent'");
  }

  /**
   * Clearing the fields leaves the click listeners in place on the views.
   */
  @Override public void unbind(T target) {
    target.actvSearch = null;
    target.ivSearchSearchbtn = null;
    target.rlSearch = null;
    target.tvSearchCancle = null;
    target.rvSearchResult = null;
    target.titleContent = null;
  }
}
