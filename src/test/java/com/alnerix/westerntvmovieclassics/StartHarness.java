package com.alnerix.westerntvmovieclassics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.ChannelServer;

/**
 * The start on this host: runs the launcher against the channel's stand-in server as a TV or a
 * phone, starts each activity the app asks for, then prints what the screen shows and saves it
 * as target/start-DEVICE.png. It presses only what -Dinput lists (see AppRun.input), and
 * -Dlink opens a deep link instead of the launcher icon. Run on request only:
 * mvn -q test -Dtest=StartHarness -Ddevice=tv|phone [-Dinput=key:DPAD_DOWN,tap:videoPlay,...] [-Dlink=URI]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {

    @Test
    public void start() throws Exception {
        // Any device value other than "phone", including none, runs as a TV.
        boolean tv = !"phone".equals(System.getProperty("device"));
        String device = tv ? "tv" : "phone";
        try {
            String link = System.getProperty("link", "");
            // After launch's own 1 s settle, a further 3 s quiet period gives the first screen
            // time to fill.
            Activity top = AppRun.follow(AppRun.launch(tv, link.isEmpty() ? null : link), 3_000);
            // An empty -Dinput splits into one empty step, which is skipped.
            for (String step : System.getProperty("input", "").split(",")) {
                if (!step.isEmpty())
                    top = AppRun.input(top, step);
            }
            View root = top.getWindow().getDecorView();
            System.out.println("[screen] " + top.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            printViews(root, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog]");
                printViews(dialog.getWindow().getDecorView(), 1);
            }
            if (ShadowToast.getLatestToast() != null)
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            // Only the activity window is drawn. A dialog has its own window and is not in the
            // PNG.
            savePng(root, new File("target", "start-" + device + ".png"));
        } finally {
            // The server is stopped even when a step throws, so the next run can start it again.
            ChannelServer.stop();
        }
    }

    // one line per shown view that has an id or text: class, #id, "text"
    static void printViews(View view, int depth) {
        if (!view.isShown())
            return;
        // Newlines are flattened so each view stays on one output line.
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).replace('\n', ' ') : "";
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, throw here and are printed
                // as numbers.
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = "#" + view.getId();
            }
        }
        // A view printed with no line does not indent its children, so indentation follows printed
        // ancestors only.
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
        // A view that was never laid out has zero size, and createBitmap rejects a zero width or
        // height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("[screen] nothing laid out, no PNG");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, draw produces real pixels instead of an empty bitmap.
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] saved " + file.getPath());
    }
}
