/*
 * Binds PoiKeywordSearchActivity's search box, search icon, search container, cancel text, result
 * list and content title from the inflated source into target fields. Clicks on the search icon
 * and the cancel text are sent through debouncing listeners to target.onViewClicked(View), which
 * must branch on the view's id. unbind sets the six fields back to null.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PoiKeywordSearchActivity$$ViewBinder<T extends PoiKeywordSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search box receives no listener from bind; only its reference is stored.
    view = finder.findRequiredView(source, R.id.actv_search, "field 'actvSearch'");
    target.actvSearch = finder.castView(view, R.id.actv_search, "field 'actvSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_searchbtn, "field 'ivSearchSearchbtn' and method 'onViewClicked'");
    target.ivSearchSearchbtn = finder.castView(view, R.id.iv_search_searchbtn, "field 'ivSearchSearchbtn'");
    // A second tap arriving before the re-enable posted by the first one runs is dropped, so quick
    // repeated taps start one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_cancle, "field 'tvSearchCancle' and method 'onViewClicked'");
    target.tvSearchCancle = finder.castView(view, R.id.tv_search_cancle, "field 'tvSearchCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // castView checks the view against rvSearchResult's declared type. A different widget under
    // rv_search_result makes bind throw IllegalStateException.
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'");
    target.rvSearchResult = finder.castView(view, R.id.rv_search_result, "field 'rvSearchResult'");
    view = finder.findRequiredView(source, R.id.title_poicontent, "field 'titlePoicontent'");
    target.titlePoicontent = finder.castView(view, R.id.title_poicontent, "field 'titlePoicontent'");
  }

  /**
   * Only the fields are cleared; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.actvSearch = null;
    target.ivSearchSearchbtn = null;
    target.rlSearch = null;
    target.tvSearchCancle = null;
    target.rvSearchResult = null;
    target.titlePoicontent = null;
  }
}
