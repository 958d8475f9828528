/*
 * Shows the member's coupons and, when the screen is opened for a result, lets the user pick one
 * for an order. requestData fetches the list once under code 0, and onSuccess replaces the rows. A
 * failure for that code only mutes the toast, so the empty view stands in place of an error.
 */
package com.alsavo.user.ecity.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.CouponAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.CouponInfo;
import com.alsavo.user.ecity.http.Coupon;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的代金券. Started for a result with the double extra order_price (CommitOrderAty), a tap on an
 * unused coupon whose condition is not above the order price returns m_cou_id and its value as
 * "price".
 */
public class CouponAty extends BaseToolbarAty {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private List<CouponInfo> list;
    private CouponAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.coupon_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的代金券");
        list = new ArrayList<>();
        adapter = new CouponAdapter(this, list, R.layout.coupon_item);
        listview.setEmptyView(llEmpty);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opened with plain startActivity, the list is read-only and taps do nothing.
                if (getCallingActivity() == null) {
                    return;
                }
                CouponInfo info = list.get(position);
                // Without the extra the price is 0, so any coupon whose condition is above 0 is
                // refused.
                double order_price = getIntent().getDoubleExtra("order_price", 0);
                // Example: with order_price 50, a coupon with condition "60" is refused. One with
                // condition "30" and is_used other than "1" is returned. The condition must parse
                // as a number.
                if ("1".equals(info.getIs_used()) || Double.parseDouble(info.getCondition()) > order_price) {
                    showToast("该代金券不可用");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("m_cou_id", info.getM_cou_id());
                intent.putExtra("price", info.getValue());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Coupon.class).couponList(UserManger.getM_id()), 0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // No coupons answers as a failure; the empty view shows instead of a toast.
        if (what == 0) {
            // Only the list request is muted, and the rows already shown stay in place.
            isShowToast = false;
        }
        super.onFailure(result, call, response, what);
        // Restored after super, so the mute covers just this call.
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, CouponInfo.class));
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
