/*
 * Result screen for a recharge. initData sets the toolbar title and shows the intent's "money"
 * extra after a "¥ " prefix, with no formatting, and requestData is left empty so nothing is
 * fetched.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.widget.TextView;

import butterknife.Bind;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty;

public class RechargeResultAty extends BaseToolbarAty {
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    private String money="";
    @Override
    public int getLayoutId() {
        return R.layout.recharge_result_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("充值");
        money=getIntent().getStringExtra("money");
        tvRechargeMoney.setText("¥ "+money);

    }

    @Override
    public void requestData() {

    }
}
