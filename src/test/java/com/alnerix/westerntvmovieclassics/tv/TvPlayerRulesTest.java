/*
 * Checks the rules underneath the TV player. These are where a stopped video is stored (continue
 * watching or recently watched), today's EPG and the subtitle config from the feed, and how ad
 * events drive controls and breaks. They also cover next-video order, one answer per ad request,
 * deep links, and the EPG list's timed marker. Most tests launch the app with AppRun.launch and
 * play a video through TvPlayerTest's play helper, then count the beacons ChannelServer recorded.
 * tearDown stops that server after each test. Private fields of TVPlayerActivity and TvEpgList are
 * reached by reflection, to drive the ad listener and inspect queued callbacks.
 */
package com.alnerix.westerntvmovieclassics.tv;

import static com.alnerix.westerntvmovieclassics.tv.TvPlayerTest.beacons;
import static com.alnerix.westerntvmovieclassics.tv.TvPlayerTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;
import com.alnerix.westerntvmovieclassics.tv.adapters.TvEpgList;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ChannelServer;

/** The rules the TV player jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvPlayerRulesTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        ChannelServer.stop();
    }

    // stopped before the last 10 s: continue watching; later: recently watched, never for live; under 1 s: nothing
    @Test
    public void videoEndKeepsContinueWatchingOrRecentlyWatched() throws Exception {
        AppRun.launch(true, null);
        // The stores are emptied after launch, so only the four sendVideoEnd calls below decide
        // their contents.
        GlobalVars.cwSPref.edit().clear().commit();
        GlobalVars.recentVideosPref.edit().clear().commit();

        // One branch per call, positions in ms: v6 at 2999 goes to continue watching, v5 at 3000
        // to recently watched, v1 at 999 (under 1 s) nowhere, and the live channel v4 at 60000
        // nowhere.
        PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.BACK_CLICK, 2_999, video("v6"), null);
        PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.BACK_CLICK, 3_000, video("v5"), null);
        PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.BACK_CLICK, 999, video("v1"), null);
        PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.BACK_CLICK, 60_000, video("v4"), null);

        // Positions are stored as longs under the video id.
        assertEquals(2_999, GlobalVars.cwSPref.getLong("v6", 0));
        assertFalse(GlobalVars.recentVideosPref.contains("v6"));
        assertEquals(3_000, GlobalVars.recentVideosPref.getLong("v5", 0));
        assertFalse(GlobalVars.cwSPref.contains("v5"));
        assertFalse(GlobalVars.cwSPref.contains("v1") || GlobalVars.recentVideosPref.contains("v1"));
        assertFalse(GlobalVars.cwSPref.contains("v4") || GlobalVars.recentVideosPref.contains("v4"));
    }

    // today's entries of the video's EPG link, times as "HH:mm - HH:mm"; none without a link
    @Test
    public void epgOfTodayAndSubtitleTrackOfTheFeed() throws Exception {
        AppRun.launch(true, null);
        // v4 has an EPG link, and today's part of it gives six programmes. The first has id 1, and
        // its description is its time span.
        List<VideoCard> epg = PlayerUtils.getEpgData(video("v4"));
        assertEquals(6, epg.size());
        assertEquals("High Noon at Dry Creek", epg.get(0).getTitle());
        assertEquals("1", epg.get(0).getId());
        assertTrue(epg.get(0).getDescription().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // EPG times are seconds, so 3600 between start and end means the first programme runs one
        // hour.
        assertEquals(3_600, Long.parseLong(epg.get(0).getEpgEndTime()) - Long.parseLong(epg.get(0).getEpgStartTime()));
        assertTrue(PlayerUtils.getEpgData(video("v6")).isEmpty());

        // v1's captions become a WebVTT config in English that is selected by default. v6 has no
        // captions, so the result is null.
        MediaItem.SubtitleConfiguration captions = GlobalFuncs.buildSubtitleConfig(video("v1"));
        assertEquals(MimeTypes.TEXT_VTT, captions.mimeType);
        assertEquals("en", captions.language);
        assertEquals(C.SELECTION_FLAG_DEFAULT, captions.selectionFlags);
        assertNull(GlobalFuncs.buildSubtitleConfig(video("v6")));
    }

    // ad events as IMA raises them: an ad hides the controls and locks the keys; after the pod a mid-roll comes adPod s later
    @Test
    public void adEventsDriveControlsAndScheduleTheNextBreak() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Dust Devil Showdown", 1_000);
        PlayerView view = player.findViewById(R.id.tv_player_view);
        // The listener is fed events directly. Each lambda is an AdEvent whose getType returns the
        // given type.
        Field listener = TVPlayerActivity.class.getDeclaredField("adEventListener");
        listener.setAccessible(true);
        AdEvent.AdEventListener ads = (AdEvent.AdEventListener) listener.get(player);

        ads.onAdEvent(() -> AdEvent.AdEventType.STARTED);
        // While an ad plays, OK does not bring up the controller. After COMPLETED it does.
        AppRun.input(player, "key:DPAD_CENTER");
        assertFalse(view.isControllerFullyVisible());
        ads.onAdEvent(() -> AdEvent.AdEventType.COMPLETED);
        AppRun.input(player, "key:DPAD_CENTER");
        assertTrue(view.isControllerFullyVisible());

        // A pod of 1 second lets the next break come due within the 2000 ms wait below.
        GlobalVars.adModel.setAdPod("1");
        ads.onAdEvent(() -> AdEvent.AdEventType.ALL_ADS_COMPLETED);
        AppRun.input(player, "wait:2000");
        // beacons counts every matching beacon since the server started, so > 0 checks that each
        // code was sent, not how often.
        assertTrue(beacons("27") > 0 && beacons("28") > 0 && beacons("44") > 0);
        assertTrue(beacons("31") > 0);
    }

    // the playing video's playlist comes first, rotated so the next video leads; past its end the next is the following playlist's first
    @Test
    @SuppressWarnings("unchecked")
    public void nextVideoOrderAcrossPlaylists() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 500);
        // The player's own map of playlists to videos, read by reflection.
        Field field = TVPlayerActivity.class.getDeclaredField("videos");
        field.setAccessible(true);
        Map<PlayList, List<VideoCard>> videos = (Map<PlayList, List<VideoCard>>) field.get(player);
        List<PlayList> lists = new ArrayList<>(videos.keySet());
        // Sunset Canyon is v6. Its playlist pl_classics comes first, rotated to v1, v4, v6 so that
        // the video after v6 leads and v6 itself ends the list.
        assertEquals("pl_classics", lists.get(0).getEntity_id());
        List<String> ids = new ArrayList<>();
        for (VideoCard video : videos.get(lists.get(0)))
            ids.add(video.getId());
        assertEquals(List.of("v1", "v4", "v6"), ids);

        // v6 is last in its rotated list, so the up-next label must take the first title of the
        // second playlist.
        String following = videos.get(lists.get(1)).get(0).getTitle();
        player.refreshPlayerUi();
        assertEquals(following, ((TextView) player.findViewById(R.id.nextVideoTitle)).getText().toString());
    }

    // each ad request on the player's loader answers once: two mid-roll loads, two failures
    @Test
    public void eachAdRequestIsAnsweredOnce() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Dust Devil Showdown", 1_000);
        Field loader = TVPlayerActivity.class.getDeclaredField("imaAdsLoader");
        loader.setAccessible(true);
        // Values of 600 put any scheduled break well beyond the 1500 ms wait, so only the two
        // direct loadAds calls can fail here.
        GlobalVars.adModel.setAdPod("600");
        GlobalVars.adModel.setAdInterval("600");
        // Failures already recorded are counted first, so the check covers only the difference:
        // exactly two for two requests.
        int failures = beacons("33");
        for (int i = 0; i < 2; i++)
            PlayerUtils.loadAds(TVPlayerActivity.player, TVPlayerActivity.videoPlaying, (ImaAdsLoader) loader.get(player), null, null);
        AppRun.input(player, "wait:1500");
        assertEquals(2, beacons("33") - failures);
    }

    // a video opened by deep link rotates the player's copy of its playlist, not the app's
    @Test
    public void deepLinkedVideoLeavesTheAppsPlaylistOrder() throws Exception {
        // A deep link to v1 starts the player on v1 without going through the home screen.
        AppRun.launch(true, "tvrecommendations://com.alnerix.westerntvmovieclassics/player/v1");
        assertEquals("v1", TVPlayerActivity.videoPlaying.getId());
        PlayList westerns = DataOrganizer.getAPlaylist("pl_westerns");
        // The app's row for pl_westerns must still equal the playlist's videos, so the rotation
        // happened only in the player's copy.
        assertEquals(DataOrganizer.getPlayListVideos(westerns), GlobalVars.videos.get(westerns));
    }

    // the EPG list marks the next programme when it starts, unmarks the one before, and drops its refresh once closed
    @Test
    public void epgListMovesItsMarkerWhenTheNextProgrammeStarts() throws Exception {
        Activity home = AppRun.launch(true, null);
        // EPG times are epoch seconds. The first programme ends 2 s from now, so the second one
        // starts during the 3000 ms wait.
        long now = System.currentTimeMillis() / 1000;
        TvEpgList list = new TvEpgList(home, null, null, List.of(programme("1", now - 3_600, now + 2),
                programme("2", now + 2, now + 3_602), programme("3", now + 3_602, now + 7_202)), null, true);
        RecyclerView view = new RecyclerView(home);
        view.setLayoutManager(new LinearLayoutManager(home));
        view.setAdapter(list);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(view);
        AppRun.input(home, "wait:3000");

        // selectedVideo is an adapter position, so 1 is programme 2.
        assertEquals(1, list.selectedVideo);
        assertEquals(View.INVISIBLE, view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playStatus).getVisibility());
        assertEquals(View.VISIBLE, view.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.playStatus).getVisibility());
        // A refresh for programme 3 stays queued until the view leaves the window.
        assertTrue(refreshPending(list));
        ((ViewGroup) view.getParent()).removeView(view);
        assertFalse(refreshPending(list));
    }

    // once the last programme is on, no further refresh is queued
    @Test
    public void epgListStopsRefreshingAtTheLastProgramme() throws Exception {
        // No view or activity is needed here, because the refresh action is run by hand.
        long now = System.currentTimeMillis() / 1000;
        TvEpgList list = new TvEpgList(RuntimeEnvironment.getApplication(), null, null,
                List.of(programme("1", now - 3_600, now + 1), programme("2", now + 1, now + 3_601)), null, true);
        // Sleeps until 100 ms after programme 2 starts, computed in ms from second-based times.
        // With now at 1000 s, it waits until 1001100 ms.
        Thread.sleep((now + 1) * 1000 - System.currentTimeMillis() + 100);
        Field refresh = TvEpgList.class.getDeclaredField("updateEpgUIAction");
        refresh.setAccessible(true);
        ((Runnable) refresh.get(list)).run(); // its time has come

        assertEquals(1, list.selectedVideo);
        // Programme 2 is the last, so running the action leaves nothing queued.
        assertFalse(refreshPending(list));
    }

    /**
     * A card holding only an id, a title and its start and end as strings of epoch seconds.
     */
    static VideoCard programme(String id, long start, long end) {
        VideoCard card = new VideoCard();
        card.setId(id);
        card.setTitle("Programme " + id);
        card.setEpgStartTime(String.valueOf(start));
        card.setEpgEndTime(String.valueOf(end));
        return card;
    }

    static boolean refreshPending(TvEpgList list) throws Exception {
        Field handler = TvEpgList.class.getDeclaredField("handler");
        Field refresh = TvEpgList.class.getDeclaredField("updateEpgUIAction");
        handler.setAccessible(true);
        refresh.setAccessible(true);
        // True only if this exact Runnable is queued on the list's handler. Handler.hasCallbacks
        // is available from API 29.
        return ((Handler) handler.get(list)).hasCallbacks((Runnable) refresh.get(list));
    }

    static VideoCard video(String id) {
        // Cards come from the loaded feed by id, so the app must be launched first.
        return DataOrganizer.getAVideoContent(id);
    }
}
