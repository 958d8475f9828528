/*
 * Renders a side menu list whose rows are styled by each item's select flag: selected rows get a
 * white background and divider with toolbar-coloured text, and unselected rows get the app
 * background and normal divider. Tapping a row reports its position to the adapter callback with
 * code 0. It then marks that item as the only selected one and redraws the list, so the previous
 * highlight is cleared.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.LeftMenuInfo;

import java.util.List;

public class LeftMenuAdapter extends CommonAdapter<LeftMenuInfo> {

    public LeftMenuAdapter(Context context, List<LeftMenuInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final LeftMenuInfo item, final int positon) {
        holder.setTextViewText(R.id.tv_menu, item.getMenu_name());
        // Both branches set all three colours, so a reused row never keeps the styling of the item
        // it showed before.
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.rl_menu_bg, mContext.getResources().getColor(R.color.white))
                    .setBackgroundColor(R.id.v_divier, mContext.getResources().getColor(R.color.white))
                    .setTextViewTextColor(R.id.tv_menu, mContext.getResources().getColor(R.color.toolbar_bg));
        } else {
            holder.setBackgroundColor(R.id.rl_menu_bg, mContext.getResources().getColor(R.color.app_bg))
                    .setBackgroundColor(R.id.v_divier, mContext.getResources().getColor(R.color.divier_color))
                    .setTextViewTextColor(R.id.tv_menu, mContext.getResources().getColor(R.color.black_gray));
        }
        holder.setOnClick(R.id.rl_menu_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before any flag changes, so the receiver still sees the old
                // selection.
                adapterCallback.adapterInfotoActiity(positon, 0);
                item.setIsSelect(true);
                for (int i = 0; i < mDatas.size(); i++) {
                    // Compares by reference, so an item equal in content but a different object is
                    // still cleared.
                    if (item != mDatas.get(i)) {
                        mDatas.get(i).setIsSelect(false);
                    }
                }
                // Needed because the other rows' flags changed while their views were not touched.
                notifyDataSetChanged();
            }
        });
    }
}
