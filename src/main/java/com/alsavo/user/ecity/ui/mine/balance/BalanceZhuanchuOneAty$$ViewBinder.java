/*
 * Binds BalanceZhuanchuOneAty's card summary views, amount field and next button after the base
 * toolbar binder has run. Clicks on the next button and on the card area go to the activity's
 * btnClick. The card area is looked up only to attach its listener and is stored in no field.
 * unbind clears each field that bind set, so there is nothing to clear for the card area.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class BalanceZhuanchuOneAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.balance.BalanceZhuanchuOneAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both the no-card panel and the has-card panel are required, because the activity switches
    // between them by visibility once a card is picked.
    view = finder.findRequiredView(source, R.id.relatly_no_bank, "field 'relatlyNoBank'");
    target.relatlyNoBank = finder.castView(view, R.id.relatly_no_bank, "field 'relatlyNoBank'");
    view = finder.findRequiredView(source, R.id.imgv_logo, "field 'imgvLogo'");
    target.imgvLogo = finder.castView(view, R.id.imgv_logo, "field 'imgvLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.relatly_have_bank, "field 'relatlyHaveBank'");
    target.relatlyHaveBank = finder.castView(view, R.id.relatly_have_bank, "field 'relatlyHaveBank'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'btnClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    // Debouncing drops quick repeat taps before they reach btnClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.framely_bank, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.relatlyNoBank = null;
    target.imgvLogo = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.relatlyHaveBank = null;
    target.editMoney = null;
    target.fbtnNext = null;
  }
}
