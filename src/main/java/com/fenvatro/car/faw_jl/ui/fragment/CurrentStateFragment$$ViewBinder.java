/*
 * Connects CurrentStateFragment's view fields to its layout: bind looks up eight views by resource
 * id on the given source and, where the field type is narrower than View, casts each before
 * assigning it, while unbind clears the same eight fields. bind must run before any of these
 * fields is read, and unbind once the view is gone.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.NoScrollViewPager;

public class CurrentStateFragment$$ViewBinder<T extends CurrentStateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids fails here rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_current_state_refreshtime, "field 'tvCurrentStateRefreshtime'");
        target.tvCurrentStateRefreshtime = finder.castView(view, R.id.tv_current_state_refreshtime, "field 'tvCurrentStateRefreshtime'");
        view = finder.findRequiredView(source, R.id.tv_current_state_door_wrong, "field 'tvCurrentStateDoorWrong'");
        target.tvCurrentStateDoorWrong = finder.castView(view, R.id.tv_current_state_door_wrong, "field 'tvCurrentStateDoorWrong'");
        view = finder.findRequiredView(source, R.id.vp_fr_currentstate, "field 'vpFrCurrentstate'");
        target.vpFrCurrentstate = finder.castView(view, R.id.vp_fr_currentstate, "field 'vpFrCurrentstate'");
        // viewLeft and viewRight are plain View fields, so no cast is needed.
        target.viewLeft = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
        target.viewRight = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
        target.llPoints = finder.castView(finder.findRequiredView(source, R.id.ll_points, "field 'llPoints'"), R.id.ll_points, "field 'llPoints'");
        target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_current_state, "field 'tvState'"), R.id.tv_current_state, "field 'tvState'");
        target.ivState = finder.castView(finder.findRequiredView(source, R.id.iv_current_state, "field 'ivState'"), R.id.iv_current_state, "field 'ivState'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors the assignments in bind one for one, so a field added there must also be cleared
        // here.
        target.tvCurrentStateRefreshtime = null;
        target.tvCurrentStateDoorWrong = null;
        target.vpFrCurrentstate = null;
        target.viewLeft = null;
        target.viewRight = null;
        target.llPoints = null;
        target.tvState = null;
        target.ivState = null;
    }
}
