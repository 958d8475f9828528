package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.CollectGood;

import java.util.List;

/**
 * Collected goods rows: logo, name and price after a yuan sign. The cancel button hands the row's
 * item back to the callback with code 0, which asks and uncollects.
 */
public class CollectGoodAdapter extends CommonAdapter<CollectGood> {

    public CollectGoodAdapter(Context context, List<CollectGood> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final CollectGood item, int positon) {
        holder.setImageByUrl(R.id.imgv_logo, item.getGoods_logo());
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
        holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
    }
}
