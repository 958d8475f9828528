/*
 * Copies the four views of an OrderFgt layout into the fragment's fields and clears them again.
 * bind looks up each id in the source with findRequiredView, then casts the view to the field's
 * type. unbind nulls the same four fields, so the fragment holds no views after teardown.
 */
package com.alsavo.user.ecity.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.llEmpty = null;
    target.ptrFrame = null;
  }
}
