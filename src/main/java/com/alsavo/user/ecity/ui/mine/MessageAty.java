/*
 * Lists the member's messages of one type at a time, with pull-to-refresh and paging. initData
 * builds the tabs, the refresh frame and the auto load-more footer, then the list and adapter. A
 * tab change, requestData and a pull all reload page 1, and reaching the end of the list asks for
 * page p + 1. onSuccess either restarts the list and p, or appends and advances p, then tells the
 * footer whether more may follow. onFailure stops the refresh and the footer.
 */
package com.alsavo.user.ecity.ui.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.MessageAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.MessageInfo;
import com.alsavo.user.ecity.http.Message;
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

/**
 * The member's messages (object_type "1", object_id m_id). The tabs pick the message type, 1 to 4
 * by position. Request code 0 loads page 1 (first load, tab change, pull-to-refresh), code 1 the
 * next page; a page of fewer than 10 rows ends the loading of more.
 */
public class MessageAty extends BaseToolbarAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    /**
     * Tab labels in order; a tab's position plus one is the type sent to the server.
     */
    private String[] titles = {"平台消息", "物流消息", "营销消息", "安全消息"};
    /**
     * Message type of the selected tab, 1 to 4.
     */
    private int type = 1;
    /**
     * Last page that loaded; the next load asks for p + 1.
     */
    private int p = 1;
    private List<MessageInfo> list;
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.message_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("消息中心");
        for (String title : titles) {
            tablayout.addTab(tablayout.newTab().setText(title));
        }
        // Added after the tabs, so the first tab's automatic selection does not fire it. The list
        // and adapter are created below, before any tap can reach this listener.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: the third tab, at position 2, sets type 3.
                type = tab.getPosition() + 1;
                // Cleared at once, so rows of the old type don't stay on screen while the new
                // type's first page loads.
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // No more pages are offered until a first page says otherwise.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        tvEmpty.setText("暂无消息~");
        list = new ArrayList<>();
        adapter = new MessageAdapter(this, list, R.layout.message_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        loadPage(1, 0);
    }

    private void loadPage(int page, int what) {
        // Page and type are sent as text, and every request here uses object type "1".
        doHttp(RetrofitUtils.createApi(Message.class).messageList("1", UserManger.getM_id(), type + "", page + ""), what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list itself rather than the content view, so a pull starts a refresh only
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadPage(1, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        loadPage(p + 1, 1);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // A failed or empty list shows the empty view without a toast; the flag is set back after.
        isShowToast = false;
        if (what == 0) {
            ptrFrame.refreshComplete();
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // Runs on every failure, so load-more stays off until a later answer turns it back on.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        List<MessageInfo> page = AppJsonUtil.getArrayList(result, MessageInfo.class);
        if (what == 0) {
            // Any page-1 answer, from a tab, a pull or requestData, restarts the count.
            p = 1;
            list.clear();
            ptrFrame.refreshComplete();
        } else {
            // Advanced only when a next page has arrived.
            p++;
        }
        list.addAll(page);
        adapter.notifyDataSetChanged();
        // Example: a page of 10 rows keeps load-more on and a page of 7 ends it. A last page of
        // exactly 10 rows keeps it on until the following request ends it.
        loadMoreListViewContainer.loadMoreFinish(false, page.size() >= 10);
        super.onSuccess(result, call, response, what);
    }
}
