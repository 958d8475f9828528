/*
 * Robolectric tests for the address list and editor, and for how an address chosen for an order
 * reacts when it is deleted. Each test starts the local server and logs in, so the list begins
 * with the member's one stored address. Screens opened for a result are built from the recorded
 * intent. Their result code and intent are then handed back to the caller with receiveResult.
 */
package com.alsavo.user.ecity.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.domain.AddressInfo;
import com.alsavo.user.ecity.ui.order.CommitOrderAty;
import com.alsavo.user.ecity.ui.order.CommitOrderTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login();
    }

    /**
     * The region picker shows its levels as successive alert dialogs. Waiting until the latest
     * dialog differs from the one passed in makes the click land on the new level, and null serves
     * for the first level.
     */
    private static void pickInNextDialog(AlertDialog before, int item) {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a child of the list, so it works
     * even before the list has laid out its rows.
     */
    private static String row(AddressListAty list, int position, int id) {
        return ((TextView) list.listview.getAdapter().getView(position, null, list.listview).findViewById(id)).getText().toString();
    }

    @Test
    public void addAndEditAnAddressWithAStreet() {
        ActivityController<AddressListAty> controller = Robolectric.buildActivity(AddressListAty.class).setup();
        AddressListAty list = controller.get();
        // The logged-in member starts with one address.
        TestSupport.waitFor(() -> list.listview.getCount() == 1);
        shadowOf(list).clickMenuItem(R.id.menu_add);
        AddressEditAty edit = Robolectric.buildActivity(AddressEditAty.class, shadowOf(list).getNextStartedActivity()).setup().get();
        edit.editConsignee.setText("李四");
        edit.editMobile.setText("13900000009");
        // Consignee and mobile are filled but no region is chosen, so saving is refused with the
        // region prompt.
        CommitOrderTest.click(edit.findViewById(R.id.tv_save));
        assertEquals("请选择所在区域", TestSupport.latestToast());

        CommitOrderTest.click(edit.findViewById(R.id.linerly_region));
        // Item 0 in the first dialog and then item 0 in the next one give "天津市河西区" with this
        // server's data.
        pickInNextDialog(null, 0);
        pickInNextDialog(ShadowAlertDialog.getLatestAlertDialog(), 0);
        assertEquals("天津市河西区", text(edit, R.id.tv_region));
        CommitOrderTest.click(edit.findViewById(R.id.linerly_street));
        // The street screen is started for a result, and the recorded intent is reused both to
        // build it and to return its choice.
        ShadowActivity.IntentForResult asked = TestSupport.nextStartedForResult(edit);
        ChooseStreetAty street = CommitOrderTest.open(ChooseStreetAty.class, asked.intent, edit);
        // The street list for the chosen region has two entries; row 1 is "越秀路街道".
        TestSupport.waitFor(() -> street.listview.getCount() == 2);
        shadowOf(street.listview).performItemClick(1);
        // The street screen's own result code and intent are handed back to the editor, which then
        // shows the street.
        shadowOf(edit).receiveResult(asked.intent, shadowOf(street).getResultCode(), shadowOf(street).getResultIntent());
        assertEquals("越秀路街道", text(edit, R.id.tv_street));
        edit.editAddress.setText("越秀路8号");
        CommitOrderTest.click(edit.findViewById(R.id.tv_save));
        TestSupport.waitFor(edit::isFinishing);

        // Pause and resume make the list reload, now with the new address in second place.
        controller.pause().resume();
        TestSupport.waitFor(() -> list.listview.getCount() == 2);
        // The row's address is the region, street and detail address joined without separators.
        assertEquals("天津市河西区越秀路街道越秀路8号", row(list, 1, R.id.tv_address));

        // The edit button in row 1 opens the editor with that address, and the street must come
        // back filled in.
        CommitOrderTest.click(list.listview.getAdapter().getView(1, null, list.listview).findViewById(R.id.tv_edit));
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddressEditAty again = Robolectric.buildActivity(AddressEditAty.class, intent).setup().get();
        assertEquals("越秀路街道", text(again, R.id.tv_street));
        again.editConsignee.setText("李五");
        CommitOrderTest.click(again.findViewById(R.id.tv_save));
        TestSupport.waitFor(again::isFinishing);
        controller.pause().resume();
        // The renamed consignee appears only after another pause and resume reloads the list.
        TestSupport.waitFor(() -> "李五".equals(row(list, 1, R.id.tv_name)));
    }

    @Test
    public void deletingThePickedAddressEmptiesTheOrdersPanel() {
        // Opens the order confirmation screen through CommitOrderTest.commit; its address panel
        // shows once the member's address has loaded.
        CommitOrderAty order = CommitOrderTest.commit("1", "20.0", "1", "10.00", 2);
        View have = order.findViewById(R.id.ll_have_address);
        TestSupport.waitFor(() -> have.getVisibility() == View.VISIBLE);
        // Tapping the address panel starts the address list for a result.
        CommitOrderTest.click(have);
        ShadowActivity.IntentForResult asked = TestSupport.nextStartedForResult(order);
        AddressListAty list = CommitOrderTest.open(AddressListAty.class, asked.intent, order);
        TestSupport.waitFor(() -> list.listview.getCount() == 1);
        // Clicking a row in a list opened for a result sets a result intent that carries the
        // AddressInfo under "info".
        shadowOf(list.listview).performItemClick(0);
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("易小城", ((AddressInfo) picked.getSerializableExtra("info")).getConsignee());
        // Handing the picked address back makes it the order's chosen address.
        shadowOf(order).receiveResult(asked.intent, Activity.RESULT_OK, picked);

        // A separate address list, opened directly, deletes that same address.
        AddressListAty mine = Robolectric.buildActivity(AddressListAty.class).setup().get();
        TestSupport.waitFor(() -> mine.listview.getCount() == 1);
        CommitOrderTest.click(mine.listview.getAdapter().getView(0, null, mine.listview).findViewById(R.id.tv_delete));
        // Delete asks for confirmation, and the positive button carries it out.
        CommitOrderTest.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> mine.listview.getCount() == 0);
        // The order screen, still alive, has dropped the deleted address and shows its empty
        // panel, so a later submit is refused.
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_empty).getVisibility());
        CommitOrderTest.click(order.findViewById(R.id.tv_commit));
        assertEquals("请选择地址", TestSupport.latestToast());
    }
}
