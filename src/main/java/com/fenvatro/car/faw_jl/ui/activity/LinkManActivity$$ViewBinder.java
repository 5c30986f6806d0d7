/*
 * Binds the contact screen's title view, name and phone inputs, and title background image into
 * the target activity, with no click handlers. Every lookup is required, so bind fails on the
 * first id the layout lacks. unbind nulls the same four fields.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

public class LinkManActivity$$ViewBinder<T extends LinkManActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView applies the field's declared type, so a view of another class under this id fails
    // here, with the description in the error.
    view = finder.findRequiredView(source, R.id.titleview_linkman, "field 'titleviewLinkman'");
    target.titleviewLinkman = finder.castView(view, R.id.titleview_linkman, "field 'titleviewLinkman'");
    view = finder.findRequiredView(source, R.id.et_linkman_name, "field 'etLinkmanName'");
    target.etLinkmanName = finder.castView(view, R.id.et_linkman_name, "field 'etLinkmanName'");
    view = finder.findRequiredView(source, R.id.et_linkman_phone, "field 'etLinkmanPhone'");
    target.etLinkmanPhone = finder.castView(view, R.id.et_linkman_phone, "field 'etLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.iv_linkman_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_linkman_titlebg, "field 'ivTitleBg'");
  }

  @Override public void unbind(T target) {
    target.titleviewLinkman = null;
    target.etLinkmanName = null;
    target.etLinkmanPhone = null;
    target.ivTitleBg = null;
  }
}
