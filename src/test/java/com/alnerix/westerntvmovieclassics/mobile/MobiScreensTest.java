/*
 * Drives the phone build end to end. Each test launches the app through AppRun as a phone against
 * ChannelServer. It then taps drawer entries, list rows, dialog buttons and menu items, and checks
 * which fragment or activity is shown, what text it carries, and which intents, toasts, logs or
 * beacons result. The static helpers cover the common moves: a settled MobiHome, routing by menu
 * id, forcing a list to lay out before a click, and polling the server's recorded beacons. The
 * Usercentrics singleton is cleared before each test and the server is stopped after it.
 */
package com.alnerix.westerntvmovieclassics.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.AllCategories;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiSearch;
import com.alnerix.westerntvmovieclassics.mobile.activities.MyList;
import com.alnerix.westerntvmovieclassics.mobile.adapters.CategoryAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiAboutUs;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiHub;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiInitialHome;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobiDynamicViews;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.google.android.material.navigation.NavigationView;
import com.usercentrics.sdk.Usercentrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

/** The mobile screens, each run from the launcher as a phone on the sample channel. */
@RunWith(RobolectricTestRunner.class)
public class MobiScreensTest {

    /**
     * The field is named instance and is set by reflection, so if the SDK has no static field with
     * that name, ReflectionHelpers throws and every test fails in setup.
     */
    @Before
    public void setUp() {
        // a fresh process: the consent stand-in has no answer yet
        ReflectionHelpers.setStaticField(Usercentrics.class, "instance", null);
    }

    @After
    public void tearDown() {
        // AppRun.launch starts the server for each test, so stopping it here after every test,
        // passed or failed, frees it for the next launch.
        ChannelServer.stop();
    }

    /**
     * Launches with no deep link, so the intent is ACTION_MAIN, and fails unless the screen it
     * settles on is MobiHome. The launch also clears AppRun's controllers and outside-app intents.
     */
    static MobiHome phone() throws Exception {
        Activity top = AppRun.launch(false, null);
        assertTrue(top instanceof MobiHome);
        return (MobiHome) top;
    }

    // a tap on a drawer entry (menu item id = page type id)
    static void drawer(MobiHome home, int pageTypeId) {
        // performIdentifierAction runs the same handler a tap would, without opening the drawer.
        // The 300 ms follow then lets the fragment transaction, or any activity it starts, take
        // effect.
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(pageTypeId, 0);
        AppRun.follow(home, 300);
    }

    /**
     * Returns the fragment now in that container, or null when none is attached; the instanceof
     * checks then fail.
     */
    static Fragment content(AppCompatActivity activity, int frameId) {
        return activity.getSupportFragmentManager().findFragmentById(frameId);
    }

    /**
     * A RecyclerView under Robolectric has no laid-out rows until it is measured and laid out. The
     * list is therefore scrolled, then laid out in a 1000 by 2000 box. Without that,
     * findViewHolderForAdapterPosition returns null and the click throws a NullPointerException.
     */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * A beacon matches only if its JSON has exactly that EVENT value and the text appears anywhere
     * in the same beacon. An empty text matches any beacon with that event.
     */
    static boolean beacon(String event, String text) {
        for (String b : ChannelServer.getBeacons())
            if (b.contains("\"EVENT\":\"" + event + "\"") && b.contains(text))
                return true;
        return false;
    }

    /**
     * A beacon can arrive after the step that causes it, so this polls up to 100 times, 50 ms
     * apart, about five seconds in all. The failure message lists every beacon the server
     * recorded.
     */
    static void awaitBeacon(String event, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !beacon(event, text); i++)
            Thread.sleep(50);
        assertTrue(event + " " + text + " in " + ChannelServer.getBeacons(), beacon(event, text));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /**
     * Checks the six drawer titles in order, routes through three pages and back to home, and
     * confirms that the entry with id 2 starts MobiSearch as a new activity.
     */
    @Test
    public void m1DrawerShellListsPagesAndRoutesThem() throws Exception {
        MobiHome home = phone();
        NavigationView nav = home.findViewById(R.id.nav_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++)
            titles.add(String.valueOf(nav.getMenu().getItem(i).getTitle()));
        assertEquals("[Home, Categories, Series, Search, About Us, Collections]", titles.toString());
        assertNotNull(((ImageView) home.findViewById(R.id.appToolbarLogo)).getDrawable());
        assertNotNull(((ImageView) home.findViewById(R.id.footerImg)).getDrawable());
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);

