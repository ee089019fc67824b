/*
 * Sends analytics for one event on a background thread, plus static helpers for screen and search
 * tracking. run first logs the event to Firebase-style analytics, then sends a session beacon once
 * per process, then a video beacon. The session and video beacons share GlobalVars.APP_LAUNCHED,
 * which the session step sets under a lock and the video step requires. The static flag
 * sendGAnalytics, refreshed by each constructor, gates every analytics call made through sendEvent
 * and trackScreens.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.os.Bundle;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AppAnalytics extends Thread  {

    private final String eventID;
    private final VideoCard videoCard;
    private final PageModel pageModel;
    private String eventValue;
    public static String TAG = "Beacon";
    /**
     * Static and shared by every instance and by the static methods, so it holds the value read by
     * the most recent constructor and stays false until the first instance is built.
     */
    private static boolean sendGAnalytics;

    public AppAnalytics(String eventID, VideoCard videoCard, PageModel pageModel, String... eventValue) {
        this.eventID = eventID;
        this.videoCard = videoCard;
        this.pageModel = pageModel;
        // Only the first extra argument is kept; with none, eventValue stays null.
        if(eventValue.length > 0){
            this.eventValue = eventValue[0];
        }
        // Boolean.TRUE.equals turns a missing or null plugin entry into false rather than
        // throwing.
        sendGAnalytics = Boolean.TRUE.equals(GlobalVars.plugins.get(GlobalVars.PLUGINTEMPLATES.analytics.name()));
    }

    @Override
    public void run(){

        // The session step has to run before the video step, because the video beacon is skipped
        // until APP_LAUNCHED is true.
        try{
            //video analytics
            trackVideoEvents(videoCard, pageModel);

            //beacons
            sendUrlSessionEvent();
            sendUrlVideoEvent();

        }catch (Exception e){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    private void sendUrlSessionEvent(){
        try {
            //only one per app session, also when several threads start at once
            synchronized (GlobalVars.class) {
                if(GlobalVars.APP_LAUNCHED)
                    return;
                // The flag is set before the payload is built, so an exception further down still
                // leaves the session marked as launched.
                GlobalVars.APP_LAUNCHED = true;
            }

            Map<String, String> payload = new HashMap<>(GlobalFuncs.buildMacros(videoCard, pageModel, eventID));
            String beaconUrl = GlobalFuncs.setMacros(GlobalVars.beaconModel.getUrl_session(), videoCard, pageModel, eventID);

            // The macro-filled session URL serves only as a gate here; the beacon goes to the
            // fixed endpoint with the payload.
            if (beaconUrl != null) {
                payload.put("DATA_SOURCE_HASH", "yevtzf");
                HttpConnect.sendBeacons("https://tracking.example/video/stats/ping.php?",  "urlSession", new JSONObject(payload));
            }
        }catch (Exception e){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    private void sendUrlEvent(){
        final String url = GlobalFuncs.setMacros(GlobalVars.beaconModel.getUrl(), videoCard, pageModel, eventID);
        if (url != null && !url.isEmpty())
            HttpConnect.sendBeacons(url,  "urlNormalBeacon", null);
    }

    private void sendUrlVideoEvent() {

        try {
            // A null event ID, or a run before any session beacon has set APP_LAUNCHED, sends
            // nothing.
            if(eventID != null && GlobalVars.APP_LAUNCHED){

                Map<String, String> payload = new HashMap<>(GlobalFuncs.buildMacros(videoCard, pageModel, eventID));

                payload.put("DATA_SOURCE_HASH", "7tkrb5");

                //video start event
                if (eventID.equals(GlobalVars.VIDEO_END))
                    sendVideoStart();

                //menu click event
                if (eventID.equals(GlobalVars.PAGE_CLICK) && pageModel != null)
                    payload.put("EVENT_VALUE", pageModel.getMenu_title());

                //feed search value
                if (eventID.equals(GlobalVars.CONTENT_SEARCH)) {
                    // With no extra constructor argument this puts a null value; trackSearch then
                    // skips the analytics event because hasValue rejects it.
                    payload.put("EVENT_VALUE", eventValue);
                    //send search event to analytics
                    trackSearch(eventValue);
                }

                // Sent for every event ID that passes the gate, including IDs that matched none of
                // the branches above.
                HttpConnect.sendBeacons("https://tracking.example/video/stats/ping.php",  "videoBeaconUrl", new JSONObject(payload));
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /** Sends an extra video start beacon (event 29) alongside event 32.
     */
    void sendVideoStart() {
        // The macros are built with START_VIDEO as the event ID instead of this thread's eventID.
        final Map<String, String> payload = new HashMap<>(GlobalFuncs.buildMacros(videoCard, pageModel, GlobalVars.START_VIDEO));

        payload.put("DATA_SOURCE_HASH", "7tkrb5");
        HttpConnect.sendBeacons("https://tracking.example/video/stats/ping.php", "videoBeaconUrl",  new JSONObject(payload));
    }

    public static void trackScreens(Context context, PageModel... pageModels ) {
        try {

            //skip when the analytics plugin is off
            if(!sendGAnalytics)
                return;

            // Base bundle with no event, video or page fields, named after the calling context's
            // class.
            Bundle bundle = defaultBundle(null, null, null);

            bundle.putString("screen_name", context.getClass().getName());
            bundle.putString("screen_class", context.getClass().getSimpleName());

            if(pageModels.length > 0){
                PageModel pageModel = pageModels[0];
                // A null page keeps the bundle above with the context's screen name and class.
                if(pageModel != null){
                    // A page replaces the bundle. For a page titled "Home", screen_name becomes
                    // "Home", page_id is added and screen_class stays the context's simple class
                    // name.
                    bundle = defaultBundle(null, null, pageModel);
                    bundle.putString("screen_name", pageModel.getMenu_title());
                    bundle.putString("screen_class", context.getClass().getSimpleName());
                }
            }

            if(GlobalVars.fbAnalytics != null)
                GlobalVars.fbAnalytics.logEvent("screen_view", bundle);

        }catch (Exception e){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    private void trackVideoEvents(VideoCard videoCard, PageModel pageModel){

        Bundle bundle = defaultBundle(eventID, videoCard, pageModel);

        //this is for FB analytics
        sendEvent(eventID, bundle);
        // When the ID is also listed in adEvents, trackAdEvents builds a new bundle and logs it
        // again under the same mapped name.
        trackAdEvents(eventID, videoCard, pageModel);
    }

    //handle ad events
    public void trackAdEvents(final String adEvent, VideoCard videoCard, PageModel pageModel) {

        if(!GlobalVars.adEvents.contains(adEvent))
            return;

        Bundle bundle = defaultBundle(adEvent, videoCard, pageModel);

        sendEvent(adEvent, bundle);
    }

    public static void trackSearch(final String keyword) {
        // Null or valueless keywords log nothing.
        if(!GlobalFuncs.hasValue(keyword))
            return;

        Bundle bundle = defaultBundle(GlobalVars.CONTENT_SEARCH, null, null);

        bundle.putString("search_keyword", keyword);
        sendEvent(GlobalVars.CONTENT_SEARCH, bundle);
    }

    private static Bundle defaultBundle(String eventID, VideoCard videoCard, PageModel pageModel){

        Bundle bundle = new Bundle();
        bundle.putString("user_session_id", GlobalVars.sessionId);

        if(GlobalFuncs.hasValue(eventID)){
            bundle.putString("event_id", eventID);
            // Holds null when the ID has no entry in beaconEvents.
            bundle.putString("event_name", GlobalVars.beaconEvents.get(eventID));
        }

        if(videoCard != null){
            // Stamps the current time onto the card itself, so the caller's VideoCard is changed
            // as a side effect.
            videoCard.setEventTime(String.valueOf(Calendar.getInstance().getTime()));

            bundle.putString("video_title", videoCard.getTitle());
            bundle.putString("video_pos", String.valueOf(videoCard.getCurrentPlayPosition()));
            bundle.putString("video_id", videoCard.getId());
            bundle.putString("video_event_time", videoCard.getEventTime());

            PlayList videoPlaylist = DataOrganizer.getVideoPlaylist(videoCard);
            // The category is looked up from the playlist found on the line above.
            PlayList videoPlaylistCategory = DataOrganizer.getPlaylistCategory(videoPlaylist);

            if (videoPlaylist != null)
                bundle.putString("playlist_id", videoPlaylist.getEntity_id());
            if (videoPlaylistCategory != null)
                bundle.putString("category_id", videoPlaylistCategory.getEntity_id());
        }

        if(pageModel != null){
            bundle.putString("page_id", String.valueOf(pageModel.getPage_type_id()));
        }

        return bundle;
    }

    private static void sendEvent(String eventID, Bundle bundle){

        //skip when the analytics plugin is off
        if(!sendGAnalytics)
            return;

        // Event IDs with no mapped name are dropped without logging.
        final String ga4EventName = GlobalVars.beaconEvents.get(eventID);

        if(ga4EventName != null && GlobalVars.fbAnalytics != null) {
            GlobalVars.fbAnalytics.logEvent(ga4EventName, bundle);
        }
    }
}
