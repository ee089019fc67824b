/*
 * Checks mobile screen rules on the sample channel, using MobiScreensTest's helpers for the phone
 * home, drawer picks, the current fragment, list taps and beacons. It covers drawer routing by
 * page id and the back stack's growth, title search and its miss beacon, My List add, remove and
 * the cleared dialog, Back inside the category screen, and AppOpenManager's ad loads and lifecycle
 * observers. AppRun.follow returns the activity a click started, after a wait. tearDown stops
 * ChannelServer.
 */
package com.alnerix.westerntvmovieclassics.mobile;

import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.beacon;
import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.content;
import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.drawer;
import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.phone;
import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.tapItem;
import static com.alnerix.westerntvmovieclassics.mobile.MobiScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.AllCategories;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiSearch;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiAboutUs;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiHub;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiInitialHome;
import com.alnerix.westerntvmovieclassics.mobile.utils.AppOpenManager;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ChannelServer;

/** The rules the mobile screens rest on, on the sample channel. */
@RunWith(RobolectricTestRunner.class)
public class MobileRulesTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
    }

    @Test
    public void drawerRoutesByClientClassAndFixedId() throws Exception {
        MobiHome home = phone();
        // Counted first so the check below is relative to whatever the launch already pushed; each
        // of the four drawer picks must add one entry.
        int entries = home.getSupportFragmentManager().getBackStackEntryCount();
        drawer(home, 10); // "multiCategories", fixed id 10
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);
        // Page id 30 routes to MobiInitialHome too, the same fragment as fixed id 10.
        drawer(home, 30); // "Global"
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);
        drawer(home, 20); // "hub"
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiHub);
        drawer(home, 3);  // "about"
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiAboutUs);
        assertEquals(entries + 4, home.getSupportFragmentManager().getBackStackEntryCount());

        // search opens its own screen and adds no entry
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(2, 0);
        // Search starts MobiSearch, reached with a 300 ms follow; GlobalVars.searchPageId records
        // drawer id 2, and the back stack stays at entries + 4.
        Activity top = AppRun.follow(home, 300);
        assertTrue(top instanceof MobiSearch);
        assertEquals(2, GlobalVars.searchPageId);
        assertEquals(entries + 4, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void searchMatchesTitlesAndReportsLongMissesOnly() throws Exception {
        phone();
        // An empty query matches every video, and surrounding spaces and letter case are ignored,
        // so "  rIo BRAVO " finds v1's title first.
        assertEquals(GlobalVars.allVideos.size(), GlobalFuncs.searchVideo("").size());
        assertEquals("Trail to Rio Bravo", GlobalFuncs.searchVideo("  rIo BRAVO ").get(0).getTitle());
        assertTrue(GlobalFuncs.searchVideo("s1e1").isEmpty()); // shown in GB only, the user is in the US

        Activity top = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MobiSearch.class));
        SearchView search = top.findViewById(R.id.search);
        // setQuery without submitting still updates the count text: a miss shows the not-found
        // message and an empty query blanks it.
        search.setQuery("qqq", false);
        assertEquals("No Video Found", text(top, R.id.searchCount));
        search.setQuery("", false);
        assertEquals("", text(top, R.id.searchCount));
        search.setQuery("wxyz", false);
        // The miss beacon arrives in the background, so polling up to 100 times at 50 ms gives it
        // about 5 s; the four-letter miss is reported while the three-letter one is not.
        for (int i = 0; i < 100 && !beacon("41", "wxyz"); i++)
            Thread.sleep(50);
        assertTrue(beacon("41", "wxyz"));
        assertFalse(beacon("41", "qqq"));
    }

    @Test
    public void myListAddsRemovesAndClosesWhenCleared() throws Exception {
        MobiHome home = phone();
        // Card 0 is added and the follow lets that settle; card 1 is then added and removed again
        // by the second tap, leaving one entry.
        AppRun.input(home, "tap:cardview#0");
        home.findViewById(R.id.myListHolder).performClick();
        AppRun.follow(home, 300);
        AppRun.input(home, "tap:cardview#1");
        home.findViewById(R.id.myListHolder).performClick();
        home.findViewById(R.id.myListHolder).performClick(); // a second tap takes it out again
        assertEquals("Removed from List", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataOrganizer.getMyListPlaylist().size());

        // The toolbar My List action opens the list screen; tapping its only row opens the dialog,
        // where the tap removes the last video.
        shadowOf(home).clickMenuItem(R.id.action_my_list);
        Activity list = AppRun.follow(home, 300);
        tapItem(list.findViewById(R.id.myListRV), 0);
        assertEquals("Remove from My List", text(list, R.id.listText));
        list.findViewById(R.id.myListHolder).performClick();
        AppRun.follow(list, 300);
        // Emptying the list shows the cleared dialog and hides the video dialog; confirming it
        // finishes the list screen.
        Dialog cleared = ShadowDialog.getLatestDialog();
        assertEquals("You have cleared all videos", String.valueOf(((TextView) cleared.findViewById(R.id.dialogMsg)).getText()));
        assertEquals(View.GONE, list.findViewById(R.id.dialogHolder).getVisibility());
        cleared.findViewById(R.id.dialogYes).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void backInACategoryClosesTheDialogThenReturnsToTheList() throws Exception {
        MobiHome home = phone();
        drawer(home, 30);
        // Row 5 of the category list opens AllCategories, whose row 1 is TV Classics.
        tapItem(home.findViewById(R.id.categoryListRecyclerView), 5);
        AllCategories all = (AllCategories) AppRun.follow(home, 500);
        tapItem(all.findViewById(R.id.allCategoriesRV), 1);
        AppRun.follow(all, 300);
        assertEquals("Category - TV Classics", String.valueOf(all.getSupportActionBar().getTitle()));
        AppRun.input(all, "tap:cardview#0");
        assertEquals(View.VISIBLE, all.findViewById(R.id.dialogHolder).getVisibility());
        // The first BACK only closes the open video dialog; the second returns from the category
        // to the list titled Categories, with no fragment in myListRootLayout, and the activity
        // stays open.
        AppRun.input(all, "key:BACK");
        assertEquals("Category - TV Classics", String.valueOf(all.getSupportActionBar().getTitle()));
        AppRun.input(all, "key:BACK");
        assertEquals("Categories", String.valueOf(all.getSupportActionBar().getTitle()));
        assertEquals(null, content(all, R.id.myListRootLayout));
        assertFalse(all.isFinishing());
    }

    @Test
    public void appOpenAdLoadsOncePerForegroundAndOnlyForLiveHomes() throws Exception {
        MobiHome home = phone();
        // The process lifecycle registry is cast so its observers can be counted; a full setup
        // then destroy of a second MobiHome must leave the count unchanged.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = process.getObserverCount();
        Robolectric.buildActivity(MobiHome.class, home.getIntent()).setup().destroy();
        assertEquals(observers, process.getObserverCount());

        // The manager built here is driven by hand; idling first flushes queued main-thread work,
        // so only logs from the two events below count.
        AppOpenManager manager = new AppOpenManager(home);
        shadowOf(Looper.getMainLooper()).idle();
        int loads = ShadowLog.getLogsForTag("Applovinnn").size();
        // ON_START then ON_RESUME in one foreground must add exactly one line under the Applovinnn
        // tag; the observer is removed afterwards so it gets no events from later tests.
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_RESUME);
        shadowOf(Looper.getMainLooper()).idle();
        process.removeObserver(manager);
        assertEquals(loads + 1, ShadowLog.getLogsForTag("Applovinnn").size());
    }
}
