/*
 * Finds BusinessPinJiaFgt's list view and its empty-state text in source and stores both on the
 * target. unbind nulls both fields, and neither view gets a click handler.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class BusinessPinJiaFgt$$ViewBinder<T extends BusinessPinJiaFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
  }
}
