/*
 * Robolectric tests for the mine tab and the screens behind it: which entries need a login,
 * logout, the update check, the contact and about pages, feedback, nickname change, messages by
 * type, and collected shops and goods. Each test starts the local server. Tests that need a member
 * call TestSupport.login, and some also call the server directly through Retrofit APIs to set up
 * or read state. Data loads asynchronously, so checks wait on visible results such as row counts
 * or label text instead of asserting right after a screen opens.
 */
package com.alsavo.user.ecity.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.http.Collection;
import com.alsavo.user.ecity.http.Member;
import com.alsavo.user.ecity.ui.MainAty;
import com.alsavo.user.ecity.ui.index.BusinessTabAty;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.ui.mine.balance.MineBalanceAty;
import com.alsavo.user.ecity.ui.mine.pop.PopTeamAty;
import com.alsavo.user.ecity.ui.mine.pop.TuiguangAty;
import com.and.yzy.frame.util.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    /**
     * Runs the main looper after the click so that queued work finishes before the next check.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest alert dialog, which these screens use to confirm
     * logout or removal.
     */
    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Counts data rows only: the adapter's count includes footer views, which are subtracted, so
     * an empty list with one footer gives 0.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guardedEntriesAskForLoginFirst() throws Exception {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // The two arrays run in parallel, each entry id matched with the screen it opens once
        // logged in.
        int[] ids = {R.id.tv_balance, R.id.tv_popteam, R.id.tv_tuiguang, R.id.tv_address, R.id.tv_mine_collect};
        Class<?>[] screens = {MineBalanceAty.class, PopTeamAty.class, TuiguangAty.class, AddressListAty.class, MineCollectAty.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine.findViewById(ids[i]));
            // Logged out, the first four entries open login, while the collection entry at index 4
            // opens its screen directly.
            Class<?> expected = i < 4 ? LoginAty.class : MineCollectAty.class;
            assertEquals(expected.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        TestSupport.login();
        // After login only the first four entries are checked again, and each now reaches its own
        // screen.
        for (int i = 0; i < 4; i++) {
            click(mine.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutClearsTheMember() throws Exception {
        TestSupport.login();
        MineSystemSettingAty aty = Robolectric.buildActivity(MineSystemSettingAty.class).setup().get();
        // The version label shows AppConfig.APP_VERSON unchanged.
        assertEquals(AppConfig.APP_VERSON, text(aty, R.id.tv_version));
        click(aty.findViewById(R.id.tv_commit));
        // Logout asks for confirmation; afterwards the member is cleared, the screen finishes and
        // a logout broadcast has gone out.
        confirm();
        assertFalse(UserManger.isLogin());
        assertNull(UserManger.getM_id());
        assertTrue(aty.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AppConfig.ACTION_LOGOUT.equals(i.getAction())));
    }

    @Test
    public void updateCheckSaysLatest() {
        MineSystemSettingAty aty = Robolectric.buildActivity(MineSystemSettingAty.class).setup().get();
        click(aty.findViewById(R.id.rl_update));
        // The update check answers asynchronously with a toast saying the app is the latest
        // version.
        TestSupport.waitFor(() -> "已是最新版".equals(TestSupport.latestToast()));
    }

    @Test
    public void contactAndAboutComeFromServer() {
        MineUsPhoneAty phone = Robolectric.buildActivity(MineUsPhoneAty.class).setup().get();
        // Both texts come from the server, so the test waits until the phone label is no longer
        // empty.
        TestSupport.waitFor(() -> text(phone, R.id.tv_phone).length() > 0);
        assertEquals("400-800-1234", text(phone, R.id.tv_phone));
        assertEquals("09:00-21:00", text(phone, R.id.tv_hours));
        MineAboutUsAty about = Robolectric.buildActivity(MineAboutUsAty.class).setup().get();
        WebView web = about.findViewById(R.id.webView);
        // The about page is loaded as HTML data into the WebView, so the shadow's last
        // loadDataWithBaseURL call holds its content.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("易城是身边的购物平台"));
    }

    @Test
    public void feedbackNeedsContentThenSends() {
        MineYiJianAty aty = Robolectric.buildActivity(MineYiJianAty.class).setup().get();
        // With no content the feedback is refused with a prompt.
        click(aty.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈内容", TestSupport.latestToast());
        ((EditText) aty.findViewById(R.id.et_content)).setText("配送很快");
        ((EditText) aty.findViewById(R.id.et_contact)).setText("13800000001");
        click(aty.findViewById(R.id.tv_commit));
        // Sending finishes the screen and then shows a thank-you toast.
        TestSupport.waitFor(aty::isFinishing);
        assertEquals("感谢您的反馈", TestSupport.latestToast());
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        TestSupport.login();
        ActivityController<MainAty> main = Robolectric.buildActivity(MainAty.class).setup();
        click(main.get().findViewById(R.id.tv_mine));
        MineFgt mine = (MineFgt) main.get().getSupportFragmentManager().findFragmentByTag("tab2");
        // Waits until the mine tab has loaded the member's name, so that the later rename check
        // sees a real change.
        TestSupport.waitFor(() -> mine.tvName.getText().toString().startsWith("姓名"));
        MineDataAty aty = Robolectric.buildActivity(MineDataAty.class).setup().get();
        EditText nick = aty.findViewById(R.id.et_nickname);
        // The editor starts out filled with the stored nickname.
        assertEquals(UserManger.getUserInfo().getNickname(), nick.getText().toString());
        nick.setText("城城");
        click(aty.findViewById(R.id.tv_save));
        // Saving updates the locally stored member once the server replies.
        TestSupport.waitFor(() -> "城城".equals(UserManger.getUserInfo().getNickname()));
        // Reads the member center synchronously from the server to show the rename was stored
        // there as well, not only locally.
        String center = RetrofitUtils.createApi(Member.class).memberCenter("1").execute().body().string();
        assertTrue(center.contains("\"nickname\":\"城城\""));
        // The mine tab reloads on resume and then shows the new nickname.
        main.pause().resume();
        TestSupport.waitFor(() -> "姓名：城城".equals(mine.tvName.getText().toString()));
    }

    @Test
    public void messagesByType() throws Exception {
        TestSupport.login();
        MessageAty aty = Robolectric.buildActivity(MessageAty.class).setup().get();
        ListView list = aty.findViewById(R.id.listview);
        // The first tab lists one message; selecting tab 1 reloads the same list view with the
        // other type's single message.
        TestSupport.waitFor(() -> rows(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("易城上线啦，附近好店送货上门。", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        ((android.support.design.widget.TabLayout) aty.findViewById(R.id.tablayout)).getTabAt(1).select();
        TestSupport.waitFor(() -> rows(list) == 1
                && ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message_content))
                .getText().toString().equals("您的订单已由张师傅配送中。"));
    }

    @Test
    public void collectedShopAndGoodsAreListedAndUncollected() throws Exception {
        TestSupport.login();
        Collection api = RetrofitUtils.createApi(Collection.class);
        // Two collections are added on the server for member 1 before the screen opens, so each
        // page starts with one row.
        api.addCollection("1", "1", "2").execute();
        api.addCollection("1", "2", "5").execute();
        MineCollectAty aty = Robolectric.buildActivity(MineCollectAty.class).setup().get();
        uncollect(aty, 0, "邻家超市");
        ((ViewPager) aty.findViewById(R.id.view_pager)).setCurrentItem(1);
        uncollect(aty, 1, "可乐");
    }

    @Test
    public void followedShopsAreReloadedOnReturn() throws Exception {
        TestSupport.login();
        RetrofitUtils.createApi(Collection.class).addCollection("1", "1", "2").execute();
        ActivityController<MineCollectAty> c = Robolectric.buildActivity(MineCollectAty.class).setup();
        // The screen holds two fragments once set up, and fragment 0 is the page of followed
        // shops.
        TestSupport.waitFor(() -> c.get().getSupportFragmentManager().getFragments().size() == 2);
        ListView list = c.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 1);
        // Opening the shop row starts the shop screen, which shows "已收藏" while the shop is
        // followed.
        shadowOf(list).performItemClick(0);
        BusinessTabAty shop = Robolectric.buildActivity(BusinessTabAty.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        TextView follow = shop.findViewById(R.id.tv_collect);
        TestSupport.waitFor(() -> "已收藏".equals(follow.getText().toString()));
        // Tapping the label unfollows the shop on the server.
        click(follow);
        TestSupport.waitFor(() -> !"已收藏".equals(follow.getText().toString()));
        // Resuming the collection screen reloads its list, which is now empty.
        c.pause().resume();
        TestSupport.waitFor(() -> rows(list) == 0);
    }

    private static void uncollect(MineCollectAty aty, int page, String name) {
        // Besides both pages existing, the wait needs no running HTTP calls on the shared client,
        // so an earlier load cannot overwrite the list after it has been read.
        TestSupport.waitFor(() -> aty.getSupportFragmentManager().getFragments().size() == 2
                && RetrofitUtils.getClient().dispatcher().runningCallsCount() == 0);
        View root = aty.getSupportFragmentManager().getFragments().get(page).getView();
        ListView list = root.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 1);
        // Builds row 0's view from the adapter to read its name and press its cancel button.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.tv_cancel));
        // After the confirmation the list reloads empty and the page shows its empty view.
        confirm();
        TestSupport.waitFor(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void failedListLoadShowsEmptyViewWithoutToast() {
        // No member is logged in here, so both list loads fail.
        MineCollectAty aty = Robolectric.buildActivity(MineCollectAty.class).setup().get();
        // Waits for both pages and for every shown dialog to close, which means both loads have
        // ended.
        TestSupport.waitFor(() -> aty.getSupportFragmentManager().getFragments().size() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_empty).getVisibility());
        }
        assertNull(TestSupport.latestToast());
    }
}
