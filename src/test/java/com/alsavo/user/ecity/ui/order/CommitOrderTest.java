/*
 * Drives the order confirmation screen, starting from a cart built in code, through coupon choice
 * to the pay screen. It checks both the shown totals and what the server stored. commit fills
 * CommitOrderAty's intent with one merchant's cart. open launches a second screen with a calling
 * activity set so it can answer with a result, and that result is handed back to the order screen
 * through receiveResult. The static helpers are also used by the other order tests in this
 * package.
 */
package com.alsavo.user.ecity.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.ui.mine.CouponAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommitOrderTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    /** A cart of one merchant: id, price, number triples. */
    public static CommitOrderAty commit(String merchant, String price, Object... goods) {
        ArrayList<BusinessSortInfo> cart = new ArrayList<>();
        for (int i = 0; i < goods.length; i += 3) {
            BusinessSortInfo info = new BusinessSortInfo();
            info.setGoods_id((String) goods[i]);
            info.setGoods_price((String) goods[i + 1]);
            info.setNumber((Integer) goods[i + 2]);
            cart.add(info);
        }
        // delivery_fee is fixed at 0.0, and count is the number of cart entries as a string, not
        // the total quantity: entries with quantities 2, 1 and 1 give "3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitOrderAty.class)
                .putExtra("price", price).putExtra("delivery_fee", 0.0).putExtra("count", "" + cart.size())
                .putExtra("merchant_id", merchant).putParcelableArrayListExtra("data", cart);
        return Robolectric.buildActivity(CommitOrderAty.class, intent).setup().get();
    }

    /** Starts the screen an activity asked for, as if for a result from caller. */
    public static <T extends Activity> T open(Class<T> type, Intent intent, Activity caller) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // The calling activity is set on the shadow before setup, because onCreate runs inside
        // setup and may already read its caller.
        shadowOf(c.get()).setCallingActivity(new ComponentName(caller, caller.getClass()));
        return c.setup().get();
    }

    /** Clicks, then runs the main looper so the click debouncer is enabled again. */
    public static void click(View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    @Test
    public void defaultAddressAndPickedCouponReachThePayScreen() {
        CommitOrderAty aty = commit("1", "35.0", "1", "8.50", 2, "2", "6.00", 1, "3", "12.00", 1);
        TestSupport.waitFor(() -> aty.mLlHaveAddress.getVisibility() == View.VISIBLE);
        assertEquals("易小城", aty.mTvName.getText().toString());

        click(aty.findViewById(R.id.rl_daijinquan));
        ShadowActivity.IntentForResult asked = TestSupport.nextStartedForResult(aty);
        // The coupon screen receives the cart price, 35.0, to judge which coupons apply.
        assertEquals(35.0, asked.intent.getDoubleExtra("order_price", 0), 0);
        CouponAty coupons = open(CouponAty.class, asked.intent, aty);
        TestSupport.waitFor(() -> list(coupons).getCount() == 1);
        shadowOf(list(coupons)).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        // The coupon screen's own result intent is delivered to the order screen by hand. 35.0
        // less the picked coupon must show as ￥30.0.
        shadowOf(aty).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("￥30.0", aty.mTvPrice.getText().toString());

        click(aty.mTvCommit);
        TestSupport.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        // The pay screen is built from the intent the order screen started and must show the
        // discounted 30.0, not the cart price.
        PayOrderAty pay = Robolectric.buildActivity(PayOrderAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        assertEquals(30.0, Double.parseDouble(pay.tvPrice.getText().toString()), 0.001);
    }

    @Test
    public void couponAboveTheOrderPriceIsRefused() {
        // 2.00 × 10 gives an order price of 20.0. The only coupon listed is refused with a toast,
        // and the coupon screen stays open instead of returning a result.
        CommitOrderAty aty = commit("2", "20.0", "4", "2.00", 10);
        click(aty.findViewById(R.id.rl_daijinquan));
        CouponAty coupons = open(CouponAty.class, TestSupport.nextStartedForResult(aty).intent, aty);
        TestSupport.waitFor(() -> list(coupons).getCount() == 1);
        shadowOf(list(coupons)).performItemClick(0);
        assertEquals("该代金券不可用", TestSupport.latestToast());
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void anotherCouponReplacesTheDiscount() {
        CommitOrderAty aty = commit("1", "30", "1", "10.00", 3);
        // Two coupons are returned in turn, worth 5 and then 10. 30 less only the second gives
        // ￥20.0, while subtracting both would give ￥15.0, so the later coupon replaces the earlier
        // one on both price views.
        for (String price : new String[]{"5", "10"}) {
            TestSupport.waitFor(() -> true);
            click(aty.findViewById(R.id.rl_daijinquan));
            shadowOf(aty).receiveResult(TestSupport.nextStartedForResult(aty).intent, Activity.RESULT_OK,
                    new Intent().putExtra("m_cou_id", price).putExtra("price", price));
        }
        assertEquals("￥20.0", aty.mTvPrice.getText().toString());
        assertEquals("￥20.0", aty.mTvPrice2.getText().toString());
    }

    @Test
    public void noAddressIsRefused() throws Exception {
        // Deletes the member's default address on the server first, so the screen finds none,
        // shows ll_empty and toasts. Committing then only toasts and starts nothing.
        String id = PayOrderTest.defaultAddressId();
        PayOrderTest.api(com.alsavo.user.ecity.http.Address.class).deleteAddress(id).execute();
        CommitOrderAty aty = commit("1", "20.0", "1", "10.00", 2);
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals(View.VISIBLE, aty.mLlEmpty.getVisibility());
        click(aty.mTvCommit);
        assertEquals("请选择地址", TestSupport.latestToast());
        assertNull(shadowOf(aty).getNextStartedActivity());
    }

    @Test
    public void theOrderHoldsTheCartsGoods() throws Exception {
        // 2.00 × 4 + 7.50 × 2 = 23.0, which the stored order must carry as order_price. goods_list
        // is checked by the product names of goods 4 and 6.
        CommitOrderAty aty = commit("2", "23.0", "4", "2.00", 4, "6", "7.50", 2);
        TestSupport.waitFor(() -> aty.mLlHaveAddress.getVisibility() == View.VISIBLE);
        click(aty.mTvCommit);
        TestSupport.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        String orderId = shadowOf(aty).getNextStartedActivity().getStringExtra("order_id");
        String body = PayOrderTest.api(com.alsavo.user.ecity.http.Order.class).orderInfo(orderId).execute().body().string();
        String goods = JSON.parseObject(body).getJSONObject("data").getJSONArray("goods_list").toJSONString();
        assertTrue(goods.contains("矿泉水") && goods.contains("薯片"));
        assertEquals(23.0, JSON.parseObject(body).getJSONObject("data").getDoubleValue("order_price"), 0.001);
    }
}
