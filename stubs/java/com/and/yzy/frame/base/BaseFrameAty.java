// Stand-in for com.and.yzy.frame.base.BaseFrameAty (the "and.yzy" screen framework, not served by
// any registry): the base activity of the app's screens. onCreate sets getLayoutId()'s layout, binds
// ButterKnife, runs initData() and then requestData() unless setIsInitRequestData() says no.
// doHttp sends a call and answers on the main thread with onSuccess or onFailure by the envelope.
package com.and.yzy.frame.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.and.yzy.frame.util.AppManger;

import butterknife.ButterKnife;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseFrameAty extends AppCompatActivity implements HttpRequests.Receiver {

    /** While true, onFailure toasts the answer's message. */
    protected boolean isShowToast = true;

    private boolean hasAnimiation = true;
    private final HttpRequests requests = new HttpRequests();
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    /** Whether onCreate calls requestData() after initData(). */
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    /**
     * The click handler screens bind their buttons to (through @OnClick) and override; the base
     * screen reacts to no view of its own.
     */
    public void btnClick(View v) {
    }

    public void doHttp(Call<ResponseBody> call, int what) {
        requests.send(call, what, this);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        if (isShowToast) {
            showToast(HttpRequests.failureMessage(result));
        }
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(TextUtils.isEmpty(message) ? "请稍候..." : message);
    }

    public void showLoadingContentDialog() {
        showLoadingDialog("正在加载...");
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> className, Bundle options) {
        Intent intent = new Intent(this, className);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> className, Bundle options, int requestCode) {
        Intent intent = new Intent(this, className);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivityForResult(intent, requestCode);
    }

    /** false: the next finish() closes the screen without a transition. */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    @Override
    public void finish() {
        super.finish();
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        requests.cancelAll();
        dismissLoadingDialog();
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
