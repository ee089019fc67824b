package com.alnerix.westerntvmovieclassics.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.tvprovider.media.tv.TvContractCompat;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;
import com.alnerix.westerntvmovieclassics.tv.activities.TVScreenSaver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

/**
 * Each TV screen job as a user runs it from the launcher on the sample channel. Menu order is the
 * feed's: 0 Home, 1 Categories, 2 Series (hub), 3 Search, 4 Live, 5 About Us, 6 Store.
 */
@RunWith(RobolectricTestRunner.class)
public class TvScreensTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
    }

    // T1: icons and colours per page, focus widens the menu and shows Exit; Home is counted as a page click
    @Test
    public void sideMenu() throws Exception {
        Activity home = AppRun.launch(true, null);
        List<View> buttons = shown(home, "menuButton");
        assertEquals(8, buttons.size());
        assertEquals(0xFFFFC107, ((ColorDrawable) shown(home, "selectionIndicator").get(0).getBackground()).getColor());
        assertNotNull(((android.widget.ImageView) shown(home, "menuIcon").get(0)).getDrawable());
        assertTrue(beacon("\"EVENT\":\"40\"", "\"PAGE_NAME\":\"Home\""));

        home = AppRun.input(home, "key:BACK"); // Back from the content focuses the menu
        assertTrue(shown(home, "menuButton").get(0).isFocused());
        // 0.15 is the widened menu's share of the screen once the menu has focus.
        assertEquals(0.15f, ((ConstraintLayout.LayoutParams) home.findViewById(R.id.menuGuideline).getLayoutParams()).guidePercent, 0.001f);
        assertEquals("Exit", text(home, "exitApp"));
        assertEquals("Store", ((TextView) shown(home, "menuButton").get(6)).getText().toString());
    }

    // T2: one row per playlist in the page's order (and Recently Watched once watched); a detailed card fills the hero with title, description and statistics
    @Test
    public void homeRowsAndHero() throws Exception {
        // commit writes synchronously, so the watched entry for v6 exists before launch builds the
        // Recently Watched row.
        RuntimeEnvironment.getApplication().getSharedPreferences("recentVideos", Context.MODE_PRIVATE).edit().putLong("v6", 12L).commit();
        Activity home = AppRun.launch(true, null);
        assertEquals(List.of("Classic Westerns", "TV Classics", "Continue Watching", "Recently Watched"), rowNames(home));
        // a card of the first row (detailed) fills the hero once selected
        withText(home.getWindow().getDecorView(), "Gunsmoke Pass").requestFocus();
        home = AppRun.follow(home, 500);
        assertFalse(shown(home, "detailedDescription").isEmpty());
        assertFalse(text(home, "video_title").isEmpty());
        assertFalse(text(home, "video_description").isEmpty());
        assertTrue(((ViewGroup) shown(home, "titleViews").get(0)).getChildCount() > 0);
    }

    // T3: a card opens the details panel; Add/Remove My List toasts and the My List row follows; Back closes it; after Play and back, the next card's panel is whole
    @Test
    public void detailsPanelAndMyList() throws Exception {
        Activity home = AppRun.launch(true, null);
        home = click(home, "Sunset Canyon");
        assertEquals("Sunset Canyon", text(home, "videoTitle"));
        home = AppRun.input(home, "tap:addToList");
        assertEquals("Added to List", ShadowToast.getTextOfLatestToast());
        assertTrue(rowNames(home).contains("My List"));

        // The same button toggles, so a second tap on a listed video removes it.
        home = click(home, "Sunset Canyon");
        home = AppRun.input(home, "tap:addToList");
        assertEquals("Removed from List", ShadowToast.getTextOfLatestToast());
        assertFalse(rowNames(home).contains("My List"));

        home = click(home, "Sunset Canyon");
        assertFalse(shown(home, "videoDetailsDialog").isEmpty());
        home = AppRun.input(home, "key:BACK");
        assertTrue(shown(home, "videoDetailsDialog").isEmpty());

        home = click(home, "Sunset Canyon");
        Activity player = AppRun.input(home, "tap:videoInfoPlayBtn");
        // One Back leaves the player, the second is sent to TVHome. After both, the details panel
        // must be closed.
        home = AppRun.input(AppRun.input(player, "key:BACK"), "key:BACK");
        assertTrue(home instanceof TVHome);
        assertTrue(shown(home, "videoDetailsDialog").isEmpty());
        home = click(home, "Trail to Rio Bravo");
        assertEquals("Trail to Rio Bravo", text(home, "videoTitle"));
    }

    // T4: the category strip; a category opens its playlists as rows
    @Test
    public void categoryPage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#1");
        List<String> strip = texts(home, "categoryTitle");
        assertTrue(strip.toString(), strip.containsAll(List.of("Westerns", "TV Classics")));
        home = click(home, "Westerns");
        assertTrue(texts(home, "row_header").contains("Classic Westerns"));
        // the rows belong to the page: none stays behind in TVHome once another page replaces it
        home = AppRun.input(home, "tap:menuButton#0");
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            assertFalse(fragment.toString(), fragment instanceof RowsSupportFragment);
    }

    // T5: the hub grid of categories; a card opens that category's rows, Back returns to the grid
    @Test
    public void hubPage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#2");
        assertTrue(texts(home, "title_text").containsAll(List.of("TV Classics", "Westerns")));
        home = click(home, "TV Classics");
        assertTrue(texts(home, "row_header").toString(), texts(home, "row_header").containsAll(List.of("TV Classics", "Live Channels")));
        assertEquals(1, TVHome.multiCategoryLevels.size());
        home = AppRun.input(home, "key:BACK");
        assertTrue(TVHome.multiCategoryLevels.isEmpty());
        assertTrue(texts(home, "title_text").containsAll(List.of("TV Classics", "Westerns")));
    }

    // T6: the on-screen keyboard types; results from two characters with the count; a result opens the details panel
    @Test
    public void searchPage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#3");
        home = click(home, "s");
        assertEquals("s", text(home, "searchInput"));
        assertEquals("", text(home, "searchResultCount"));
        // At two characters the search runs and shows its count.
        home = click(home, "u");
        assertEquals("su", text(home, "searchInput"));
        assertEquals("1 Video", text(home, "searchResultCount"));
        home = click(home, "q");
        assertEquals("No Matching Videos", text(home, "searchResultCount").trim());
        // Backspace brings the input back to "su", so its one result card is there to click.
        home = click(home, "Backspace");
        home = click(home, "Sunset Canyon");
        assertEquals("Sunset Canyon", text(home, "videoTitle"));
    }

    // T7: selecting a live card fills title, description and thumbnail; clicking plays it (click_video beacon)
    @Test
    public void livePage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#4");
        assertEquals("Western Channel Live", text(home, "liveCatTitle"));
        assertEquals("Westerns around the clock.", text(home, "liveCatDesc"));
        assertNotNull(((android.widget.ImageView) shown(home, "categoryThumbnail").get(0)).getDrawable());
        Activity player = click(home, "Western Channel Live");
        assertTrue(player instanceof TVPlayerActivity);
        // The player gets the video id through the video_to_play extra.
        assertEquals("v4", player.getIntent().getStringExtra("video_to_play"));
        assertTrue(beacon("\"EVENT\":\"23\""));
    }

    // T14: a configuration change on the live page brings TVHome back, and the live page works again
    @Test
    public void livePageRecreated() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#4");
        // recreate replaces the activity, so the old reference is stale. The new TVHome is the one
        // in RESUMED state.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (activity instanceof TVHome)
                home = activity;
        home = AppRun.input(home, "tap:menuButton#4");
        assertEquals("Western Channel Live", text(home, "liveCatTitle"));
    }

    // T8: description and contact grid with images and QR codes; a "settings" page shows the web-indexing switch
    @Test
    public void aboutPage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#5");
        assertEquals("Classic westerns and TV favourites, free to watch.", text(home, "aboutDesc"));
        assertEquals(List.of("Email", "Facebook"), texts(home, "socialMediaName"));
        assertNotNull(((android.widget.ImageView) shown(home, "socialMedaiQR").get(0)).getDrawable());
        assertTrue(shown(home, "webIndexingContainer").isEmpty());

        // the same page titled "settings", with the brighData plugin on, shows the web-indexing switch
        GlobalVars.feedMainData.getAsJsonObject("menu").getAsJsonObject("pages").getAsJsonObject("about").addProperty("menu_title", "Settings");
        DataOrganizer.organizeData();
        home = AppRun.input(home, "tap:menuButton#5");
        assertFalse(shown(home, "webIndexingContainer").isEmpty());
        assertFalse(((android.widget.Checkable) shown(home, "webIndexingBtn").get(0)).isChecked());
    }

    // T9: the store items in a four-column grid with price, sale price, currency and QR
    @Test
    public void storePage() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#6");
        RecyclerView grid = (RecyclerView) shown(home, "storeListing").get(0);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Trail to Rio Bravo poster", "The Lone Rider, season one"), texts(home, "itemDescription"));
        assertEquals(List.of("19.99", "39.99"), texts(home, "itemRetailPrice"));
        assertTrue(texts(home, "itemSalePrice").get(0).contains("14.99"));
        assertEquals("USD", texts(home, "itemCurrency").get(0));
        assertNotNull(((android.widget.ImageView) shown(home, "qrImage").get(0)).getDrawable());
    }

    // T10: the Exit item and Back at the top ask before exiting
    @Test
    public void exitAsks() throws Exception {
        Activity home = AppRun.launch(true, null);
        // The first Back from the content only moves focus to the menu. The second, from the top
        // of the menu, asks.
        home = AppRun.input(home, "key:BACK");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        home = AppRun.input(home, "key:BACK");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());
        dialog.findViewById(R.id.dialogNo).performClick();
        assertFalse(dialog.isShowing());

        home = AppRun.input(home, "tap:exitApp");
        // Tapping Exit must show a new dialog, not reopen the one dismissed above.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    // T11: after screen_saver_time_on seconds idle the screen saver shows; a key closes it
    @Test
    public void screenSaver() throws Exception {
        Activity home = AppRun.launch(true, null);
        // One second past the configured idle time, so the screen saver has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(GlobalVars.graphics.getScreen_saver_time_on() + 1));
        Activity saver = AppRun.follow(home, 500);
        assertTrue(saver instanceof TVScreenSaver);
        assertFalse(text(saver, "videoTitle").isEmpty());
        assertNotNull(((android.widget.ImageView) saver.findViewById(R.id.channelLogo)).getDrawable());
        // Any key, here the centre D-pad key, finishes the screen saver.
        AppRun.input(saver, "key:DPAD_CENTER");
        assertTrue(saver.isFinishing());
    }

    // T12: a preview channel with one program per video of a playlist goes to the TV provider and stays
    @Test
    public void homeScreenChannel() throws Exception {
        Activity home = AppRun.launch(true, null);
        ShadowContentResolver resolver = shadowOf(home.getContentResolver());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // The first insert must be the channel itself. Its display_name names the playlist whose
        // videos become programs.
        assertEquals(TvContractCompat.Channels.CONTENT_URI, inserts.get(0).getUri());
        String name = inserts.get(0).getContentValues().getAsString("display_name");
        PlayList playList = null;
        for (PlayList p : GlobalVars.typePlaylist)
            if (p.getName().equals(name))
                playList = p;
        // One insert per program plus one for the channel. For example, a playlist of 3 videos
        // gives 4 inserts. A playlist with no entry in videos gives only the channel.
        int programs = GlobalVars.videos.get(playList) == null ? 0 : GlobalVars.videos.get(playList).size();
        assertEquals(1 + programs, inserts.size());
        // No deletes means the channel is kept, not rebuilt, after it is inserted.
        assertTrue(resolver.getDeleteStatements().isEmpty());
        assertFalse(TvContractCompat.getBrowsableRequests().isEmpty());
    }

    // T13: the home-screen program's deep link opens that video in the player
    @Test
    public void deepLinkOpensVideo() throws Exception {
        // The deep link's last path segment is the id of the video to play.
        Activity top = AppRun.launch(true, "tvrecommendations://com.alnerix.westerntvmovieclassics/player/v1");
        assertTrue(top instanceof TVPlayerActivity);
        assertEquals("v1", top.getIntent().getStringExtra("video_to_play"));
    }

    /**
     * Polls the server's beacons up to 50 times at 100 ms, about 5 s, because beacons may arrive
     * after the call that sends them. A beacon counts only if it contains every part. With no
     * parts, any beacon at all gives true. It returns false instead of failing, so the caller's
     * assertion reports the miss.
     */
    static boolean beacon(String... parts) throws InterruptedException {
        for (int wait = 0; wait < 50; wait++) {
            for (String b : ChannelServer.getBeacons()) {
                boolean all = true;
                for (String part : parts)
                    all &= b.contains(part);
                if (all)
                    return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    // clicks the first shown view with this text, or its nearest clickable ancestor (a card, a key)
    static Activity click(Activity top, String text) {
        View view = withText(top.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // Returns whatever activity is on top after 500 ms, which may be a new one, such as the
        // player.
        return AppRun.follow(top, 500);
    }

    // the first shown view with this text (or content description) inside something clickable
    static View withText(View view, String text) {
        // Hidden views and their whole subtrees are skipped, so text on a covered page never
        // matches.
        if (!view.isShown())
            return null;
        // On a text or content-description match, the search climbs the parents to the first view
        // with a click listener, such as a card or keyboard key. If no ancestor is clickable, the
        // search moves on to the children and later siblings.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText())) || text.equals(view.getContentDescription()))
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners())
                    return v;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    // the headers of the rows the home page's rows fragment holds (shown or scrolled away)
    static List<String> rowNames(Activity home) {
        Fragment page = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_layout);
        // Reads the adapter rather than the views, so rows scrolled off screen are still listed.
        // Any row that is not a ListRow would throw here.
        ObjectAdapter rows = ((RowsSupportFragment) page.getChildFragmentManager().findFragmentById(R.id.homeVideos)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++)
            names.add(((ListRow) rows.get(i)).getHeaderItem().getName());
        return names;
    }

    static List<View> shown(Activity activity, String id) {
        List<View> views = new ArrayList<>();
        AppRun.find(activity.getWindow().getDecorView(), activity.getResources().getIdentifier(id, "id", activity.getPackageName()), views);
        return views;
    }

    static List<String> texts(Activity activity, String id) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(activity, id))
            texts.add(String.valueOf(((TextView) view).getText()));
        return texts;
    }

    static String text(Activity activity, String id) {
        List<String> texts = texts(activity, id);
        // Gives null when no view with this id is shown. An empty string means the view is shown
        // with no text.
        return texts.isEmpty() ? null : texts.get(0);
    }
}