        // Id 20 puts MobiHub in the content frame, and a beacon names the page Series.
        drawer(home, 20);
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiHub);
        awaitBeacon("40", "\"PAGE_NAME\":\"Series\"");
        drawer(home, 3);
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiAboutUs);
        drawer(home, 1);
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);
        // This calls the menu directly rather than through drawer(). AppRun.follow would take the
        // started intent off the queue and start it, so the direct call leaves it queued for
        // getNextStartedActivity to read.
        nav.getMenu().performIdentifierAction(2, 0);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(MobiSearch.class.getName(), search.getComponent().getClassName());
    }

    /**
     * Covers the hero title and its play intent's extras, the toolbar background that appears on
     * scroll, and the trailing tile of the category strip.
     */
    @Test
    public void m2HomeShowsHeroRowsStripAndShadow() throws Exception {
        MobiHome home = phone();
        String hero = text(home, R.id.mobileDVVideoTitle);
        assertFalse(hero.isEmpty());
        RecyclerView rows = home.findViewById(R.id.videoListRecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount()); // the my_list playlist is left out
        assertNotNull(home.findViewById(R.id.maxBannerAdHolder));

        // No follow runs after the click, so the play intent is still queued for
        // getNextStartedActivity.
        home.findViewById(R.id.detailedPlayBtn).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(MobiPlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(hero, ((VideoCard) play.getParcelableExtra("videoPlaying")).getTitle());
        assertFalse(play.getParcelableArrayListExtra("videoCards").isEmpty());
        assertNotNull(play.getSerializableExtra("playList"));
        assertNotNull(play.getParcelableExtra("pageModel"));

        Toolbar toolbar = home.findViewById(R.id.homeToolBar);
        // The toolbar has no background at the top, gains one once the root is scrolled 300 px
        // down, and loses it again back at zero.
        assertNull(toolbar.getBackground());
        home.findViewById(R.id.rootLayout).scrollTo(0, 300);
        assertNotNull(toolbar.getBackground());
        home.findViewById(R.id.rootLayout).scrollTo(0, 0);
        assertNull(toolbar.getBackground());

        drawer(home, 30);
        RecyclerView strip = home.findViewById(R.id.categoryListRecyclerView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(6, strip.getAdapter().getItemCount());
        // Scrolling to the last of the six items and then following gives layout passes, so the
        // holder at position 5 exists before it is read.
        strip.scrollToPosition(5);
        AppRun.follow(home, 300);
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.moreCategories).getVisibility());
    }

    @Test
    public void m3MoreTileOpensAllCategoriesAndACategory() throws Exception {
        // Tapping position 5, the tile m2 shows carries moreCategories, leaves MobiHome; follow
        // returns AllCategories as the new top.
        MobiHome home = phone();
        drawer(home, 30);
        RecyclerView strip = home.findViewById(R.id.categoryListRecyclerView);
        tapItem(strip, 5);
        Activity top = AppRun.follow(home, 500);
        assertTrue(top instanceof AllCategories);
        AllCategories all = (AllCategories) top;
        RecyclerView list = all.findViewById(R.id.allCategoriesRV);
        assertEquals(6, list.getAdapter().getItemCount());
        // The first category swaps MobiInitialHome into myListRootLayout and sets the action bar
        // title to Category - Westerns.
        tapItem(list, 0);
        AppRun.follow(all, 300);
        assertEquals("Category - Westerns", String.valueOf(all.getSupportActionBar().getTitle()));
        assertTrue(content(all, R.id.myListRootLayout) instanceof MobiInitialHome);
        RecyclerView videos = all.findViewById(R.id.videoListRecyclerView);
        assertTrue(videos.getAdapter().getItemCount() > 0);
    }

    @Test
    public void m4HubOpensASeriesWithABackArrow() throws Exception {
        // The hub lists two series. Opening the first swaps MobiInitialHome into the content frame
        // and shows the homeBack arrow.
        MobiHome home = phone();
        drawer(home, 20);
        RecyclerView hub = home.findViewById(R.id.hubRV);
        assertEquals(2, hub.getAdapter().getItemCount());
        assertEquals("TV Classics", text(home, R.id.hubTitle));
        tapItem(hub, 0);
        AppRun.follow(home, 300);
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeBack).getVisibility());
        assertTrue(((RecyclerView) home.findViewById(R.id.videoListRecyclerView)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void m5CardOpensTheInfoDialog() throws Exception {
        MobiHome home = phone();
        // cardview#0 is the first shown view with that id in a depth-first walk. Tapping it
        // through input lets the app settle before the dialog is read.
        Activity top = AppRun.input(home, "tap:cardview#0");
        View dialog = top.findViewById(R.id.dialogHolder);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        String title = text(top, R.id.dialogVideoTitle);
        assertEquals("Add to My List", text(top, R.id.listText));

        // The toast and the label change happen at once. The beacon that carries the title is
        // awaited because it can come later.
        top.findViewById(R.id.myListHolder).performClick();
        assertEquals("Added to List", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove from My List", text(top, R.id.listText));
        awaitBeacon("23", title);

        top.findViewById(R.id.videoPlay).performClick();
        Intent play = shadowOf(top).getNextStartedActivity();
        assertEquals(MobiPlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(title, ((VideoCard) play.getParcelableExtra("videoPlaying")).getTitle());
        // Starting playback also hides the dialog.
        assertEquals(View.GONE, dialog.getVisibility());

        AppRun.follow(home, 300);
        // The dialog is opened again so that a click on the dialogHolder backdrop itself can be
        // checked to dismiss it.
        AppRun.input(home, "tap:cardview#0");
        dialog.performClick(); // a tap outside the card
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void m6SearchCountsMatchesAndReportsAMiss() throws Exception {
        // Tapping the toolbar's search action starts MobiSearch, and follow returns it.
        Activity top = AppRun.input(phone(), "tap:app_bar_search");
        assertTrue(top instanceof MobiSearch);
        SearchView search = top.findViewById(R.id.search);
        // With submit set to false, setQuery only changes the text. The count still updates, so
        // the list filters as the user types, and the count text takes its singular, plural or
        // none form.
        search.setQuery("trail", false);
        assertEquals("1 Video Found", text(top, R.id.searchCount));
        search.setQuery("un", false);
        assertEquals("2 Videos Found", text(top, R.id.searchCount));
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.searchRV)).getAdapter().getItemCount());
        search.setQuery("zorro", false);
        assertEquals("No Video Found", text(top, R.id.searchCount));
        // For the query that finds nothing, a beacon carrying the query text must arrive.
        awaitBeacon("41", "zorro");
    }

    @Test
    public void m7MyListShowsSavedVideosOrSaysNone() throws Exception {
        // MyList first starts with nothing saved. It shows a dialog, and its yes button finishes
        // the activity. After one card is added from the home dialog, reopening My List shows one
        // row with that card's title.
        MobiHome home = phone();
        Toolbar toolbar = home.findViewById(R.id.homeToolBar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_my_list).isVisible());
        shadowOf(home).clickMenuItem(R.id.action_my_list);
        // clickMenuItem only queues the start; follow starts it and returns MyList.
        Activity list = AppRun.follow(home, 300);
        assertTrue(list instanceof MyList);
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("No Videos added yet", String.valueOf(((TextView) none.findViewById(R.id.dialogMsg)).getText()));
        none.findViewById(R.id.dialogYes).performClick();
        assertTrue(list.isFinishing());

        AppRun.input(home, "tap:cardview#0");
        String title = text(home, R.id.dialogVideoTitle);
        home.findViewById(R.id.myListHolder).performClick();
        shadowOf(home).clickMenuItem(R.id.action_my_list);
        list = AppRun.follow(home, 300);
        RecyclerView saved = list.findViewById(R.id.myListRV);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(title, text(list, R.id.title_text));
    }

    @Test
    public void m8AboutUsShowsContactsThatOpenLinks() throws Exception {
        MobiHome home = phone();
        drawer(home, 3);
        assertEquals("Classic westerns and TV favourites, free to watch.", text(home, R.id.aboutUsDescription));
        assertEquals("Contact us", text(home, R.id.mobiPageFooterTxt));
        RecyclerView contacts = home.findViewById(R.id.contactRV);
        assertEquals(3, ((GridLayoutManager) contacts.getLayoutManager()).getSpanCount());
        // The grid has three columns but only two contacts. Tapping the second produces an
        // ACTION_VIEW intent, which goes to a browser rather than an activity of this app.
        assertEquals(2, contacts.getAdapter().getItemCount());
        tapItem(contacts, 1);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://facebook.example/westerns", link.getDataString());
    }

    @Test
    public void m9BackClosesDialogPopsDetailThenAsksToExit() throws Exception {
        // Back undoes one layer at a time: the info dialog, then the series opened from the hub,
        // then the hub back to home. After that it only toasts, and the activity never finishes.
        MobiHome home = phone();
        AppRun.input(home, "tap:cardview#0");
        // key:BACK goes through dispatchKeyEvent, so the app's own key handling decides what
        // closes.
        AppRun.input(home, "key:BACK");
        assertEquals(View.GONE, home.findViewById(R.id.dialogHolder).getVisibility());
        assertFalse(home.isFinishing());

        drawer(home, 20);
        // Opens the second series this time, so Back undoes a detail view reached from the hub.
        tapItem(home.findViewById(R.id.hubRV), 1);
        AppRun.follow(home, 300);
        AppRun.input(home, "key:BACK");
        assertEquals(View.GONE, home.findViewById(R.id.homeBack).getVisibility());
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiHub);
        AppRun.input(home, "key:BACK");
        assertTrue(content(home, R.id.mobile_content_frame) instanceof MobiInitialHome);
        AppRun.input(home, "key:BACK");
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // the second Back sends exit_app and calls System.exit: not run here
    }

    @Test
    public void m11CastDiscoveryStartsAndStopsWithTheHome() throws Exception {
        // The first home must log that discovery started. A second MobiHome built from the same
        // intent is then destroyed, and that must log that discovery stopped.
        MobiHome home = phone();
        assertTrue(logged("DiscoveryManager", "discovery started"));
        ActivityController<MobiHome> second = Robolectric.buildActivity(MobiHome.class, home.getIntent()).setup();
        second.destroy();
        assertTrue(logged("DiscoveryManager", "discovery stopped"));
    }

    /**
     * Scans every line Robolectric captured for the tag so far in the test, and matches on a
     * substring of the message.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.contains(text))
                return true;
        return false;
    }

    @Test
    public void m12ConsentAsksSetsTcfAndFlagsAndReopens() throws Exception {
        // Without the consent macro, the launch shows the privacy dialog. Showing it sets
        // GlobalVars.TCF and stores it under that macro.
        GlobalVars.constantMacros.remove("consent");
        MobiHome home = phone();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertEquals("Privacy settings", String.valueOf(shadowOf(consent).getTitle()));
        assertEquals(GlobalVars.TCF, GlobalVars.constantMacros.get("consent"));
        // Checked after the equality, because a null TCF would equal a missing macro and pass on
        // its own.
        assertNotNull(GlobalVars.TCF);
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The follow runs the work posted by the click before the plugin flags are read.
        AppRun.follow(home, 100);
        assertEquals(false, GlobalVars.plugins.get("applovin"));
        assertEquals(false, GlobalVars.plugins.get("analytics"));

        Toolbar toolbar = home.findViewById(R.id.homeToolBar);
        // The user_consent toolbar entry opens a new dialog, and the positive button turns
        // applovin back on.
        assertTrue(toolbar.getMenu().findItem(R.id.user_consent).isVisible());
        shadowOf(home).clickMenuItem(R.id.user_consent);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != consent && again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.follow(home, 100);
        assertEquals(true, GlobalVars.plugins.get("applovin"));
    }

    @Test
    public void m13AppLovinAsksForAdsAndGetsNoFill() throws Exception {
        // The app-open ad logs a failed load at launch. Visiting About Us then asks for an
        // interstitial, and the banner holder keeps exactly one child.
        MobiHome home = phone();
        assertTrue(logged("Applovinnn", "onAdLoadFailed-- No Fill")); // app-open ad
        drawer(home, 3);
        awaitBeacon("26", "ad_request"); // interstitial asked for
        awaitBeacon("33", "");           // and not filled
        View banner = home.findViewById(R.id.maxBannerAdHolder);
        assertEquals(1, ((android.view.ViewGroup) banner).getChildCount());
        assertTrue(logged("onAdLoadFailed", "No Fill"));
    }

    static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        // Builds a detached vertical list so an adapter can be tested alone. It has no parent, so
        // only tapItem's explicit measure and layout create its rows.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void m14ListsShowTitlesTheAiringRowAndTheCurrentVideos() throws Exception {
        MobiHome home = phone();
        // A CategoryAdapter bound to one playlist must show that playlist's name on its first row.
        PlayList westerns = DataOrganizer.getAPlaylist("pl_westerns");
        RecyclerView strip = list(home, new CategoryAdapter(home, List.of(westerns), "paralaxBox", (position, v, hasFocus) -> {
        }));
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 2000);
        TextView title = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryTitle);
        assertEquals(westerns.getName(), String.valueOf(title.getText()));

        // EPG rows: the second programme is airing now
        long now = System.currentTimeMillis();
        List<VideoCard> epg = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoCard card = new VideoCard();
            card.setId(String.valueOf(i + 1));
            // Card i runs from now+(i-1)h-30min to now+i·h-30min. That gives card 0 from now-1h30
            // to now-30min, card 1 from now-30min to now+30min, and card 2 from now+30min to
            // now+1h30. Only index 1 contains now.
            card.setEpgStartTime(String.valueOf(now + (i - 1) * 3600_000L - 1800_000L));
            card.setEpgEndTime(String.valueOf(now + i * 3600_000L - 1800_000L));
            epg.add(card);
        }
        // selectedVideo must come out as 1, the card whose window contains now.
        assertEquals(1, new SearchableVideosAdapter(home, (position, view, card) -> {
        }, null, epg, null, true).selectedVideo);

        // a tap after a new filter reports the video the row shows now
        List<VideoCard> tapped = new ArrayList<>();
        // The first tap reports a row from the unfiltered list. After setFilter, the same position
        // must report the filtered card, so the click reads the adapter's current data.
        SearchableVideosAdapter adapter = new SearchableVideosAdapter(home, (position, view, card) -> tapped.add(card), null, GlobalFuncs.searchVideo(""), null);
        RecyclerView videos = list(home, adapter);
        tapItem(videos, 0);
        adapter.setFilter(GlobalFuncs.searchVideo("canyon"));
        tapItem(videos, 0);
        assertEquals("Sunset Canyon", tapped.get(1).getTitle());
    }

    @Test
    public void m15PlayWithoutAListAndAboutWithoutArguments() throws Exception {
        MobiHome home = phone();
        // Calls videoInfoDialog directly with null list and page arguments; play must still start
        // MobiPlayVideo.
        MobiDynamicViews.videoInfoDialog(home, home.getWindow().getDecorView(), null, DataOrganizer.getAVideoContent("v1"), null, null);
        home.findViewById(R.id.videoPlay).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(MobiPlayVideo.class.getName(), play.getComponent().getClassName());

        // commitNow attaches MobiAboutUs at once, with no arguments, so its view must already
        // exist on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.mobile_content_frame, new MobiAboutUs()).commitNow();
        assertTrue(content(home, R.id.mobile_content_frame).getView() != null);
    }
}
