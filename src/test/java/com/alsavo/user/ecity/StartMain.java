/*
 * Runs under Robolectric with native graphics, so drawing the window gives real pixels. The test
 * method moves the main looper forward only through TestSupport.waitFor and idleFor. The two
 * private helpers walk the view tree recursively: one is the wait condition for the pictures, the
 * other prints the texts.
 */
package com.alsavo.user.ecity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.user.ecity.ui.MainAty;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README), not a test of the suite: starts the stub server, opens what the launcher opens with
 * the app pointed at that server, waits for the merchant rows' pictures, prints the texts the first screen shows
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {

    @Test
    public void start() throws Exception {
        // Starting the server comes first because it sets the SERVER_URL property, and the
        // activity below is built after that.
        System.out.println("stub server: http://localhost:" + TestSupport.startServer().getPort());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainAty aty = Robolectric.buildActivity(MainAty.class, launch).setup().get();
        View root = aty.getWindow().getDecorView();
        ListView list = root.findViewById(R.id.listview);
        // The merchant answer reaches the adapter on the main looper, which waitFor keeps running
        // until the adapter has rows.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // 720×1280 pixels is the configured 360×640 dp at xhdpi, which is 2 pixels per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // This wait must follow layout: before layout the list has no child rows, and a tree with
        // no SimpleDraweeView counts as shown at once.
        TestSupport.waitFor(() -> picturesShown(list));
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // starts the pictures' fade-in, which runs on the clock
        // Advancing the paused main-looper clock by one second lets the fade-in finish, and the
        // second draw below then captures the settled pictures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== the first screen shows:");
        print(root);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }

    /** Whether every picture in the view's rows has come from the server. */
    private static boolean picturesShown(View view) {
        // A drawee is checked before the ViewGroup case, so it is treated as a leaf and its own
        // children are not visited.
        if (view instanceof SimpleDraweeView) {
            return ((SimpleDraweeView) view).getHierarchy().hasImage();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        // Any view that is neither a drawee nor a group counts as shown, so only drawees can hold
        // the wait.
        return true;
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
