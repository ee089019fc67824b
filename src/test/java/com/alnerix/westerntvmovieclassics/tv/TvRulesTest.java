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

import android.app.Activity;
import android.app.Dialog;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.security.Permission;
import java.util.List;

import server.ChannelServer;

@RunWith(RobolectricTestRunner.class)
public class TvRulesTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
    }

    // TVHome.loadPage: page id or client class (any case) picks the page, and the last match wins
    @Test
    public void routingByPageIdAndClientClass() throws Exception {
        Activity home = AppRun.launch(true, null);
        assertTrue(route(home, "{page_id:1, page_type_id:15, page_client_class:'live', menu_title:'L', playlists:['pl_live']}") instanceof TVLivePage);
        assertTrue(route(home, "{page_id:16, page_type_id:16, page_client_class:'Home', menu_title:'C'}") instanceof TVCategoryPage);
        assertTrue(route(home, "{page_id:4, page_type_id:4, page_client_class:'SEARCH', menu_title:'S'}") instanceof TVStorePage);
    }

    // nested categories push one level each; Back unwinds them before anything else
    @Test
    public void nestedCategoryLevels() throws Exception {
        Activity home = AppRun.launch(true, null);
        JsonArray children = new JsonArray();
        children.add("cat_tv");
        GlobalVars.feedMainData.getAsJsonObject("categories").getAsJsonObject("cat_westerns").add("children_category_ids", children);
        DataOrganizer.organizeData();

        home = AppRun.input(home, "tap:menuButton#1");
        home = click(home, "Westerns");
        assertEquals(1, TVHome.multiCategoryLevels.size());
        assertEquals(List.of("TV Classics"), texts(home, "categoryTitle"));
        home = AppRun.input(home, "key:BACK");
        assertTrue(TVHome.multiCategoryLevels.isEmpty());
        assertTrue(texts(home, "categoryTitle").contains("Westerns"));
        AppRun.input(home, "key:BACK");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    // search: title (any case) or playlist name, from two characters; empty input lists every video
    @Test
    public void searchMatching() throws Exception {
        Activity home = AppRun.input(AppRun.launch(true, null), "tap:menuButton#3");
        Fragment page = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_layout);
        SearchVideos search = (SearchVideos) page.getChildFragmentManager().findFragmentById(R.id.searchArea);
        int all = search.getAdapter().size();
        assertEquals(GlobalVars.allVideos.size(), all);

        search.search("GUNSMOKE");
        assertEquals("1 Video", text(home, "searchResultCount"));
        for (VideoCard video : GlobalVars.allVideos)
            if (video.getId().equals("v6"))
                video.setPlaylistName("Frontier Tales");
        search.search("frontier");
        assertEquals("1 Video", text(home, "searchResultCount"));
        search.search("f");
        assertEquals("", text(home, "searchResultCount"));
        search.search("zzzz");
        assertEquals("No Matching Videos", text(home, "searchResultCount").trim());
        assertEquals(0, search.getAdapter().size());
        assertTrue(beacon("\"EVENT\":\"41\"", "zzzz"));
        search.search("");
        assertEquals(all, search.getAdapter().size());
    }

    // My List: add and remove follow the stored ids; removing the last one leaves no My List playlist
    @Test
    public void myListAddRemove() throws Exception {
        AppRun.launch(true, null);
        VideoCard v1 = DataOrganizer.getAVideoContent("v1");
        VideoCard v2 = DataOrganizer.getAVideoContent("v2");
        PlayerUtils.addTMyList(v1);
        PlayerUtils.addTMyList(v2);
        assertTrue(PlayerUtils.inMyList(v1));
        assertEquals(2, myList().getItemIds().length);
        PlayerUtils.deleteFromMyList(v1);
        assertFalse(PlayerUtils.inMyList(v1));
        assertEquals(List.of("v2"), List.of(myList().getItemIds()));
        PlayerUtils.deleteFromMyList(v2);
        assertNull(myList());
    }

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
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(beacon("\"EVENT\":\"25\""));
    }

    static Fragment route(Activity home, String pageJson) throws Exception {
        Method loadPage = TVHome.class.getDeclaredMethod("loadPage", PageModel.class);
        loadPage.setAccessible(true);
        loadPage.invoke(home, new Gson().fromJson(pageJson, PageModel.class));
        AppRun.follow(home, 300);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }
}
