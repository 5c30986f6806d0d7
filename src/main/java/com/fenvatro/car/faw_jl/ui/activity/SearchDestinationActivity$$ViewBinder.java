/*
 * Binds SearchDestinationActivity's close icon, top text, my-position icon, address and distance
 * texts, send text and two layouts from source into target fields. The close icon, top text,
 * my-position icon and send text feed debouncing listeners that all call
 * target.onViewClicked(View), so that method has to pick the action by view id. A missing id or a
 * wrong view type makes bind throw IllegalStateException, leaving the earlier fields assigned.
 * unbind nulls the nine fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class SearchDestinationActivity$$ViewBinder<T extends SearchDestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = finder.castView(view, R.id.iv_search_close, "field 'ivSearchClose'");
    // Because every debouncing listener shares one enabled flag, tapping close and then send
    // before the posted re-enable runs delivers only the close click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_top, "field 'tvSearchTop' and method 'onViewClicked'");
    target.tvSearchTop = finder.castView(view, R.id.tv_search_top, "field 'tvSearchTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The my-position icon goes through the same handler as close and send; only its id
    // distinguishes it there.
    view = finder.findRequiredView(source, R.id.iv_search_des_myposition, "field 'ivSearchDesMyposition' and method 'onViewClicked'");
    target.ivSearchDesMyposition = finder.castView(view, R.id.iv_search_des_myposition, "field 'ivSearchDesMyposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two address texts and the distance text are stored for display and get no listener.
    view = finder.findRequiredView(source, R.id.tv_search_addr, "field 'tvSearchAddr'");
    target.tvSearchAddr = finder.castView(view, R.id.tv_search_addr, "field 'tvSearchAddr'");
    view = finder.findRequiredView(source, R.id.tv_search_addr_down, "field 'tvSearchAddrDown'");
    target.tvSearchAddrDown = finder.castView(view, R.id.tv_search_addr_down, "field 'tvSearchAddrDown'");
    view = finder.findRequiredView(source, R.id.tv_search_distance, "field 'tvSearchDistance'");
    target.tvSearchDistance = finder.castView(view, R.id.tv_search_distance, "field 'tvSearchDistance'");
    view = finder.findRequiredView(source, R.id.tv_search_send, "field 'tvSearchSend' and method 'onViewClicked'");
    target.tvSearchSend = finder.castView(view, R.id.tv_search_send, "field 'tvSearchSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id ll_act_search_info is stored in llSearchInfo. Error messages quote the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.ll_act_search_info, "field 'llSearchInfo'");
    target.llSearchInfo = finder.castView(view, R.id.ll_act_search_info, "field 'llSearchInfo'");
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
  }

  /**
   * Only the fields are reset; the four listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.ivSearchClose = null;
    target.tvSearchTop = null;
    target.ivSearchDesMyposition = null;
    target.tvSearchAddr = null;
    target.tvSearchAddrDown = null;
    target.tvSearchDistance = null;
    target.tvSearchSend = null;
    target.llSearchInfo = null;
    target.llSearchTitle = null;
  }
}
