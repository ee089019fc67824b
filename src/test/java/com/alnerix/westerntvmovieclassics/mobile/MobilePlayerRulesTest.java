/*
 * Checks three player rules with Robolectric: MobileUtils.playVideo builds the player intent's
 * queue from the related list when one is given and otherwise from the playlist's videos, the
 * full-screen list keeps the current video while MobiPlayVideo.isAdPlaying is set, and PALSdk's
 * private storage-consent check follows the READ_EXTERNAL_STORAGE grant. The ad test reaches the
 * player through MobilePlayerTest.play and control. tearDown resets the static isAdPlaying flag
 * and stops ChannelServer so neither carries into the next test.
 */
package com.alnerix.westerntvmovieclassics.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alnerix.westerntvmovieclassics.AppRun;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobileUtils;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.PALSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import server.ChannelServer;

/**
 * The rules the phone player's jobs rest on: which videos it plays on through, and that an ad
 * locks the full-screen list.
 */
@RunWith(RobolectricTestRunner.class)
public class MobilePlayerRulesTest {

    @After
    public void tearDown() {
        ChannelServer.stop();
        MobiPlayVideo.isAdPlaying = false;
    }

    /**
     * Maps cards to their ids in list order, so a whole queue can be compared with one expected
     * list; an empty input gives an empty list.
     */
    static List<String> ids(List<VideoCard> videoCards) {
        List<String> ids = new ArrayList<>();
        videoCards.forEach(videoCard -> ids.add(videoCard.getId()));
        return ids;
    }

    @Test
    public void playsOnThroughTheRelatedListElseThePlaylist() throws Exception {
        Activity home = AppRun.launch(false, null);
        VideoCard video = DataOrganizer.getAVideoContent("v1");
        PlayList westerns = DataOrganizer.getAPlaylist("pl_westerns");

        // With an empty related list the queue comes from the playlist: cards v1, v2 and v5, with
        // v1 as the video to play.
        MobileUtils.playVideo(home, westerns, new ArrayList<>(), video, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(List.of("v1", "v2", "v5"), ids(intent.getParcelableArrayListExtra("videoCards")));
        assertEquals("v1", ((VideoCard) intent.getParcelableExtra("videoPlaying")).getId());

        // A non-empty related list wins: the queue is only v6, though v1 is the video to play and
        // the playlist has three cards.
        MobileUtils.playVideo(home, westerns, List.of(DataOrganizer.getAVideoContent("v6")), video, null);
        assertEquals(List.of("v6"), ids(shadowOf(home).getNextStartedActivity().getParcelableArrayListExtra("videoCards")));
    }

    @Test
    public void fullScreenListDoesNotSwitchWhileAnAdPlays() throws Exception {
        Activity activity = MobilePlayerTest.play(0);
        activity = MobilePlayerTest.control(activity, "fullScreenControl");
        // Set after full screen is open, so the tap on card #1 arrives with the flag up; the
        // assertion then shows that v1 is still playing.
        MobiPlayVideo.isAdPlaying = true;
        activity = MobilePlayerTest.control(activity, "cardview#1");
        assertEquals("v1", ((MobiPlayVideo) activity).videoPlaying.getId());
    }

    // PAL may store on the device once the user has granted reading external storage
    @Test
    public void palStorageConsentFollowsTheStoragePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getConsentToStorage is private, so reflection reaches it; a new PALSdk is built for each
        // check so nothing from the first instance carries over.
        Method consent = PALSdk.class.getDeclaredMethod("getConsentToStorage");
        consent.setAccessible(true);
        assertEquals(false, consent.invoke(new PALSdk(app)));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(true, consent.invoke(new PALSdk(app)));
    }
}
