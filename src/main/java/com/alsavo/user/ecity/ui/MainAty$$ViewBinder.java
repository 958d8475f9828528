/*
 * Binds MainAty's three tab labels (tv_home, tv_order, tv_mine) to its fields and sends a click on
 * any of them to the same target.btnClick, which picks the tab by view id. For each label, bind
 * finds the view in source, stores it on the target and then attaches a listener to that same
 * view.
 */
package com.alsavo.user.ecity.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class MainAty$$ViewBinder<T extends MainAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'btnClick'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'btnClick'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'btnClick'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared here, and the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvHome = null;
    target.tvOrder = null;
    target.tvMine = null;
  }
}
