/*
 * Fills list rows with street names: each StreetBean in the supplied list is bound to a row of the
 * given layout, and the row's tv_street view shows the bean's street_name.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.StreetBean;

import java.util.List;

//街道适配器
public class StreetAdapter extends CommonAdapter<StreetBean> {
    public StreetAdapter(Context context, List<StreetBean> mList,int itemLayoutId) {
        super(context, mList,itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, StreetBean item, int positon) {
        // The item layout passed to the constructor must contain a view with id tv_street.
        holder.setTextViewText(R.id.tv_street,item.getStreet_name());
    }
}
