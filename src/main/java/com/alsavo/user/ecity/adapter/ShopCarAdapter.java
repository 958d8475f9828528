/*
 * Binds shopping-cart rows with the goods name, a per-portion price and a number stepper. Every
 * stepper change is written back into the item's number, and the callback is then told with the
 * row position and code 3. For items flagged as deals, increases are capped at the item's limit,
 * which resets the stepper and shows a toast.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.view.CircleSelectNumberBtn;

import java.util.List;

public class ShopCarAdapter extends CommonAdapter<BusinessSortInfo> {

    public ShopCarAdapter(Context context, List<BusinessSortInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final BusinessSortInfo item, final int positon) {
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price() + "元/份");
        final CircleSelectNumberBtn selectNumberBtn = holder.getView(R.id.btn_number);
        // The count is an int, turned into the string the stepper expects.
        selectNumberBtn.setNum(item.getNumber()+"");
        // Hides the minus button at zero and shows it otherwise; both branches are needed because
        // rows are reused.
        if (item.getNumber() == 0) {
            selectNumberBtn.setBtn_downVisibility(false);
        } else {
            selectNumberBtn.setBtn_downVisibility(true);
        }
        selectNumberBtn.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                if (isAdd) {
                    // Only the deal flag "1" applies a limit. For example, with limit_num "2", a
                    // stepper value of "3" is reset to "2", the number becomes 2 and a toast names
                    // the limit, while "2" is kept as is.
                    if (item.getIs_deals().equals("1")) {
                        int limit_number = Integer.parseInt(item.getLimit_num());
                        if (Integer.parseInt(num) > limit_number) {
                            selectNumberBtn.setNum(item.getLimit_num());
                            item.setNumber(limit_number);
                            ((BaseFrameAty) mContext).showToast("该商品限购" + item.getLimit_num() + "件");
                        } else {
                            item.setNumber(Integer.parseInt(num));
                        }
                        adapterCallback.adapterInfotoActiity(positon,3);
                    } else {
                        item.setNumber(Integer.parseInt(num));
                        adapterCallback.adapterInfotoActiity(positon,3);
                    }
                } else {
                    // Decreases are stored as reported, with no limit or lower-bound check in this
                    // method.
                    item.setNumber(Integer.parseInt(num));
                    adapterCallback.adapterInfotoActiity(positon,3);
                }

            }
        });
    }
}
