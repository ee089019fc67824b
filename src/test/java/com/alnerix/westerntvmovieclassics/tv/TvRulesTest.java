/*
 * Robolectric tests that drive the TV home activity through AppRun against the sample
 * ChannelServer, checking page routing, nested category levels, search matching, the about and
 * store pages, the idle screen saver, My List and the exit path. The tests share static state in
 * GlobalVars and TVHome, such as the parsed feed and multiCategoryLevels. Several tests edit the
 * feed JSON and then call DataOrganizer.organizeData, so the next input sees the change. View
 * lookups and beacon polling come from TvScreensTest. route calls TVHome's private loadPage by
 * reflection and reports the fragment left in main_layout.
 */
package com.alnerix.westerntvmovieclassics.tv;

import static com.alnerix.westerntvmovieclassics.tv.TvScreensTest.beacon;
import static com.alnerix.westerntvmovieclassics.tv.TvScreensTest.click;
import static com.alnerix.westerntvmovieclassics.tv.TvScreensTest.text;
import static com.alnerix.westerntvmovieclassics.tv.TvScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.activities.TVScreenSaver;
import com.alnerix.westerntvmovieclassics.tv.dialogs.AlertDialogs;
import com.alnerix.westerntvmovieclassics.tv.pages.TVCategoryPage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVLivePage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVStorePage;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.SearchVideos;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

