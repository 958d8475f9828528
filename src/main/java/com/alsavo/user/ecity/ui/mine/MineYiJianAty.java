/*
 * Sends one feedback message and closes on success. btnClick trims the content and refuses a blank
 * one with a toast; otherwise it sends the content and the trimmed contact as request 0. onSuccess
 * for that id shows the server's message and finishes the screen, then hands on to the base
 * handler. requestData is empty because nothing is loaded up front.
 */
package com.alsavo.user.ecity.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Feedback: content (required) and an optional contact go to Article.addFeedback; the server's
 * message is shown and the screen closes.
 */
public class MineYiJianAty extends BaseToolbarAty {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_contact)
    EditText etContact;

    @Override
    public int getLayoutId() {
        return R.layout.mine_yijian_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("意见反馈");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                showLoadingDialog("");
                // The contact is sent even when empty, as "" after trim; only the content is
                // checked.
                doHttp(RetrofitUtils.createApi(Article.class).addFeedback(content, etContact.getText().toString().trim()), 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The screen closes only on success; onFailure is not overridden here, so after a
            // failure the screen stays open with the typed text.
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
