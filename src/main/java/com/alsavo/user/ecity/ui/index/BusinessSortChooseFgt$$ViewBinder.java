/*
 * Connects the fragment to its inflated layout: bind looks up each required view under source,
 * casts it into the matching field of target, and attaches debounced click listeners that forward
 * to btnClick for the commit text and the cart area. unbind clears the view fields again.
 */
package com.alsavo.user.ecity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;

public class BusinessSortChooseFgt$$ViewBinder<T extends BusinessSortChooseFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when the id is absent from source, and the quoted description
    // names the field in that error. castView uses the description again if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.lv_Left, "field 'lv_Left'");
    target.lv_Left = finder.castView(view, R.id.lv_Left, "field 'lv_Left'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lv_right'");
    target.lv_right = finder.castView(view, R.id.lv_right, "field 'lv_right'");
    view = finder.findRequiredView(source, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
    target.mRight_no_sort = finder.castView(view, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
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
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so btnClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_car, "field 'll_add_car'");
    target.ll_add_car = finder.castView(view, R.id.ll_add_car, "field 'll_add_car'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // The cart area has no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_gouwuche, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners attached in bind remain on the views.
    target.lv_Left = null;
    target.lv_right = null;
    target.mRight_no_sort = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mTvTakePrice = null;
    target.mLlHave = null;
    target.mTvEmpeyMessage = null;
    target.mTvCommit = null;
    target.ll_add_car = null;
    target.ll_empty = null;
  }
}
