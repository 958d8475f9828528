/*
 * Shows the user's balance transaction list with pull-to-refresh and a load-more footer that runs
 * only on tap. initData wires both handlers and an adapter over a shared list. Every request goes
 * through doHttp with a tag: 0 for the initial load and for refresh, 1 for load-more. onSuccess
 * replaces the list for tag 0 and appends for any other tag, and onFailure closes whichever
 * indicator belongs to the tag.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.ShouzhiAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.ShouZhiInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ShouzhiMingxiAty extends BaseToolbarAty implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    /**
     * Backing list shared with the adapter. It is only cleared and appended and never reassigned,
     * because the adapter was handed this instance and notifyDataSetChanged only sees changes made
     * to it.
     */
    private List<ShouZhiInfo> list;
    private ShouzhiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.shouzhi_mingxi_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("收支明细");

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        // Load-more runs only when the user taps the footer. The first loadMoreFinish(false,
        // false) call reports a non-empty result and no more data.
        loadMoreListViewContainer.setAutoLoadMore(false); //不自动
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        list=new ArrayList<>();
        adapter=new ShouzhiAdapter(this,list,R.layout.shouzhi_mingxi_item);
        listView.setAdapter(adapter);
        // The ListView shows llEmpty whenever the adapter has no rows, including before the first
        // response arrives.
        listView.setEmptyView(llEmpty);

    }


    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()),0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the ListView rather than the passed content view, so a pull starts a refresh only
        // when the list itself is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()),0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Calls the same endpoint as refresh with the same member id, tagged 1 so that onSuccess
        // appends the rows instead of replacing them.
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()),1);

    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what ==0){
            // isShowToast is an inherited flag. It is switched off around super.onFailure for tags
            // 0 and 1 and set back to true afterwards, so it stays true for later requests.
            isShowToast=false;
            ptrFrame.refreshComplete();
        }else if (what ==1){
            isShowToast=false;
            loadMoreListViewContainer.setAutoLoadMore(false);
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        isShowToast=true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Example: with 5 rows shown, a refresh that returns 3 records leaves 3 rows; a load-more
        // that then returns 3 more leaves 6.
        if (what ==0){
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,ShouZhiInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
        }else {
            list.addAll(AppJsonUtil.getArrayList(result,ShouZhiInfo.class));
            adapter.notifyDataSetChanged();
            loadMoreListViewContainer.setAutoLoadMore(false);
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onSuccess(result, call, response, what);
    }
}
