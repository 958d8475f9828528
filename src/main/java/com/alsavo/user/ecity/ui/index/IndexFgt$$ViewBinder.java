/*
 * Binds IndexFgt's search label, list view and empty-state text from source onto the target. The
 * search label is the only view with a listener, a debouncing one that calls target.btnClick.
 * unbind nulls all three fields.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class IndexFgt$$ViewBinder<T extends IndexFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here is used twice: it is stored as tvSearch and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'btnClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.tvSearch = null;
    target.listview = null;
    target.tvEmpty = null;
  }
}
