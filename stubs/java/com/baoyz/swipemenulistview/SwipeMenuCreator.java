// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (the "SwipeMenuListView" library, not
// served by any registry): fills the menu of each new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
