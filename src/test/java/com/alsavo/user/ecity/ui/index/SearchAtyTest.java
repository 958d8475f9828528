/*
 * Robolectric tests drive the search screen through its text field's search action and check what
 * it shows and what it stores. Each test starts the local server first. The helpers either type a
 * key and fire the keyboard search action, or read the history list's keys back as one joined
 * string. The tests check the result lists, the screens their rows start and the search history
 * kept in the "history" shared preference. A second activity instance reads that history back, so
 * the order of searches within a test matters.
 */
package com.alsavo.user.ecity.ui.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.domain.SearchInfo;
import com.and.yzy.frame.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchAtyTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Setting the text alone does nothing; the search runs only when the IME_ACTION_SEARCH editor
     * action is delivered, as the keyboard's search key would send it.
     */
    private static void search(SearchAty aty, String key) {
        aty.editSearch.setText(key);
        aty.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Joins each history row's key with no separator, so single-letter keys give a short string
     * such as "fedcb" that shows both the content and the order.
     */
    private static String history(SearchAty aty) {
        ListAdapter adapter = aty.historyListview.getAdapter();
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            keys.append(((SearchInfo) adapter.getItem(i)).getKey());
        }
        return keys.toString();
    }

    @Test
    public void typedKeyFindsShopsAndGoodsAndIsSaved() {
        SearchAty aty = Robolectric.buildActivity(SearchAty.class).setup().get();
        search(aty, "果");
        // Results arrive asynchronously, so the test waits for the results scroll view to turn
        // visible before it counts rows.
        TestSupport.waitFor(() -> aty.scrollviewSearch.getVisibility() == View.VISIBLE);
        assertEquals(1, aty.shopListview.getChildCount());
        assertEquals(3, aty.goodListview.getChildCount());
        assertEquals(View.GONE, aty.linerlyHistory.getVisibility());
        // The stored history is a JSON array of objects with a "key" field, and after one search
        // it holds just that entry.
        assertEquals("[{\"key\":\"果\"}]", new SPUtils("history").get("history", ""));

        // Clicking the shop row should open the shop tab screen with the shop's name as an extra.
        aty.shopListview.getChildAt(0).performClick();
        Intent shop = shadowOf(aty).getNextStartedActivity();
        assertEquals(BusinessTabAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("鲜果坊", shop.getStringExtra("shop_name"));
        // The second goods row is used, so its goods_id "3" and merchant_id "1" depend on the
        // order of the server's result.
        aty.goodListview.getChildAt(1).performClick();
        Intent good = shadowOf(aty).getNextStartedActivity();
        assertEquals(GoodDetailAty.class.getName(), good.getComponent().getClassName());
        assertEquals("3", good.getStringExtra("goods_id"));
        assertEquals("1", good.getStringExtra("merchant_id"));
    }

    @Test
    public void historyKeepsTheFiveNewestFirstAndRefusesAnEmptyKey() throws Exception {
        SearchAty first = Robolectric.buildActivity(SearchAty.class).setup().get();
        // An empty key is refused with a toast and is never stored, as the later history "fedcb"
        // shows.
        search(first, "");
        assertEquals("请输入搜索关键字", TestSupport.latestToast());
        // Six distinct keys against a five-entry limit: "a" drops out and the newest comes first,
        // giving "fedcb".
        for (String key : new String[]{"a", "b", "c", "d", "e", "f"}) {
            search(first, key);
        }
        assertEquals("fedcb", history(first));

        // A fresh activity shows the history was persisted and not held only in the first
        // instance.
        SearchAty again = Robolectric.buildActivity(SearchAty.class).setup().get();
        assertEquals(View.VISIBLE, again.linerlyHistory.getVisibility());
        assertEquals("fedcb", history(again));
        // Clicking position 2, "d", searches again with that key and moves it to the front, so
        // "fedcb" becomes "dfecb".
        shadowOf(again.historyListview).performItemClick(2);
        assertEquals("dfecb", history(again));
        // The search shows a loading dialog; once it closes, the empty result gives the toast and
        // the history panel stays in place of the results.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未搜索到相关商品", TestSupport.latestToast());
        assertEquals(View.VISIBLE, again.linerlyHistory.getVisibility());
        assertEquals(View.GONE, again.scrollviewSearch.getVisibility());

        // Clearing hides the history panel and leaves an empty string in the stored preference.
        BusinessTabAtyTest.click(again.tvClearHidtory);
        assertEquals(View.GONE, again.linerlyHistory.getVisibility());
        assertEquals("", new SPUtils("history").get("history", ""));
    }
}
