/*
 * Extends the toolbar binder. bind first lets the parent bind its views, then finds the search
 * field, the collect label, the tab layout and the view pager and stores them on the target. Only
 * tv_collect gets a debouncing listener that calls target.btnClick.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class BusinessTabAty$$ViewBinder<T extends BusinessTabAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The collect label is both stored and made clickable, while the other three views are only
    // stored.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'btnClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Clears the parent's fields first, then these four, in the same order that bind used.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etSearch = null;
    target.tvCollect = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
