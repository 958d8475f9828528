/*
 * Binds each search history row by showing the stored search key as plain text.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.SearchInfo;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<SearchInfo> {

    public SearchHistoryAdapter(Context context, List<SearchInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchInfo item, int positon) {
        // The key is shown as stored; this adapter adds no click handling of its own.
        holder.setTextViewText(R.id.tv_content,item.getKey());
    }
}
