package com.alsavo.user.ecity.ui.mine;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.ui.mine.pop.HowProfitAty;

/**
 * About us: the HTML "content" that Article.aboutUs answers, shown as HowProfitAty shows its page.
 */
public class MineAboutUsAty extends HowProfitAty {

    @Override
    public void initData() {
        super.initData();
        mToolbar.setTitle("关于我们");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).aboutUs(), 0);
    }
}
