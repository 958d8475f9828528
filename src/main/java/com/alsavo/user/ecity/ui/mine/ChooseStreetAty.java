/*
 * Shows the streets of one region as a list and hands the tapped street back to the screen that
 * opened it. initData reads the region id from the launching intent. requestData sends that id in
 * the street list request under code 0. onSuccess refills the list the adapter shows. A tap puts
 * the street's id and name into a result intent, sets RESULT_OK and closes the screen, so the
 * caller receives them in its result callback.
 */
package com.alsavo.user.ecity.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.StreetAdapter;
import com.alsavo.user.ecity.domain.StreetBean;
import com.alsavo.user.ecity.http.Address;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择街道
 */
public class ChooseStreetAty extends BaseToolbarAty {

    @Bind(R.id.listview)
    ListView listview;


    private List<StreetBean> list;
    private StreetAdapter adapter;
    private String region_id;

    @Override
    public int getLayoutId() {
        return R.layout.choose_street_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择街道");

        // requestData sends this value in the street request. If the extra is missing, it stays
        // null.
        region_id = getIntent().getStringExtra("region_id");


        // Starts empty, so the list shows no rows until the response for request 0 arrives.
        list = new ArrayList<>();
        adapter = new StreetAdapter(this, list, R.layout.street_item);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the same list the adapter displays, so both extras come from
                // the tapped row.
                intent.putExtra("street_id", list.get(position).getStreet_id());
                intent.putExtra("street_name", list.get(position).getStreet_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Address.class).streetList(region_id), 0);
    }


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 0 is the only request this screen sends. Clearing first keeps a repeated load from
        // appending duplicate streets.
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, StreetBean.class));
            adapter.notifyDataSetChanged();
        }

        super.onSuccess(result, call, response, what);
    }
}
