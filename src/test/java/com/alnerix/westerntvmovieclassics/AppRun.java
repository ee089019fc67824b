package com.alnerix.westerntvmovieclassics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alnerix.westerntvmovieclassics.shared.activities.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ChannelServer;

/**
 * Runs the app on this host as a user would: the launcher against the channel's stand-in server,
 * as a TV or a phone, then each activity the app starts. Used by the start harness and the tests.
 */
public class AppRun {

    /**
     * follow gives up after this long and returns whatever is on top, settled or not.
     */
    static final long TIMEOUT_MS = 60_000;
    /**
     * Each loop turn advances the simulated clock by this much and also sleeps this long in real
     * time, so the two stay in step.
     */
    static final long STEP_MS = 50;
    /** Intents for other apps (share sheet, browser...), which are not started here. */
    public static final List<Intent> leftApp = new ArrayList<>();
    /**
     * Insertion order is start order. under() relies on it to find the most recently started
     * activity below the top.
     */
    static final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();

    public static void device(boolean tv) throws Exception {
        // The server is up before the providers and the launcher run, so their first requests
        // reach it.
        ChannelServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // the platform creates the manifest's providers at process start (androidx.startup: ProcessLifecycleOwner)
        for (android.content.pm.ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        if (tv) {
            // A "+" qualifier string is layered on the current configuration instead of replacing
            // it.
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television-xhdpi");
            shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
            shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
            // a TV has no touch screen: its windows are out of touch mode, so views take D-pad focus
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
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
        // These lists are static. Clearing them stops a previous launch's activities from being
        // counted by under() or rotate.
        leftApp.clear();
        controllers.clear();
        // The launcher is followed until nothing new happens for 1 s.
        return follow(setup(Robolectric.buildActivity(SplashScreen.class, launch)), 1_000);
    }

    /** Runs the main looper in real time, starting each activity asked for, until nothing new comes for settleMs. */
    public static Activity follow(Activity top, long settleMs) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            // the simulated clock follows the real one, so delayed posts and animations run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            rotate(top);
            Intent next = shadowOf(top).getNextStartedActivity();
            // An intent with no component is implicit, meaning it targets another app. It is only
            // recorded, and top stays the same.
            if (next != null && next.getComponent() == null) {
                System.out.println("[start] -> outside the app: " + next);
                leftApp.add(next);
            } else if (next != null) {
                // The started activity becomes the top, and the settle wait restarts from now.
                top = start(next);
                lastChange = System.currentTimeMillis();
            } else if (top.isFinishing() && under(top) != null) {
                // a finished activity goes away and the one under it shows again
                Activity finished = top;
                top = under(finished);
                // The finished activity is driven through pause, stop and destroy and is
                // forgotten. If nothing is under it, it stays as top and the loop simply waits.
                controllers.remove(finished).pause().stop().destroy();
                lastChange = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastChange >= settleMs && !stillLoading(top)) {
                break;
            }
            try {
                // The real sleep gives background threads, such as network replies, time to post
                // their results before the next looper step.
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
            return setup(Robolectric.buildActivity(activityClass, intent));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * setup() runs create, start, resume and makes the activity visible. The controller is kept so
     * the activity can be rotated or destroyed later.
     */
    static Activity setup(ActivityController<? extends Activity> controller) {
        Activity activity = controller.setup().get();
        controllers.put(activity, controller);
        return activity;
    }

    /**
     * Returns the last started activity that is neither the top nor finishing. Returns null when
     * the top is the only one left.
     */
    static Activity under(Activity top) {
        Activity under = null;
        for (Activity activity : controllers.keySet())
            if (activity != top && !activity.isFinishing())
                under = activity;
        return under;
    }

    // the device turns when the activity asks for landscape or portrait
    static void rotate(Activity top) {
        // Only the two landscape values and PORTRAIT turn the device. Any other request never
        // rotates.
        int requested = top.getRequestedOrientation();
        boolean land = requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        boolean port = requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int orientation = top.getResources().getConfiguration().orientation;
        if ((land && orientation != Configuration.ORIENTATION_LANDSCAPE) || (port && orientation != Configuration.ORIENTATION_PORTRAIT)) {
            // The new qualifier changes the app configuration, and configurationChange delivers it
            // to the top activity.
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            controllers.get(top).configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        }
    }

    /**
     * One user input, then the app runs until it settles: "key:DPAD_DOWN" (a key press on the
     * focused view), "tap:viewId" or "tap:viewId#n" (a click on the n-th shown view with that id),
     * "menu:itemId" (a pick from the options menu), "wait:ms".
     */
    public static Activity input(Activity top, String step) {
        // The limit of 2 keeps any further ':' inside the value.
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "key":
                // "DPAD_DOWN" becomes "KEYCODE_DPAD_DOWN". An unknown name gives KEYCODE_UNKNOWN.
                int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + parts[1]);
                // Only the down event's result decides whether a view took the key.
                boolean handled = top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
                // an arrow key no view took moves the focus that way, as the window's view root does
                int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                        : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                View focused = top.getCurrentFocus();
                // No focus search happens when a view handled the key, when the key is not an
                // arrow, or when nothing has focus.
                View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
                if (next != null)
                    next.requestFocus(direction);
                break;
            case "tap":
                // "viewId#2" picks the third match, and no "#" picks the first.
                String[] target = parts[1].split("#");
                List<View> views = new ArrayList<>();
                int id = top.getResources().getIdentifier(target[0], "id", top.getPackageName());
                // A 0 result means the name is not an app id, so framework ids such as those in
                // platform dialogs are tried next.
                if (id == 0)
                    id = top.getResources().getIdentifier(target[0], "id", "android");
                find(top.getWindow().getDecorView(), id, views);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Matches in a showing dialog are appended after the activity's, so the index
                // counts activity views first.
                if (dialog != null && dialog.isShowing())
                    find(dialog.getWindow().getDecorView(), id, views);
                // An index past the matches found throws IndexOutOfBoundsException.
                View view = views.get(target.length > 1 ? Integer.parseInt(target[1]) : 0);
                // an item of a list (as in a dialog's choices) is clicked through its list
                if (view.getParent() instanceof AdapterView<?> list)
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                else
                    view.performClick();
                break;
            case "menu":
                // The menu item name is looked up in the app's ids only.
                shadowOf(top).clickMenuItem(top.getResources().getIdentifier(parts[1], "id", top.getPackageName()));
                break;
            case "wait":
                // No input, just run for that many milliseconds before returning.
                return follow(top, Long.parseLong(parts[1]));
            default:
                throw new IllegalArgumentException(step);
        }
        // After any input the app must stay unchanged for 500 ms to count as settled.
        return follow(top, 500);
    }

    public static void find(View view, int id, List<View> found) {
        // isShown also requires every ancestor to be visible, so a hidden subtree is skipped
        // whole.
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
        // Only the launcher can hold up settling. Every other activity counts as loaded at once.
        return activity instanceof SplashScreen && !activity.isFinishing() && loader != null && loader.getVisibility() == View.VISIBLE;
    }
}
