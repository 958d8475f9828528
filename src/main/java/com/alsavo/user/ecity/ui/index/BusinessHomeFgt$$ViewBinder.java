/*
 * Finds the four merchant-info text views of BusinessHomeFgt in source and stores them on the
 * target, with no click handlers. unbind sets the same four fields back to null. Each lookup is
 * required, so a layout that is missing any of these ids makes bind fail instead of leaving a
 * field null.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class BusinessHomeFgt$$ViewBinder<T extends BusinessHomeFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvFee = null;
  }
}
