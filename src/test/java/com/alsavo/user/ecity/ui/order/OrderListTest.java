/*
 * Checks the five order tabs of the main screen against server data, covering the listing,
 * cancelling, paging and loading after a late login. The tabs helper opens the orders tab and
 * takes each page's OrderFgt from the pager adapter. It then waits until every list exists and
 * holds the expected row count, so each test starts from settled lists. Orders created through
 * PayOrderTest.newOrder add to the member's existing ones.
 */
package com.alsavo.user.ecity.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.ui.MainAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    /** The five OrderFgt of the orders tab, once each shows the given number of rows. */
    private static OrderFgt[] tabs(int... counts) {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        CommitOrderTest.click(main.findViewById(R.id.tv_order));
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        AllOrderFgt all = (AllOrderFgt) main.getSupportFragmentManager().findFragmentByTag("tab1");
        PagerAdapter pages = all.viewPager.getAdapter();
        OrderFgt[] tabs = new OrderFgt[5];
        for (int i = 0; i < 5; i++) {
            tabs[i] = (OrderFgt) ((android.support.v4.app.FragmentStatePagerAdapter) pages).getItem(i);
        }
        TestSupport.waitFor(() -> {
            for (int i = 0; i < 5; i++) {
                // A tab is ready once its listview exists and, when its count is zero or more, its
                // rows match. && binds tighter than ||, so a negative count skips only the row
                // check, as loadMore does for its growing first tab.
                if (tabs[i].listview == null || counts[i] >= 0 && rows(tabs[i]) != counts[i]) {
                    return false;
                }
            }
            return true;
        });
        return tabs;
    }

    /** Rows of orders, without the load-more footer. */
    private static int rows(OrderFgt tab) {
        // Subtracting footer views leaves only order rows; the load-more footer would otherwise
        // count as one.
        return tab.listview.getCount() - tab.listview.getFooterViewsCount();
    }

    private static TextView cell(OrderFgt tab, int row, int id) {
        // Inflates a fresh row view each call, so changes to a cell are not seen by later calls.
        return (TextView) tab.listview.getAdapter().getView(row, null, tab.listview).findViewById(id);
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        PayOrderTest.newOrder();
        // With one new unpaid order the tabs hold 5, 1, 0, 2 and 1 rows; the first tab holds 4
        // without it.
        OrderFgt[] tabs = tabs(5, 1, 0, 2, 1);
        assertEquals("待支付", cell(tabs[0], 0, R.id.tv_state).getText().toString());
        assertEquals("￥25.50", cell(tabs[1], 0, R.id.money_tv).getText().toString());
        assertEquals("待收货", cell(tabs[3], 0, R.id.tv_state).getText().toString());
        assertEquals("立即评价", cell(tabs[4], 0, R.id.tv_btn_right).getText().toString());
    }

    /** Logged in while the orders tab was hidden: shown again, the tab loads its shown page. */
    @Test
    public void theOrdersTabLoadsWhenShownAgainAfterLogin() {
        // Login is off while MainAty is built and the orders tab is first shown. It is switched on
        // only after moving to the mine tab, so the tab must load its first page, 4 rows, when
        // shown again.
        UserManger.setIsLogin(false);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        CommitOrderTest.click(main.findViewById(R.id.tv_order));
        AllOrderFgt all = (AllOrderFgt) main.getSupportFragmentManager().findFragmentByTag("tab1");
        OrderFgt first = (OrderFgt) ((FragmentStatePagerAdapter) all.viewPager.getAdapter()).getItem(0);
        CommitOrderTest.click(main.findViewById(R.id.tv_mine));
        UserManger.setIsLogin(true);
        CommitOrderTest.click(main.findViewById(R.id.tv_order));
        TestSupport.waitFor(() -> rows(first) == 4);
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheList() throws Exception {
        String orderId = PayOrderTest.newOrder().getStringExtra("order_id");
        OrderFgt[] tabs = tabs(5, 1, 0, 2, 1);
        // The left button of the single unpaid row asks for confirmation. The positive button
        // cancels the order, the row leaves tab 1 and the server status becomes "6".
        CommitOrderTest.click(cell(tabs[1], 0, R.id.tv_btn_left));
        CommitOrderTest.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(tabs[1]) == 0);
        assertEquals("订单已取消", TestSupport.latestToast());
        assertEquals("6", PayOrderTest.status(orderId));
    }

    @Test
    public void loadMoreAppendsEachPageOnce() throws Exception {
        // Eight new orders on top of the four existing ones give 12, more than the first page
        // holds.
        for (int i = 0; i < 8; i++) {
            PayOrderTest.newOrder();
        }
        OrderFgt all = tabs(-1, 8, 0, 2, 1)[0];
        TestSupport.waitFor(() -> rows(all) >= 10);
        // The footer sits at position rows(all), right after the last order row. It is clicked
        // repeatedly, first until the list holds 12 rows and then until it says nothing more
        // remains.
        TextView footer = (TextView) all.listview.getAdapter().getView(rows(all), null, all.listview);
        TestSupport.waitFor(() -> {
            footer.performClick();
            return rows(all) == 12;
        });
        TestSupport.waitFor(() -> {
            footer.performClick();
            return "没有更多了".equals(footer.getText().toString());
        });
        // Collecting order ids in a set catches a page appended twice: 12 distinct ids and 12 rows
        // mean every order appears once.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < rows(all); i++) {
            ids.add(((com.alsavo.user.ecity.domain.OrderInfo) all.listview.getItemAtPosition(i)).getOrder_id());
        }
        assertEquals(12, ids.size());
        assertEquals(12, rows(all));
    }
}
