/*
 * Static confirmation screen shown after a card is added; it loads nothing, so requestData stays
 * empty.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty;

public class AddBankResultAty extends BaseToolbarAty {
    @Override
    public int getLayoutId() {
        return R.layout.add_bank_result_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("添加银行卡");
    }

    @Override
    public void requestData() {
    }
}
