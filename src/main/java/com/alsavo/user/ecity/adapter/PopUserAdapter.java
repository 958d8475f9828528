/*
 * Binds user rows by loading the avatar from its URL and showing the account name and a creation
 * time formatted to the minute.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.PopUserInfo;

import java.util.List;

public class PopUserAdapter extends CommonAdapter<PopUserInfo> {

    public PopUserAdapter(Context context, List<PopUserInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PopUserInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head,item.getHead_pic());
        holder.setTextViewText(R.id.tv_name,item.getAccount());
        // The timestamp is converted by DateTool to "yyyy-MM-dd HH:mm"; for example, a morning
        // sign-up appears as date plus hour and minute.
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
    }
}
