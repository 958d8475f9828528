/*
 * Second withdrawal step screen: it only inflates its layout and titles the toolbar "提现", and its
 * requestData does nothing.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty;

/**
 * 余额提现二步界面
 */
public class BalanceZhuanchuTwoAty extends BaseToolbarAty {

    @Override
    public int getLayoutId() {
        return R.layout.balance_zhuanchu_two_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("提现");
    }

    @Override
    public void requestData() {

    }
}
