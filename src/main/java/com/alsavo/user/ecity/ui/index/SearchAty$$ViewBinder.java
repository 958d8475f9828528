/*
 * Connects the search screen's fields to the views in its layout, wires two click handlers, and
 * clears those fields again on unbind. bind looks up each view by resource id through the Finder.
 * Where the field's declared type needs it, bind casts the view and stores it in the target. The
 * back image and the clear-history text both send clicks to the target's btnClick, which tells
 * them apart by view id. unbind nulls the same thirteen fields that bind set, so the target stops
 * holding the views after unbinding.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class SearchAty$$ViewBinder<T extends com.alsavo.user.ecity.ui.index.SearchAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup carries a description naming the field, and the method where one is
   * wired, so a missing id can be traced to its member. The local view is reused for every lookup,
   * so each listener must be attached before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'btnClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    // The debouncing listener filters rapid repeat clicks before doClick runs, so a quick double
    // tap on back does not call btnClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.history_listview, "field 'historyListview'");
    target.historyListview = finder.castView(view, R.id.history_listview, "field 'historyListview'");
    view = finder.findRequiredView(source, R.id.tv_clear_hidtory, "field 'tvClearHidtory' and method 'btnClick'");
    target.tvClearHidtory = finder.castView(view, R.id.tv_clear_hidtory, "field 'tvClearHidtory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    // shopView, goodView and view1 are declared as plain View, so they are stored without the cast
    // step used for the typed fields.
    target.shopView = view;
    view = finder.findRequiredView(source, R.id.shop_listview, "field 'shopListview'");
    target.shopListview = finder.castView(view, R.id.shop_listview, "field 'shopListview'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view = finder.findRequiredView(source, R.id.good_view, "field 'goodView'");
    target.goodView = view;
    view = finder.findRequiredView(source, R.id.good_listview, "field 'goodListview'");
    target.goodListview = finder.castView(view, R.id.good_listview, "field 'goodListview'");
    view = finder.findRequiredView(source, R.id.scrollview_search, "field 'scrollviewSearch'");
    target.scrollviewSearch = finder.castView(view, R.id.scrollview_search, "field 'scrollviewSearch'");
    view = finder.findRequiredView(source, R.id.linerly_history, "field 'linerlyHistory'");
    target.linerlyHistory = finder.castView(view, R.id.linerly_history, "field 'linerlyHistory'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
  }

  /**
   * Every field assigned in bind is reset here, so adding a binding in bind needs a matching line
   * in this method.
   */
  @Override public void unbind(T target) {
    target.imgvBack = null;
    target.editSearch = null;
    target.historyListview = null;
    target.tvClearHidtory = null;
    target.tvShop = null;
    target.shopView = null;
    target.shopListview = null;
    target.tvGood = null;
    target.goodView = null;
    target.goodListview = null;
    target.scrollviewSearch = null;
    target.linerlyHistory = null;
    target.view1 = null;
  }
}
