/*
 * Binds each BusinessSortInfo to a row of a flat goods list. The callback goes to the base class,
 * but no listener is set here.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BusinessSortInfo;

import java.util.List;

/**
 * The shop's goods in one list without menu groups: picture, name, price and sales of each row.
 */
public class BuinessNoSortAdapter extends CommonAdapter<BusinessSortInfo> {

    public BuinessNoSortAdapter(Context context, List<BusinessSortInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, BusinessSortInfo item, int positon) {
        // The row layout has a group title that this flat list always hides with GONE, so no space
        // is kept for it. The divider becomes INVISIBLE only on items flagged last, which keeps
        // the row height. The price gets a yuan sign and the sales count a label in front.
        holder.setViewVisibility(R.id.tv_title, View.GONE)
                .setTextViewText(R.id.tv_name, item.getGoods_name())
                .setImageByUrl(R.id.iv_good, item.getGoods_logo())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
                .setTextViewText(R.id.tv_sale_num, "销量" + item.getSales())
                .setViewVisibility(R.id.v_divier, item.isLast() ? View.INVISIBLE : View.VISIBLE);
    }
}
