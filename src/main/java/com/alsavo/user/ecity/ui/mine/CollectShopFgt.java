/*
 * Lists the shops the current user follows, opens a shop on tap and unfollows one after a confirm
 * dialog. Request code 0 fetches the followed-shop list: on the first request with a loading
 * dialog, and silently whenever the page becomes visible again. Code 1 sends the delete for the
 * shop held in item. The success and failure callbacks branch on these codes to replace the list,
 * drop the removed row, or empty the list after a failed load. Around each answer they toggle the
 * inherited isShowToast flag.
 */
package com.alsavo.user.ecity.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.CollectAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.CollectShop;
import com.alsavo.user.ecity.http.Collection;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.index.BusinessTabAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收藏商家
 */

public class CollectShopFgt extends BaseFgt implements AdapterCallback{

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
    private List<CollectShop> list;
    private CollectAdapter adapter;
    /**
     * Set when the adapter asks to remove a shop and read when the delete succeeds. A newer
     * removal overwrites it, so only the last shop chosen is taken out of the adapter.
     */
    private CollectShop item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        // Everything arrives in one unpaged request. So pull-to-refresh and automatic load-more
        // are disabled, and the load-more footer is told there is nothing further.
        ptrFrame.setPullToRefresh(false);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false,false);

        // Shown through llEmpty, the list's empty view, whenever there are no rows.
        tvEmpty.setText("您还没有关注任何商家~");
        list = new ArrayList<>();
        adapter = new CollectAdapter(getContext(),list,R.layout.mine_colloect_item,this);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);

        // Off for the first load so its failure shows only the empty view. onFailure and onSuccess
        // turn it back on afterwards.
        isShowToast = false;

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle =new Bundle();
                // The shop screen opens with the tapped row's merchant id and shop name.
                bundle.putString("merchant_id",list.get(position).getMerchant_id());
                bundle.putString("shop_name",list.get(position).getShop_name());
                startActivity(BusinessTabAty.class,bundle);
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Collection.class)
                .merCollectionList(UserManger.getM_id()),0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // A silent reload, with no loading dialog, when the page comes back into view shows what
        // changed elsewhere meanwhile.
        doHttp(RetrofitUtils.createApi(Collection.class)
                .merCollectionList(UserManger.getM_id()),0);
    }

    /**
     * Adapter navigation requests are ignored. Only removal is handled, in adapterInfotoActiity.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object info, int what) {
        item = (CollectShop) info;
        new MaterialDialog(getContext())
                .setMDTitle("提示")
                .setMDMessage("确定取消收藏?")
                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        showLoadingDialog("");
                        doHttp(RetrofitUtils.createApi(Collection.class)
                                .deleteCollection(UserManger.getM_id(),"1",item.getMerchant_id()),1);

                    }
                })
                .show();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Silences only list-load failures, which leave the list empty (no shop followed). The
        // flag is set back to true after super on every failure.
        if(what == 0){
            isShowToast = false;
            list.clear();
            adapter.notifyDataSetChanged();
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        isShowToast = true;
        // A load clears before adding, so the reload each time the page becomes visible never
        // duplicates shops.
        if(what == 0){
            list.clear();
            list.addAll( AppJsonUtil.getArrayList(result,CollectShop.class));
            adapter.notifyDataSetChanged();
        }else if(what == 1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            adapter.removeInfo(item);
        }
        super.onSuccess(result, call, response, what);
    }
}
