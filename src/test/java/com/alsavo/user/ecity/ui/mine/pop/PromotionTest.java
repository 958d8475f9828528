/*
 * Checks the promotion screens against the same server the app talks to. Most tests first fetch
 * the expected figures straight from the API through RetrofitUtils. They then build the activity
 * with Robolectric, wait until its asynchronous load has filled a chosen view, and compare the
 * shown text with the fetched values. Started activities are read back from the activity's shadow,
 * one intent per getNextStartedActivity call. The invite test also decodes the shown QR bitmap
 * with ZXing.
 */
package com.alsavo.user.ecity.ui.mine.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.http.Article;
import com.alsavo.user.ecity.http.Member;
import com.and.yzy.frame.util.RetrofitUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.ResponseBody;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Runs before every test, calling startServer before login; every API call and screen below
     * depends on both.
     */
    @Before
    public void member() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    /**
     * Executes the call synchronously on the test thread, reads the whole body as a string and
     * returns the "data" object of the parsed envelope.
     */
    private static JSONObject data(Call<ResponseBody> call) throws Exception {
        return JSON.parseObject(call.execute().body().string()).getJSONObject("data");
    }

    private static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    /** Clicks and runs the main looper, which also re-enables ButterKnife's debounced clicks. */
    private static void click(Activity aty, int id) {
        aty.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup runs onCreate, onStart and onResume. The helper then blocks until the TextView waitId
     * shows non-empty text, which signals that the screen's own request has answered, so the
     * assertions don't race the load.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent, int waitId) {
        T aty = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.waitFor(() -> text(aty, waitId).length() > 0);
        return aty;
    }

    @Test
    public void teamFiguresFillTheirRowsAndRowsOpenTheirLevel() throws Exception {
        JSONObject team = data(RetrofitUtils.createApi(Member.class).spreadTeam("1"));
        PopTeamAty aty = open(PopTeamAty.class, null, R.id.tv_all_income);
        // Pins the fixture: the first level holds exactly one invitee.
        assertEquals("1", team.getString("a_invite_num"));
        // Money fields show the raw server string after a "¥" prefix, and tv_mine_popnum adds a
        // "人" suffix. The comparison is on exact text, not on parsed numbers.
        assertEquals("¥" + team.getString("all_spread_reward"), text(aty, R.id.tv_all_income));
        assertEquals(team.getString("spread_num"), text(aty, R.id.tv_pop_num));
        assertEquals(team.getString("spread_num") + "人", text(aty, R.id.tv_mine_popnum));
        assertEquals("¥" + team.getString("all_reward"), text(aty, R.id.tv_leiji_money));
        assertEquals("¥" + team.getString("withdraw_money"), text(aty, R.id.tv_keti_money));
        // Each row holds the invite count, order total and reward view ids, in that order, for one
        // level.
        int[][] rows = {
                {R.id.tv_yiji_num, R.id.tv_yiji_zonge, R.id.tv_yiji_ticheng},
                {R.id.tv_erji_num, R.id.tv_erji_zonge, R.id.tv_erji_ticheng},
                {R.id.tv_sanji_num, R.id.tv_sanji_zonge, R.id.tv_sanji_ticheng}};
        for (int i = 0; i < 3; i++) {
            // The key prefix comes from the level index. For example, i = 0 gives "a_", so row 0
            // is checked against a_invite_num, a_order_money and a_reward, and i = 2 gives "c_".
            String p = "abc".charAt(i) + "_";
            assertEquals(team.getString(p + "invite_num"), text(aty, rows[i][0]));
            assertEquals("¥" + team.getString(p + "order_money"), text(aty, rows[i][1]));
            assertEquals("¥" + team.getString(p + "reward"), text(aty, rows[i][2]));
        }

        // The linerly_erji row starts PopUserAty with type "1", and linerly_sanji sends type "2".
        // getNextStartedActivity removes the intent it returns, so the second call gives the
        // second click's intent.
        click(aty, R.id.linerly_erji);
        Intent opened = shadowOf(aty).getNextStartedActivity();
        assertEquals(PopUserAty.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("type"));
        click(aty, R.id.linerly_sanji);
        assertEquals("2", shadowOf(aty).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void eachLevelListsItsMembers() {
        // Type "1" is the value the team screen sends for its linerly_erji row.
        Intent direct = new Intent().putExtra("type", "1");
        PopUserAty one = Robolectric.buildActivity(PopUserAty.class, direct).setup().get();
        ListView list = one.findViewById(R.id.listview);
        // The list fills asynchronously. Only once the adapter holds data is row 0 built, via
        // getView with a null convertView.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The time only has to have the shape of digits grouped 4-2-2, then 2:2.
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(1, list.getAdapter().getCount());

        // Nobody at the second level: the server answers an error with an empty list, shown as the
        // empty view without a toast.
        PopUserAty two = Robolectric.buildActivity(PopUserAty.class, new Intent().putExtra("type", "2")).setup().get();
        // The loading dialog closing marks the answer to the type "2" request. Only after that are
        // the empty adapter, the visible ll_empty block and the absent toast meaningful.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) two.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll_empty).getVisibility());
        assertNull(TestSupport.latestToast());
    }

    @Test
    public void invitePageShowsLinkCodeAndReadableQrCode() throws Exception {
        // The shown link is invite_link followed by "/m_id/1", the same "1" passed to spreadPage
        // here.
        JSONObject page = data(RetrofitUtils.createApi(Member.class).spreadPage("1"));
        TuiguangAty aty = open(TuiguangAty.class, null, R.id.tv_share_url);
        String link = page.getString("invite_link");
        assertEquals(link + "/m_id/1", text(aty, R.id.tv_share_url));
        assertEquals("我的邀请码：" + page.getString("invite_code"), text(aty, R.id.tv_invite_code));
        assertEquals("已累计推广" + page.getString("spread_num") + "位好友", text(aty, R.id.tv_tuiguang_num));

        Bitmap code = ((BitmapDrawable) ((ImageView) aty.findViewById(R.id.imgv_code)).getDrawable()).getBitmap();
        int w = code.getWidth();
        int h = code.getHeight();
        int[] pixels = new int[w * h];
        // Copies the pixels row by row (stride w) into an ARGB array for RGBLuminanceSource, and
        // HybridBinarizer thresholds them. QRCodeReader.decode throws if it finds no code, so an
        // unreadable image fails the test.
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(link + "/m_id/1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void shareSendsTheInviteLinkThroughTheChooser() {
        TuiguangAty aty = open(TuiguangAty.class, null, R.id.tv_share_url);
        click(aty, R.id.imgv_share);
        // The share button starts a chooser, not a send intent. The ACTION_SEND intent travels
        // inside EXTRA_INTENT as plain text carrying the URL shown on screen.
        Intent chooser = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text(aty, R.id.tv_share_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void howToProfitLoadsTheArticleAsHtml() throws Exception {
        String content = data(RetrofitUtils.createApi(Article.class).howProfit()).getString("content");
        HowProfitAty aty = Robolectric.buildActivity(HowProfitAty.class).setup().get();
        ShadowWebView web = shadowOf((WebView) aty.findViewById(R.id.webView));
        // Waits until the activity has called loadDataWithBaseURL. The shadow keeps only the last
        // call, whose data and mime type are checked, and the loading dialog must be closed by
        // then.
        TestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals(content, web.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
