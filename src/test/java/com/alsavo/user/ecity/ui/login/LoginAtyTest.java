/*
 * Robolectric tests for the login screen: how a guarded entry on the mine tab leads to it, a
 * successful login, and the refusal of empty fields or a wrong password. Login state is read back
 * through UserManger, and the login broadcast through the shadow application. A new login activity
 * shows the saved account and password. Every test starts the local server first.
 */
package com.alsavo.user.ecity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.TestSupport;
import com.alsavo.user.ecity.config.AppConfig;
import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.ui.MainAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    /**
     * Idles the main looper after the click so that posted work, such as fragment transactions or
     * toasts, runs before the next assertion.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the login activity with the given intent, which may be null for a direct start, and
     * fills both fields without pressing login.
     */
    private static LoginAty fill(Intent intent, String account, String pwd) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        return login;
    }

    @Test
    public void logInFromMineTabShowsFiguresAndKeepsAccount() {
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        MainAty main = controller.get();
        // Switching to the mine tab attaches its fragment under the tag "tab2", which must exist
        // before its view is looked up.
        click(main.findViewById(R.id.tv_mine));
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // Tapping the balance entry while logged out starts the login screen instead of the
        // balance screen.
        click(mine.findViewById(R.id.tv_balance));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());

        LoginAty login = fill(next, "13800000001", "123456");
        ((CheckBox) login.findViewById(R.id.cb_save)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        // Login finishes the activity only after the server replies, so the test waits for
        // isFinishing instead of asserting at once.
        TestSupport.waitFor(login::isFinishing);
        assertTrue(UserManger.isLogin());
        assertEquals("1", UserManger.getM_id());
        // The ACTION_LOGIN broadcast must have gone out so that other screens can react to the new
        // member.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AppConfig.ACTION_LOGIN.equals(i.getAction())));

        // back on the mine tab the member's figures load
        controller.pause().stop().restart().start().resume();
        TextView name = mine.findViewById(R.id.tv_name);
        // The name label is filled asynchronously, so the wait keys on its "姓名：" prefix before the
        // full text is compared.
        TestSupport.waitFor(() -> name.getText().toString().startsWith("姓名："));
        assertEquals("姓名：" + UserManger.getUserInfo().getNickname(), name.getText().toString());
        // The team count is shown as a number followed by "人", and this member has one.
        assertEquals("1人", ((TextView) mine.findViewById(R.id.tv_pop_num)).getText().toString());

        // the next login screen has the account and the saved password filled in again
        LoginAty again = Robolectric.buildActivity(LoginAty.class).setup().get();
        // A fresh login activity, built without an intent, restores both fields saved by the
        // previous login.
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginAty login = fill(null, "", "");
        click(login.findViewById(R.id.tv_login));
        // The phone number is checked before the password, so with both empty only the phone
        // prompt shows.
        assertEquals("请输入手机号", TestSupport.latestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", TestSupport.latestToast());
        // After both refusals the screen stays open and no member is stored.
        assertFalse(login.isFinishing());
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginAty login = fill(null, "13800000001", "654321");
        click(login.findViewById(R.id.tv_login));
        // The error toast comes from the server's reply, so the test waits for any toast before it
        // checks the text.
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        assertEquals("账号或密码错误", TestSupport.latestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManger.isLogin());
        // A failed login leaves no member id behind.
        assertNull(UserManger.getM_id());
    }
}
