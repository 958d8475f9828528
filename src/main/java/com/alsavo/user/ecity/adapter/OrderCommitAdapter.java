/*
 * Lists the goods of an order being submitted, showing name, quantity as "x" plus the number, and
 * price with a yuan sign. It hides the divider under the last row.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BusinessSortInfo;

import java.util.List;

public class OrderCommitAdapter extends CommonAdapter<BusinessSortInfo> {

    public OrderCommitAdapter(Context context, List<BusinessSortInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessSortInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getGoods_name())
                .setTextViewText(R.id.tv_number,"x"+item.getNumber())
                .setTextViewText(R.id.tv_price,"￥"+item.getGoods_price());
        // With three items, position 2 hides the divider; INVISIBLE keeps its space, so row
        // heights stay equal. The else branch restores it on reused rows.
        if (positon == getCount()-1) {
            holder.setViewVisibility(R.id.v_divier,View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_divier,View.VISIBLE);
        }
    }
}
