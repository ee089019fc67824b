/*
 * Sends analytics for one app event; each instance is built for a single event and runs as a
 * Thread. run first logs the event through GlobalVars.fbAnalytics, which happens only when the
 * analytics plugin is on and fbAnalytics is set. It then posts JSON beacons through HttpConnect.
 * The static sendGAnalytics flag is refreshed by every constructor call and also gates the static
 * trackScreens and trackSearch, so those stay silent until an Analytics has been constructed with
 * the plugin on. The one-time session beacon and the per-event beacon share
 * GlobalVars.APP_LAUNCHED, which fixes the order in which run sends them.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.os.Bundle;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class Analytics extends Thread {
   public static String TAG = "Beacon";
   private final String eventID;
   private final VideoCard videoCard;
   private final PageModel pageModel;
   private String eventValue = null;
   /**
    * Static, so the most recently constructed instance decides for every static tracking method.
    * It is false when the analytics entry is missing from GlobalVars.plugins, since
    * Boolean.TRUE.equals(null) is false.
    */
   private static boolean sendGAnalytics = false;

   /**
    * Only args[0] is kept, as the event value; it matters only for CONTENT_SEARCH, where it
    * becomes EVENT_VALUE and the search keyword. Extra arguments are ignored.
    */
   public Analytics(String eventID, VideoCard card, PageModel pageModel, String... args) {
      this.eventID = eventID;
      this.videoCard = card;
      this.pageModel = pageModel;

      if (args.length > 0) {
         this.eventValue = args[0];
      }
      sendGAnalytics = Boolean.TRUE.equals(GlobalVars.plugins.get(GlobalVars.PLUGINTEMPLATES.analytics.name()));
   }

   /**
    * The analytics event goes first, then the session beacon, which must precede the video beacon.
    * On the first event, sendUrlSessionEvent sets APP_LAUNCHED, and only then does
    * sendUrlVideoEvent pass its gate. An exception skips the remaining steps and is logged with
    * the enclosing method found through an anonymous class.
    */
   public void run() {
      try{
         // Beacons to go on top of all other calls
         this.trackVideoEvents(this.videoCard, this.pageModel);
         this.sendUrlSessionEvent();
         this.sendUrlVideoEvent();
      }catch (Exception e){
         GlobalFuncs.logError(true, new Object(){}.getClass().getEnclosingMethod(), e);
      }
   }

   private void sendUrlSessionEvent() {
      if (GlobalVars.APP_LAUNCHED) {
         return;
      }
      Map<String, String> params = new HashMap<>(GlobalFuncs.buildMacros(this.videoCard, this.pageModel, this.eventID));
      // APP_LAUNCHED is set before the session URL is checked, so at most one session beacon is
      // attempted. If setMacros returns null, none is sent and no later call retries.
      GlobalVars.APP_LAUNCHED = true;
      // The macro-filled session URL only serves as a presence test; the beacon itself goes to the
      // fixed endpoint with the macro map as JSON.
      String macroUrl = GlobalFuncs.setMacros(GlobalVars.beaconModel.getUrl_session(), this.videoCard, this.pageModel, this.eventID);
      if (macroUrl != null) {
         params.put("DATA_SOURCE_HASH", "yevtzf");
         JSONObject jsonObject = new JSONObject(params);
         HttpConnect.sendBeacons("https://tracker.example/video/stats/ping.php?", "urlSession", jsonObject);
      }
   }

   private void sendUrlEvent() {
      String macroURL = GlobalFuncs.setMacros(GlobalVars.beaconModel.getUrl(), this.videoCard, this.pageModel, this.eventID);
      if (macroURL != null && !macroURL.isEmpty()) {
         HttpConnect.sendBeacons(macroURL, "urlNormalBeacon", null);
      }
   }

   private void sendUrlVideoEvent() {
      try{
         // A null eventID, or a session not yet marked launched, sends nothing.
         if (this.eventID == null || !GlobalVars.APP_LAUNCHED) {
            return;
         }
         Map<String, String> params = new HashMap<>(GlobalFuncs.buildMacros(this.videoCard, this.pageModel, this.eventID));
         params.put("DATA_SOURCE_HASH", "7tkrb5");
         // For VIDEO_END, a separate beacon built with START_VIDEO macros goes out before this
         // event's own beacon, so an end event yields two posts.
         if(this.eventID.equals(GlobalVars.VIDEO_END)){
            this.sendVideoStart();
         }
         if(this.eventID.equals(GlobalVars.PAGE_CLICK)){
            if(null != this.pageModel){
               params.put("EVENT_VALUE", this.pageModel.getMenu_title());
            }
         }
         // With no constructor argument, EVENT_VALUE is null here; trackSearch then logs only if
         // GlobalFuncs.hasValue accepts the term.
         if (this.eventID.equals(GlobalVars.CONTENT_SEARCH)) {
            params.put("EVENT_VALUE", this.eventValue);
            trackSearch(this.eventValue);
         }
         String analyticsUrl = "https://tracker.example/video/stats/ping.php";
         JSONObject jsonObject = new JSONObject(params);
         HttpConnect.sendBeacons(analyticsUrl, "videoBeaconUrl", jsonObject);
      }catch (Exception e){
         GlobalFuncs.logError(true, new Object(){}.getClass().getEnclosingMethod(), e);
      }
   }

   /**
    * Same endpoint and data source key as sendUrlVideoEvent, but macros are built for
    * GlobalVars.START_VIDEO instead of this.eventID, with the current card and page.
    */
   void sendVideoStart() {
      Map<String, String> params = new HashMap<>(GlobalFuncs.buildMacros(this.videoCard, this.pageModel, GlobalVars.START_VIDEO));
      params.put("DATA_SOURCE_HASH", "7tkrb5");
      String analyticsUrl = "https://tracker.example/video/stats/ping.php";

      JSONObject jsonObject = new JSONObject(params);
      HttpConnect.sendBeacons(analyticsUrl, "videoBeaconUrl", jsonObject);
   }

   /**
    * Without a page, screen_name is the context's fully qualified class name. With one, the bundle
    * is rebuilt to include page_id and screen_name becomes the page's menu title, so args[0] must
    * be non-null; only the first page is used.
    */
   public static void trackScreens(Context context, PageModel... args) {
      if (!sendGAnalytics) {
         return;
      }
      Bundle bundle = defaultBundle(null, null, null);
      bundle.putString("screen_name", context.getClass().getName());
      bundle.putString("screen_class", context.getClass().getSimpleName());
      if (args.length > 0) {
         PageModel pageModel = args[0];
         bundle = defaultBundle(null, null, pageModel);
         bundle.putString("screen_name", pageModel.getMenu_title());
         bundle.putString("screen_class", context.getClass().getSimpleName());
      }
      if (GlobalVars.fbAnalytics != null) {
         GlobalVars.fbAnalytics.logEvent("screen_view", bundle);
      }
   }

   private void trackVideoEvents(VideoCard card, PageModel pageModel) {
      Bundle bundle = defaultBundle(this.eventID, card, pageModel);
      sendEvent(this.eventID, bundle);
      // An eventID found in GlobalVars.adEvents is logged a second time here, with a newly built
      // bundle.
      this.trackAdEvents(this.eventID, card, pageModel);
   }

   public void trackAdEvents(String eventID, VideoCard card, PageModel pageModel) {
      if (!GlobalVars.adEvents.contains(eventID)) {
         return;
      }
      Bundle bundle = defaultBundle(eventID, card, pageModel);
      sendEvent(eventID, bundle);
   }

   public static void trackSearch(String searchTerm) {
      if (!GlobalFuncs.hasValue(searchTerm)) {
         return;
      }
      Bundle bundle = defaultBundle(GlobalVars.CONTENT_SEARCH, null, null);
      bundle.putString("search_keyword", searchTerm);
      sendEvent(GlobalVars.CONTENT_SEARCH, bundle);
   }

   /**
    * Event keys are added only when eventID passes hasValue, so screen views carry just session
    * and page data. With a card, this stamps the card's event time with the current Date's
    * toString text, a side effect later readers of the card see. It also adds playlist and
    * category ids when DataOrganizer finds them.
    */
   private static Bundle defaultBundle(String eventID, VideoCard card, PageModel pageModel) {
      Bundle bundle = new Bundle();
      bundle.putString("user_session_id", GlobalVars.sessionId);
      if (GlobalFuncs.hasValue(eventID)) {
         bundle.putString("event_id", eventID);
         bundle.putString("event_name", GlobalVars.beaconEvents.get(eventID));
      }

      if (card != null) {
         Calendar calendar = Calendar.getInstance();
         card.setEventTime(String.valueOf(calendar.getTime()));

         bundle.putString("video_title", card.getTitle());
         bundle.putString("video_pos", String.valueOf(card.getCurrentPlayPosition()));
         bundle.putString("video_id", card.getId());
         bundle.putString("video_event_time", card.getEventTime());
         PlayList playList = DataOrganizer.getVideoPlaylist(card);
         PlayList categoryPlaylist = DataOrganizer.getPlaylistCategory(playList);
         if (playList != null) {
            bundle.putString("playlist_id", playList.getEntity_id());
         }

         if (categoryPlaylist != null) {
            bundle.putString("category_id", categoryPlaylist.getEntity_id());
         }
      }

      if (pageModel != null) {
         bundle.putString("page_id", String.valueOf(pageModel.getPage_type_id()));
      }

      return bundle;
   }

   /**
    * Events whose id has no entry in GlobalVars.beaconEvents are dropped, as are all events while
    * the plugin flag is off or fbAnalytics is null.
    */
   private static void sendEvent(String eventID, Bundle bundle) {
      if (!sendGAnalytics) {
         return;
      }
      String eventName = GlobalVars.beaconEvents.get(eventID);
      if (eventName != null && GlobalVars.fbAnalytics != null) {
         GlobalVars.fbAnalytics.logEvent(eventName, bundle);
      }
   }
}
