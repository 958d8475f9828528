/*
 * Binds each AddressInfo to one row and sends its two buttons back through the shared
 * AdapterCallback, so the hosting screen, not the adapter, does the editing and deleting. Each
 * listener holds the row's own item, so the callback receives the object itself rather than a
 * position.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.AddressInfo;

import java.util.List;

/**
 * One row per address. Callback codes: 0 edit, 1 delete.
 */
public class AddressAdapter extends CommonAdapter<AddressInfo> {

    public AddressAdapter(Context context, List<AddressInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final AddressInfo item, int positon) {
        // The address line joins area, street name and detail with no separator, and a null part
        // prints as "null". Only "1" shows the default tag; any other value, null included, hides
        // it. INVISIBLE keeps the tag's space, so rows look the same either way.
        holder.setTextViewText(R.id.tv_name, item.getConsignee())
                .setTextViewText(R.id.tv_phone, item.getMobile())
                .setTextViewText(R.id.tv_address, item.getArea() + item.getStreet_name() + item.getAddress())
                .setViewVisibility(R.id.tv_default, "1".equals(item.getIs_default()) ? View.VISIBLE : View.INVISIBLE);
        holder.setOnClick(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 0);
            }
        });
        holder.setOnClick(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 1);
            }
        });
    }
}
