/*
 * Binds the goods rows nested inside an order card, showing the logo, name, quantity, unit price
 * and order time. The time is read from each goods bean, which OrderAdapter fills with the order's
 * creation time before building this adapter.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.OrderInfo;

import java.util.List;

public class OrderGoodsAdapter extends CommonAdapter<OrderInfo.GoodsListBean> {

    private String time;

    public OrderGoodsAdapter(Context context, List<OrderInfo.GoodsListBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderInfo.GoodsListBean item, int positon) {
        holder.setImageByUrl(R.id.iv_good,item.getGoods_logo());
        holder.setTextViewText(R.id.tv_good_name,item.getGoods_name());
        holder.setTextViewText(R.id.tv_buy_num,"x"+item.getNumber());
        // Unlike the other lists, the price is shown with no currency sign.
        holder.setTextViewText(R.id.tv_price,item.getGoods_price());
        // Formats the item's timestamp as "yyyy-MM-dd HH:mm" after the "下单时间 " prefix.
        holder.setTextViewText(R.id.tv_time,"下单时间 "+DateTool.timestampToStrTime(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
    }

    public void setTime(String time) {
        this.time = time;
    }
}
