/*
 * Binds the payment screen: the price label, three payment radio buttons and their group become
 * PayOrderAty fields, and the confirm view only gets a click handler that calls btnClick. The
 * toolbar binder runs before these lookups in bind and before the nulling in unbind.
 */
package com.alsavo.user.ecity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class PayOrderAty$$ViewBinder<T extends PayOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
    target.radiobtnPayWx = finder.castView(view, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
    target.radiobtnPayZfb = finder.castView(view, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
    view = finder.findRequiredView(source, R.id.radiobtn_pay_yue, "field 'radiobtnPayYue'");
    target.radiobtnPayYue = finder.castView(view, R.id.radiobtn_pay_yue, "field 'radiobtnPayYue'");
    view = finder.findRequiredView(source, R.id.radiogroup_type, "field 'radiogroupType'");
    target.radiogroupType = finder.castView(view, R.id.radiogroup_type, "field 'radiogroupType'");
    // No field is assigned for the confirm view, so unbind has nothing of its own to clear for it.
    // The debouncing listener keeps a quick double tap from starting two payments.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  /**
   * Clears the five fields; the listener on the confirm view is left in place.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPrice = null;
    target.radiobtnPayWx = null;
    target.radiobtnPayZfb = null;
    target.radiobtnPayYue = null;
    target.radiogroupType = null;
  }
}
