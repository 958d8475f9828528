/*
 * Shows an HTML article in a WebView. initData sets the title and enables JavaScript and file
 * access. requestData fetches the article with tag 0, and onSuccess renders the response's
 * "content" string as HTML.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HowProfitAty extends BaseToolbarAty {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("如何获得推广奖励");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).howProfit(),0);
    }


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what==0){
            // A null base URL makes the WebView use about:blank, so relative links and resources
            // in the content do not resolve against any site.
            webView.loadDataWithBaseURL(null,AppJsonUtil.getString(result,"content"),"text/html","utf-8",null);
        }

        super.onSuccess(result, call, response, what);
    }
}
