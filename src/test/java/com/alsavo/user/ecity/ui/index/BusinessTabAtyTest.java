/*
 * Drives a shop screen opened with merchant extras against a fresh stub server. It covers the
 * goods tab's menu and goods lists, the count controls, cart totals with the delivery fee, the
 * commit intent, and a detail screen sharing the shop's cart. It also covers collecting, searching
 * within the shop, and the screen's state when the server is gone. Helpers wait through the main
 * looper for the goods list to load and tap the plus control of a row built by the adapter.
 * Started intents go through a parcel round trip, so extras arrive as a started screen would get
 * them.
 */
package com.alsavo.user.ecity.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.adapter.LeftMenuAdapter;
import com.alsavo.user.ecity.domain.BusinessSortInfo;
import com.alsavo.user.ecity.domain.LeftMenuInfo;
import com.alsavo.user.ecity.ui.login.LoginAty;
import com.alsavo.user.ecity.ui.mine.MineCollectAty;
import com.alsavo.user.ecity.ui.order.CommitOrderAty;
import com.and.yzy.frame.util.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessTabAtyTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The extras are the same keys the home list's item click puts on the intent.
     */
    static BusinessTabAty shop(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessTabAty.class)
                .putExtra("merchant_id", id).putExtra("shop_name", name);
        return Robolectric.buildActivity(BusinessTabAty.class, intent).setup().get();
    }

    /** The goods tab once its list has loaded. */
    static BusinessSortChooseFgt goods(BusinessTabAty aty) {
        // A one-element array carries the found fragment out of the lambda, which can only capture
        // an effectively final local.
        BusinessSortChooseFgt[] fgt = new BusinessSortChooseFgt[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
                // A goods tab counts only once its right list has rows; until then waitFor keeps
                // running the looper.
                if (f instanceof BusinessSortChooseFgt && ((BusinessSortChooseFgt) f).lv_right.getCount() > 0) {
                    fgt[0] = (BusinessSortChooseFgt) f;
                }
            }
            return fgt[0] != null;
        });
        return fgt[0];
    }

    /** A tap, then the main looper runs (which also lets ButterKnife's debounced clicks through again). */
    static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps plus on the count control of a list row. */
    static void tap(ListView list, int row) {
        // The row view is built fresh by the adapter rather than taken from the screen, so the row
        // need not be laid out.
        View view = list.getAdapter().getView(row, null, list);
        ((ViewGroup) view.findViewById(R.id.btn_number)).getChildAt(2).performClick();
    }

    static BusinessSortInfo item(ListView list, int row) {
        return (BusinessSortInfo) list.getAdapter().getItem(row);
    }

    /** The intent as the started screen gets it, through a parcel as on a device. */
    static Intent started(android.app.Activity aty) {
        Parcel parcel = Parcel.obtain();
        // The intent taken here is removed from Robolectric's list of started activities.
        shadowOf(aty).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Without this class loader, the BusinessSortInfo entries of the "data" list could not be
        // read back from the parcel.
        intent.setExtrasClassLoader(BusinessSortInfo.class.getClassLoader());
        return intent;
    }

    @Test
    public void shopGoodsToCartTotalWithTheFeeRuleAndCommit() throws Exception {
        TestSupport.login();
        BusinessTabAty aty = shop("1", "鲜果坊");
        assertEquals("鲜果坊", ((Toolbar) aty.findViewById(R.id.toolbar)).getTitle().toString());
        BusinessSortChooseFgt fgt = goods(aty);
        tap(fgt.lv_right, 0);
        tap(fgt.lv_right, 1);
        assertEquals("2", fgt.mTvNumber.getText().toString());
        // Two items total 14.5 and the fee is 5.0, so the commit below carries 14.5 + 5.0 = 19.5.
        assertEquals("￥14.5", fgt.mTvPrice.getText().toString());
        assertEquals("(配送费￥5.0)", fgt.mTvTakePrice.getText().toString());

        click(fgt.mTvCommit);
        Intent commit = started(aty);
        assertEquals(CommitOrderAty.class.getName(), commit.getComponent().getClassName());
        assertEquals("19.5", commit.getStringExtra("price"));
        assertEquals(5.0, commit.getDoubleExtra("delivery_fee", 0), 0);
        assertEquals("2", commit.getStringExtra("count"));
        assertEquals("1", commit.getStringExtra("merchant_id"));
        assertEquals(2, commit.<BusinessSortInfo>getParcelableArrayListExtra("data").size());

        tap(fgt.lv_right, 0);
        // A second unit of row 0 adds 23.0 − 14.5 = 8.5, and at this total the fee drops to 0.0.
        assertEquals("￥23.0", fgt.mTvPrice.getText().toString());
        assertEquals("(配送费￥0.0)", fgt.mTvTakePrice.getText().toString());
    }

    @Test
    public void countChangedInTheDetailReachesTheShopsCart() throws Exception {
        TestSupport.login();
        BusinessTabAty aty = shop("1", "鲜果坊");
        BusinessSortChooseFgt fgt = goods(aty);
        tap(fgt.lv_right, 0);
        // An item click opens the good's detail screen, which is then built from that started
        // intent.
        shadowOf(fgt.lv_right).performItemClick(0);
        GoodDetailAty detail = Robolectric.buildActivity(GoodDetailAty.class, started(aty)).setup().get();
        TestSupport.waitFor(() -> "红富士苹果".equals(detail.tvName.getText().toString()));
        assertEquals("1", detail.mTvNumber.getText().toString());

        ((ViewGroup) detail.btnNumber).getChildAt(2).performClick();
        // Plus on the detail also raises the shop list's row from 1 to 2: two units at 8.5 give
        // 17.0, and with the 5.0 fee the commit price is 22.0.
        assertEquals(2, item(fgt.lv_right, 0).getNumber());
        assertEquals("￥17.0", fgt.mTvPrice.getText().toString());
        assertEquals("(配送费￥5.0)", detail.mTvTakePrice.getText().toString());
        click(detail.mTvCommit);
        Intent commit = started(detail);
        assertEquals("22.0", commit.getStringExtra("price"));
        assertEquals("2", commit.getStringExtra("count"));

        // Clearing in the detail empties the shop's cart as well and shows the shop's empty
        // message.
        click(detail.findViewById(R.id.tv_clear));
        assertEquals(0, item(fgt.lv_right, 0).getNumber());
        assertEquals(View.VISIBLE, fgt.mTvEmpeyMessage.getVisibility());
    }

    @Test
    public void collectedShopShowsInTheCollections() throws Exception {
        BusinessTabAty out = shop("2", "邻家超市");
        // Collecting while logged out opens the login screen instead.
        click(out.tvCollect);
        assertEquals(LoginAty.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login();
        BusinessTabAty aty = shop("2", "邻家超市");
        // Waiting until no HTTP call is running makes the tap come after the answers to the calls
        // the shop screen made on opening.
        TestSupport.waitFor(() -> RetrofitUtils.getClient().dispatcher().runningCallsCount() == 0);
        click(aty.tvCollect);
        TestSupport.waitFor(() -> "已收藏".equals(aty.tvCollect.getText().toString()));
        MineCollectAty mine = Robolectric.buildActivity(MineCollectAty.class).setup().get();
        // The collections screen holds two fragments; the list of the first one shows the
        // collected shop.
        TestSupport.waitFor(() -> mine.getSupportFragmentManager().getFragments().size() == 2);
        ListView list = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        // The first item is also checked for null, because the count alone is not enough to read
        // row 0.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("邻家超市", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void shopSearchFindingNothingLeavesTheNextSearchItsLists() throws Exception {
        BusinessTabAty aty = shop("1", "鲜果坊");
        BusinessSortChooseFgt fgt = goods(aty);
        // A search matching nothing hides the menu list and shows the empty view.
        aty.etSearch.setText("zzz");
        aty.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> fgt.lv_Left.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fgt.ll_empty.getVisibility());
        aty.etSearch.setText("苹果");
        aty.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The next search must bring both lists back and hide the empty view again.
        TestSupport.waitFor(() -> fgt.lv_right.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fgt.lv_Left.getVisibility());
        assertEquals(View.GONE, fgt.ll_empty.getVisibility());
        assertEquals("红富士苹果", item(fgt.lv_right, 0).getGoods_name());
    }

    @Test
    public void shopWithoutAnAnswerShowsItsEmptyViewAndTheCartStaysShut() throws Exception {
        // With the server stopped before the shop opens, none of its requests get an answer.
        TestSupport.server().stop();
        BusinessTabAty aty = shop("1", "鲜果坊");
        // Three fragments must exist and the first, the goods tab, must have hidden its menu list
        // because no answer arrived.
        TestSupport.waitFor(() -> aty.getSupportFragmentManager().getFragments().size() == 3
                && ((BusinessSortChooseFgt) aty.getSupportFragmentManager().getFragments().get(0)).lv_Left.getVisibility() == View.GONE);
        BusinessSortChooseFgt fgt = (BusinessSortChooseFgt) aty.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, fgt.ll_empty.getVisibility());
        click(fgt.getView().findViewById(R.id.rl_gouwuche));
        // With nothing in the cart, tapping the cart opens no dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void clearingADetailOpenedFromSearchEmptiesTheOpenShopsCart() throws Exception {
        // Shop 1's cart holds one unit of row 0 before the same good is opened through SearchAty.
        BusinessSortChooseFgt fgt = goods(shop("1", "鲜果坊"));
        tap(fgt.lv_right, 0);
        SearchAty search = Robolectric.buildActivity(SearchAty.class).setup().get();
        search.editSearch.setText("苹果");
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> search.goodListview.getChildCount() > 0);
        search.goodListview.getChildAt(0).performClick();
        // The detail is started from the search screen, not from the shop, yet clearing it must
        // still empty the open shop's cart.
        GoodDetailAty detail = Robolectric.buildActivity(GoodDetailAty.class, started(search)).setup().get();
        click(detail.findViewById(R.id.tv_clear));
        assertEquals(0, item(fgt.lv_right, 0).getNumber());
        assertEquals(View.VISIBLE, fgt.mTvEmpeyMessage.getVisibility());
    }

    @Test
    public void menuGroupsGoodsBySortOrder() {
        BusinessSortChooseFgt fgt = goods(shop("3", "绿源蔬菜"));
        String names = "";
        for (int i = 0; i < fgt.lv_right.getCount(); i++) {
            // Each entry is the goods name followed by its type, so the result shows how the goods
            // are grouped.
            names += item(fgt.lv_right, i).getGoods_name() + item(fgt.lv_right, i).getType() + " ";
        }
        // The three goods come out grouped by type, 1 before 2, and the menu has one entry per
        // group.
        assertEquals("土豆1 胡萝卜1 菠菜2 ", names);
        assertEquals(2, fgt.lv_Left.getCount());
        View row2 = fgt.lv_right.getAdapter().getView(2, null, fgt.lv_right);
        // Row 2 starts the second group, so its title shows; row 1 continues the first group, so
        // its title is gone.
        assertEquals(View.VISIBLE, row2.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, fgt.lv_right.getAdapter().getView(1, null, fgt.lv_right).findViewById(R.id.tv_title).getVisibility());

        List<LeftMenuInfo> menu = ((LeftMenuAdapter) fgt.lv_Left.getAdapter()).findAll();
        assertEquals("根茎", menu.get(0).getMenu_name());
        assertEquals("叶菜", menu.get(1).getMenu_name());
        // The first menu entry starts out selected.
        assertTrue(menu.get(0).isSelect());
    }

    @Test
    public void dealLimitStopsTheCountAndTheCartDialogClears() throws Exception {
        BusinessSortChooseFgt fgt = goods(shop("1", "鲜果坊"));
        for (int i = 0; i < 3; i++) {
            tap(fgt.lv_right, 2);
        }
        // Three plus taps stop at a count of 2, and the toast states the limit.
        assertEquals(2, item(fgt.lv_right, 2).getNumber());
        assertEquals("该商品限购2件", TestSupport.latestToast());

        click(fgt.getView().findViewById(R.id.rl_gouwuche));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clearing from the cart dialog closes it, sets the row to 0, shows the empty message and
        // disables commit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, item(fgt.lv_right, 2).getNumber());
        assertEquals(View.VISIBLE, fgt.mTvEmpeyMessage.getVisibility());
        assertFalse(fgt.mTvCommit.isEnabled());
    }
}
