/*
 * Binds RechargeOneAty's amount field, payment method text and next button after the base toolbar
 * binding. Clicks on the payment method and the next button go to btnClick, which tells them apart
 * by view id. unbind clears the three fields.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

import info.hoang8f.widget.FButton;

public class RechargeOneAty$$ViewBinder<T extends RechargeOneAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    // findRequiredView throws when the id is missing. The message names both the field and the
    // click method bound to this view.
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'btnClick'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled. This keeps a double tap on next from sending two recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'btnClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Fields are nulled after the base unbind, so the activity keeps no views from the destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.editMoney = null;
    target.tvPayWay = null;
    target.fbtnNext = null;
  }
}
