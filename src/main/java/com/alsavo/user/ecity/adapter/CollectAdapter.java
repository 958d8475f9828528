package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.CollectShop;

import java.util.List;

/**
 * Followed shop rows: picture and name. The cancel button hands the row's item back to the
 * callback with code 0, which asks and unfollows.
 */
public class CollectAdapter extends CommonAdapter<CollectShop> {

    public CollectAdapter(Context context, List<CollectShop> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final CollectShop item, int positon) {
        holder.setImageByUrl(R.id.imgv_logo, item.getHead_pic());
        holder.setTextViewText(R.id.tv_name, item.getShop_name());
        holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
    }
}
