/*
 * Binds MineBalanceAty's six TextViews from the inflated layout and sends clicks on the recharge,
 * withdrawal, bank card and statement views to the activity's btnClick, which switches on the view
 * id. findRequiredView fails with an exception naming the field when an id is absent from the
 * layout, so the layout and these ids must change together. unbind clears the same six fields.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class MineBalanceAty$$ViewBinder<T extends MineBalanceAty> extends BaseToolbarAty$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binding first, so the toolbar fields the base class binds exist before this
    // screen's views are wired.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_tixian_price, "field 'tvTixianPrice'");
    target.tvTixianPrice = finder.castView(view, R.id.tv_tixian_price, "field 'tvTixianPrice'");
    view = finder.findRequiredView(source, R.id.tv_balance_recharge, "field 'tvBalanceRecharge' and method 'btnClick'");
    target.tvBalanceRecharge = finder.castView(view, R.id.tv_balance_recharge, "field 'tvBalanceRecharge'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_zhuanchu, "field 'tvBalanceZhuanchu' and method 'btnClick'");
    target.tvBalanceZhuanchu = finder.castView(view, R.id.tv_balance_zhuanchu, "field 'tvBalanceZhuanchu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'btnClick'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_mingxi, "field 'tvBalanceMingxi' and method 'btnClick'");
    target.tvBalanceMingxi = finder.castView(view, R.id.tv_balance_mingxi, "field 'tvBalanceMingxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling after super.unbind means the activity no longer holds views from the destroyed
    // layout.
    target.tvBalance = null;
    target.tvTixianPrice = null;
    target.tvBalanceRecharge = null;
    target.tvBalanceZhuanchu = null;
    target.tvBank = null;
    target.tvBalanceMingxi = null;
  }
}
