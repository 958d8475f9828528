/*
 * Binds income and expense records with a title, content and an amount whose sign and colour come
 * from the symbol field. The separator line under the last row is hidden.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.ShouZhiInfo;

import java.util.List;

public class ShouzhiAdapter extends CommonAdapter<ShouZhiInfo> {

    public ShouzhiAdapter(Context context, List<ShouZhiInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShouZhiInfo item, int positon) {
        // With four records, position 3 hides the line; GONE removes its space, and the else
        // branch restores it on reused rows.
        if (positon == getCount()-1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        holder.setTextViewText(R.id.tv_titile,item.getTitle());
        holder.setTextViewText(R.id.tv_content,item.getContent());
        TextView tvMoney = holder.getView(R.id.tv_money);
        // Symbol "0" shows an amount of "12.50" as "+12.50" in orange. Any other value, including
        // null-free codes like "1", shows "-12.50" in gray, and a null symbol throws
        // NullPointerException.
        if (item.getSymbol().equals("0")) {
            tvMoney.setText("+"+item.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            tvMoney.setText("-"+item.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.black_gray));
        }
    }
}
