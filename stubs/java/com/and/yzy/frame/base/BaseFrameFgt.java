// Stand-in for the fragment base of com.and.yzy.frame (the "and.yzy" screen framework, not served
// by any registry): a support Fragment with the same members as BaseFrameAty. onCreateView inflates
// getLayoutId() and binds ButterKnife; onActivityCreated runs initData() and requestData(). Later,
// onUserVisible()/onUserInvisible() tell when the fragment is shown again or hidden (pager pages
// through setUserVisibleHint, tabs through onHiddenChanged, a shown fragment on a return from
// another screen); the first load does not fire them.
package com.and.yzy.frame.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseFrameFgt extends Fragment implements HttpRequests.Receiver {

    /** While true, onFailure toasts the answer's message. */
    protected boolean isShowToast = true;

    /** Set once initData/requestData have run for the current view. */
    private boolean isPrepared;
    /** Set by the first onResume; later ones are returns from other screens. */
    private boolean wasResumed;
    private final HttpRequests requests = new HttpRequests();
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    /** Whether onActivityCreated calls requestData() after initData(). */
    public boolean setIsInitRequestData() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
        isPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && changed) {
            if (isVisibleToUser) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isPrepared) {
            if (hidden) {
                onUserInvisible();
            } else {
                onUserVisible();
            }
        }
    }

    /**
     * The fragment is shown again after its first load; fragments reload what may have changed. The
     * shown page of a pager inside it (e.g. the orders tab's OrderFgt) is shown again with it.
     */
    public void onUserVisible() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFrameFgt && child.getUserVisibleHint() && ((BaseFrameFgt) child).isPrepared) {
                ((BaseFrameFgt) child).onUserVisible();
            }
        }
    }

    /** Back from another screen, a shown fragment counts as shown again (its pages through it). */
    @Override
    public void onResume() {
        super.onResume();
        if (wasResumed && getParentFragment() == null && !isHidden() && getUserVisibleHint()) {
            onUserVisible();
        }
        wasResumed = true;
    }

    /** The fragment was hidden or paged away from. */
    public void onUserInvisible() {
    }

    /**
     * The click handler fragments bind their buttons to (through @OnClick) and override; the base
     * fragment reacts to no view of its own.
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
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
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
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> className, Bundle options) {
        Intent intent = new Intent(getActivity(), className);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        requests.cancelAll();
        dismissLoadingDialog();
        isPrepared = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
