package com.alsavo.user.ecity.ui.mine;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.ui.mine.pop.HowProfitAty;

/**
 * 提现说明: the withdrawal explanation, an HTML page shown as HowProfitAty shows its own.
 */
public class StatementAty extends HowProfitAty {

    @Override
    public void initData() {
        super.initData();
        mToolbar.setTitle("提现说明");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).withdrawExplain(), 0);
    }
}
