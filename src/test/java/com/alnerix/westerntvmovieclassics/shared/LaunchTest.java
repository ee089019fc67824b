/*
 * Checks the launch paths: AppRun.launch with true reaches TVHome and with false MobiHome, each
 * showing the feed's pages and home rows, while a feed ChannelServer reports missing stops at
 * SplashScreen with its error text. The last test calls HttpConnect.fetchJSON against a local
 * socket that takes the connection but never replies, and expects null within 30 s. texts collects
 * the text of every view with one id across the window, since repeated rows share an id. tearDown
 * clears the missing-feed switch before stopping the server.
 */
package com.alnerix.westerntvmovieclassics.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.shared.activities.SplashScreen;
import com.alnerix.westerntvmovieclassics.shared.utils.HttpConnect;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        ChannelServer.setFeedMissing(false);
        ChannelServer.stop();
    }

    static List<String> texts(Activity activity, int id) {
        List<View> views = new ArrayList<>();
        // AppRun.find walks the view tree from the decor view and adds every view with this id, so
        // all repeated row headers appear; each must be a TextView or the cast fails.
        AppRun.find(activity.getWindow().getDecorView(), id, views);
        List<String> texts = new ArrayList<>();
        for (View view : views)
            texts.add(String.valueOf(((TextView) view).getText()));
        return texts;
    }

    @Test
    public void tvLaunchOpensTvHomeWithTheMenuAndTheHomeRows() throws Exception {
        Activity home = AppRun.launch(true, null);
        assertTrue(home instanceof TVHome);
        // one menu entry (icon and title button) per page of the feed; titles show when the menu opens
        List<View> menuButtons = new ArrayList<>();
        // Buttons are gathered from the whole window, not only the menu container.
        AppRun.find(home.getWindow().getDecorView(), R.id.menuButton, menuButtons);
        assertEquals(8, menuButtons.size());
        assertTrue(texts(home, R.id.row_header).containsAll(List.of("Classic Westerns", "TV Classics")));
        // The launch must also have sent an app_open event, found by its JSON field among the
        // recorded beacons.
        assertTrue(ChannelServer.getBeacons().stream().anyMatch(beacon -> beacon.contains("\"EVENT_NAME\":\"app_open\"")));
    }

    @Test
    public void phoneLaunchOpensMobiHomeWithTheDrawerPagesAndTheHomeRows() throws Exception {
        Activity home = AppRun.launch(false, null);
        assertTrue(home instanceof MobiHome);
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < drawer.size(); i++)
            pages.add(String.valueOf(drawer.getItem(i).getTitle()));
        // The title list is the failure message, so a missing page shows what the drawer did hold;
        // Live and Store must be absent.
        assertTrue(pages.toString(), pages.containsAll(List.of("Home", "Categories", "Series", "Search", "About Us")));
        assertFalse(pages.contains("Live") || pages.contains("Store"));
        assertTrue(texts(home, R.id.rowTitle).containsAll(List.of("Classic Westerns", "TV Classics")));
    }

    @Test
    public void aFeedThatCannotBeFetchedStopsAtTheSplashWithItsMessage() throws Exception {
        // Started here so the missing-feed switch can be set before launch; the splash then shows
        // feed_gen_error in its version text view and hides its loader.
        ChannelServer.start();
        ChannelServer.setFeedMissing(true);
        Activity splash = AppRun.launch(false, null);
        assertTrue(splash instanceof SplashScreen);
        assertEquals(splash.getString(R.string.feed_gen_error), ((TextView) splash.findViewById(R.id.appVersion)).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.splashScreenLoader).getVisibility());
    }

    // a server that takes the connection and never answers: the fetch gives up, as a failed one does
    @Test
    public void aFetchFromAServerThatNeverAnswersEndsWithNoData() throws Exception {
        // Port 0 takes any free port, bound on loopback with a backlog of 1; accept is never
        // called, so the client connects but gets no reply.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Seeded with a non-null object, so a null afterwards proves fetchJSON returned null
            // rather than never assigning.
            JsonObject[] result = {new JsonObject()};
            Thread fetch = new Thread(() -> result[0] = HttpConnect.fetchJSON("http://127.0.0.1:" + silent.getLocalPort() + "/feed.json", null));
            // A daemon thread cannot keep the JVM alive if the fetch hangs; join waits at most 30
            // s, and a thread no longer alive proves the fetch gave up by itself.
            fetch.setDaemon(true);
            fetch.start();
            fetch.join(30_000);
            assertFalse(fetch.isAlive());
            assertNull(result[0]);
        }
    }
}
