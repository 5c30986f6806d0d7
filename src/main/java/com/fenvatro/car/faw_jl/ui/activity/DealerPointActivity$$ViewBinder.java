/*
 * Binds a DealerPointActivity to its layout with ButterKnife. bind fills eleven view fields from
 * source by resource id. For five of them it also installs a debouncing click listener that
 * forwards the tapped view to the single target.onViewClicked(View), so that method must branch on
 * the view it receives. unbind nulls all eleven fields but leaves the listeners on the views.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class DealerPointActivity$$ViewBinder<T extends DealerPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.map = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'map'"), R.id.map, "field 'map'");
    // One local is reused for every clickable view. Each pass looks the view up once, casts it
    // into the field, then attaches the listener to that same instance.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = finder.castView(view, R.id.iv_search_close, "field 'ivSearchClose'");
    // The listener captures the final target and passes v, the view actually clicked, so all five
    // handlers share one method. DebouncingOnClickListener ignores a second click that arrives
    // right after the first, which keeps a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search_top, "field 'tvSearchTop' and method 'onViewClicked'");
    target.tvSearchTop = finder.castView(view, R.id.tv_search_top, "field 'tvSearchTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search_des_myposition, "field 'ivSearchDesMyposition' and method 'onViewClicked'");
    target.ivSearchDesMyposition = finder.castView(view, R.id.iv_search_des_myposition, "field 'ivSearchDesMyposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearchAddr = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_addr, "field 'tvSearchAddr'"), R.id.tv_search_addr, "field 'tvSearchAddr'");
    target.tvSearchAddrDown = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_addr_down, "field 'tvSearchAddrDown'"), R.id.tv_search_addr_down, "field 'tvSearchAddrDown'");
    target.tvSearchDistance = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_distance, "field 'tvSearchDistance'"), R.id.tv_search_distance, "field 'tvSearchDistance'");
    // The field tvSearchSend is read from R.id.tv_search_dealer_send, so a handler telling views
    // apart by id sees that id for it rather than one matching the field name.
    view = (View) finder.findRequiredView(source, R.id.tv_search_dealer_send, "field 'tvSearchSend' and method 'onViewClicked'");
    target.tvSearchSend = finder.castView(view, R.id.tv_search_dealer_send, "field 'tvSearchSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_search_info, "field 'llSearchInfo'"), R.id.ll_search_info, "field 'llSearchInfo'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = finder.castView(view, R.id.iv_search_call, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchTitle = finder.castView((View) finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'"), R.id.ll_search_title, "field 'llSearchTitle'");
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.map = null;
    target.ivSearchClose = null;
    target.tvSearchTop = null;
    target.ivSearchDesMyposition = null;
    target.tvSearchAddr = null;
    target.tvSearchAddrDown = null;
    target.tvSearchDistance = null;
    target.tvSearchSend = null;
    target.llSearchInfo = null;
    target.ivCall = null;
    target.llSearchTitle = null;
  }
}
