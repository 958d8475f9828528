/*
 * Binds MineCollectAty's tab strip and pager from the layout after the toolbar base binder has
 * bound its own views, and clears both fields on unbind.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class MineCollectAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MineCollectAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name when the bound layout lacks this id, so a
    // renamed id shows up at bind time and not as a null field later.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tablayout = null;
    target.viewPager = null;
  }
}
