/*
 * Binds GoodDetailAty's views on top of the toolbar binder. bind calls the parent first, then
 * finds the picture strip, the goods text views, the number button, the cart-bar views and the
 * collect, clear and commit labels. It stores each view that has a field, and gives tv_collect,
 * tv_clear and tv_commit debouncing listeners that all call target.btnClick, which tells them
 * apart by id. unbind nulls the same fields after the parent's.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class GoodDetailAty$$ViewBinder<T extends GoodDetailAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles its own views before these, and unbind likewise clears the
    // parent's fields first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
    target.llPictures = finder.castView(view, R.id.ll_pictures, "field 'llPictures'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.btn_number, "field 'btnNumber'");
    target.btnNumber = finder.castView(view, R.id.btn_number, "field 'btnNumber'");
    // The collect label is stored as tvCollect so its text can show the collection state, and its
    // click goes to btnClick.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'btnClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
    target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
    view = finder.findRequiredView(source, R.id.ll_have, "field 'mLlHave'");
    target.mLlHave = finder.castView(view, R.id.ll_have, "field 'mLlHave'");
    view = finder.findRequiredView(source, R.id.tv_empey_message, "field 'mTvEmpeyMessage'");
    target.mTvEmpeyMessage = finder.castView(view, R.id.tv_empey_message, "field 'mTvEmpeyMessage'");
    // tv_clear has no field on the activity, so it is looked up only to attach its listener and
    // has nothing to null in unbind.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The commit label is stored as mTvCommit because updatePrice enables and disables it and
    // changes its color; its click still goes through btnClick.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind stored; tv_clear does not appear because it was never stored.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.llPictures = null;
    target.tvName = null;
    target.tvGoodPrice = null;
    target.tvSaleNum = null;
    target.tvDetail = null;
    target.btnNumber = null;
    target.tvCollect = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mTvTakePrice = null;
    target.mLlHave = null;
    target.mTvEmpeyMessage = null;
    target.mTvCommit = null;
  }
}
