/*
 * Runs the grouped goods list of a shop and keeps it in step with a left menu ListView backed by
 * LeftMenuAdapter. convert turns items into rows. Count edits go back into the items and out
 * through adapterCallback. onScroll moves the pinned header and, only while isScroll is true,
 * rewrites the menu's selection flags. setLeftListView must be called before group titles or menu
 * syncing can happen; until then no title shows and the menu is left alone.
 */
package com.alsavo.user.ecity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.base.BaseFrameAty;
import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.LeftMenuInfo;
import com.alsavo.user.ecity.view.CircleSelectNumberBtn;
import com.alsavo.user.ecity.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.HashMap;
import java.util.List;

/**
 * The shop's goods, group by group (type = 1-based menu index). A row shows its group's title where
 * the group starts; count changes are written into the item and reported with code 1. As the scroll
 * listener of the list it keeps the pinned title and the left menu's selection on the group in view.
 */
public class BusinessSortAdapter extends CommonAdapter<BusinessSortInfo>
        implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * false while the list moves because a menu entry was tapped (the menu then keeps the tapped
     * entry selected); the user's own scrolling sets it true again.
     */
    public static boolean isScroll = false;

    /**
     * The menu whose LeftMenuAdapter entries onScroll reselects; null until setLeftListView.
     */
    private ListView leftListView;
    /**
     * First row of each group to the group's type.
     */
    private HashMap<Integer, Integer> groupStarts;

    /**
     * The row layout is fixed here, while the other adapters take it as a parameter.
     */
    public BusinessSortAdapter(Context context, List<BusinessSortInfo> mDatas, AdapterCallback adapterCallback) {
        super(context, mDatas, R.layout.buiness_good_sort_choose_item, adapterCallback);
    }

    /**
     * Replaces the callback given to the constructor; listeners set after this call use the new
     * one.
     */
    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Sets the menu and the group start map together. Nothing here calls notifyDataSetChanged, so
     * rows that are already bound keep their titles until they are drawn again.
     */
    public void setLeftListView(ListView leftListView, HashMap<Integer, Integer> groupStarts) {
        this.leftListView = leftListView;
        this.groupStarts = groupStarts;
    }

    @Override
    public void convert(ViewHolder holder, final BusinessSortInfo item, final int positon) {
        // A title shows only on rows that are keys of groupStarts. With {0→1, 5→2}, rows 0 and 5
        // show titles and rows 1 to 4 do not.
        if (groupStarts != null && groupStarts.containsKey(positon)) {
            holder.setViewVisibility(R.id.tv_title, View.VISIBLE)
                    .setTextViewText(R.id.tv_title, item.getG_t_name());
        } else {
            holder.setViewVisibility(R.id.tv_title, View.GONE);
        }
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setImageByUrl(R.id.iv_good, item.getGoods_logo())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
                .setTextViewText(R.id.tv_sale_num, "销量" + item.getSales())
                .setViewVisibility(R.id.v_divier, item.isLast() ? View.INVISIBLE : View.VISIBLE);
        // The number button is reused along with the row view, so its count and its listener are
        // both reset on every bind to point at this item.
        final CircleSelectNumberBtn selectNumberBtn = holder.getView(R.id.btn_number);
        selectNumberBtn.setNum(item.getNumber() + "");
        selectNumberBtn.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {
            @Override
            public void btnNumber(String num, boolean isAdd) {
                // Deal items ("1") stop at limit_num, as in the cart.
                if (isAdd && "1".equals(item.getIs_deals())
                        && Integer.parseInt(num) > Integer.parseInt(item.getLimit_num())) {
                    // With limit_num "3", a press of add at 3 gives num "4", so the button goes
                    // back to 3, the item stores 3 and a toast names the limit. parseInt throws on
                    // a num or limit_num that is not a number.
                    selectNumberBtn.setNum(item.getLimit_num());
                    item.setNumber(Integer.parseInt(item.getLimit_num()));
                    ((BaseFrameAty) mContext).showToast("该商品限购" + item.getLimit_num() + "件");
                } else {
                    item.setNumber(Integer.parseInt(num));
                }
                // Reports the row position, not the item, with code 1 after every change,
                // including a clamped one.
                adapterCallback.adapterInfotoActiity(positon, 1);
            }
        });
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Positions outside the data, such as -1 or getCount(), hide the pinned header.
        if (position < 0 || position >= getCount()) {
            return PINNED_HEADER_GONE;
        }
        // A group's last row returns PUSHED_UP, so the next group's title can push the pinned one
        // out. Every other row keeps it fully visible.
        return getItem(position).isLast() ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    /**
     * Titles the pinned header with the group of the given row; getItem needs a valid position
     * here.
     */
    @Override
    public void configurePinnedHeader(View header, int position) {
        ((TextView) header.findViewById(R.id.tv_title)).setText(getItem(position).getG_t_name());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger drag sets the flag. Fling and idle states leave it as it is, so a scroll
        // started by a menu tap is not synced until the user touches the list.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is positioned on every scroll, before the menu checks and regardless of them.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
        // Stops when no menu is attached, or when firstVisibleItem is past the data, such as a
        // footer row.
        if (!isScroll || leftListView == null || firstVisibleItem >= getCount()) {
            return;
        }
        // type is 1-based, so type 3 selects menu index 2; type 0 gives -1, which is rejected
        // below.
        int menu = getItem(firstVisibleItem).getType() - 1;
        List<LeftMenuInfo> menus = ((LeftMenuAdapter) leftListView.getAdapter()).findAll();
        // Also returns when the entry is already selected, so the menu is not redrawn and
        // rescrolled on every scroll frame.
        if (menu < 0 || menu >= menus.size() || menus.get(menu).isSelect()) {
            return;
        }
        // Exactly one entry is left selected after this loop.
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setIsSelect(i == menu);
        }
        ((LeftMenuAdapter) leftListView.getAdapter()).notifyDataSetChanged();
        // Brings the newly selected entry into view in the menu.
        leftListView.smoothScrollToPosition(menu);
    }
}
