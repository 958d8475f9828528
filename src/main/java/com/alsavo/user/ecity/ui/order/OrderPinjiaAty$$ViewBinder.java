/*
 * Binds the review screen's two rating bars, text field and submit view to OrderPinjiaAty, and
 * routes clicks on the submit view to its btnClick. The toolbar binder runs first in bind and also
 * first in unbind.
 */
package com.alsavo.user.ecity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class OrderPinjiaAty$$ViewBinder<T extends OrderPinjiaAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder sets up the toolbar fields before these views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.shop_ratingbar, "field 'shopRatingbar'");
    target.shopRatingbar = finder.castView(view, R.id.shop_ratingbar, "field 'shopRatingbar'");
    view = finder.findRequiredView(source, R.id.peisong_ratingbar, "field 'peisongRatingbar'");
    target.peisongRatingbar = finder.castView(view, R.id.peisong_ratingbar, "field 'peisongRatingbar'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // sends only one review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.shopRatingbar = null;
    target.peisongRatingbar = null;
    target.editContent = null;
    // Only the field is cleared; the click listener set in bind stays on the view.
    target.tvCommit = null;
  }
}
