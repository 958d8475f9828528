/*
 * Binds GoodInfo records to merchant rows. No callback is passed, so these rows have no click
 * handling of their own.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.GoodInfo;

import java.util.List;

/**
 * Merchant rows (home tab and search): picture, name, score, sales, lowest price and delivery fee.
 */
public class GoodInfoAdapter extends CommonAdapter<GoodInfo> {

    public GoodInfoAdapter(Context context, List<GoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_shop, item.getHead_pic());
        // Every number is printed as the item gives it, with only text added: a points suffix on
        // the score, a label on sales, and a label with a yuan sign on the lowest price and the
        // delivery fee. Null fields show as "null".
        holder.setTextViewText(R.id.tv_name, item.getShop_name())
                .setTextViewText(R.id.tv_score, item.getComment_score() + "分")
                .setTextViewText(R.id.tv_sale_num, "销量" + item.getSales())
                .setTextViewText(R.id.tv_lowest_price, "起送价￥" + item.getLowest_price())
                .setTextViewText(R.id.tv_delivery_fee, "配送费￥" + item.getDelivery_fee());
    }
}
