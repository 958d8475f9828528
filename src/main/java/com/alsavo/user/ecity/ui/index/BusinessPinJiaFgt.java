/*
 * Lists a merchant's reviews in a ListView backed by PinJiaAdapter. initData builds the adapter
 * over one list instance and sets tvEmpty as the empty view, so that text shows while the list has
 * no rows. requestData asks Merchant.merchantCommentList for the merchant_id in the activity's
 * extras, and onSuccess refills the same list.
 */
package com.alsavo.user.ecity.ui.index;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.PinJiaAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.PinJiaInfo;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.BaseFgt;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家评价 tab of BusinessTabAty: the merchant's reviews (merchant_id from the activity's extras).
 */
public class BusinessPinJiaFgt extends BaseFgt {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private List<PinJiaInfo> list;
    private PinJiaAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.business_pinjia_fgt;
    }

    @Override
    public void initData() {
        // onSuccess changes this same list in place and then calls notifyDataSetChanged, so the
        // list must not be replaced with a new instance.
        list = new ArrayList<>();
        adapter = new PinJiaAdapter(getActivity(), list, R.layout.pinjia_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(tvEmpty);
        // No reviews answers "error"; the empty view says so instead of a toast.
        isShowToast = false;
    }

    @Override
    public void requestData() {
        // Like BusinessHomeFgt, this needs merchant_id in the host activity's intent extras.
        String merchant_id = getActivity().getIntent().getExtras().getString("merchant_id");
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantCommentList(merchant_id, UserManger.getM_id(), "1"), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Clearing first makes each successful load replace the rows instead of adding to them.
        list.clear();
        list.addAll(AppJsonUtil.getArrayList(result, PinJiaInfo.class));
        adapter.notifyDataSetChanged();
        super.onSuccess(result, call, response, what);
    }
}
