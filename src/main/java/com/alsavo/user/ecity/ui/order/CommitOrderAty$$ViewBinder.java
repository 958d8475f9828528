/*
 * Connects the order-confirmation layout to CommitOrderAty's fields and wires the clicks of four
 * views to its single btnClick, which switches on the view id. bind runs the toolbar base binder
 * first. unbind calls the base unbind and then nulls every field that bind set.
 */
package com.alsavo.user.ecity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class CommitOrderAty$$ViewBinder<T extends CommitOrderAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each required lookup fails with the quoted description, which names the field and
        // method, so every id here must be present in the layout.
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_data, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        // The filled-in address block and the empty placeholder both open the address picker, so
        // each one gets the same click handler.
        view = finder.findRequiredView(source, R.id.ll_have_address, "field 'mLlHaveAddress' and method 'btnClick'");
        target.mLlHaveAddress = finder.castView(view, R.id.ll_have_address, "field 'mLlHaveAddress'");
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap does not fire btnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty' and method 'btnClick'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_beizhu, "field 'mEtBeizhu'");
        target.mEtBeizhu = finder.castView(view, R.id.et_beizhu, "field 'mEtBeizhu'");
        view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
        target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_2, "field 'mTvPrice2'");
        target.mTvPrice2 = finder.castView(view, R.id.tv_price_2, "field 'mTvPrice2'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_use_daijinquan, "field 'mTvUseDaijinquan'");
        target.mTvUseDaijinquan = finder.castView(view, R.id.tv_use_daijinquan, "field 'mTvUseDaijinquan'");
        // The commit button is bound both as a field and as a click target.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
        target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The coupon row is only a click target. No field holds it, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.rl_daijinquan, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Fields not listed here belong to the base binder, which clears them itself.
        target.mLv = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mLlHaveAddress = null;
        target.mLlEmpty = null;
        target.mEtBeizhu = null;
        target.mTvTakePrice = null;
        target.mTvPrice = null;
        target.mTvPrice2 = null;
        target.mTvNumber = null;
        target.mTvUseDaijinquan = null;
        target.mTvCommit = null;
    }
}
