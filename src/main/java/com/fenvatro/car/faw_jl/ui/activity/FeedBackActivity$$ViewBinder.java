/*
 * Binds the feedback screen's views to the activity's fields: the title, three radio buttons, the
 * group that holds them, the text input and the title background. Each view is looked up as
 * required in source and cast to its field type, and unbind nulls all seven fields. No click or
 * check listeners are set here, so any reaction to the radio group's selection must be wired in
 * the activity.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_feedback, "field 'titleviewFeedback'");
    target.titleviewFeedback = finder.castView(view, R.id.titleview_feedback, "field 'titleviewFeedback'");
    view = finder.findRequiredView(source, R.id.rb_act_feedback_consult, "field 'rbActFeedbackConsult'");
    target.rbActFeedbackConsult = finder.castView(view, R.id.rb_act_feedback_consult, "field 'rbActFeedbackConsult'");
    view = finder.findRequiredView(source, R.id.rb_act_feedback_suggestion, "field 'rbActFeedbackSuggestion'");
    target.rbActFeedbackSuggestion = finder.castView(view, R.id.rb_act_feedback_suggestion, "field 'rbActFeedbackSuggestion'");
    view = finder.findRequiredView(source, R.id.rb_act_feedback_complain, "field 'rbActFeedbackComplain'");
    target.rbActFeedbackComplain = finder.castView(view, R.id.rb_act_feedback_complain, "field 'rbActFeedbackComplain'");
    // The group is bound separately from its three buttons, so the activity can read the selection
    // from the group or check each button directly.
    view = finder.findRequiredView(source, R.id.rg_act_feedback, "field 'rgActFeedback'");
    target.rgActFeedback = finder.castView(view, R.id.rg_act_feedback, "field 'rgActFeedback'");
    view = finder.findRequiredView(source, R.id.actv_act_feedback, "field 'actvActFeedback'");
    target.actvActFeedback = finder.castView(view, R.id.actv_act_feedback, "field 'actvActFeedback'");
    // Unlike the other ids in this binder, this one has no act prefix; renaming it in the layout
    // means changing it here as well.
    view = finder.findRequiredView(source, R.id.iv_feedback_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_feedback_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.titleviewFeedback = null;
    target.rbActFeedbackConsult = null;
    target.rbActFeedbackSuggestion = null;
    target.rbActFeedbackComplain = null;
    target.rgActFeedback = null;
    target.actvActFeedback = null;
    target.ivTitleBg = null;
  }
}
