/*
 * Binds review rows with the reviewer's nickname, the review date, the text and the reviewed
 * goods, and sets a rating bar from the merchant score.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.PinJiaInfo;

import java.util.List;

public class PinJiaAdapter extends CommonAdapter<PinJiaInfo> {

    public PinJiaAdapter(Context context, List<PinJiaInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PinJiaInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name,item.getNickname())
                .setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(),"yyyy-MM-dd"))
                .setTextViewText(R.id.tv_content,item.getContent())
                .setTextViewText(R.id.tv_goods,item.getGoods_group());
        RatingBar ratingBar = holder.getView(R.id.rb_pinlun);
        // The score arrives as a string; a non-numeric value throws NumberFormatException, and
        // null throws NullPointerException.
        ratingBar.setRating(Float.parseFloat(item.getMerchant_score()));
    }
}
