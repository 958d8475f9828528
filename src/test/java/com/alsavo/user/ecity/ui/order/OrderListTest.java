package com.alsavo.user.ecity.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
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
        main.findViewById(R.id.tv_order).performClick();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        AllOrderFgt all = (AllOrderFgt) main.getSupportFragmentManager().findFragmentByTag("tab1");
        PagerAdapter pages = all.viewPager.getAdapter();
        OrderFgt[] tabs = new OrderFgt[5];
        for (int i = 0; i < 5; i++) {
            tabs[i] = (OrderFgt) ((android.support.v4.app.FragmentStatePagerAdapter) pages).getItem(i);
        }
        TestSupport.waitFor(() -> {
            for (int i = 0; i < 5; i++) {
                if (tabs[i].listview == null || tabs[i].listview.getCount() != counts[i]) {
                    return false;
                }
            }
            return true;
        });
        return tabs;
    }

    private static TextView cell(OrderFgt tab, int row, int id) {
        return (TextView) tab.listview.getAdapter().getView(row, null, tab.listview).findViewById(id);
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        PayOrderTest.newOrder();
        OrderFgt[] tabs = tabs(5, 1, 0, 2, 1);
        assertEquals("待支付", cell(tabs[0], 0, R.id.tv_state).getText().toString());
        assertEquals("共3件商品  合计：", cell(tabs[1], 0, R.id.tv_buy_num).getText().toString());
        assertEquals("待收货", cell(tabs[3], 0, R.id.tv_state).getText().toString());
        assertEquals("立即评价", cell(tabs[4], 0, R.id.tv_btn_right).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheList() throws Exception {
        String orderId = PayOrderTest.newOrder().getStringExtra("order_id");
        OrderFgt[] tabs = tabs(5, 1, 0, 2, 1);
        cell(tabs[1], 0, R.id.tv_btn_left).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> tabs[1].listview.getCount() == 0);
        assertEquals("订单已取消", TestSupport.latestToast());
        assertEquals("6", PayOrderTest.status(orderId));
    }
}
