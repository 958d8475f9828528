/*
 * Lists the goods the current user has collected, opens one on tap and removes one after a confirm
 * dialog. Request code 0 loads the list: once through requestData with a loading dialog, and again
 * silently each time the page becomes visible. Code 1 deletes the good held in item. onSuccess and
 * onFailure branch on these codes to replace the list, drop the removed row, or empty the list
 * after a failed load. Around each answer they switch the inherited isShowToast flag.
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
import com.alsavo.user.ecity.adapter.CollectGoodAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.CollectGood;
import com.alsavo.user.ecity.http.Collection;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.ui.index.GoodDetailAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectGoodFgt extends BaseFgt implements AdapterCallback{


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

    private List<CollectGood> list;
    private CollectGoodAdapter adapter;
    /**
     * Holds the good chosen for removal between the confirm dialog and the delete response, so
     * onSuccess knows which row to drop. A second removal started before the first one answers
     * overwrites it.
     */
    private CollectGood item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        // The list comes from one request with no paging argument. So pull-to-refresh and
        // automatic load-more are switched off, and the load-more footer is told there is nothing
        // further.
        ptrFrame.setPullToRefresh(false);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false,false);

        tvEmpty.setText("您还没有收藏任何商品~");

        list = new ArrayList<>();
        adapter = new CollectGoodAdapter(getContext(),list,R.layout.mine_colloect_good_item,this);
        listview.setAdapter(adapter);
        // The empty view shows the text set above whenever the adapter has no rows, including
        // after a failed load clears the list.
        listview.setEmptyView(llEmpty);
        // Starts off so a failed list load shows no toast. onFailure and onSuccess switch it back
        // on after every answer, so later delete failures do toast.
        isShowToast = false;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The good's goods_info value serves as the goods id in both the info object and
                // the bundle.
                CollectGood good =list.get(position);
                BusinessSortInfo info = new BusinessSortInfo();
                info.setGoods_id(good.getGoods_info());
                info.setGoods_name(good.getGoods_name());
                info.setGoods_price(good.getGoods_price());
                info.setGoods_logo(good.getGoods_logo());

                Bundle bundle = new Bundle();
                bundle.putString("goods_id", good.getGoods_info());
                // Along with the chosen good, the detail screen receives the fixed quantity "0"
                // and an empty data list.
                bundle.putString("goods_number", "0");
                bundle.putString("good_name", good.getGoods_name());
                bundle.putString("merchant_id", good.getMerchant_id());
                bundle.putParcelable("info", info);
                bundle.putParcelableArrayList("data", new ArrayList<BusinessSortInfo>());
                startActivity(GoodDetailAty.class,bundle);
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
        doHttp(RetrofitUtils.createApi(Collection.class).goodsCollectionList(UserManger.getM_id()),0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads with request code 0 but without the loading dialog when the page comes back into
        // view, so it shows current collections.
        doHttp(RetrofitUtils.createApi(Collection.class).goodsCollectionList(UserManger.getM_id()),0);
    }

    /**
     * Navigation requests from the adapter are ignored here. Only the removal callback below acts.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object info, int what) {
        item = (CollectGood) info;
        new MaterialDialog(getContext())
                .setMDTitle("提示")
                .setMDMessage("确定取消收藏?")
                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        showLoadingDialog("");
                        doHttp(RetrofitUtils.createApi(Collection.class).
                                deleteCollection(UserManger.getM_id(),"2",item.getGoods_info()),1);
                    }
                })
                .show();
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
       // Only list-load failures are silenced, and they leave the list empty (nothing collected).
       // The flag is restored after super so it never stays off.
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
        // A load clears before adding, so repeated loads, such as each visible-again reload, never
        // duplicate rows.
        if(what == 0){
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,CollectGood.class));
            adapter.notifyDataSetChanged();
        }else if(what == 1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            adapter.removeInfo(item);
        }
        super.onSuccess(result, call, response, what);
    }
}
