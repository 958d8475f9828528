/*
 * Binds BankInfo entries to rows that show the bank logo loaded from bank_icon and a label joining
 * the bank name with the card number.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BankInfo;

import java.util.List;

public class TiXianBankAdapter extends CommonAdapter<BankInfo> {
    public TiXianBankAdapter(Context context, List<BankInfo> mList,int itemLayoutId) {
        super(context, mList,itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_logo,item.getBank_icon());
        // The label is the name followed by the full card number in parentheses, so name "ABC" and
        // card "6222001234" give "ABC(6222001234)"; getTailnum is not used here.
        holder.setTextViewText(R.id.tv_bank_info,item.getBank_name()+"("+item.getCard_number()+")");
    }
}
