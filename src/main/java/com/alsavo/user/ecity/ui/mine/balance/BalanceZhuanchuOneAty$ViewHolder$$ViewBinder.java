/*
 * Fills the verify dialog's ViewHolder from the inflated dialog layout: the masked phone label,
 * the code input, the send-code text and the confirm button. It has no base binder, so nothing
 * else is bound or cleared. No click listeners are attached here, because initVerifydialog sets
 * them itself.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class BalanceZhuanchuOneAty$ViewHolder$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.balance.BalanceZhuanchuOneAty.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_verify_phone, "field 'tvVerifyPhone'");
    target.tvVerifyPhone = finder.castView(view, R.id.tv_verify_phone, "field 'tvVerifyPhone'");
    view = finder.findRequiredView(source, R.id.edit_verfity, "field 'editVerfity'");
    target.editVerfity = finder.castView(view, R.id.edit_verfity, "field 'editVerfity'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify'");
    target.tvGetVerify = finder.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'");
    view = finder.findRequiredView(source, R.id.fbtn_verfit, "field 'fbtnVerfit'");
    target.fbtnVerfit = finder.castView(view, R.id.fbtn_verfit, "field 'fbtnVerfit'");
  }

  @Override public void unbind(T target) {

    target.tvVerifyPhone = null;
    target.editVerfity = null;
    target.tvGetVerify = null;
    target.fbtnVerfit = null;
  }
}
