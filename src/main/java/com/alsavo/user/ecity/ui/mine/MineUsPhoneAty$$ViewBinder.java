/*
 * Binds the contact screen's five text views (phone, hours, e-mail, address and post code) after
 * the toolbar base binder, and nulls them all on unbind.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class MineUsPhoneAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MineUsPhoneAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each id has to be in the bound layout; a missing one makes findRequiredView fail and name
    // the quoted field.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_hours, "field 'tvHours'");
    target.tvHours = finder.castView(view, R.id.tv_hours, "field 'tvHours'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode'");
    target.tvPostcode = finder.castView(view, R.id.tv_postcode, "field 'tvPostcode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The base unbind runs first, then each field bound above is cleared.
    target.tvPhone = null;
    target.tvHours = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvPostcode = null;
  }
}
