/*
 * Binds each message row by writing its creation time and content strings straight into two text
 * views, with no formatting and no click handling.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.MessageInfo;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageInfo> {

    public MessageAdapter(Context context, List<MessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MessageInfo item, int positon) {
        // The time is shown as the raw string, unlike the adapters that format timestamps with
        // DateTool.
        holder.setTextViewText(R.id.tv_message_time,item.getCreate_time());
        holder.setTextViewText(R.id.tv_message_content,item.getContent());
    }
}
