package com.alsavo.user.ecity.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * Fills the four view fields of OrderFgt. Each findRequiredView fails at bind time if the layout
 * lacks that id.
 */
public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Drops the view references so the fragment holds none of them after unbinding.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.loadMoreListViewContainer = null;
    target.llEmpty = null;
    target.ptrFrame = null;
  }
}
