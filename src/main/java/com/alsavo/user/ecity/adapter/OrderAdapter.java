/*
 * Renders one card per order, showing the shop name, a status label, the total item count and
 * price, a nested list of the order's goods, and up to two action buttons chosen by the numeric
 * status. Pay, cancel and review are not carried out here; they are reported through the adapter
 * callback with the order and an action code: 0 from the pay button, 1 after a confirmed cancel,
 * and 3 from the review button. Tapping a goods row opens the order detail screen, and tapping the
 * shop name opens the shop screen. The status string must be a decimal from 0 to 9, because it
 * both indexes the label array and drives the switch.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.OrderInfo;
import com.alsavo.user.ecity.ui.index.BusinessTabAty;
import com.alsavo.user.ecity.ui.order.OrderDetailsAty;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderInfo> {
    /**
     * Host screen used to start other activities. The constructor casts the context, so the
     * adapter must be built with a BaseFrameAty or it throws ClassCastException.
     */
    private BaseFrameAty activity;
    public OrderAdapter(Context context, List<OrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
        activity = (BaseFrameAty) context;
    }
    /**
     * Labels indexed by status code 0 to 9, in the same order as the switch cases below; for
     * example, status "2" shows the third label.
     */
    private String[] statusNames = {"待支付","待接单","待配送","待收货","待评价","已完成","申请取消订单中","已取消","已退货","已删除"};

    @Override
    public void convert(ViewHolder holder, final OrderInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getShop_name());

        // A non-numeric status throws NumberFormatException, and a number outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        holder.setTextViewText(R.id.tv_state,statusNames[Integer.parseInt(item.getStatus())]);
        // Sums the quantities of all goods; for example, goods with numbers "2" and "3" give 5,
        // shown as "共5件商品  合计：". Every number must parse as an int.
        int num = 0;
        for (OrderInfo.GoodsListBean goodsListBean : item.getGoods_list()) {
            num+=Integer.parseInt(goodsListBean.getNumber());
        }
        holder.setTextViewText(R.id.tv_buy_num,"共"+num+"件商品  合计：");
        holder.setTextViewText(R.id.money_tv,"￥"+item.getOrder_price());
        holder.getView(R.id.tv_info).setVisibility(View.GONE);
        LinearListView listView = holder.getView(R.id.good_listview);
        // Copies the order time onto each goods bean because OrderGoodsAdapter formats the time it
        // reads from each item.
        for (OrderInfo.GoodsListBean goodsListBean : item.getGoods_list()) {
            goodsListBean.setCreate_time(item.getCreate_time());
        }
        // A new nested adapter is built on every bind, so the goods list always matches this order
        // even when the row view is reused.
        final OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext,item.getGoods_list(),R.layout.order_good_item);
        adapter.setTime(item.getCreate_time());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id",item.getOrder_id());
                activity.startActivity(OrderDetailsAty.class,bundle);
            }
        });
        // Reset to visible first because statuses 3 and 5 to 9 hide this view, and the row may be
        // reused from such an order.
        holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
        int status = Integer.parseInt(item.getStatus());
        // Each case sets the visibility of both buttons and replaces the listener on every button
        // it shows, so a reused row keeps no actions from another order. There is no default case
        // because values outside 0 to 9 already failed at the label lookup.
        switch (status){
            case 0://待付款
                holder.getView(R.id.tv_btn_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv_btn_right,"立即付款");
                // Payment goes straight to the callback with code 0, with no confirmation step.
                holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,0);
                    }
                });
                holder.setTextViewText(R.id.tv_btn_left,"取消订单");
                holder.getView(R.id.tv_btn_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel request reaches the callback with code 1 only after the user
                        // presses confirm; no other dialog button is wired here.
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        dialog.setMDTitle("提示");
                        dialog.setMDMessage("确定要取消该订单吗?");
                        dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                adapterCallback.adapterInfotoActiity(item,1);
                            }
                        });
                        dialog.show();
                    }
                });
                break;
            // Statuses 1 and 2 offer only cancel, on the right button, with the same confirm
            // dialog as status 0.
            case 1://待接单
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv_btn_right,"取消订单");
                holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        dialog.setMDTitle("提示");
                        dialog.setMDMessage("确定要取消该订单吗?");
                        dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                adapterCallback.adapterInfotoActiity(item,1);
                            }
                        });
                        dialog.show();
                    }
                });
                break;
            case 2://待配送
                // Repeats the visibility already set before the switch.
                holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv_btn_right,"取消订单");
                holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialog dialog = new MaterialDialog(mContext);
                        dialog.setMDTitle("提示");
                        dialog.setMDMessage("确定要取消该订单吗?");
                        dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                adapterCallback.adapterInfotoActiity(item,1);
                            }
                        });
                        dialog.show();
                    }
                });
                break;
            case 3://待收货
                // Status 3 shows no buttons and also hides v_02.
                holder.getView(R.id.v_02).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
                break;
            case 4://待评价
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv_btn_right,"立即评价");
                // Review goes to the callback with code 3 and the whole order.
                holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterCallback.adapterInfotoActiity(item,3);
                    }
                });
                break;
            case 5://已完成
                // Statuses 5 and 6 hide both buttons and v_02, the same as status 3.
                holder.getView(R.id.v_02).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
                break;
            case 6://申请取消
                holder.getView(R.id.v_02).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
                break;
            case 7://已取消
            case 8://已退货
            case 9://已删除
                // Statuses 7, 8 and 9 share this branch and also show no actions.
                holder.getView(R.id.v_02).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
                break;
        }
        // Opens the shop screen with the order's merchant id and shop name.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id",item.getMerchant_id());
                bundle.putString("shop_name",item.getShop_name());
                activity.startActivity(BusinessTabAty.class,bundle);
            }
        });
    }
}
