// Part of the stand-in for the "SwipeMenuListView" library (com.baoyz.swipemenulistview): one row
// of a SwipeMenuListView, the adapter's row with the menu buttons to its right, out of sight until
// the row is moved left.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

class SwipeMenuLayout extends ViewGroup {

    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private final int menuWidth;
    private View content;
    private int offset;
    private int position;

    SwipeMenuLayout(Context context, SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        this.menu = menu;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout button = new LinearLayout(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(item.getIcon());
                button.addView(icon);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            width += item.getWidth();
        }
        menuWidth = width;
        addView(menuView);
    }

    SwipeMenu getMenu() {
        return menu;
    }

    View getContentView() {
        return content;
    }

    void setContentView(View view) {
        if (content == view) {
            return;
        }
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, 0);
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    int getOffset() {
        return offset;
    }

    boolean isOpen() {
        return offset != 0;
    }

    /** Moves the row offset pixels to the right (between -menu width and 0). */
    void setOffset(int offset) {
        this.offset = Math.max(-menuWidth, Math.min(0, offset));
        int width = getWidth();
        int height = getHeight();
        if (content != null) {
            content.layout(this.offset, 0, this.offset + width, height);
        }
        menuView.layout(width + this.offset, 0, width + this.offset + menuWidth, height);
    }

    /** After a drag: shows the whole menu when more than half of it is out, else closes it. */
    void settle() {
        // The menu jumps straight to fully open or fully closed here, as do open and close below,
        // whereas the library's SwipeMenuLayout scrolls it there smoothly with a Scroller.
        setOffset(-offset > menuWidth / 2 ? -menuWidth : 0);
    }

    void open() {
        setOffset(-menuWidth);
    }

    void close() {
        setOffset(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec, 0, lp == null ? LayoutParams.MATCH_PARENT : lp.width);
            int childHeight = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            content.measure(childWidth, childHeight);
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(offset, 0, offset + width, height);
        }
        menuView.layout(width + offset, 0, width + offset + menuWidth, height);
    }
}
