package com.alsavo.user.ecity.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

/**
 * Binds the toolbar of BaseToolbarAty. The binders of the toolbar screens extend this one and call
 * super.bind/super.unbind first; screens without a binder of their own get this one.
 */
public class BaseToolbarAty$$ViewBinder<T extends BaseToolbarAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
