package com.alnerix.westerntvmovieclassics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnerix.westerntvmovieclassics.shared.activities.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

/**
 * Runs the app on this host as a user would: the launcher against the channel's stand-in server,
 * as a TV or a phone, then each activity the app starts. Used by the start harness and the tests.
 */
public class AppRun {

    static final long TIMEOUT_MS = 60_000;
    static final long STEP_MS = 50;

    public static void device(boolean tv) throws Exception {
        ChannelServer.start();
        Context context = RuntimeEnvironment.getApplication();
        if (tv) {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television-xhdpi");
            shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
            shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        } else {
            RuntimeEnvironment.setQualifiers("+w360dp-h640dp-port-xhdpi");
        }
    }

    /** Starts the launcher (with the given data URI, or none) and follows it to the screen it settles on. */
    public static Activity launch(boolean tv, String data) throws Exception {
        device(tv);
        Intent launch = new Intent(data == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
        if (data != null)
            launch.setData(android.net.Uri.parse(data));
        return follow(Robolectric.buildActivity(SplashScreen.class, launch).setup().get(), 1_000);
    }

    /** Runs the main looper in real time, starting each activity asked for, until nothing new comes for settleMs. */
    public static Activity follow(Activity top, long settleMs) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            // the simulated clock follows the real one, so delayed posts and animations run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = start(next);
                lastChange = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastChange >= settleMs && !stillLoading(top)) {
                break;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return top;
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] -> " + activityClass.getSimpleName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One user input, then the app runs until it settles: "key:DPAD_DOWN" (a key press on the
     * focused view), "tap:viewId" or "tap:viewId#n" (a click on the n-th shown view with that id),
     * "wait:ms".
     */
    public static Activity input(Activity top, String step) {
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "key":
                int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + parts[1]);
                boolean handled = top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
                // an arrow key no view took moves the focus that way, as the window's view root does
                int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                        : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                View focused = top.getCurrentFocus();
                View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
                if (next != null)
                    next.requestFocus(direction);
                break;
            case "tap":
                String[] target = parts[1].split("#");
                List<View> views = new ArrayList<>();
                find(top.getWindow().getDecorView(), top.getResources().getIdentifier(target[0], "id", top.getPackageName()), views);
                views.get(target.length > 1 ? Integer.parseInt(target[1]) : 0).performClick();
                break;
            case "wait":
                return follow(top, Long.parseLong(parts[1]));
            default:
                throw new IllegalArgumentException(step);
        }
        return follow(top, 500);
    }

    static void find(View view, int id, List<View> found) {
        if (!view.isShown())
            return;
        if (view.getId() == id)
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), id, found);
    }

    // the launcher loads until it opens a home (finishing) or shows a failure (spinner gone)
    static boolean stillLoading(Activity activity) {
        View loader = activity.findViewById(R.id.splashScreenLoader);
        return activity instanceof SplashScreen && !activity.isFinishing() && loader != null && loader.getVisibility() == View.VISIBLE;
    }
}
