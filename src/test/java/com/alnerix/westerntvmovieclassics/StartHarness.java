package com.alnerix.westerntvmovieclassics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnerix.westerntvmovieclassics.shared.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import server.ChannelServer;

/**
 * The start on this host: runs the launcher against the channel's stand-in server as a TV or a
 * phone, starts each activity the app asks for, then prints what the screen shows and saves it
 * as target/start-DEVICE.png. It presses nothing. Run on request only:
 * mvn -q test -Dtest=StartHarness -Ddevice=tv|phone -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {

    static final long TIMEOUT_MS = 60_000;
    // how long the screen must stay without a new activity before it counts as settled
    static final long SETTLE_MS = 3_000;
    static final long STEP_MS = 100;

    @Test
    public void start() throws Exception {
        boolean tv = !"phone".equals(System.getProperty("device"));
        String device = tv ? "tv" : "phone";
        ChannelServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            if (tv) {
                RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television-xhdpi");
                shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
                shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
            } else {
                RuntimeEnvironment.setQualifiers("+w360dp-h640dp-port-xhdpi");
            }

            Intent launch = new Intent(Intent.ACTION_MAIN).setClass(context, SplashScreen.class);
            Activity top = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
            System.out.println("[start] " + device + ": " + top.getClass().getSimpleName());

            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            long lastChange = System.currentTimeMillis();
            while (System.currentTimeMillis() < deadline) {
                // the simulated clock follows the real one, so delayed posts and animations run
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                Intent next = shadowOf(top).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> activityClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    top = Robolectric.buildActivity(activityClass, next).setup().get();
                    System.out.println("[start] -> " + activityClass.getSimpleName());
                    lastChange = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastChange >= SETTLE_MS && !stillLoading(top)) {
                    break;
                }
                Thread.sleep(STEP_MS);
            }

            View root = top.getWindow().getDecorView();
            System.out.println("[screen] " + top.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            printViews(root, 0);
            savePng(root, new File("target", "start-" + device + ".png"));
        } finally {
            ChannelServer.stop();
        }
    }

    // the launcher loads until it opens a home (finishing) or shows a failure (spinner gone)
    static boolean stillLoading(Activity activity) {
        View loader = activity.findViewById(R.id.splashScreenLoader);
        return activity instanceof SplashScreen && !activity.isFinishing() && loader != null && loader.getVisibility() == View.VISIBLE;
    }

    // one line per shown view that has an id or text: class, #id, "text"
    static void printViews(View view, int depth) {
        if (!view.isShown())
            return;
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).replace('\n', ' ') : "";
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = "#" + view.getId();
            }
        }
        int childDepth = depth;
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + (text.isEmpty() ? "" : " \"" + text + "\""));
            childDepth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                printViews(group.getChildAt(i), childDepth);
        }
    }

    static void savePng(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("[screen] nothing laid out, no PNG");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] saved " + file.getPath());
    }
}
