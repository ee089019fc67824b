/*
 * Tests GlobalFuncs' macro substitution in URLs: the constant macros fixed per app and session,
 * and the per-call macros built from a video, a page and an event code. The second test reuses
 * DataOrganizerTest's setUp and load, so the video and page come from the v7 feed.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MacrosTest {

    @Test
    public void constantMacrosFillTheLogicUrlOfThePlatform() {
        GlobalVars.PLATFORM = "android";
        GlobalVars.EXTERNAL_IP = "10.1.2.3";
        GlobalVars.constantMacros.put("consent", "tcf string");
        // [CONSENT] is filled from constantMacros and URL-encoded, which turns the space into +.
        // [PAL_STRING] has no value here, so it stays as written.
        String url = GlobalFuncs.setConstantMacros(GlobalVars.MOBILE_FEED + "&gdpr=[CONSENT]&nonce=[PAL_STRING]");
        assertTrue(url.contains("cad[app_id]=com.android.westerntvmovieclassics&"));
        assertTrue(url.contains("cad[platform]=android&"));
        assertTrue(url.contains("cad[user_ip]=10.1.2.3&"));
        assertTrue(url.contains("cad[appversion]=" + GlobalVars.APP_VERSION + "&"));
        assertTrue(url.endsWith("&gdpr=tcf+string&nonce=[PAL_STRING]"));
        // A null URL gives back null instead of throwing.
        assertEquals(null, GlobalFuncs.setConstantMacros(null));
    }

    @Test
    public void videoPageAndEventMacrosFillBeaconsAndUrls() {
        new DataOrganizerTest().setUp();
        DataOrganizerTest.load("feed_v7.json");
        VideoCard video = DataOrganizer.getAVideoContent("v4");
        PageModel home = DataOrganizer.getPage(null, "home", 0, 0);
        // PLAY_VIDEO yields event 21 named play_video. PLAYLIST_ID is v4's own playlist, pl_b.
        Map<String, String> macros = GlobalFuncs.buildMacros(video, home, GlobalVars.PLAY_VIDEO);
        assertEquals("21", macros.get("EVENT"));
        assertEquals("play_video", macros.get("EVENT_NAME"));
        assertEquals("v4", macros.get("VIDEO_ID"));
        assertEquals("pl_b", macros.get("PLAYLIST_ID"));
        assertEquals("1", macros.get("PAGE_ID"));
        assertEquals("Home", macros.get("PAGE_NAME"));
        assertEquals("https://b.test/v=v4&e=21&p=Home",
                GlobalFuncs.setMacros("https://b.test/v=[VIDEO_ID]&e=[EVENT]&p=[PAGE_NAME]", video, home, "21"));
        // With no video, page or event, EVENT is present as an empty string rather than missing.
        assertEquals("", GlobalFuncs.buildMacros(null, null, null).get("EVENT"));
    }
}
