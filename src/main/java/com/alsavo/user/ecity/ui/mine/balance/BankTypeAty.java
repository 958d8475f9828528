/*
 * Lets the caller pick one supported bank. requestData loads the list as request 0, and onSuccess
 * replaces the rows in the shared list the adapter draws. A tap returns the chosen row's
 * support_bank_id and bank_name as result extras with RESULT_OK, then closes. A caller that
 * started this screen for a result gets the choice under those two keys.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.SuporkBankAdapter;
import com.alsavo.user.ecity.domain.SuportBank;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择银行卡类型
 */
public class BankTypeAty extends BaseToolbarAty {

    @Bind(R.id.listview)
    ListView listview;

    /**
     * The adapter holds this same list, so rows change by clearing and refilling it; replacing the
     * reference would cut the adapter off.
     */
    private List<SuportBank> list;
    private SuporkBankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.bank_type_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择银行");

        list = new ArrayList<>();
        adapter = new SuporkBankAdapter(this, list, R.layout.bank_type_item);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes list directly; no header rows are added to this list view, so
                // row and position match.
                intent.putExtra("support_bank_id", list.get(position).getSupport_bank_id());
                intent.putExtra("bank_name", list.get(position).getBank_name());
                // Leaving by back sets no result, so the caller then gets RESULT_CANCELED with no
                // extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).supportBankList(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Clearing first stops a second load from doubling the rows; an answer whose data is
            // not a list leaves the list empty.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, SuportBank.class));
            adapter.notifyDataSetChanged();
        }

        super.onSuccess(result, call, response, what);
    }
}
