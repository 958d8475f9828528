/*
 * Lists the merchants near the stored Baidu longitude and latitude, and opens a merchant's screen
 * or the search screen. initData builds the list, adapter and empty view once. requestData sends
 * Merchant.index, and its reply comes back to onSuccess under what 0. onSuccess refills the same
 * list in place and notifies the adapter, so the rows always follow that one list.
 */
package com.alsavo.user.ecity.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.GoodInfoAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.GoodInfo;
import com.alsavo.user.ecity.domain.IndexResult;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页: the merchants Merchant.index returns for the stored location, and the search entry.
 */
public class IndexFgt extends BaseFgt {

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter is built over this list, and onSuccess clears and refills this same object
     * rather than replacing it.
     */
    private List<GoodInfo> list;
    private GoodInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new GoodInfoAdapter(getContext(), list, R.layout.index_good_item);
        listview.setAdapter(adapter);
        // The ListView shows tvEmpty whenever the adapter has no rows, for example when
        // merchant_list comes back missing.
        listview.setEmptyView(tvEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // No header views are added, so the click position indexes list directly. The
                // row's merchant_id and shop_name are what BusinessTabAty receives.
                bundle.putString("merchant_id", list.get(position).getMerchant_id());
                bundle.putString("shop_name", list.get(position).getShop_name());
                startActivity(BusinessTabAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Longitude goes first and latitude second, in the order Merchant.index takes them.
        doHttp(RetrofitUtils.createApi(Merchant.class).index(UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 0);
    }

    @OnClick(R.id.tv_search)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // merchant_list stays null when the reply leaves it out.
            IndexResult indexResult = AppJsonUtil.getObject(result, IndexResult.class);
            // Clearing before adding makes a reload replace the rows instead of appending to them.
            // A null merchant_list leaves the list empty.
            list.clear();
            if (indexResult.getMerchant_list() != null) {
                list.addAll(indexResult.getMerchant_list());
            }
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
