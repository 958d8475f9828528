/*
 * Attaches MessageAty's six view fields (the tabs, list, empty text and layout, load-more
 * container and pull-to-refresh frame) to the views with matching ids, after the base toolbar
 * fields are bound. Each lookup fails with the field's name when the view is absent, and castView
 * converts the view to the field's type. unbind calls the base first and then nulls all six
 * fields, so the activity keeps no views after it.
 */
package com.alsavo.user.ecity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class MessageAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.mine.MessageAty> extends com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tablayout = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
