/*
 * Pays for orders, fails to pay and reviews orders. The static helpers here reach the server
 * directly through RetrofitUtils to create fixtures and read back stored status. newOrder creates
 * an unpaid order for the current member and wraps its order_id, order_sn and price in a
 * PayOrderAty intent. status reads one order's status field. The other order tests in this package
 * call these helpers too.
 */
package com.alsavo.user.ecity.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.alipay.PayResult;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Address;
import com.alsavo.user.ecity.http.Order;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.and.yzy.frame.util.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    static <T> T api(Class<T> type) {
        return RetrofitUtils.createApi(type);
    }

    static String defaultAddressId() throws Exception {
        // Reads address_id from the getOneAddress answer for the current member. AppJsonUtil gives
        // null when the answer has flag error.
        return AppJsonUtil.getString(api(Address.class).getOneAddress(UserManger.getM_id()).execute().body().string(), "address_id");
    }

    /** An unpaid order of member 1 made through the API: the PayOrderAty intent for it. */
    static Intent newOrder() throws Exception {
        // Each call creates a new order on the server for three of goods 1, sent to the default
        // address looked up just before.
        String body = api(Order.class).addOrder(UserManger.getM_id(), "1", "0", "",
                "[{\"goods_id\":\"1\",\"number\":\"3\"}]", defaultAddressId()).execute().body().string();
        return new Intent(RuntimeEnvironment.getApplication(), PayOrderAty.class)
                .putExtra("order_id", AppJsonUtil.getString(body, "order_id"))
                .putExtra("order_sn", AppJsonUtil.getString(body, "order_sn"))
                .putExtra("price", AppJsonUtil.getString(body, "order_price"));
    }

    static String status(String orderId) throws Exception {
        return AppJsonUtil.getString(api(Order.class).orderInfo(orderId).execute().body().string(), "status");
    }

    @Test
    public void balancePaysAndTheDetailsShowStatus1() throws Exception {
        PayOrderAty pay = Robolectric.buildActivity(PayOrderAty.class, newOrder()).setup().get();
        // Balance is chosen by checking its radio button before confirming. Success starts the
        // order details, whose state text, right button and hidden left button are checked.
        pay.radiobtnPayYue.setChecked(true);
        CommitOrderTest.click(pay.findViewById(R.id.fbtn_confirm));
        TestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderDetailsAty details = Robolectric.buildActivity(OrderDetailsAty.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> details.tvState.getText().length() > 0);
        assertEquals("待接单", details.tvState.getText().toString());
        assertEquals("取消订单", details.tvBtnRight.getText().toString());
        assertEquals(View.GONE, details.tvBtnLeft.getVisibility());
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        Intent intent = newOrder();
        ActivityController<PayOrderAty> controller = Robolectric.buildActivity(PayOrderAty.class, intent).setup();
        PayOrderAty pay = controller.get();
        pay.radiobtnPayZfb.setChecked(true);
        CommitOrderTest.click(pay.findViewById(R.id.fbtn_confirm));
        // Pausing and resuming the activity, as on return from the payment step, makes it report a
        // failure. The test expects a toast, an open screen and an order still at status "0".
        controller.pause().resume();
        TestSupport.waitFor(() -> "支付失败".equals(TestSupport.latestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("0", status(intent.getStringExtra("order_id")));
    }

    @Test
    public void payResultReadsTheStatus() {
        // PayResult takes the value inside the braces after resultStatus=; the memo and result
        // parts don't change it.
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={partner=\"1\"&success=\"true\"}").getResultStatus());
        assertEquals("8000", new PayResult("resultStatus={8000};memo={处理中};result={}").getResultStatus());
        // Here the string returned by PayTask.pay parses to status 6001.
        assertEquals("6001", new PayResult(new PayTask(null).pay("x")).getResultStatus());
    }

    @Test
    public void anOrderToReviewIsReviewedFromItsDetails() throws Exception {
        String list = api(Order.class).orderList(UserManger.getM_id(), "1", "5").execute().body().string();
        // The first order from the list call with "1" and "5" is taken, and its details must show
        // the review button before the test continues.
        String orderId = JSON.parseObject(list).getJSONArray("data").getJSONObject(0).getString("order_id");
        OrderDetailsAty details = Robolectric.buildActivity(OrderDetailsAty.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        TestSupport.waitFor(() -> "立即评价".equals(details.tvBtnRight.getText().toString()));
        CommitOrderTest.click(details.tvBtnRight);
        OrderPinjiaAty review = Robolectric.buildActivity(OrderPinjiaAty.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Committing with no text is refused with a toast. After a rating of 4 and some text, the
        // review screen finishes and the order's status becomes "5".
        CommitOrderTest.click(review.tvCommit);
        assertEquals("请填写评价", TestSupport.latestToast());
        review.shopRatingbar.setRating(4);
        review.editContent.setText("很新鲜");
        TestSupport.waitFor(() -> true);
        CommitOrderTest.click(review.tvCommit);
        TestSupport.waitFor(review::isFinishing);
        assertEquals("5", status(orderId));
    }
}
