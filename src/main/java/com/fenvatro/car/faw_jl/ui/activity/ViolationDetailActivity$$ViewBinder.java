/*
 * Fills the fields of a ViolationDetailActivity from its layout. bind looks up eleven views by id
 * in source, casts each to its field's type and assigns it, with no click handling at all. unbind
 * sets the same eleven fields back to null. bind has to run before the activity reads any of these
 * fields, and unbind after it stops using them.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenvatro.car.faw_jl.R;

public class ViolationDetailActivity$$ViewBinder<T extends ViolationDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_violation, "field 'titleviewViolation'");
    target.titleviewViolation = finder.castView(view, R.id.titleview_violation, "field 'titleviewViolation'");
    view = finder.findRequiredView(source, R.id.tv_act_violation_count, "field 'tvActViolationCount'");
    target.tvActViolationCount = finder.castView(view, R.id.tv_act_violation_count, "field 'tvActViolationCount'");
    view = finder.findRequiredView(source, R.id.ll_violation, "field 'llViolation'");
    target.llViolation = finder.castView(view, R.id.ll_violation, "field 'llViolation'");
    view = finder.findRequiredView(source, R.id.tv_act_violation_score, "field 'tvActViolationScore'");
    target.tvActViolationScore = finder.castView(view, R.id.tv_act_violation_score, "field 'tvActViolationScore'");
    view = finder.findRequiredView(source, R.id.ll_violation_score, "field 'llViolationScore'");
    target.llViolationScore = finder.castView(view, R.id.ll_violation_score, "field 'llViolationScore'");
    view = finder.findRequiredView(source, R.id.tv_act_violation_money, "field 'tvActViolationMoney'");
    target.tvActViolationMoney = finder.castView(view, R.id.tv_act_violation_money, "field 'tvActViolationMoney'");
    view = finder.findRequiredView(source, R.id.ll_violation_money, "field 'llViolationMoney'");
    target.llViolationMoney = finder.castView(view, R.id.ll_violation_money, "field 'llViolationMoney'");
    // Only the view reference is stored here; no adapter or layout manager is set on it.
    view = finder.findRequiredView(source, R.id.rv_violation_detail, "field 'rvViolationDetail'");
    target.rvViolationDetail = finder.castView(view, R.id.rv_violation_detail, "field 'rvViolationDetail'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_none_violation, "field 'tvNoneViolation'");
    target.tvNoneViolation = finder.castView(view, R.id.tv_none_violation, "field 'tvNoneViolation'");
    // The id iv_violation_title is stored as ivTitleBg, the field name the other screens also use
    // for their title background.
    view = finder.findRequiredView(source, R.id.iv_violation_title, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_violation_title, "field 'ivTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // Any field added to bind needs a matching null here; otherwise the activity keeps that view
    // reachable after unbinding.
    target.titleviewViolation = null;
    target.tvActViolationCount = null;
    target.llViolation = null;
    target.tvActViolationScore = null;
    target.llViolationScore = null;
    target.tvActViolationMoney = null;
    target.llViolationMoney = null;
    target.rvViolationDetail = null;
    target.rlTop = null;
    target.tvNoneViolation = null;
    target.ivTitleBg = null;
  }
}
