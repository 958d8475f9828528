/*
 * Binds RechargeResultAty's amount TextView from R.id.tv_recharge_money after the parent binder
 * runs, and nulls it after the parent's unbind. findRequiredView throws if the layout lacks that
 * id, and names the field in the message.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class RechargeResultAty$$ViewBinder<T extends RechargeResultAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
        target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tvRechargeMoney = null;
    }
}
