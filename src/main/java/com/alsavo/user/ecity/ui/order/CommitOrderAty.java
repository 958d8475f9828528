/*
 * Confirms an order before payment. initData reads the price, delivery fee, item count, merchant
 * id and cart items from the launching intent and turns the items into goods_json. The first
 * request, code 1, loads an address. Address and coupon choices come back through onActivityResult
 * with request codes 1 and 2, and an AddressEvent carrying the current address id resets the
 * selection. Submitting posts the order as code 2, and its success opens PayOrderAty with the new
 * order's price, number and id, then closes this screen.
 */
package com.alsavo.user.ecity.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.OrderCommitAdapter;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.AddressInfo;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.event.AddressEvent;
import com.alsavo.user.ecity.http.Address;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.mine.AddressListAty;
import com.alsavo.user.ecity.ui.mine.CouponAty;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.alsavo.user.ecity.util.Arith;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交订单
 */

public class CommitOrderAty extends BaseToolbarAty {


    @Bind(R.id.lv_data)
    ListViewForScrollView mLv;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_have_address)
    LinearLayout mLlHaveAddress;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.et_beizhu)
    EditText mEtBeizhu;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price_2)
    TextView mTvPrice2;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_use_daijinquan)
    TextView mTvUseDaijinquan;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    private String merchant_id;
    private String goods_json;
    private String m_cou_id = "0"; // 优惠券id（没用时传0）
    private String address_id = "-1"; // 收货地址id（没有时传-1）
    private String order_price;

    @Override
    public int getLayoutId() {
        return R.layout.index_commit_order_layout;
    }

    @Override
    public void initData() {
        // This registration pairs with the unregister in onDestroy. onEventMainThread receives
        // each AddressEvent on the UI thread.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("提交订单");
        // The launching intent must carry extras: "price", "count" and "merchant_id" as strings,
        // "delivery_fee" as a double and "data" as a parcelable list.
        order_price = getIntent().getExtras().getString("price");
        mTvPrice.setText("￥"+getIntent().getExtras().getString("price"));
        mTvPrice2.setText("￥"+getIntent().getExtras().getString("price"));
        // Because the fee is a double, it is shown in Java's double formatting, for example 5.0
        // rather than 5.
        mTvTakePrice.setText("￥"+getIntent().getExtras().getDouble("delivery_fee"));
        mTvNumber.setText("共"+getIntent().getExtras().getString("count")+"份");
        merchant_id = getIntent().getExtras().getString("merchant_id");
        List<BusinessSortInfo> data = getIntent().getExtras().getParcelableArrayList("data");
        OrderCommitAdapter orderCommitAdapter = new OrderCommitAdapter(this, data, R.layout.index_commit_order_lv_item);
        mLv.setAdapter(orderCommitAdapter);
        // Builds the goods array by hand. Each item adds an object followed by a comma, and the
        // last comma is deleted before the closing bracket. Items (goods 7, number 2) and (goods
        // 9, number 1) give [{"goods_id":"7","number":"2"},{"goods_id":"9","number":"1"}]. Values
        // are inserted as they are, without escaping.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[");
        for (BusinessSortInfo info : data) {
            sBuffer.append("{\"goods_id\":\"" + info.getGoods_id() + "\",\"number\":\"" + info.getNumber() + "\"");
            sBuffer.append("},");
        }
        sBuffer.delete(sBuffer.length() - 1, sBuffer.length());
        sBuffer.append("]");
        goods_json = sBuffer.toString();

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    @OnClick({R.id.ll_have_address, R.id.ll_empty, R.id.rl_daijinquan, R.id.tv_commit})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.ll_have_address:
                // Request code 1 marks the address picker's result in onActivityResult.
                startActivityForResult(AddressListAty.class, new Bundle(), 1);
                break;
            case R.id.ll_empty:
                startActivityForResult(AddressListAty.class, new Bundle(), 1);
                break;
            case R.id.rl_daijinquan:
                Bundle bundle = new Bundle();
                // The coupon screen receives the full intent price as a double, so the "price"
                // extra must parse as a number or this throws NumberFormatException.
                bundle.putDouble("order_price", Double.parseDouble(getIntent().getExtras().getString("price")));
                startActivityForResult(CouponAty.class, bundle, 2);
                break;
            case R.id.tv_commit:
                // "-1" means no address. It is the starting value and is set again when an
                // AddressEvent clears the selection, and submission is refused while it holds.
                if (address_id.equals("-1")) {
                    showToast("请选择地址");
                    return;
                }
                showLoadingDialog(null);
                // Request code 2 routes the reply to the order branch of onSuccess. The note is
                // trimmed, and m_cou_id stays "0" unless a coupon has been picked.
                doHttp(RetrofitUtils.createApi(Order.class).addOrder(UserManger.getM_id(), merchant_id, m_cou_id, mEtBeizhu.getText().toString().trim(), goods_json, address_id), 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AddressEvent event) {
        // Only an event carrying the current address id matters. It returns the screen to the
        // empty-address state, so that id cannot be submitted.
        if (event.getAddress_id().equals(address_id)) {
            address_id = "-1";
            mLlEmpty.setVisibility(View.VISIBLE);
            mLlHaveAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK and a non-null intent, so a cancelled picker leaves the
        // current choice unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            AddressInfo info = (AddressInfo) data.getExtras().getSerializable("info");
            address_id = info.getAddress_id();
            mLlEmpty.setVisibility(View.GONE);
            mLlHaveAddress.setVisibility(View.VISIBLE);
            mTvName.setText(info.getConsignee());
            mTvPhone.setText(info.getMobile());
            mTvAddress.setText(info.getAddress());
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            m_cou_id = data.getStringExtra("m_cou_id");
            // The coupon price and the original intent price are both parsed and passed to
            // Arith.sub, and the result is shown. A second coupon therefore starts again from the
            // full price, not from an earlier result.
            double cou_price = Double.parseDouble(data.getExtras().getString("price"));
            double order_price = Double.parseDouble(getIntent().getExtras().getString("price"));
            order_price =Arith.sub(order_price,cou_price);
            mTvPrice.setText("￥" + order_price);
            mTvPrice2.setText("￥" + order_price);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Code 1 fetches the member's address for the first display.
        doHttp(RetrofitUtils.createApi(Address.class).getOneAddress(UserManger.getM_id()), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // Any exception in this block, including one from calling a method on a null parse
                // result, lands in the catch. The catch shows the empty-address block and leaves
                // address_id as it was, which is "-1" at start.
                try {
                    AddressInfo info = AppJsonUtil.getObject(result, AddressInfo.class);
                    address_id = info.getAddress_id();
                    mLlEmpty.setVisibility(View.GONE);
                    mLlHaveAddress.setVisibility(View.VISIBLE);
                    mTvName.setText(info.getConsignee());
                    mTvPhone.setText(info.getMobile());
                    mTvAddress.setText(info.getAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLlHaveAddress.setVisibility(View.GONE);
                }
                break;
            case 2:
                Bundle b = new Bundle();
                b.putString("price",AppJsonUtil.getString(result, "order_price"));
                b.putString("order_sn",AppJsonUtil.getString(result, "order_sn"));
                b.putString("order_id",AppJsonUtil.getString(result, "order_id"));
                startActivity(PayOrderAty.class, b);
                setHasAnimiation(false);
                // Calling finish() after starting PayOrderAty removes this screen, so going back
                // from payment does not return here.
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
