/*
 * Binds six views of the intelligent-control screen into the target's fields and sends clicks on
 * the back and refresh icons to one shared handler. Each lookup is required, so the layout must
 * define every id before bind runs. unbind resets exactly the six fields that bind sets.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

public class IntelligentControlActivity$$ViewBinder<T extends IntelligentControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_intelligent, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_intelligent, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    // Back and refresh both call onViewClicked with the clicked view, so the activity must branch
    // on that view's id to tell them apart.
    view = finder.findRequiredView(source, R.id.iv_intell_back, "field 'ivIntellBack' and method 'onViewClicked'");
    target.ivIntellBack = finder.castView(view, R.id.iv_intell_back, "field 'ivIntellBack'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_intell_refresh, "field 'ivIntellRefresh' and method 'onViewClicked'");
    target.ivIntellRefresh = finder.castView(view, R.id.iv_intell_refresh, "field 'ivIntellRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.title_intellcontrol, "field 'titleIntellControl'");
    target.titleIntellControl = finder.castView(view, R.id.title_intellcontrol, "field 'titleIntellControl'");
    // The rl_intell_top id fills the field named rlIntellTitleBg; the id and field names differ,
    // so search by id when renaming.
    view = finder.findRequiredView(source, R.id.rl_intell_top, "field 'rlIntellTitleBg'");
    target.rlIntellTitleBg = finder.castView(view, R.id.rl_intell_top, "field 'rlIntellTitleBg'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.flContent = null;
    target.ivIntellBack = null;
    target.ivIntellRefresh = null;
    target.titleIntellControl = null;
    target.rlIntellTitleBg = null;
  }
}
