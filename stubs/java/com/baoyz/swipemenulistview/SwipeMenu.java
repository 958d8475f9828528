// Stand-in for com.baoyz.swipemenulistview.SwipeMenu (the "SwipeMenuListView" library, not served
// by any registry): the buttons one row shows when it is swiped left.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
