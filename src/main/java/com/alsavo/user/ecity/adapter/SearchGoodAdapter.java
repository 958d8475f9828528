/*
 * Binds search result rows for goods: the logo loads from its URL, and the name, a "销量" sales
 * count and a yuan-prefixed price are shown.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.SearchGoodInfo;

import java.util.List;

public class SearchGoodAdapter extends CommonAdapter<SearchGoodInfo> {

    public SearchGoodAdapter(Context context, List<SearchGoodInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchGoodInfo item, int positon) {
        holder.setImageByUrl(R.id.iv_good,item.getGoods_logo());
        holder.setTextViewText(R.id.tv_name,item.getGoods_name());
        // Sales and price are concatenated as the strings the item holds, with no number
        // formatting.
        holder.setTextViewText(R.id.tv_sale_num,"销量"+item.getSales());
        holder.setTextViewText(R.id.tv_price,"￥"+item.getGoods_price());
    }
}
