/*
 * Before each test, opens the launcher's activity against a fresh stub server and waits until the
 * home list has rows. The tests then compare the home list with the server's own index answer,
 * check the bottom tabs' fragments, and check which screens taps start. Tabs are found by fragment
 * tags made of "tab" plus their index. Each tap runs the main looper afterwards, so click results
 * and fragment transactions are applied before the asserts.
 */
package com.alsavo.user.ecity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.GoodInfo;
import com.alsavo.user.ecity.domain.IndexResult;
import com.alsavo.user.ecity.http.Merchant;
import com.alsavo.user.ecity.ui.index.BusinessTabAty;
import com.alsavo.user.ecity.ui.index.IndexFgt;
import com.alsavo.user.ecity.ui.index.SearchAty;
import com.alsavo.user.ecity.ui.mine.MineFgt;
import com.alsavo.user.ecity.ui.order.AllOrderFgt;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.and.yzy.frame.util.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

    private MainAty aty;
    private ListView list;

    /** Starts what the launcher starts and waits for the home list. */
    @Before
    public void launch() {
        TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must resolve to MainAty.
        assertEquals(MainAty.class.getName(), intent.getComponent().getClassName());
        aty = Robolectric.buildActivity(MainAty.class, intent).setup().get();
        list = aty.findViewById(R.id.listview);
        // The list is filled by an HTTP answer delivered on the main looper, so it is empty right
        // after setup.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    private void tap(int id) {
        aty.findViewById(id).performClick();
        // Idling applies the work a click posts, such as fragment transaction commits, before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tab(int i) {
        return aty.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    @Test
    public void homeListsTheServersMerchantsAndTabsSwitch() throws Exception {
        // The request uses the same coordinates the app reads from UserManger, so both ask the
        // server the same question.
        String answer = RetrofitUtils.createApi(Merchant.class)
                .index(UserManger.getBaiDuLon(), UserManger.getBaiDuLat()).execute().body().string();
        List<GoodInfo> merchants = AppJsonUtil.getObject(answer, IndexResult.class).getMerchant_list();
        assertEquals(merchants.size(), list.getAdapter().getCount());
        for (int i = 0; i < merchants.size(); i++) {
            assertEquals(merchants.get(i).getShop_name(), ((GoodInfo) list.getAdapter().getItem(i)).getShop_name());
        }
        assertTrue(tab(0) instanceof IndexFgt);
        // The order tab's fragment does not exist until its tab is first tapped.
        assertNull(tab(1));

        tap(R.id.tv_order);
        assertTrue(tab(1) instanceof AllOrderFgt);
        assertTrue(tab(1).isVisible());
        assertTrue(tab(0).isHidden());

        tap(R.id.tv_mine);
        assertTrue(tab(2) instanceof MineFgt);
        assertTrue(tab(1).isHidden());

        tap(R.id.tv_home);
        assertFalse(tab(0).isHidden());
        assertTrue(tab(2).isHidden());
        // Switching back adds no fragment: the three tabs keep three fragments, hidden and shown
        // rather than replaced.
        assertEquals(3, aty.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tapOnMerchantOpensItsScreenAndSearchEntryOpensSearch() {
        GoodInfo first = (GoodInfo) list.getAdapter().getItem(0);
        // The row view passed in is built fresh by the adapter; the click itself uses position 0
        // and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(aty).getNextStartedActivity();
        assertEquals(BusinessTabAty.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.getMerchant_id(), opened.getStringExtra("merchant_id"));
        assertEquals(first.getShop_name(), opened.getStringExtra("shop_name"));

        tap(R.id.tv_search);
        // getNextStartedActivity removes the intent it returns, so after the BusinessTabAty intent
        // was taken this one is the search screen's.
        assertEquals(SearchAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }
}
