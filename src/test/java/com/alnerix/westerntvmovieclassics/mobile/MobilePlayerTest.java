/*
 * Drives the phone player end to end from the launcher through AppRun's input strings (tap:, key:,
 * wait:). It then reads views, the media3 Player and shared preferences to check playback,
 * controls, related videos, the live EPG, menu actions, ad tags and beacons. The static helpers
 * are also used by other tests: play opens a home card's dialog and presses Play, control brings
 * hidden controls back before tapping, and beacon searches ChannelServer's recorded beacons. Each
 * input returns the activity now in front, so the tests keep reassigning it. tearDown stops
 * ChannelServer and clears GlobalVars.mDevice, so a cast device picked in one test does not reach
 * the next.
 */
package com.alnerix.westerntvmovieclassics.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChannelServer;

/**
 * The phone player's jobs, each from the launcher: a card on the home page, Play in its info
 * dialog (cards: #0 "Trail to Rio Bravo" v1 with captions, #1 "Gunsmoke Pass" v2, #2 "Dust Devil
 * Showdown" v5 with ads; the row plays on as v1, v2, v5), or a deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class MobilePlayerTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
        GlobalVars.mDevice = null;
    }

    /**
     * Goes home, taps card #card, then the dialog's Play; the one-second wait lets playback start
     * before callers inspect the player. Card 0 is v1 and card 2 is the ad video v5.
     */
    static Activity play(int card) throws Exception {
        Activity home = AppRun.launch(false, null);
        home = AppRun.input(home, "tap:cardview#" + card);
        Activity player = AppRun.input(home, "tap:videoPlay");
        assertTrue(player instanceof MobiPlayVideo);
        return AppRun.input(player, "wait:1000");
    }

    // a tap on a player control, after a tap on the video when the controls have hidden
    static Activity control(Activity activity, String id) {
        // The sliding control layout is shown only while the controls are up; a tap on the player
        // view brings them back so the control tap lands.
        if (!activity.findViewById(R.id.slidingLayout).isShown())
            activity = AppRun.input(activity, "tap:mobile_player_view");
        return AppRun.input(activity, "tap:" + id);
    }

    /**
     * Returns the player attached to the PlayerView, the same object the activity's controls
     * drive, so tests can read its state directly.
     */
    static Player player(Activity activity) {
        return ((PlayerView) activity.findViewById(R.id.mobile_player_view)).getPlayer();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, which the assertions compare directly.
     */
    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    // a beacon of this event for this video reached the stand-in server
    static boolean beacon(Activity activity, String event, String videoId) {
        // The 300 ms wait gives a beacon sent in the background time to reach the server before
        // the recorded list is searched; a match needs both the event and the video id in the same
        // beacon body.
        AppRun.input(activity, "wait:300");
        return ChannelServer.getBeacons().stream().anyMatch(b -> b.contains("\"EVENT\":\"" + event + "\"") && b.contains("\"VIDEO_ID\":\"" + videoId + "\""));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void playsFromContinueWatchingWithDetails() throws Exception {
        // A saved position of 5000 ms for v1 must make playback resume there, hence the check that
        // the position is at least 5000.
        app().getSharedPreferences("continueWatching", Context.MODE_PRIVATE).edit().putLong("v1", 5000).commit();
        Activity activity = play(0);
        Player player = player(activity);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= 5000);
        assertEquals("Trail to Rio Bravo", text(activity, R.id.videoTitle));
        assertEquals("A marshal rides south to bring an outlaw to trial.", text(activity, R.id.videoDescription));
        assertEquals("Classic Westerns", text(activity, R.id.toolbarTitle));

        // Tapping the description opens the longer panel; exitMoreDetails then hides it with GONE,
        // not INVISIBLE.
        activity = AppRun.input(activity, "tap:videoDescription");
        assertEquals(View.VISIBLE, shown(activity, R.id.moreDescription));
        assertEquals("A marshal rides south to bring an outlaw to trial.", text(activity, R.id.moreDescriptionTxt));
        activity = AppRun.input(activity, "tap:exitMoreDetails");
        assertEquals(View.GONE, shown(activity, R.id.moreDescription));
    }

    @Test
    public void controlsPlayPauseSkipSeekFullScreenBack() throws Exception {
        Activity activity = play(0);
        Player player = player(activity);
        activity = control(activity, "exo_play_pause");
        assertFalse(player.getPlayWhenReady());
        activity = control(activity, "exo_play_pause");
        assertTrue(player.getPlayWhenReady());

        // The bounds are loose because playback keeps moving: r1 must leave the position under 1.5
        // s, ff1 must take it to at least 10 s, and r3 must bring it back under 3 s.
        activity = control(activity, "r1");
        assertTrue(player.getCurrentPosition() < 1500);
        activity = control(activity, "ff1");
        assertTrue(player.getCurrentPosition() >= 10000);
        activity = control(activity, "r3");
        assertTrue(player.getCurrentPosition() < 3000);

        // Next from v1 gives v2 and prev returns to v1; a second prev wraps round to the last
        // card, v5.
        activity = control(activity, "custom_exo_next");
        assertEquals("Gunsmoke Pass", text(activity, R.id.videoTitle));
        activity = control(activity, "custom_exo_prev");
        assertEquals("Trail to Rio Bravo", text(activity, R.id.videoTitle));
        activity = control(activity, "custom_exo_prev");
        assertEquals("Dust Devil Showdown", text(activity, R.id.videoTitle));

        // Full screen turns to landscape and hides the toolbar; the first BACK only leaves full
        // screen, and the second closes the player and returns to MobiHome.
        activity = control(activity, "fullScreenControl");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getResources().getConfiguration().orientation);
        assertEquals(View.GONE, shown(activity, R.id.playerToolbarHolder));
        activity = AppRun.input(activity, "key:BACK");
        assertEquals(Configuration.ORIENTATION_PORTRAIT, activity.getResources().getConfiguration().orientation);
        assertEquals(View.VISIBLE, shown(activity, R.id.playerToolbarHolder));
        activity = AppRun.input(activity, "key:BACK");
        assertTrue(activity instanceof MobiHome);
    }

    @Test
    public void relatedVideoPlaysAndFullScreenListPlays() throws Exception {
        Activity activity = play(0);
        RecyclerView related = activity.findViewById(R.id.playerVideosRV);
        // The related row holds all three playlist cards, including the one playing.
        assertEquals(3, related.getAdapter().getItemCount());
        activity = AppRun.input(activity, "tap:cardview#1");
        assertEquals(View.VISIBLE, shown(activity, R.id.dialogHolder));
        activity = AppRun.input(activity, "tap:videoPlay");
        assertEquals("Gunsmoke Pass", text(activity, R.id.videoTitle));
        // The portrait list marks position 1, the tapped card, as selected; the beacon checked is
        // for v1, the video playing before the switch.
        assertEquals(1, ((MobiPlayVideo) activity).videoListOnPortrait.selectedVideo);
        assertTrue(player(activity).getPlayWhenReady());
        assertTrue(beacon(activity, "32", "v1"));

        activity = control(activity, "fullScreenControl");
        assertEquals(View.VISIBLE, shown(activity, R.id.onFullScreenRelatedVideos));
        // In full screen the related list is a separate view, onFullScreenRelatedVideos, and
        // tapping its card #2 switches straight to v5 with no info dialog.
        activity = control(activity, "cardview#2");
        assertEquals("Dust Devil Showdown", ((MobiPlayVideo) activity).videoPlaying.getTitle());
    }

    @Test
    public void liveVideoShowsEpg() throws Exception {
        // v4 gets a saved position of 8000 ms, so the position check below shows that it is
        // ignored.
        app().getSharedPreferences("continueWatching", Context.MODE_PRIVATE).edit().putLong("v4", 8000).commit();
        // A deep link to the player path with v4 launches straight into MobiPlayVideo; the
        // two-second wait covers the routing.
        Activity activity = AppRun.launch(false, "tvrecommendations://com.alnerix.westerntvmovieclassics/player/v4");
        activity = AppRun.input(activity, "wait:2000");
        assertTrue(activity instanceof MobiPlayVideo);
        assertEquals("Western Channel Live", text(activity, R.id.videoTitle));
        assertEquals(View.VISIBLE, shown(activity, R.id.liveVideoView));
        RecyclerView epg = activity.findViewById(R.id.playerVideosRV);
        // For a live video the same RecyclerView holds the EPG, which must have more than one
        // entry.
        assertTrue(epg.getAdapter().getItemCount() > 1);
        // a live stream starts at its live edge, with no seeking
        assertTrue(player(activity).isPlaying());
        assertTrue(player(activity).getCurrentPosition() < 8000);
        assertEquals(View.GONE, shown(activity, R.id.exo_progress));
        assertEquals(View.GONE, shown(activity, R.id.fForward));
    }

    @Test
    public void menuSubtitlesShareMyListAndCast() throws Exception {
        Activity activity = play(0);
        activity = AppRun.input(activity, "tap:mobiSubtitle");
        // v1 has captions, and the subtitle item turns them off, leaving the subtitle view
        // INVISIBLE.
        assertEquals(View.INVISIBLE, ((PlayerView) activity.findViewById(R.id.mobile_player_view)).getSubtitleView().getVisibility());

        activity = AppRun.input(activity, "tap:shareVideo");
        // The share tap leaves the app through a chooser, recorded in AppRun.leftApp; the
        // ACTION_SEND intent itself sits in its EXTRA_INTENT.
        Intent share = AppRun.leftApp.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Trail to Rio Bravo"));

        // Adding to My List flips the label to the remove text and writes v1 into the myList
        // preferences.
        activity = AppRun.input(activity, "tap:pMyListHolder");
        assertEquals("Remove from My List", text(activity, R.id.pListText));
        assertTrue(app().getSharedPreferences("myList", Context.MODE_PRIVATE).contains("v1"));

        // the ConnectSDK stand-in finds no device: this test's own call adds one
        DiscoveryManager.getInstance().addFoundDevice("living-room-tv.local", new ConnectableDevice("Living Room TV"));
        // Opens the route menu, picks the first listed device and plays on it; local playback must
        // be paused while casting.
        activity = AppRun.input(activity, "tap:media_route_menu_item");
        activity = AppRun.input(activity, "tap:text1#0");
        activity = AppRun.input(activity, "tap:castPlayHolder");
        assertEquals("Playing on Living Room TV", text(activity, R.id.castMsg));
        assertFalse(player(activity).getPlayWhenReady());

        // While casting, another card's Play leads to devicePlayHolder, which plays v2 on the
        // phone: the cast message goes, the title changes and playback resumes.
        activity = AppRun.input(activity, "tap:cardview#1");
        activity = AppRun.input(activity, "tap:videoPlay");
        activity = AppRun.input(activity, "tap:devicePlayHolder");
        assertEquals(View.GONE, shown(activity, R.id.castMsg));
        assertEquals("Gunsmoke Pass", text(activity, R.id.videoTitle));
        assertTrue(player(activity).getPlayWhenReady());
        // A further route-menu tap must leave the device, so GlobalVars.mDevice ends null.
        activity = AppRun.input(activity, "tap:media_route_menu_item");
        assertNull(GlobalVars.mDevice);
    }

    @Test
    public void adVideoAsksVastWithNonce() throws Exception {
        Activity activity = play(2);
        // The ad tag is read from the media item's ads configuration and must carry a nonce query
        // parameter of at least 20 word characters.
        String adTag = player(activity).getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri.toString();
        assertTrue(adTag, adTag.matches("https://logic.vendor.example/channel/vast.xml\\?nonce=\\w{20,}"));
        assertTrue(beacon(activity, "26", "v5"));
        // The static ad flag must be clear at this point, even for the ad video.
        assertFalse(MobiPlayVideo.isAdPlaying);
    }

    @Test
    public void beaconsContinueWatchingAndRecentlyWatched() throws Exception {
        // a 12 s video is kept for continue watching when left before 3 s, else it counts as watched
        app().getSharedPreferences("continueWatching", Context.MODE_PRIVATE).edit().putLong("v1", 1000).commit();
        // Opens v1 by hand rather than through play, so there is no one-second wait before the
        // first beacon check.
        Activity activity = AppRun.input(AppRun.input(AppRun.launch(false, null), "tap:cardview#0"), "tap:videoPlay");
        assertTrue(beacon(activity, "21", "v1"));
        activity = control(activity, "exo_play_pause");
        assertTrue(beacon(activity, "22", "v1"));
        // The paused position is captured before BACK and must equal exactly what continueWatching
        // stores for v1.
        long left = player(activity).getCurrentPosition();
        activity = AppRun.input(activity, "key:BACK");
        assertTrue(beacon(activity, "29", "v1"));
        assertTrue(beacon(activity, "32", "v1"));
        assertEquals(left, GlobalVars.cwSPref.getLong("v1", 0));

        activity = AppRun.input(activity, "tap:cardview#0");
        activity = AppRun.input(activity, "tap:videoPlay");
        // ff1 puts the 12 s video at 10 s or later, so 2.5 s more takes it to the end and on to
        // v2; v1 then leaves continue watching and enters recent videos.
        activity = control(activity, "ff1");
        activity = AppRun.input(activity, "wait:2500");
        assertEquals("Gunsmoke Pass", text(activity, R.id.videoTitle));
        assertFalse(GlobalVars.cwSPref.contains("v1"));
        assertTrue(GlobalVars.recentVideosPref.contains("v1"));
    }
}
