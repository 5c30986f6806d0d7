/*
 * Connects four views of the feedback layout to TestFeedBackActivity's fields. bind resolves each
 * view by id through the Finder and casts it to the field's type. unbind nulls the same four
 * fields, which leaves them unusable until the next bind.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;

public class TestFeedBackActivity$$ViewBinder<T extends TestFeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
        target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
        target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
        // The id iv_title fills the field ivTitleBg, so the id and the field name do not match.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitleBg'");
        target.ivTitleBg = finder.castView(view, R.id.iv_title, "field 'ivTitleBg'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.etFeedback = null;
        target.tvFeedback = null;
        target.ivTitleBg = null;
    }
}
