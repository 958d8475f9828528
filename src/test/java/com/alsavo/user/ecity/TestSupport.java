package com.alsavo.user.ecity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alsavo.user.ecity.config.UserManger;
import com.alsavo.user.ecity.domain.UserInfo;
import com.alsavo.user.ecity.http.RegisterLog;
import com.alsavo.user.ecity.util.AppJsonUtil;
import com.and.yzy.frame.util.RetrofitUtils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.MallServer;

/**
 * Test helpers: a fresh stub server for each test (the app's setting pointed at it), a logged-in member, and
 * waiting on the main looper for HTTP answers.
 */
public final class TestSupport {
    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "123456";
    private static MallServer server;

    private TestSupport() {
    }

    /**
     * Stops the previous test's server, cancels its unanswered calls and drops the answers it left on the main
     * looper, and starts a new server on a free port, with its own fresh state. Also lets
     * bound clicks through again: ButterKnife's click guard is static and reopened by a main-looper message that
     * the previous test may have left unrun.
     */
    public static MallServer startServer() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server != null) {
            RetrofitUtils.getClient().dispatcher().cancelAll();
            shadowOf(Looper.getMainLooper().getQueue()).reset();
            server.stop();
        }
        server = MallServer.start(0);
        System.setProperty("SERVER_URL", "http://localhost:" + server.getPort());
        return server;
    }

    public static MallServer server() {
        return server == null ? startServer() : server;
    }

    /** Logs member 1 in the way LoginAty does: the server's answer stored through UserManger. */
    public static UserInfo login() throws Exception {
        server();
        String body = RetrofitUtils.createApi(RegisterLog.class).Login(ACCOUNT, PASSWORD).execute().body().string();
        UserInfo info = AppJsonUtil.getObject(body, UserInfo.class);
        UserManger.setUserInfo(info);
        UserManger.setIsLogin(true);
        return info;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity last started for a result, taken off both of Robolectric's lists of started activities. */
    public static ShadowActivity.IntentForResult nextStartedForResult(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