@RunWith(RobolectricTestRunner.class)
public class TvRulesTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so each test's server is stopped before the
        // next launch.
        ChannelServer.stop();
    }

    // TVHome.loadPage: page id or client class (any case) picks the page, and the last match wins
    @Test
    public void routingByPageIdAndClientClass() throws Exception {
        Activity home = AppRun.launch(true, null);
        assertTrue(route(home, "{page_id:1, page_type_id:15, page_client_class:'live', menu_title:'L', playlists:['pl_live']}") instanceof TVLivePage);
        // Client class Home alone would not give a category page; id 16 also matches, and the
        // later match decides the result.
        assertTrue(route(home, "{page_id:16, page_type_id:16, page_client_class:'Home', menu_title:'C'}") instanceof TVCategoryPage);
        // Upper-case SEARCH still matches, showing that the class comparison ignores case.
        assertTrue(route(home, "{page_id:4, page_type_id:4, page_client_class:'SEARCH', menu_title:'S'}") instanceof TVStorePage);
    }

    // nested categories push one level each; Back unwinds them before anything else
    @Test
    public void nestedCategoryLevels() throws Exception {
        Activity home = AppRun.launch(true, null);
        JsonArray children = new JsonArray();
        children.add("cat_tv");
        // Makes cat_tv a child of cat_westerns; organizeData must run afterwards, or the category
        // page would not see the new child list.
        GlobalVars.feedMainData.getAsJsonObject("categories").getAsJsonObject("cat_westerns").add("children_category_ids", children);
        DataOrganizer.organizeData();

        // Index 1 is Categories in the feed's menu order.
        home = AppRun.input(home, "tap:menuButton#1");
        home = click(home, "Westerns");
        // Opening a parent category pushes exactly one level, and the strip then lists only its
        // child.
        assertEquals(1, TVHome.multiCategoryLevels.size());
        assertEquals(List.of("TV Classics"), texts(home, "categoryTitle"));
        home = AppRun.input(home, "key:BACK");
        assertTrue(TVHome.multiCategoryLevels.isEmpty());
        assertTrue(texts(home, "categoryTitle").contains("Westerns"));
        // With no levels left, this Back must not leave an exit dialog showing.
        AppRun.input(home, "key:BACK");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    // search: title (any case) or playlist name, from two characters; empty input lists every video
    @Test
    public void searchMatching() throws Exception {
        // Index 3 is the Search page.
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#3");
        Fragment page = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_layout);
        SearchVideos search = (SearchVideos) page.getChildFragmentManager().findFragmentById(R.id.searchArea);
        // Before any query the adapter holds every video; that first order is saved so it can be
        // compared after the field is cleared.
        int all = search.getAdapter().size();
        assertEquals(GlobalVars.allVideos.size(), all);
        List<Object> first = new ArrayList<>();
        for (int i = 0; i < all; i++)
            first.add(search.getAdapter().get(i));

        search.search("GUNSMOKE");
        assertEquals("1 Video", text(home, "searchResultCount"));
        // Gives v6 a playlist name that appears in no title, so the next query can match only
        // through the playlist name.
        for (VideoCard video : GlobalVars.allVideos)
            if (video.getId().equals("v6"))
                video.setPlaylistName("Frontier Tales");
        search.search("frontier");
        assertEquals("1 Video", text(home, "searchResultCount"));
        // A single character is below the two-character minimum, so the count text stays empty.
        search.search("f");
        assertEquals("", text(home, "searchResultCount"));
        search.search("zzzz");
        assertEquals("No Matching Videos", text(home, "searchResultCount").trim());
        assertEquals(0, search.getAdapter().size());
        // A query with no results sends an EVENT 41 beacon carrying the query; beacon polls up to
        // 50 times, 100 ms apart, about five seconds in all.
        assertTrue(beacon("\"EVENT\":\"41\"", "zzzz"));
        search.search("");
        assertEquals(all, search.getAdapter().size());
        // clearing the field after matches shows every video in its first order, with no count
        search.search("GUNSMOKE");
        search.search("");
        assertEquals("", text(home, "searchResultCount"));
        List<Object> again = new ArrayList<>();
        for (int i = 0; i < search.getAdapter().size(); i++)
            again.add(search.getAdapter().get(i));
        // List.equals compares element by element, so a reordered adapter would fail here.
        assertEquals(first, again);
    }

    // a store page that is not in the feed still hides the page loader
    @Test
    public void unknownStorePageHidesLoader() throws Exception {
        Activity home = AppRun.launch(true, null);
        // Id 99 is not in the feed, but class 'store' still routes to the store page.
        assertTrue(route(home, "{page_id:99, page_type_id:99, page_client_class:'store', menu_title:'S'}") instanceof TVStorePage);
        assertEquals(View.GONE, ((TVHome) home).pageProgressBar.getVisibility());
    }

    // page graphics with a text colour and no title colour: the about page still shows its contact cards
    @Test
    public void aboutPageWithTextColourOnly() throws Exception {
        Activity home = AppRun.launch(true, null);
        // Drops only title_color from the about page graphic, leaving its text colour in place.
        GlobalVars.feedMainData.getAsJsonObject("menu").getAsJsonObject("pages").getAsJsonObject("about").getAsJsonObject("graphic").remove("title_color");
        DataOrganizer.organizeData();
        home = AppRun.input(home, "tap:menuButton#5");
        assertEquals(List.of("Email", "Facebook"), texts(home, "socialMediaName"));
    }

    // a stopped TVHome opens no screen saver and arms it again once restarted; a quit result without data closes it
    @Test
    public void idleTimerAndQuitResult() throws Exception {
        AppRun.launch(true, null);
        // A second TVHome, built and resumed through setup; the idle wait is the configured
        // screen-saver seconds plus one, so the timer is surely past due.
        ActivityController<TVHome> controller = Robolectric.buildActivity(TVHome.class).setup();
        Duration idle = Duration.ofSeconds(GlobalVars.graphics.getScreen_saver_time_on() + 1);
        // Pausing and stopping before advancing the main looper checks that a stopped activity
        // launches nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(idle);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Restart and resume must arm the timer again, so the same wait now starts TVScreenSaver.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(idle);
        assertEquals(TVScreenSaver.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // onActivityResult is not public here, so it is called by reflection with request code 23,
        // RESULT_CANCELED and no data.
        Method result = TVHome.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(controller.get(), 23, Activity.RESULT_CANCELED, null);
        assertTrue(controller.get().isFinishing());
        assertTrue(beacon("\"EVENT\":\"25\""));
    }

    // My List: add and remove follow the stored ids; removing the last one leaves no My List playlist
    @Test
    public void myListAddRemove() throws Exception {
        AppRun.launch(true, null);
        VideoCard v1 = DataOrganizer.getAVideoContent("v1");
        VideoCard v2 = DataOrganizer.getAVideoContent("v2");
        // Adding two videos gives My List two stored ids; removing one leaves only the other, in
        // place.
        PlayerUtils.addToMyList(v1);
        PlayerUtils.addToMyList(v2);
        assertTrue(PlayerUtils.inMyList(v1));
        assertEquals(2, myList().getItemIds().length);
        PlayerUtils.deleteFromMyList(v1);
        assertFalse(PlayerUtils.inMyList(v1));
        assertEquals(List.of("v2"), List.of(myList().getItemIds()));
        PlayerUtils.deleteFromMyList(v2);
        // Removing the last id removes the My List playlist itself, so myList finds nothing.
        assertNull(myList());
    }

    /**
     * Scans every organized playlist for feature_client my_list and returns the first match, or
     * null if none exists.
     */
    static PlayList myList() {
        for (PlayList playList : DataOrganizer.getAllPlaylists())
            if ("my_list".equals(playList.getFeature_client()))
                return playList;
        return null;
    }

    // Yes in the exit dialog sends exit_app and then ends the process (stopped here before the JVM ends)
    @Test
    public void exitYesSendsBeaconThenExits() throws Exception {
        Activity home = AppRun.launch(true, null);
        AlertDialogs.confirmAppExit(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // checkPermission allows everything, including the reset in finally. checkExit turns
        // System.exit into a SecurityException carrying the status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.dialogYes).performClick();
            // fail throws AssertionError, which the SecurityException handler does not catch, so a
            // click that never exits fails the test.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Removes the manager even when an assertion fails, so later tests and the runner can
            // exit normally.
            System.setSecurityManager(null);
        }
        // The exit beacon must have been sent before the exit call was stopped.
        assertTrue(beacon("\"EVENT\":\"25\""));
    }

    /**
     * Gson's fromJson on a String reads leniently, so the unquoted keys and single-quoted values
     * in the callers' JSON parse into a PageModel.
     */
    static Fragment route(Activity home, String pageJson) throws Exception {
        Method loadPage = TVHome.class.getDeclaredMethod("loadPage", PageModel.class);
        loadPage.setAccessible(true);
        loadPage.invoke(home, new Gson().fromJson(pageJson, PageModel.class));
        // After AppRun.follow, the fragment in main_layout is the routed page, and callers judge
        // routing by its class.
        AppRun.follow(home, 300);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }
}
