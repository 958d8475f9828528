/*
 * Binds each CouponInfo to one row and turns its raw fields into display text.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.CouponInfo;

import java.util.List;

/**
 * One row per coupon: value, name, spending condition, end date and whether it was used.
 */
public class CouponAdapter extends CommonAdapter<CouponInfo> {

    public CouponAdapter(Context context, List<CouponInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CouponInfo item, int positon) {
        // Only an is_used of "1" shows the used label; any other value, null included, shows
        // unused. The end time goes through DateTool with a date-only pattern. Value and condition
        // are printed as given: a yuan sign goes before the value, and the condition sits inside a
        // spend-at-least phrase.
        holder.setTextViewText(R.id.tv_value, "￥" + item.getValue())
                .setTextViewText(R.id.tv_name, item.getCou_name())
                .setTextViewText(R.id.tv_condition, "满" + item.getCondition() + "元可用")
                .setTextViewText(R.id.tv_time, "有效期至 " + DateTool.timestampToStrTime(item.getUse_end_time(), "yyyy-MM-dd"))
                .setTextViewText(R.id.tv_state, "1".equals(item.getIs_used()) ? "已使用" : "未使用");
    }
}
