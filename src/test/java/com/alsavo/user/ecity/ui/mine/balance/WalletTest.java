/*
 * Robolectric tests for the wallet screens: balance figures, recharge by WeChat, adding and
 * removing a bank card, the withdrawal steps with an SMS code, the statement page and the records
 * list. Each test starts the local server and logs in first. The helpers build on one another.
 * withdrawal adds a card on the server and opens the withdrawal screen from the balance, pickCard
 * chooses that card, and codeSent enters an amount and requests the code. codeSent returns the
 * verify dialog, and the test types the code into it.
 */
package com.alsavo.user.ecity.ui.mine.balance;

import static com.alsavo.user.ecity.TestSupport.ACCOUNT;
import static com.alsavo.user.ecity.TestSupport.latestToast;
import static com.alsavo.user.ecity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.mine.StatementAty;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.NiftyDialogBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks, then runs the looper so the debounced buttons take the next click. */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    private static Intent started(Activity aty, Class<?> expected) {
        // The next screen may start only after an async reply, so the helper waits until one is
        // queued; peek leaves it there and getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent intent = shadowOf(aty).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void menu(Activity aty, int id) {
        Toolbar toolbar = aty.findViewById(R.id.toolbar);
        // The toolbar menu is filled in after setup, so the item is awaited before it is triggered
        // by its id.
        waitFor(() -> toolbar.getMenu().findItem(id) != null);
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private static MineBalanceAty balance() {
        MineBalanceAty aty = open(MineBalanceAty.class, null);
        // The withdrawable amount label is filled from the server; while it is empty the figures
        // have not arrived.
        waitFor(() -> aty.tvTixianPrice.length() > 0);
        return aty;
    }

    /** A card of member 1 added on the server, and the withdrawal screen opened from the balance. */
    private static BalanceZhuanchuOneAty withdrawal() throws Exception {
        // The card is added for member 1 with the account's phone number, so the card dialog later
        // lists it as the single entry.
        RetrofitUtils.createApi(Member.class).addMemberBank("1", "易小城", "6222020200112233", "1", ACCOUNT).execute();
        MineBalanceAty bal = balance();
        click(bal.tvBalanceZhuanchu);
        Intent intent = started(bal, BalanceZhuanchuOneAty.class);
        // The balance screen passes the withdrawable amount, 100, as a float extra named "price".
        assertEquals(100f, intent.getFloatExtra("price", 0), 0);
        return open(BalanceZhuanchuOneAty.class, intent);
    }

    private static void pickCard(BalanceZhuanchuOneAty aty) {
        click(aty.findViewById(R.id.framely_bank));
        // The card choice is a dialog whose list loads asynchronously and holds the one card added
        // by withdrawal.
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        waitFor(() -> cards.getCount() == 1);
        cards.performItemClick(null, 0, 0);
        // Only the last four digits of the card number "6222020200112233" are shown, as "尾号2233".
        assertEquals("尾号2233", aty.tvBankNum.getText().toString());
    }

    /** Picks the card, asks for the amount and has the code sent; answers the verify dialog. */
    private static Dialog codeSent(BalanceZhuanchuOneAty aty, String money) {
        pickCard(aty);
        aty.editMoney.setText(money);
        click(aty.fbtnNext);
        Dialog verify = ShadowDialog.getLatestDialog();
        // The phone in the verify dialog is masked, keeping the first four and last four digits of
        // the account.
        assertEquals("手机号： 1380***0001", ((TextView) verify.findViewById(R.id.tv_verify_phone)).getText().toString());
        View send = verify.findViewById(R.id.tv_get_verify);
        send.performClick();
        // The send button is disabled once the code request goes through, which marks the code as
        // sent.
        waitFor(() -> !send.isEnabled());
        return verify;
    }

    @Test
    public void balanceFiguresShown() {
        MineBalanceAty aty = balance();
        // The balance is 500 and its withdrawable part 100, both shown with two decimals.
        assertEquals("500.00", aty.tvBalance.getText().toString());
        assertEquals("100.00", aty.tvTixianPrice.getText().toString());
    }

    @Test
    public void wechatRechargeStaysUnpaid() {
        ActivityController<RechargeOneAty> c = Robolectric.buildActivity(RechargeOneAty.class).setup();
        RechargeOneAty aty = c.get();
        click(aty.tvPayWay);
        // The WeChat entry in the pay way dialog switches the method shown on the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wx).performClick();
        assertEquals("微信支付", aty.tvPayWay.getText().toString());
        // A lone "." counts as no amount and is refused.
        aty.editMoney.setText(".");
        click(aty.fbtnNext);
        assertEquals("请先输入充值金额", latestToast());
        aty.editMoney.setText("20");
        click(aty.fbtnNext);
        // The WeChat payment cannot complete here, so the order stays unpaid; resuming the screen
        // then reports the payment as failed and starts nothing.
        waitFor(() -> "微信支付不可用，订单未支付".equals(latestToast()));
        c.pause().resume();
        waitFor(() -> "支付失败".equals(latestToast()));
        assertNull(shadowOf(aty).getNextStartedActivity());
    }

    @Test
    public void withdrawWithTheCodeReachesStepTwoAndTheRecords() throws Exception {
        BalanceZhuanchuOneAty aty = withdrawal();
        Dialog verify = codeSent(aty, "3.5");
        ((EditText) verify.findViewById(R.id.edit_verfity)).setText(TestSupport.server().verifyCode(ACCOUNT));
        verify.findViewById(R.id.fbtn_verfit).performClick();
        started(aty, BalanceZhuanchuTwoAty.class);

        ShouzhiMingxiAty records = open(ShouzhiMingxiAty.class, null);
        // The records list must hold more than one row; row 0 is the newest one, the 3.50
        // withdrawal.
        waitFor(() -> records.listView.getCount() > 1);
        View row = records.listView.getAdapter().getView(0, null, records.listView);
        assertEquals("奖金提现", ((TextView) row.findViewById(R.id.tv_titile)).getText().toString());
        assertEquals("-3.50", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // The withdrawable 100.00 minus 3.50 leaves 96.50 on a freshly opened balance screen.
        assertEquals("96.50", balance().tvTixianPrice.getText().toString());
    }

    @Test
    public void addCardThroughBankTypeAndRemoveItBySwipe() {
        ActivityController<MineBankAty> c = Robolectric.buildActivity(MineBankAty.class).setup();
        MineBankAty banks = c.get();
        menu(banks, R.id.menu_add);
        AddBankAty add = open(AddBankAty.class, started(banks, AddBankAty.class));
        add.editName.setText("易小城");
        add.editBankNumber.setText("6217000010002233");
        add.editPhone.setText(ACCOUNT);
        click(add.linerlyBankType);
        ShadowActivity.IntentForResult asked = TestSupport.nextStartedForResult(add);
        // The bank type screen is requested with request code 100.
        assertEquals(100, asked.requestCode);
        BankTypeAty type = open(BankTypeAty.class, asked.intent);
        // The bank type list has three entries, and position 1 is "中国建设银行".
        waitFor(() -> type.listview.getCount() == 3);
        type.listview.performItemClick(null, 1, 1);
        // Handing back the type screen's result fills in the bank name on the add form.
        shadowOf(add).receiveResult(asked.intent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        assertEquals("中国建设银行", add.tvBankName.getText().toString());
        click(add.btnNext);
        started(add, AddBankResultAty.class);

        // Pause and resume reload the card list, which now holds the added card.
        c.pause().resume();
        waitFor(() -> banks.listview.getChildCount() == 1);
        ViewGroup row = (ViewGroup) banks.listview.getChildAt(0);
        // A swipe from right to left across the row's vertical middle: down 10 px from the right
        // edge, a move to the middle, then up 10 px from the left edge, all with the same event
        // time.
        int y = row.getTop() + row.getHeight() / 2, w = banks.listview.getWidth();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, w - 10}, {MotionEvent.ACTION_MOVE, w / 2}, {MotionEvent.ACTION_UP, 10}}) {
            banks.listview.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], y, 0));
        }
        // The swipe has moved the row's first child to the left, exposing the second child, whose
        // first child is pressed as the delete button.
        assertTrue(row.getChildAt(0).getLeft() < 0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation the list empties and its empty view shows.
        waitFor(() -> banks.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, banks.listview.getCount());
    }

    @Test
    public void statementShowsTheWithdrawalExplanation() {
        MineBalanceAty bal = balance();
        menu(bal, R.id.menu_shengming);
        WebView web = open(StatementAty.class, started(bal, StatementAty.class)).findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The statement page's HTML contains the rule text about when withdrawal is allowed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("当月消费满规定金额后方可提现"));
    }

    @Test
    public void addBankRefusesEmptyFieldsInOrder() {
        AddBankAty add = open(AddBankAty.class, null);
        // The fields are checked in order (name, card number, card type, then phone), and each
        // click is made with one more field filled.
        click(add.btnNext);
        assertEquals("请输入持卡人姓名", latestToast());
        add.editName.setText("易小城");
        click(add.btnNext);
        assertEquals("请输入提现卡号", latestToast());
        add.editBankNumber.setText("6217000010002233");
        click(add.btnNext);
        assertEquals("请选择卡类型", latestToast());
        click(add.linerlyBankType);
        Intent asked = shadowOf(add).getNextStartedActivity();
        // A result carrying only "support_bank_id" is enough to pass the card type check without
        // building the type screen.
        shadowOf(add).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("support_bank_id", "1"));
        click(add.btnNext);
        assertEquals("请输入银行卡预留手机号", latestToast());
        // With the phone still missing, no result screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void withdrawalChecksCardAndAmount() throws Exception {
        BalanceZhuanchuOneAty aty = withdrawal();
        // The hint shows the passed amount as a float, so 100 appears as "100.0".
        assertEquals("可提现奖金：100.0", aty.editMoney.getHint().toString());
        click(aty.fbtnNext);
        assertEquals("请先选择提现银行卡", latestToast());
        pickCard(aty);
        // Each pair holds an amount and its expected refusal; "100.5" is more than the 100 that
        // can be withdrawn.
        String[][] checks = {{"", "请先填写提现金额"}, {".", "请先填写提现金额"}, {"0", "提现金额不能为0"}, {"100.5", "金额不足，无法转出"}};
        for (String[] check : checks) {
            aty.editMoney.setText(check[0]);
            click(aty.fbtnNext);
            assertEquals(check[1], latestToast());
        }
        // The full 100 is accepted and opens the verify dialog, a NiftyDialogBuilder.
        aty.editMoney.setText("100");
        click(aty.fbtnNext);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
    }

    @Test
    public void withdrawalBlockedBelowTheMonthlySpend() {
        // Switching the stored member to id 2, whose spend this month is below the required
        // amount, blocks withdrawal with an alert instead of opening the screen.
        UserInfo member2 = new UserInfo();
        member2.setM_id("2");
        UserManger.setUserInfo(member2);
        MineBalanceAty aty = balance();
        click(aty.tvBalanceZhuanchu);
        AlertDialog block = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message carries both figures: a 50.0 threshold and 8.0 spent so far.
        assertEquals("当月消费满50.0元之后才可提现，当前消费金额为8.0元", shadowOf(block).getMessage().toString());
        assertNull(shadowOf(aty).getNextStartedActivity());
    }

    @Test
    public void wrongCodeStopsTheWithdrawal() throws Exception {
        BalanceZhuanchuOneAty aty = withdrawal();
        Dialog verify = codeSent(aty, "1");
        String code = TestSupport.server().verifyCode(ACCOUNT);
        ((EditText) verify.findViewById(R.id.edit_verfity)).setText(code.equals("111111") ? "222222" : "111111");
        verify.findViewById(R.id.fbtn_verfit).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        // A wrong code keeps the withdrawal at step one and starts no further screen.
        assertNull(shadowOf(aty).getNextStartedActivity());
    }
}
