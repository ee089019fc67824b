/*
 * Checks that DataOrganizer.organizeData turns a JSON feed from the test resources into the shared
 * GlobalVars structures: pages, menus, categories, containers, playlists and the ordered video
 * rows. setUp runs before every test. It empties the three SharedPreferences stores and resets the
 * recent-video and my-list globals, with the country set to US. load then parses a feed into
 * GlobalVars.feedMainData and organizes it again. The ids, videoIds and row helpers reduce the
 * results to id lists, so order can be compared. All state lives in static globals, so each test
 * relies on setUp having reset them.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataOrganizerTest {

    @Before
    public void setUp() {
        // Robolectric's application context supplies the SharedPreferences stores that the
        // organizer reads.
        Context context = RuntimeEnvironment.getApplication();
        GlobalVars.myListSPref = prefs(context, "myList");
        GlobalVars.cwSPref = prefs(context, "continueWatching");
        GlobalVars.recentVideosPref = prefs(context, "recentVideos");
        // Null recent ids and my list off are the baseline. The v7 test shows that organizeData
        // can switch myListEnabled on, so it must be reset here.
        GlobalVars.recentVideosIds = null;
        GlobalVars.myListEnabled = false;
        // Geo filtering keys on this code, so US is the default country. The geo test sets its own
        // country before loading.
        GlobalVars.geoData.setCountryIsoCode("US");
    }

    static SharedPreferences prefs(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // commit rather than apply, so the stores are already empty when the test starts reading,
        // even though the statics that hold them persist between tests.
        preferences.edit().clear().commit();
        return preferences;
    }

    static void load(String feed) {
        // The feed is read as UTF-8 from /feeds/ in the test resources. A missing file makes
        // getResourceAsStream return null, and then the InputStreamReader constructor throws.
        GlobalVars.feedMainData = JsonParser.parseReader(new InputStreamReader(
                DataOrganizerTest.class.getResourceAsStream("/feeds/" + feed), StandardCharsets.UTF_8)).getAsJsonObject();
        // organizeData reads only GlobalVars.feedMainData, so that field has to be assigned first.
        DataOrganizer.organizeData();
    }

    static List<String> ids(List<PlayList> playLists) {
        return Stream.of(playLists).map(PlayList::getEntity_id).collect(Collectors.toList());
    }

    static List<String> videoIds(List<VideoCard> videoCards) {
        return Stream.of(videoCards).map(VideoCard::getId).collect(Collectors.toList());
    }

    /**
     * Linear search over the built rows by playlist id. A null result means organizeData made no
     * row for that playlist, as the empty My List shows.
     */
    static List<VideoCard> row(String entityId) {
        for (Map.Entry<PlayList, List<VideoCard>> entry : GlobalVars.videos.entrySet()) {
            if (entry.getKey().getEntity_id().equals(entityId)) return entry.getValue();
        }
        return null;
    }

    @Test
    public void version7FeedGivesPagesMenusCategoriesAndOrderedRows() {
        load("feed_v7.json");

        assertEquals(7, GlobalVars.jsonVersion);
        assertTrue(GlobalVars.showMenu);
        // Pages keep the feed's order and are compared here by their client class.
        assertEquals(Arrays.asList("home", "multiCategories", "about"),
                Stream.of(GlobalVars.allPages).map(PageModel::getPage_client_class).collect(Collectors.toList()));
        PageModel about = DataOrganizer.getPage(null, "about", 0, 0);
        assertEquals("https://fb.test/x", GlobalVars.menus.get(about).get(0).getShort_link_url());
        assertEquals(Arrays.asList("cat_1", "cat_us"), ids(GlobalVars.typeCategories));
        // The same two playlists come back as pl_b, pl_a for cat_1 but as pl_a, pl_b for the home
        // page, so each container keeps its own order.
        assertEquals(Arrays.asList("pl_b", "pl_a"), ids(DataOrganizer.getCategoryPlaylists(DataOrganizer.getCategory("cat_1"))));
        assertEquals(Arrays.asList("pl_a", "pl_b"), ids(DataOrganizer.getPagePlaylists(DataOrganizer.getPage(null, "home", 0, 0))));
        assertEquals(Arrays.asList("pl_a", "pl_b", "pl_ca", "pl_cw"), ids(GlobalVars.typePlaylist));
        // pl_a's row lists v3 ahead of v1 and v2, so row order is not id order.
        assertEquals(Arrays.asList("v3", "v1", "v2"), videoIds(row("pl_a")));
        assertEquals("Serials", DataOrganizer.getAVideoContent("v4").getPlaylistName());
        assertTrue(GlobalVars.myListEnabled);
        // My List is enabled by the feed yet gets no row while the myList store is empty.
        assertEquals(null, row("pl_my"));
        // The ip macro in the feed's VAST URL is filled with EXTERNAL_IP while loading.
        assertEquals("https://ads.test/vast?ip=" + GlobalVars.EXTERNAL_IP, GlobalVars.adModel.getVastURL());
    }

    @Test
    public void geoRestrictionFollowsTheUsersCountry() {
        // A CA viewer loses v4, cat_us and pl_ca. A DE viewer gets v4 and pl_ca but loses v2,
        // which also drops out of pl_a's row. Country rules therefore reach videos, categories,
        // playlists and rows alike.
        GlobalVars.geoData.setCountryIsoCode("CA");
        load("feed_v7.json");
        assertEquals(Arrays.asList("v1", "v2", "v3"), videoIds(GlobalVars.allVideos));
        assertEquals(Arrays.asList("cat_1"), ids(GlobalVars.typeCategories));
        assertFalse(ids(GlobalVars.typePlaylist).contains("pl_ca"));

        // Reloading the same feed under another country rebuilds everything, so nothing from the
        // CA pass carries over.
        GlobalVars.geoData.setCountryIsoCode("DE");
        load("feed_v7.json");
        assertEquals(Arrays.asList("v1", "v3", "v4"), videoIds(GlobalVars.allVideos));
        assertTrue(ids(GlobalVars.typePlaylist).contains("pl_ca"));
        assertEquals(Arrays.asList("v3", "v1"), videoIds(row("pl_a")));
    }

    @Test
    public void myListAndContinueWatchingRowsComeFromPreferences() {
        // A stored position of 60000 ms makes v3 the only continue-watching video and is set on
        // its card as cwPos.
        GlobalVars.cwSPref.edit().putLong("v3", 60000L).commit();
        load("feed_v7.json");
        assertEquals(Arrays.asList("v3"), videoIds(row("pl_cw")));
        assertEquals(60000L, DataOrganizer.getAVideoContent("v3").getCwPos());
        assertEquals(null, row("pl_my"));

        // addToMyList writes the preference. The My List row appears only after the next load,
        // because rows are built by organizeData.
        PlayerUtils.addToMyList(DataOrganizer.getAVideoContent("v1"));
        load("feed_v7.json");
        assertEquals(Arrays.asList("v1"), videoIds(row("pl_my")));
        assertTrue(PlayerUtils.inMyList(DataOrganizer.getAVideoContent("v1")));
    }

    @Test
    public void recentlyWatchedRowComesLast() {
        // Set before loading, so the Recently Watched row is built from v4.
        GlobalVars.recentVideosIds = new String[]{"v4"};
        load("feed_v7.json");
        Map.Entry<PlayList, List<VideoCard>> last = null;
        // Keeping the last entry relies on the map iterating the rows in the order they were
        // built.
        for (Map.Entry<PlayList, List<VideoCard>> entry : GlobalVars.videos.entrySet()) last = entry;
        assertEquals("Recently Watched", last.getKey().getName());
        assertEquals(Arrays.asList("v4"), videoIds(last.getValue()));
    }

    @Test
    public void version5FeedLinksContainersCategoriesAndPlaylists() {
        load("feed_v5.json");
        // The v5 feed has no menu and no graphics. Its home page reaches cat and pl1 through the
        // box container, while pl2 is not on the page.
        assertFalse(GlobalVars.showMenu);
        assertEquals(Arrays.asList("box"), ids(GlobalVars.typeContainers));
        assertEquals(Arrays.asList("cat"), ids(GlobalVars.typeCategories));
        assertEquals(Arrays.asList("pl1", "pl2"), ids(GlobalVars.typePlaylist));
        PageModel home = GlobalVars.allPages.get(0);
        assertEquals(Arrays.asList("cat"), ids(DataOrganizer.getPageCategories(home)));
        assertEquals(Arrays.asList("pl1"), ids(DataOrganizer.getPagePlaylists(home)));
        assertEquals(Arrays.asList("v2", "v1"), videoIds(row("pl1")));
        assertEquals(null, GlobalVars.graphics);
    }

    @Test
    public void version5PlaylistWithoutTypeKeepsTheCategories() {
        load("feed_v5.json");
        // A playlist with no type field is appended to the already parsed feed, and the feed is
        // organized again. The categories must still come out as just cat.
        GlobalVars.feedMainData.getAsJsonArray("playlists").add(JsonParser.parseString("{\"entity_id\": \"loose\", \"level_id\": 1, \"itemIds\": [\"v1\"]}"));
        DataOrganizer.organizeData();
        assertEquals(Arrays.asList("cat"), ids(GlobalVars.typeCategories));
    }
}
