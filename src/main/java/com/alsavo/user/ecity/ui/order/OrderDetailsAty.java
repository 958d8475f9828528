/*
 * Shows one order, fetched by the id passed in the starting intent, and offers the actions that
 * fit its status. initData reads order_id and attaches the goods adapter to a shared list;
 * requestData and later resumes send the orderInfo request with code 0. onSuccess dispatches on
 * the request code, then showorderData fills the views and initBtnStatus configures the two bottom
 * buttons for the current status. orderDetailsInfo is shared state read by the fill, button and
 * click code; it is set only by a code-0 response, and the cancel response and code-3 response
 * just change its status locally before redrawing.
 */
package com.alsavo.user.ecity.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.adapter.OrderGoodsAdapter;
import com.alsavo.user.ecity.domain.OrderDetailsInfo;
import com.alsavo.user.ecity.domain.OrderInfo;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.ui.BaseToolbarAty;
import com.alsavo.user.ecity.ui.index.BusinessTabAty;
import com.alsavo.user.ecity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单详情
 */
public class OrderDetailsAty extends BaseToolbarAty {

    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_peisongyuan_name)
    TextView tvPeisongyuanName;
    @Bind(R.id.tv_peisongyuan_phone)
    TextView tvPeisongyuanPhone;
    @Bind(R.id.relatly_peisong_info)
    RelativeLayout relatlyPrisongInfo;
    @Bind(R.id.tv_address_name)
    TextView tvAddressName;
    @Bind(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.linerly_shop)
    LinearLayout linerlyShop;
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @Bind(R.id.relatly_peisong_price)
    RelativeLayout relatlyPeisongPrice;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.relatly_coupon_price)
    RelativeLayout relatlyCouponPrice;
    @Bind(R.id.v_divier)
    View vDivier;
    @Bind(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tv_btn_right)
    TextView tvBtnRight;

    private String order_id;
    /**
     * Indexed by the numeric status string: 0 awaiting payment, 1 awaiting acceptance, 2 awaiting
     * delivery, 3 awaiting receipt, 4 awaiting review, 5 completed, 6 cancellation requested, 7
     * cancelled, 8 returned, 9 deleted; initBtnStatus uses the same numbering.
     */
    private String[] statusNames = {"待支付", "待接单", "待配送", "待收货", "待评价", "已完成", "申请取消订单中", "已取消", "已退货", "已删除"};
    private OrderDetailsInfo orderDetailsInfo;
    private List<OrderInfo.GoodsListBean> list;
    private OrderGoodsAdapter adapter;
    /**
     * Stays false through the first onResume, so only later returns to this screen, for example
     * back from payment or review, refetch the order.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.order_details_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("订单详情");
        // Null if the extra is absent; it is sent as-is to orderInfo and reused by the review
        // button.
        order_id = getIntent().getStringExtra("order_id");

        // The adapter keeps this list, so showorderData refills it in place and never reassigns
        // it.
        list = new ArrayList<>();
        adapter = new OrderGoodsAdapter(this, list, R.layout.order_good_item);
        listview.setAdapter(adapter);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            showLoadingDialog("");
            // Refetch with code 0 so onSuccess redraws everything, picking up any status change
            // made on another screen.
            doHttp(RetrofitUtils.createApi(Order.class).orderInfo(order_id), 0);
        }
        isResume = true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Order.class).orderInfo(order_id), 0);
    }

    @OnClick({R.id.relatly_peisong_info, R.id.linerly_shop})
    @Override
    public void btnClick(View view) {
        // Both ids come from the @OnClick list above and from the binder's listeners on the same
        // two views.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.relatly_peisong_info:
                MaterialDialog dialog = new MaterialDialog(this);
                dialog.setMDTitle("提示");
                dialog.setMDMessage("点击确定将拨打配送员电话，是否确认?");
                dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        // ACTION_DIAL opens the dialer with the courier's number filled in and
                        // does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailsInfo.getDelivery_mobile()));
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            case R.id.linerly_shop:
                Bundle bundle = new Bundle();
                // The shop screen receives the merchant id and shop name from the loaded order,
                // which must already be set.
                bundle.putString("merchant_id", orderDetailsInfo.getMerchant_id());
                bundle.putString("shop_name", orderDetailsInfo.getShop_name());
                startActivity(BusinessTabAty.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Code 0 replaces the whole order with the parsed response, so all views and buttons
            // are rebuilt from it.
            orderDetailsInfo = AppJsonUtil.getObject(result, OrderDetailsInfo.class);
            showorderData();
            initBtnStatus();
        } else if (what == 2) { // 取消订单
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // After the cancel request succeeds the order is marked 6 (cancellation requested)
            // locally instead of being refetched.
            orderDetailsInfo.setStatus("6");
            showorderData();
            initBtnStatus();
        } else if (what == 3) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Code 3 marks the order 4 (awaiting review) locally and redraws.
            orderDetailsInfo.setStatus("4");
            showorderData();
            initBtnStatus();
        }
        super.onSuccess(result, call, response, what);
    }

    private void showorderData() {
        // The status string is parsed and used as the index, e.g. "2" shows awaiting delivery; a
        // non-numeric status throws NumberFormatException and one outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        tvState.setText(statusNames[Integer.parseInt(orderDetailsInfo.getStatus())]);
        // A delivery id of "0" means no courier is assigned, so the courier row is hidden instead
        // of filled.
        if (orderDetailsInfo.getDelivery_id().equals("0")) {
            // 没有配送员
            relatlyPrisongInfo.setVisibility(View.GONE);
        } else {
            // 有配送员
            relatlyPrisongInfo.setVisibility(View.VISIBLE);
            tvPeisongyuanName.setText("送货小哥：" + orderDetailsInfo.getDelivery_name());
            tvPeisongyuanPhone.setText(orderDetailsInfo.getDelivery_mobile());
        }
        tvAddressName.setText("收货人：" + orderDetailsInfo.getConsignee());
        tvAddressPhone.setText(orderDetailsInfo.getMobile());
        tvAddress.setText(orderDetailsInfo.getAddress());

        tvShopName.setText(orderDetailsInfo.getShop_name());

        list.clear();
        // 将订单时间添加到商品数组
        for (int i = 0; i < orderDetailsInfo.getGoods_list().size(); i++) {
            // Stamps each goods item with the order's create_time before the items are copied into
            // the adapter's list.
            orderDetailsInfo.getGoods_list().get(i).setCreate_time(orderDetailsInfo.getCreate_time());
        }
        list.addAll(orderDetailsInfo.getGoods_list());
        adapter.notifyDataSetChanged();
        tvDeliveryPrice.setText("¥ " + orderDetailsInfo.getDelivery_price());
        tvCouponPrice.setText("¥ " + orderDetailsInfo.getCoupon_value());
        // Sums each item's quantity string, e.g. items with numbers "2" and "3" give a total of 5;
        // a non-numeric quantity throws NumberFormatException.
        int buynum = 0;
        for (OrderInfo.GoodsListBean goodsListBean : list)
            buynum += Integer.valueOf(goodsListBean.getNumber());
        tvBuyNumber.setText("共" + buynum + "份");
        tvAllPrice.setText("¥ " + orderDetailsInfo.getOrder_price());
        tvRemark.setText(orderDetailsInfo.getRemark());
        tvOrderSn.setText(orderDetailsInfo.getOrder_sn());
        tvOrderTime.setText(DateTool.timestampToStrTime(orderDetailsInfo.getCreate_time(), ""));
    }

    private void initBtnStatus() {
        // Called after every successful response, so each branch sets both buttons' visibility and
        // replaces the previous click listener; a status outside 0 to 9 matches no branch and
        // leaves the buttons as they were.
        if (Integer.parseInt(orderDetailsInfo.getStatus()) == 0) {
            // 待支付
            tvBtnLeft.setVisibility(View.VISIBLE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("立即付款");
            // Pay hands the order number, id and total price to PayOrderAty; on return onResume
            // refetches the order to show the new status.
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", orderDetailsInfo.getOrder_sn());
                    bundle.putString("order_id", orderDetailsInfo.getOrder_id());
                    bundle.putString("price", orderDetailsInfo.getOrder_price());
                    startActivity(PayOrderAty.class, bundle);
                }
            });
            tvBtnLeft.setText("取消订单");
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            // The cancel request uses code 2, whose success branch in onSuccess
                            // sets status 6 and redraws the buttons, hiding both.
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderDetailsInfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 1) {
            // 待接单
            tvBtnLeft.setVisibility(View.GONE);
            // While awaiting acceptance only the right button is shown, and it cancels with the
            // same confirm-then-request flow as status 0.
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("取消订单");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderDetailsInfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 2) {
            // 待配送
            tvBtnLeft.setVisibility(View.GONE);
            // Awaiting delivery behaves like status 1: a single cancel button that sends
            // cancelOrder with code 2.
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("取消订单");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderDetailsInfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 3) {
            // 待收货
            tvBtnLeft.setVisibility(View.GONE);
            // Awaiting receipt offers no action, so both buttons are hidden.
            tvBtnRight.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 4) {
            // 待评价
            tvBtnLeft.setVisibility(View.GONE);
            // Awaiting review shows a single review button.
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("立即评价");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the id from the starting intent, not the one in orderDetailsInfo.
                    bundle.putString("order_id", order_id);
                    startActivity(OrderPinjiaAty.class, bundle);
                }
            });
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 5) {
            // 已完成
            tvBtnLeft.setVisibility(View.GONE);
            // Statuses 5 to 9 have no actions and hide both buttons.
            tvBtnRight.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 6) {
            // 申请取消订单中
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 7) {
            // 已取消
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 8) {
            // 已退货
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderDetailsInfo.getStatus()) == 9) {
            // 已删除
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        }
    }
}
