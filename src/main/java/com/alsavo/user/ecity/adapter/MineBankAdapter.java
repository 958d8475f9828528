/*
 * Binds each bank card row: the bank icon is loaded from its URL into the logo image, and the bank
 * name and card number are shown as text.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BankInfo;

import java.util.List;

public class MineBankAdapter extends CommonAdapter<BankInfo> {

    public MineBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_logo,item.getBank_icon());
        holder.setTextViewText(R.id.tv_bank_name,item.getBank_name());
        // The card number is shown exactly as the item holds it; no masking happens here.
        holder.setTextViewText(R.id.tv_bank_num,item.getCard_number());
    }
}
