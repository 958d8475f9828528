/*
 * Binds MineBankAty's list, empty text and empty container from the layout after the base toolbar
 * binding. It sets no click handlers. unbind clears the same three fields.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class MineBankAty$$ViewBinder<T extends MineBankAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so every id
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
