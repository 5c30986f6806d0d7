/*
 * Binds the PIN-change screen's title, code input, get-code text, notice text, old/new/repeat PIN
 * inputs and title image to ChangePinActivity fields. Each lookup fails if the id is absent.
 * unbind clears all eight again.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatro.car.faw_jl.R;

/** 修改pin码
 */
public class ChangePinActivity$$ViewBinder<T extends ChangePinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview_change, "field 'titleviewChange'");
    target.titleviewChange = finder.castView(view, R.id.titleview_change, "field 'titleviewChange'");
    view = finder.findRequiredView(source, R.id.et_change_pin_code, "field 'etChangePinCode'");
    target.etChangePinCode = finder.castView(view, R.id.et_change_pin_code, "field 'etChangePinCode'");
    // This view both fills a field and receives clicks, which is why its failure message names the
    // click method too.
    view = finder.findRequiredView(source, R.id.tv_change_pin_getcode, "field 'tvChangePinGetcode' and method 'onViewClicked'");
    target.tvChangePinGetcode = finder.castView(view, R.id.tv_change_pin_getcode, "field 'tvChangePinGetcode'");
    // Debounced click on the get-code text calls the no-argument onViewClicked; the view is not
    // passed because it is the only clickable one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_notice, "field 'tvChangeNotice'");
    target.tvChangeNotice = finder.castView(view, R.id.tv_change_notice, "field 'tvChangeNotice'");
    // Three separate PIN inputs are bound, old, new and new-again, so the activity can compare the
    // two new entries.
    view = finder.findRequiredView(source, R.id.et_change_pin_old, "field 'etChangePinOld'");
    target.etChangePinOld = finder.castView(view, R.id.et_change_pin_old, "field 'etChangePinOld'");
    view = finder.findRequiredView(source, R.id.et_change_pin_new, "field 'etChangePinNew'");
    target.etChangePinNew = finder.castView(view, R.id.et_change_pin_new, "field 'etChangePinNew'");
    view = finder.findRequiredView(source, R.id.et_change_pin_new_again, "field 'etChangePinNewAgain'");
    target.etChangePinNewAgain = finder.castView(view, R.id.et_change_pin_new_again, "field 'etChangePinNewAgain'");
    view = finder.findRequiredView(source, R.id.iv_changepin_titlebg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_changepin_titlebg, "field 'ivTitleBg'");
  }

  /**
   * Nulls all eight fields, inputs included, so the activity holds no views from the released
   * layout.
   */
  @Override public void unbind(T target) {
    target.titleviewChange = null;

    target.etChangePinCode = null;

    target.tvChangePinGetcode = null;

    target.tvChangeNotice = null;

    target.etChangePinOld = null;

    target.etChangePinNew = null;

    target.etChangePinNewAgain = null;

    target.ivTitleBg = null;
  }
}
