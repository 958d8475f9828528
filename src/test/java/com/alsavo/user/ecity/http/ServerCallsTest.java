/*
 * Each test starts its own stub server in setUp, so balances, passwords, codes and read marks
 * changed by one test are not seen by the next. Small helpers turn a Retrofit call into the raw
 * JSON body and read its flag, message or data array. Verification codes are read back from the
 * server through verifyCode, which lets the register, password-reset and phone-change flows run
 * end to end without a screen.
 */
package com.alsavo.user.ecity.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.and.yzy.frame.util.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import stubserver.MallServer;

/**
 * The declared API calls no screen makes, each through the app's own Retrofit interface against the
 * stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * This account cannot log in before it is registered, which the register test relies on.
     */
    private static final String NEW_PHONE = "13900000009";
    private MallServer server;

    @Before
    public void setUp() {
        // A fresh server per test resets every account, balance, coupon and order to the server's
        // starting data.
        server = TestSupport.startServer();
    }

    private static <T> T api(Class<T> type) {
        return RetrofitUtils.createApi(type);
    }

    /**
     * The call runs synchronously on the test thread, so no looper idling is needed, and the whole
     * body comes back as text.
     */
    private static String call(Call<ResponseBody> call) throws Exception {
        return call.execute().body().string();
    }

    /**
     * A result counts as successful only when its flag field equals "success"; a missing flag
     * reads as failure.
     */
    private static boolean ok(String result) {
        return "success".equals(JSON.parseObject(result).getString("flag"));
    }

    private static String message(String result) {
        return AppJsonUtil.getResultInfo(result).getMessage();
    }

    private static JSONArray rows(String result) {
        return JSON.parseObject(result).getJSONArray("data");
    }

    /**
     * The send must succeed first; the code is then taken from what the server recorded for that
     * account.
     */
    private String sendCode(String account, String type) throws Exception {
        assertTrue(ok(call(api(RegisterLog.class).sendVerify(account, type))));
        return server.verifyCode(account);
    }

    private static boolean logsIn(String account, String password) throws Exception {
        return ok(call(api(RegisterLog.class).Login(account, password)));
    }

    @Test
    public void registerTakesOnlyTheSentCode() throws Exception {
        String code = sendCode(NEW_PHONE, "1");
        // The wrong code is picked so that it always differs from the sent one: if 111111 was
        // sent, 222222 is used, otherwise 111111.
        String wrong = call(api(RegisterLog.class).register(NEW_PHONE, "abcdef", code.equals("111111") ? "222222" : "111111"));
        assertEquals("验证码错误", message(wrong));
        // A register refused for a bad code must not create the account.
        assertFalse(logsIn(NEW_PHONE, "abcdef"));

        assertTrue(ok(call(api(RegisterLog.class).register(NEW_PHONE, "abcdef", code))));
        assertTrue(logsIn(NEW_PHONE, "abcdef"));
    }

    @Test
    public void resetPasswordWithCode() throws Exception {
        String code = sendCode("13800000002", "2");
        assertTrue(ok(call(api(RegisterLog.class).resetPassword("13800000002", "abcdef", code))));
        // After the reset the old password 123456 must stop working.
        assertFalse(logsIn("13800000002", "123456"));
        assertTrue(logsIn("13800000002", "abcdef"));
    }

    @Test
    public void modifyPasswordChecksTheOldOne() throws Exception {
        // Member 1's password is 123456, so 654321 is the wrong old password and must be refused
        // with the server's message.
        assertEquals("原密码错误", message(call(api(Member.class).modifyPassword("1", "654321", "abcdef"))));
        assertTrue(ok(call(api(Member.class).modifyPassword("1", "123456", "abcdef"))));
        assertTrue(logsIn("13800000001", "abcdef"));
    }

    @Test
    public void modifyAccountChecksOldPhoneThenNewPhone() throws Exception {
        Member member = api(Member.class);
        // The second step is refused while the old phone has not been verified by step one.
        assertEquals("请先验证原手机号", message(call(member.modifyAccountTwo("1", NEW_PHONE, "123456"))));
        assertTrue(ok(call(member.modifyAccountOne("1", "13800000001", sendCode("13800000001", "3")))));
        assertTrue(ok(call(member.modifyAccountTwo("1", NEW_PHONE, sendCode(NEW_PHONE, "3")))));
        // The password moves with the account to the new phone, and the old phone no longer logs
        // in.
        assertTrue(logsIn(NEW_PHONE, "123456"));
        assertFalse(logsIn("13800000001", "123456"));
    }

    @Test
    public void profileUpdateTakesNicknameAndHeadTogether() throws Exception {
        MediaType text = MediaType.parse("text/plain");
        // The parts are the member id, the nickname and a three-byte image, all sent in a single
        // request.
        String answer = call(api(Member.class).modifyBaseData(RequestBody.create(text, "1"),
                RequestBody.create(text, "城城"), RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})));
        assertEquals("城城", AppJsonUtil.getString(answer, "nickname"));
        assertTrue(AppJsonUtil.getString(answer, "head_pic").contains("/Uploads/head1_"));
    }

    @Test
    public void threeLoginKeepsOneMemberPerOpenid() throws Exception {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("openid", RequestBody.create(MediaType.parse("text/plain"), "wx-openid-1"));
        parts.put("nickname", RequestBody.create(MediaType.parse("text/plain"), "微信用户"));
        String first = call(api(RegisterLog.class).threeLogin(parts));
        // The same openid is sent twice and must map to the same m_id both times.
        String again = call(api(RegisterLog.class).threeLogin(parts));
        assertEquals("微信用户", AppJsonUtil.getString(first, "nickname"));
        assertEquals(AppJsonUtil.getString(first, "m_id"), AppJsonUtil.getString(again, "m_id"));
    }

    @Test
    public void rolloutTakesFromTheBalanceAndRecordsIt() throws Exception {
        Member member = api(Member.class);
        // The starting balance is 500.00: 500.01 is one cent too much, and 500.00 minus 20.50
        // gives the 479.50 checked below.
        assertEquals("余额不足", message(call(member.rollout("1", "500.01", "pay@example.com"))));
        assertTrue(ok(call(member.rollout("1", "20.50", "pay@example.com"))));
        assertEquals("479.50", AppJsonUtil.getString(call(member.myBalance("1")), "balance"));
        JSONArray records = rows(call(member.balancePayments("1")));
        assertEquals("20.50", records.getJSONObject(0).getString("money"));
        assertEquals("1", records.getJSONObject(0).getString("symbol"));
    }

    @Test
    public void messagesOfATypeCountAsReadOnceListed() throws Exception {
        Message message = api(Message.class);
        JSONArray index = rows(call(message.messageIndex("1", "1")));
        // Four message types come back; row 1 has one unread message, and the member centre
        // reports 4 unread in total.
        assertEquals(4, index.size());
        assertEquals("1", index.getJSONObject(1).getString("not_read_num"));
        assertEquals("4", AppJsonUtil.getString(call(api(Member.class).memberCenter("1")), "not_read_num"));

        // Listing these messages marks them read: row 1 drops from 1 to 0 unread and the member
        // total drops from 4 to 3.
        String id = rows(call(message.messageList("1", "1", "2", "1"))).getJSONObject(0).getString("message_id");
        assertEquals("0", rows(call(message.messageIndex("1", "1"))).getJSONObject(1).getString("not_read_num"));
        assertEquals("3", AppJsonUtil.getString(call(api(Member.class).memberCenter("1")), "not_read_num"));
        assertEquals("物流消息", AppJsonUtil.getString(call(message.messageInfo(id)), "title"));
    }

    @Test
    public void merchantTypePageSortsByDistanceOrComments() throws Exception {
        Merchant merchant = api(Merchant.class);
        // The same coordinates are used for both calls; only the last argument changes, 1 for
        // nearest and 2 for most comments.
        JSONArray near = rows(call(merchant.merchantTypePage("1", "117.159644", "39.098411", "1")));
        JSONArray most = rows(call(merchant.merchantTypePage("1", "117.159644", "39.098411", "2")));
        assertEquals("1", near.getJSONObject(0).getString("merchant_id"));
        assertEquals("3", near.getJSONObject(1).getString("merchant_id"));
        assertEquals("3", most.getJSONObject(0).getString("merchant_id"));
        // The comment-sorted list has only two rows.
        assertEquals(2, most.size());
    }

    @Test
    public void openPageAndArticles() throws Exception {
        assertTrue(AppJsonUtil.getString(call(api(OpenPage.class).getPic()), "pic").endsWith(".jpg"));
        assertEquals(2, rows(call(api(Article.class).setPage())).size());
        assertTrue(AppJsonUtil.getString(call(api(Article.class).userRegAgr()), "content").contains("注册"));
    }

    @Test
    public void exchangeCouponOncePerCode() throws Exception {
        Coupon coupon = api(Coupon.class);
        assertEquals("兑换码无效", message(call(coupon.exchangeCoupon("1", "NOPE"))));
        // A valid code yields a coupon worth 10.00, a second exchange of the same code is refused,
        // and the member then holds two coupons.
        assertEquals("10.00", AppJsonUtil.getString(call(coupon.exchangeCoupon("1", "EC50M10")), "value"));
        assertEquals("该优惠券已兑换", message(call(coupon.exchangeCoupon("1", "EC50M10"))));
        assertEquals(2, rows(call(coupon.couponList("1"))).size());
    }

    @Test
    public void confirmOrderMovesADeliveryToReview() throws Exception {
        Order order = api(Order.class);
        // The first order of member 2 from the list queried with 4 is the one that is confirmed.
        String id = rows(call(order.orderList("2", "1", "4"))).getJSONObject(0).getString("order_id");
        assertTrue(ok(call(order.confirmOrder(id))));
        assertEquals("4", rows(call(order.orderList("2", "1", "5"))).getJSONObject(0).getString("status"));
        assertEquals("该订单不能确认收货", message(call(order.confirmOrder(id))));
        // After the confirm, the list queried with 4 no longer answers with success.
        assertFalse(ok(call(order.orderList("2", "1", "4"))));
    }
}
