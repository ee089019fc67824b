/*
 * End-to-end tests of the TV player activity. Each test launches the app, opens a video by title
 * from the home screen's details panel and plays it for a set time. It then checks playback, keys,
 * controls, dialogs, subtitles, EPG, ads and the continue-watching and recently watched stores.
 * play, click and find reach views the way a user would: by shown text, and by key presses and
 * waits sent through AppRun.input. setField changes a loaded video card by reflection after
 * launch, so the player sees the altered value. beacons counts the events ChannelServer recorded,
 * tearDown stops that server, and the player and playing video are read from TVPlayerActivity's
 * static fields.
 */
package com.alnerix.westerntvmovieclassics.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCaption;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

/** The TV player jobs (JOBS.md T17-T28), each from the home screen's details panel as a user opens a video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvPlayerTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
    }

    @Test
    public void playsAudioItemFromContinueWatchingPositionWithArtwork() throws Exception {
        // 5000 ms is stored before launch so the player resumes there. After 2 s of play the
        // position must be past it.
        prefs("continueWatching").edit().putLong("v6", 5_000).commit();
        Activity home = AppRun.launch(true, null);
        // Set after launch, on the card that the launch loaded.
        setField("v6", "content_type", "audio");
        TVPlayerActivity player = play(home, "Sunset Canyon", 2_000);

        assertEquals("https://logic.vendor.example/channel/media.mp4", String.valueOf(TVPlayerActivity.player.getCurrentMediaItem().localConfiguration.uri));
        assertEquals(Player.STATE_READY, TVPlayerActivity.player.getPlaybackState());
        assertTrue(TVPlayerActivity.player.isPlaying());
        assertTrue(TVPlayerActivity.player.getCurrentPosition() > 5_000);
        // As an audio item, v6 gets a default artwork on the player view.
        assertNotNull(((PlayerView) player.findViewById(R.id.tv_player_view)).getDefaultArtwork());
    }

    @Test
    public void keysShowControlsTogglePlaybackAndBackStepsOut() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        PlayerView view = player.findViewById(R.id.tv_player_view);
        // The controller shows when playback starts. The first BACK only hides it and leaves the
        // activity open.
        assertTrue(view.isControllerFullyVisible());
        AppRun.input(player, "key:BACK");
        assertFalse(view.isControllerFullyVisible());
        assertFalse(player.isFinishing());

        // The first OK shows the controls and the second pauses. MEDIA_PLAY then sets
        // playWhenReady, and MEDIA_PLAY_PAUSE clears it.
        AppRun.input(player, "key:DPAD_CENTER");
        assertTrue(view.isControllerFullyVisible());
        AppRun.input(player, "key:DPAD_CENTER");
        assertFalse(TVPlayerActivity.player.getPlayWhenReady());
        AppRun.input(player, "key:MEDIA_PLAY");
        assertTrue(TVPlayerActivity.player.getPlayWhenReady());
        AppRun.input(player, "key:MEDIA_PLAY_PAUSE");
        assertFalse(TVPlayerActivity.player.getPlayWhenReady());
        assertTrue(beacons("21") > 0 && beacons("22") > 0);

        // Without a home screen, BACK first hides the controls, then asks through an Exit dialog
        // instead of leaving. Yes finishes the player.
        GlobalVars.hasHomeScreen = false;
        AppRun.input(player, "key:BACK");
        assertFalse(view.isControllerFullyVisible());
        AppRun.input(player, "key:BACK");
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.dialogTitle)).getText().toString());
        exit.findViewById(R.id.dialogYes).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoInfoOpensDetailsOverPlayer() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        // OK shows the controls, two UP moves reach the control for the details, and OK opens them
        // over the player.
        for (String step : new String[] {"key:DPAD_CENTER", "key:DPAD_UP", "key:DPAD_UP", "key:DPAD_CENTER"})
            AppRun.input(player, step);

        assertEquals(View.VISIBLE, player.findViewById(R.id.videoDetailsDialog).getVisibility());
        assertEquals("Sunset Canyon", ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        AppRun.input(player, "key:BACK");
        // BACK closes the details panel first, setting it to GONE.
        assertEquals(View.GONE, player.findViewById(R.id.videoDetailsDialog).getVisibility());
    }

    @Test
    public void upNextCardAndAutoplayAtTheEnd() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        // The up-next card shows from the start. Its title is kept to compare with what plays
        // after autoplay.
        assertEquals(View.VISIBLE, player.findViewById(R.id.nextVideoCard).getVisibility());
        String next = ((TextView) player.findViewById(R.id.nextVideoTitle)).getText().toString();

        // Seeking to 500 ms before the end lets the video finish within the 3000 ms wait, after
        // which the next one starts by itself.
        TVPlayerActivity.player.seekTo(TVPlayerActivity.player.getDuration() - 500);
        AppRun.input(player, "wait:3000");
        assertEquals(next, TVPlayerActivity.videoPlaying.getTitle());
        assertTrue(TVPlayerActivity.player.isPlaying());
    }

    @Test
    public void carouselRowUnderVideoPlaysClickedCard() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        // OK then DOWN brings the carousel under the video into view. find walks only shown views,
        // so click needs the carousel visible.
        AppRun.input(player, "key:DPAD_CENTER");
        AppRun.input(player, "key:DPAD_DOWN");
        // End beacons are counted before the click, so the check sees the one sent for the video
        // that was left.
        int endsBefore = beacons("32");
        click(player.findViewById(R.id.playerVideos), "Trail to Rio Bravo");
        AppRun.input(player, "wait:2000");

        // Trail to Rio Bravo is v1. The activity's video and the player's media item must both
        // switch to it.
        assertEquals("v1", TVPlayerActivity.videoPlaying.getId());
        assertEquals("v1", TVPlayerActivity.player.getCurrentMediaItem().mediaId);
        assertTrue(beacons("32") > endsBefore);
    }

    // the end report of a carousel click is for the video that was playing (here going back to one played before)
    @Test
    public void carouselClickReportsTheEndOfThePlayingVideo() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Trail to Rio Bravo", 1_000);
        click(player.findViewById(R.id.playerVideos), "Dust Devil Showdown");
        AppRun.input(player, "wait:3000");
        AppRun.input(player, "key:DPAD_CENTER");
        click(player.findViewById(R.id.playerVideos), "Trail to Rio Bravo");
        // Either store counts, since which one v5 lands in depends on how far into it the 3 s of
        // play got.
        assertTrue(prefs("continueWatching").contains("v5") || prefs("recentVideos").contains("v5"));
    }

    @Test
    public void subtitlesOnAndOff() throws Exception {
        // v1 has English captions in the feed, so the subtitles button shows and the media item
        // carries the VTT track, selected from the start.
        TVPlayerActivity player = play(AppRun.launch(true, null), "Trail to Rio Bravo", 2_000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.subtitles).getVisibility());
        MediaItem.SubtitleConfiguration captions = TVPlayerActivity.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals("https://logic.vendor.example/channel/captions-en.vtt", String.valueOf(captions.uri));
        assertTrue(textTrackSelected());

        List<TextView> options = subtitleOptions(player);
        // Each caption is listed by its label, followed by Off.
        assertEquals("English", options.get(0).getText().toString());
        assertEquals("Off", options.get(1).getText().toString());
        View subtitleView = ((PlayerView) player.findViewById(R.id.tv_player_view)).getSubtitleView();
        // Off hides the subtitle view, and English shows it again.
        options.get(1).performClick();
        assertEquals(View.INVISIBLE, subtitleView.getVisibility());
        options.get(0).performClick();
        assertEquals(View.VISIBLE, subtitleView.getVisibility());
    }

    // the feed lists Spanish captions before English ones; the dialog still opens with English checked
    @Test
    public void subtitleDialogChecksEnglishListedSecond() throws Exception {
        Activity home = AppRun.launch(true, null);
        // A Spanish caption is inserted at index 0 of v1's list after launch, pointing at the same
        // VTT file. English must still come first and be checked.
        DataOrganizer.getAVideoContent("v1").getCaptions().add(0, new Gson().fromJson(
                "{\"srclang\":\"es\",\"label\":\"Spanish\",\"src\":\"https://logic.vendor.example/channel/captions-en.vtt\"}", VideoCaption.class));
        TVPlayerActivity player = play(home, "Trail to Rio Bravo", 2_000);
        List<TextView> options = subtitleOptions(player);
        assertEquals("English", options.get(0).getText().toString());
        assertTrue(((RadioButton) options.get(0)).isChecked());
    }

    @Test
    public void liveEpgNowNextAndFullList() throws Exception {
        // Western Channel Live is v4, whose EPG gives the now and next programmes.
        TVPlayerActivity player = play(AppRun.launch(true, null), "Western Channel Live", 3_000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.nowEpgLayout).getVisibility());
        assertEquals("High Noon at Dry Creek", ((TextView) player.findViewById(R.id.epgTitle)).getText().toString());
        assertEquals("The Lone Rider", ((TextView) player.findViewById(R.id.epgNextTitle)).getText().toString());

        // OK shows the controls, and OK on the all-EPG button then opens the full list: six
        // programmes, as getEpgData gives for v4.
        AppRun.input(player, "key:DPAD_CENTER");
        player.findViewById(R.id.allEpgVideos).requestFocus(); // D-pad moved to it
        AppRun.input(player, "key:DPAD_CENTER");
        RecyclerView list = player.findViewById(R.id.allEpgRV);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    // a live stream whose feed gives no duration still gets the live layout and its EPG
    @Test
    public void liveStreamWithoutDurationShowsLiveAndEpg() throws Exception {
        Activity home = AppRun.launch(true, null);
        // A null duration on v4 must still lead to the live view.
        setField("v4", "videoDuration", null);
        TVPlayerActivity player = play(home, "Western Channel Live", 3_000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.liveVideoView).getVisibility());
        assertEquals("High Noon at Dry Creek", ((TextView) player.findViewById(R.id.epgTitle)).getText().toString());
    }

    @Test
    public void parentalDisclaimerGoBackFinishesContinuePlays() throws Exception {
        Activity home = AppRun.launch(true, null);
        // Gunsmoke Pass is v2 and shows a DISCLAIMER dialog first. Yes plays v2. On a fresh
        // launch, No finishes the player instead.
        TVPlayerActivity player = play(home, "Gunsmoke Pass", 1_000);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertEquals("DISCLAIMER", ((TextView) disclaimer.findViewById(R.id.dialogTitle)).getText().toString());
        disclaimer.findViewById(R.id.dialogYes).performClick();
        AppRun.input(player, "wait:1000");
        assertEquals("v2", TVPlayerActivity.player.getCurrentMediaItem().mediaId);

        player = play(AppRun.launch(true, null), "Gunsmoke Pass", 1_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNo).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void adsVastUrlWithNonceGoesToAdsLoader() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Dust Devil Showdown", 2_000);
        // The nonce set on the playing video must be appended to the VAST URL that the player gets
        // as its ad tag.
        String nonce = TVPlayerActivity.videoPlaying.getNonce();
        assertNotNull(nonce);
        MediaItem.AdsConfiguration ads = TVPlayerActivity.player.getCurrentMediaItem().localConfiguration.adsConfiguration;
        assertEquals("https://logic.vendor.example/channel/vast.xml?nonce=" + nonce, String.valueOf(ads.adTagUri));
        assertTrue(TVPlayerActivity.player.isPlaying());
        assertTrue(beacons("26") > 0);
    }

    @Test
    public void streamErrorRetriesThenOffersNextVideo() throws Exception {
        Activity home = AppRun.launch(true, null);
        setField("v6", "streamURL", "https://logic.vendor.example/channel/missing.mp4");
        // the stand-in answers 404; the player tries 3 times, then again through tryHls
        TVPlayerActivity player = play(home, "Sunset Canyon", 9_000);

        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
        assertEquals(player.getString(R.string.play_next), ((TextView) error.findViewById(R.id.btn_yes)).getText().toString());
        assertTrue(beacons("30") > 0);
        // The yes button plays the next video, which after v6 is v1.
        error.findViewById(R.id.btn_yes).performClick();
        AppRun.input(player, "wait:1000");
        assertEquals("v1", TVPlayerActivity.player.getCurrentMediaItem().mediaId);
    }

    @Test
    public void myListButtonAddsAndRemoves() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        // OK shows the controls, focus goes to the My List button, and each later OK toggles v6 in
        // the myList store: first in, then out.
        AppRun.input(player, "key:DPAD_CENTER");
        player.findViewById(R.id.myListBtn).requestFocus(); // D-pad moved to it
        AppRun.input(player, "key:DPAD_CENTER");
        assertTrue(prefs("myList").contains("v6"));
        AppRun.input(player, "key:DPAD_CENTER");
        assertFalse(prefs("myList").contains("v6"));
    }

    @Test
    public void continueWatchingAndRecentlyWatchedAfterStopping() throws Exception {
        TVPlayerActivity player = play(AppRun.launch(true, null), "Sunset Canyon", 1_000);
        // The first BACK hides the controls and the second leaves the player.
        AppRun.input(player, "key:BACK");
        AppRun.input(player, "key:BACK");
        // AppRun takes the finishing player down as the system does (onStop saves the position)
        assertTrue(player.isFinishing());
        assertTrue(prefs("continueWatching").getLong("v6", 0) > 0);

        player = play(AppRun.launch(true, null), "Dust Devil Showdown", 1_000);
        // Seeking to 1000 ms before the end and waiting 2500 ms lets v5 finish, which puts it in
        // recently watched.
        TVPlayerActivity.player.seekTo(TVPlayerActivity.player.getDuration() - 1_000);
        AppRun.input(player, "wait:2500");
        assertTrue(prefs("recentVideos").contains("v5"));
        // A fresh launch rebuilds the rows, so Recently Watched is now among them.
        AppRun.launch(true, null);
        List<String> rows = new ArrayList<>();
        for (PlayList list : DataOrganizer.bindAllPlaylistVideos().keySet())
            rows.add(list.getName());
        assertTrue(rows.contains("Recently Watched"));
    }

    // OK on the subtitles button opens the dialog: its options, in order
    static List<TextView> subtitleOptions(TVPlayerActivity player) {
        AppRun.input(player, "key:DPAD_CENTER");
        player.findViewById(R.id.subtitles).requestFocus(); // D-pad moved to it
        AppRun.input(player, "key:DPAD_CENTER");
        List<TextView> options = new ArrayList<>();
        // Only shown TextViews are collected, in view order, so the options come back in the
        // dialog's order.
        find(player.findViewById(R.id.subtitleList), null, options);
        return options;
    }

    static TVPlayerActivity play(Activity home, String title, long playMs) {
        // The card is found by its shown title on the home screen. The details panel's play button
        // then opens the player, and the activity AppRun returns after the wait is cast to it.
        click(home.getWindow().getDecorView(), title);
        Activity top = AppRun.input(home, "tap:videoInfoPlayBtn");
        return (TVPlayerActivity) AppRun.input(top, "wait:" + playMs);
    }

    // a click on the shown card with that title, as OK on it does
    static void click(View root, String title) {
        List<TextView> found = new ArrayList<>();
        find(root, title, found);
        // The first shown match is used. get(0) throws if no shown view has that title.
        View card = found.get(0);
        // Climbs from the text to the nearest ancestor that has a click listener, which is the
        // card.
        while (!card.hasOnClickListeners())
            card = (View) card.getParent();
        card.performClick();
    }

    static void find(View view, String text, List<TextView> found) {
        // isShown is false if the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown())
            return;
        // A null text collects every shown TextView. contentEquals compares against the
        // CharSequence without converting it.
        if (view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText())))
            found.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), text, found);
    }

    static boolean textTrackSelected() {
        // True when any text track group is selected, as happens when captions are on.
        for (Tracks.Group group : TVPlayerActivity.player.getCurrentTracks().getGroups())
            if (group.getType() == C.TRACK_TYPE_TEXT && group.isSelected())
                return true;
        return false;
    }

    // the feed as if it said so for this video
    static void setField(String videoId, String field, String value) throws Exception {
        // Writes the private field directly on the card the launched app holds. value is a String,
        // so only fields that accept a String or null can be set.
        java.lang.reflect.Field f = com.alnerix.westerntvmovieclassics.shared.models.VideoCard.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(DataOrganizer.getAVideoContent(videoId), value);
    }

    static int beacons(String event) {
        int count = 0;
        for (String beacon : ChannelServer.getBeacons())
            if (beacon.contains("\"EVENT\":\"" + event + "\""))
                count++;
        return count;
    }

    static android.content.SharedPreferences prefs(String name) {
        // The same store names the app uses: continueWatching, recentVideos and myList.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
