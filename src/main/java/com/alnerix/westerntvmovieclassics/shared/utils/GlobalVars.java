/*
 * Holds the app's process-wide shared state as public static fields: preference handles, key
 * strings, feed and tracking URLs, device and geo details, the parsed feed models, the page,
 * playlist and video collections, and plugin flags. Apart from the lookup tables near the end,
 * nothing here is filled in by this class; mutable fields start empty, blank or null, and other
 * classes set and read them directly. Readers therefore see whatever the last writer stored.
 * Because every field is static, this state lasts as long as the process and is shared by all
 * screens, with no locking in this class.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.alnerix.westerntvmovieclassics.shared.models.AdModel;
import com.alnerix.westerntvmovieclassics.shared.models.AppGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.BeaconModel;
import com.alnerix.westerntvmovieclassics.shared.models.ChannelInfo;
import com.alnerix.westerntvmovieclassics.shared.models.DeviceData;
import com.alnerix.westerntvmovieclassics.shared.models.GeoData;
import com.alnerix.westerntvmovieclassics.shared.models.ManifestModel;
import com.alnerix.westerntvmovieclassics.shared.models.MenuBar;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.RawFeedInfo;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.MenuGraphics;
import com.alnerix.westerntvmovieclassics.shared.models.plugins.ApplovinModel;
import com.alnerix.westerntvmovieclassics.shared.models.plugins.UserCentricsModel;
import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class GlobalVars {
    /**
     * These SharedPreferences handles are null until assigned elsewhere, so reading one earlier
     * throws NullPointerException.
     */
    public static SharedPreferences myListSPref;
    public static final String subContainer   = "sub_container";
    public static final String isHub          = "isHub";

    /**
     * These are compile-time constants, so their text is inlined into every class that uses them;
     * changing a literal requires recompiling those users to take effect.
     */
    public static final String categoryId     = "categoryId";
    public static final String screenMode     = "screenMode";
    public static final String searchKeyWord  = "searchKeyWord";
    public static final String deepLinkVideo  = "deepLinkVideo";
    public static final String currentPageID  = "currentPageID";
    public static final String QUIT_MSG       = "quitmsg";
    public static boolean myListEnabled       = false;
    public static final String enableShare    = "SHARE_VIDEO";
    public static final String clientBrightDataEnabled = "clientBrightDataEnabled";
    public static SharedPreferences cwSPref;
    public static SharedPreferences recentVideosPref;
    public static SharedPreferences brightDataPref;
    /**
     * Null until assigned, so callers must check before indexing.
     */
    public static String []recentVideosIds;
    public static String firstRun             = "firstRun";

    public static final String CHANNEL_HOST_URL =   "channel.example"; // without subdomain
    // Beacon Global vars
    public static final String urlVideo = "https://stats.tracker.example/video/stats/ping.php";
    public static final String APP_VERSION = "5.2.7";
    public static int googleServicesAvailable;

    /**
     * Starts null, so code that uses the connected device must check for null first.
     */
    public static ConnectableDevice mDevice = null;

    /**
     * Reasons a playback session can end: user actions such as choosing another video, back, next,
     * previous or exiting the player; the video finishing; a player error; an app crash; or
     * BG_SENT.
     */
    public enum reasonVideoEnd {
        SELECT_DIFF_VIDEO,
        BACK_CLICK,
        BG_SENT,
        PLAYER_ERROR,
        VIDEO_NEXT,
        VIDEO_PREV,
        VIDEO_END,
        APP_CRASH,
        EXIT_PLAYER
    }
    public static int jsonVersion              = 0;
    public static final String currentPlayListTag   = "playlist";
    public static final String currentPageModelTag  = "pageModel";
    public static final String selectedVideoToPlayTag = "video_to_play";
    public static final String categoriesTag    = "categories";
    public static final String playListVideos   = "playlistVideos";
    public static final int smallScreen         = 160;
    public static final int normalScreen        = 320;
    public static final int tabletScreen        = 600;
    public static final int xlargeScreen        = 480;
    //video home
    public static final int videoHomePlayColor  = Color.parseColor("#8dffffff");
    public static final int playPauseBtnColor   = Color.parseColor("#4dffffff");
    //Beacon Vars
    public static final String urlSessionUrl    = "https://stats.tracker.example/video/stats/ping.php?";
    public static String BEACON_url;
    /**
     * These start as empty JSON objects, not null, so callers can query them with has or get
     * before any data arrives and simply find nothing.
     */
    public static JsonObject logicData          = new JsonObject();
    public static JsonObject feedMainData       = new JsonObject();

    /**
     * Unlike urlSessionUrl this field can be reassigned; the trailing ? lets query parameters be
     * appended directly.
     */
    public static String beaconUrl              = "https://trk.tracker.example/video/stats/ping.php?";
    public static String sessionId;

    //AlneRix
    public static final String ANDROID_TV_FEED    = "https://logic.vendor.example/srv/logic/?hash=YOUR_LOGIC_HASH&pub_id=YOUR_ANDROID_TV_PUB_ID&rd=1&cad[channel_id]=YOUR_ANDROID_TV_CHANNEL_ID&cad[channel_output]=_manifest&cad[client_type]=1&cad[app_id]=com.alnerix.westerntvmovieclassics&cad[ch_brand_name]=&cad[user_id]=[USER_ID]&cad[udid]=[DEVICE_ID]&cad[device_ifa]=[IDFA]&cad[device_mac]=[MAC_ADDRESS]&cad[ads_tracking]=[ADS_TRACKING]&cad[pub_req_id]=[REQUEST_ID]&cad[user_ip]=[EXTERNAL_IP]&cad[appversion]=[APP_VERSION]&cad[device_width]=[WIDTH]&cad[device_height]=[HEIGHT]&cad[app_name]=Western+TV+%26+Movie+Classics&cad[app_bundle]=com.alnerix.westerntvmovieclassics&cad[platform]=[PLATFORM]&cad[device_info]=[DEVICE_INFO]&cad[click_timstamp]=[TIMESTAMP]&cad[store_country]=[USER_COUNTRYNAME]&cad[language]=[LANGUAGE]";

    //Amazon
    public static final String AMAZON_TV_FEED     = "https://logic.vendor.example/srv/logic/?hash=YOUR_LOGIC_HASH&pub_id=YOUR_AMAZON_PUB_ID&rd=1&cad[channel_id]=YOUR_AMAZON_CHANNEL_ID&cad[channel_output]=_manifest&cad[client_type]=1&cad[app_id]=com.amazon.westerntvmovieclassics&cad[ch_brand_name]=&cad[user_id]=[USER_ID]&cad[udid]=[DEVICE_ID]&cad[device_ifa]=[IDFA]&cad[device_mac]=[MAC_ADDRESS]&cad[ads_tracking]=[ADS_TRACKING]&cad[pub_req_id]=[REQUEST_ID]&cad[user_ip]=[EXTERNAL_IP]&cad[appversion]=[APP_VERSION]&cad[device_width]=[WIDTH]&cad[device_height]=[HEIGHT]&cad[app_name]=Western+TV+%26+Movie+Classics&cad[app_bundle]=com.amazon.westerntvmovieclassics&cad[platform]=[PLATFORM]&cad[device_info]=[DEVICE_INFO]&cad[click_timstamp]=[TIMESTAMP]&cad[store_country]=[USER_COUNTRYNAME]&cad[language]=[LANGUAGE]";
    //Mobile
    public static final String MOBILE_FEED        = "https://logic.vendor.example/srv/logic/?hash=YOUR_LOGIC_HASH&pub_id=YOUR_MOBILE_PUB_ID&rd=1&cad[channel_id]=YOUR_MOBILE_CHANNEL_ID&cad[channel_output]=_manifest&cad[client_type]=1&cad[app_id]=com.%24%7BPLATFORM%7D.westerntvmovieclassics&cad[ch_brand_name]=&cad[user_id]=[USER_ID]&cad[udid]=[DEVICE_ID]&cad[device_ifa]=[IDFA]&cad[device_mac]=[MAC_ADDRESS]&cad[ads_tracking]=[ADS_TRACKING]&cad[pub_req_id]=[REQUEST_ID]&cad[user_ip]=[EXTERNAL_IP]&cad[appversion]=[APP_VERSION]&cad[device_width]=[WIDTH]&cad[device_height]=[HEIGHT]&cad[app_name]=Western+TV+%26+Movie+Classics&cad[app_bundle]=com.%24%7BPLATFORM%7D.westerntvmovieclassics&cad[platform]=[PLATFORM]&cad[device_info]=[DEVICE_INFO]&cad[click_timstamp]=[TIMESTAMP]&cad[store_country]=[USER_COUNTRYNAME]&cad[language]=[LANGUAGE]";

    // Device Data
    public static String EXTERNAL_IP       = "";
    /**
     * Device fields default to empty strings rather than null, so they can be concatenated or
     * substituted into the templates without null checks; installationId is the one that starts
     * null.
     */
    public static String INTERNAL_IP       = "";
    public static String DEVICE_INFO       = "";
    public static final String DEVICE_ID   = "";
    public static String USER_AGENT        = "";
    public static String COUNTRY           = "";
    public static String LANGUAGE          = "";
    public static String WIDTH             = "";
    public static String HEIGHT            = "";
    public static String PLATFORM          = "";
    public static String installationId    = null;
    public static boolean APP_LAUNCHED     = false;
    public static String M_ADDRESS         = "";
    public static String IDFA              = "";
    public static String IFA_TYPE          = "";
    public static String ADS_TRACKING      = "";

    // FireBase Analytics
    public static FirebaseAnalytics fbAnalytics;

    // Device and geo data
    public static DeviceData deviceData     = new DeviceData();
    /**
     * Models are created eagerly so readers never see null before parsing. Code that installs a
     * parsed model must reassign the field, because anyone holding the old reference keeps the old
     * object.
     */
    public static GeoData geoData           = new GeoData();

    // Beacon Model
    public static BeaconModel beaconModel           = null;

    //Manifest Model
    public static ManifestModel manifestModel       = new ManifestModel();

    // raw feed
    public static RawFeedInfo rawFeedInfo       = new RawFeedInfo();

    // first dynamic menu
    public static MenuBar menuBar               = new MenuBar();

    // Channel info
    public static ChannelInfo channelInfo       = new ChannelInfo();

    // ad model
    public static AdModel adModel               = new AdModel();

    // Channel Graphics
    public static AppGraphics graphics          = new AppGraphics();

    // Menu Graphics
    public static MenuGraphics menuGraphics     = new MenuGraphics();

    // Pages Array List
    public static final ArrayList<PageModel> pages  = new ArrayList<>();

    // videos
    public static List<VideoCard> allVideos         = new ArrayList<>();

    // All Playlist
    public static final ArrayList<PlayList> playList        = new ArrayList<>();

    // Container type of playlist
    public static List<PlayList> typeContainers     = new ArrayList<>();

    // Category type of playlist
    public static List<PlayList> typeCategories     = new ArrayList<>();

    // VOD Home Screen type of playlist
    public static List<PlayList> typePlaylist       = new ArrayList<>();

    // all Pages
    public static List<PageModel> allPages          = new ArrayList<>();

    // All playlists
    public static List<PlayList> allPlaylists       = new ArrayList<>();

    // All videos categories
    public static ArrayList<PlayList> allVideoCategories = new ArrayList<>();

    // all videos map
    public static Map<PlayList, List<VideoCard>> videos = new LinkedHashMap<>();

    // all menus map
    public static Map<PageModel, List<PageItem>> menus = new LinkedHashMap<>();

    // app finish status, content provider, error
    public static final int not_a_valid_feed    = 0;
    public static final int no_internet         = 1;
    public static final int feed_error          = 2;
    public static final int feed_ok             = 3;
    public static final int BRIGHT_DATA_MENU_ID = 6789;
    public static final int headerPaddingStart  = 20;
    public static final int carouselRadius      = 8;
    public static boolean hasHomeScreen         = false;
    public static boolean showMenu              = false;
    public static boolean isLTR                 = false;
    public static boolean appLaunched           = false;
    public static final String categoryTypeStory        = "story";
    public static final String categoryTypeParalaxBox   = "paralaxBox";

    public static final String defaultMacro   = "";
    /**
     * Starts empty; being final, it is filled with put rather than reassigned.
     */
    public static final Map<String, String> constantMacros = new HashMap<>();

    /**
     * The double-brace initializer is an anonymous subclass, so its forward references to
     * constants declared further down compile. They hold real values because those constants are
     * compile-time literals inlined here. If one were made non-constant, for example computed at
     * runtime, it would still be null at this point, since static fields initialize in textual
     * order.
     */
    public static final ArrayList<String> adEvents = new ArrayList<String>() {{
        add(AD_BREAK_OPPORTUNITY);
        add(AD_REQUEST);
        add(AD_IMPRESSION);
        add(AD_COMPLETE);
        add(AD_ERROR);
        add(AD_BREAK_STARTED);
        add(AD_BREAK_COMPLETED);
    }};
    /**
     * Maps each numeric event ID to its event name, e.g. PLAY_VIDEO "21" gives "play_video". The
     * 17 IDs are distinct, so no put overwrites another. A new event needs both a constant below
     * and an entry here. AD_BREAK_COMPLETED maps to "ad_break_ended".
     */
    public static final Map<String, String> beaconEvents = new HashMap<String, String>() {{
        put(APP_OPEN, "app_open");
        put(CAROUSEL_CLICK, "click_video");
        put(START_VIDEO, "start_video");
        put(PLAY_VIDEO, "play_video");
        put(PAUSE_VIDEO, "pause_video");
        put(VIDEO_END, "end_video");
        put(AD_BREAK_OPPORTUNITY, "ad_break_opportunity");
        put(AD_REQUEST, "ad_request");
        put(AD_IMPRESSION, "ad_impression");
        put(AD_COMPLETE, "ad_complete");
        put(AD_ERROR, "ad_error");
        put(CONTENT_SEARCH, "content_search");
        put(ERROR, "app_error");
        put(EXIT_APP, "exit_app");
        put(PAGE_CLICK, "page_click");
        put(AD_BREAK_STARTED, "ad_break_started");
        put(AD_BREAK_COMPLETED, "ad_break_ended");
    }};

    /**
     * These must stay literal constants for the two tables above to see their values.
     */
    public static final String APP_OPEN          = "24";
    public static final String CAROUSEL_CLICK    = "23";
    public static final String START_VIDEO       = "29";
    public static final String PLAY_VIDEO        = "21";
    public static final String PAUSE_VIDEO       = "22";
    public static final String VIDEO_END         = "32";
    public static final String AD_REQUEST        = "26";
    public static final String AD_IMPRESSION     = "27";
    public static final String AD_COMPLETE       = "28";
    public static final String AD_ERROR          = "33";
    public static final String CONTENT_SEARCH    = "41";
    public static final String ERROR             = "30";
    public static final String EXIT_APP          = "25";
    public static final String PAGE_CLICK        = "40";
    public static final String AD_BREAK_STARTED  = "43";
    public static final String AD_BREAK_COMPLETED= "44";
    public static final String AD_BREAK_OPPORTUNITY = "31";
    public static final String movieCard         = "movie_carousel";

    /**
     * Stack extends Vector, so its push and pop methods are synchronized even though the field is
     * shared statically.
     */
    public static Stack<Integer> adViewStack    = new Stack<Integer>();

    /**
     * Moments at which an ad can be tied to user activity: opening the app, clicking a page,
     * clicking content, or starting playback.
     */
    public enum AdPoints{
        on_app_open,
        on_page_click,
        on_content_click,
        on_content_play
    }

    /**
     * Ad position relative to the content: before it, during it, or after it.
     */
    public enum AdType {
        preRoll,
        midRoll,
        postRoll
    }

    /**
     * Non-final defaults of 1 and 2, which other code can reassign.
     */
    public static int homePageId            = 1;
    public static int searchPageId          = 2;
    /**
     * Plugin models stay null until a plugin is configured, so callers check before use.
     */
    public static UserCentricsModel userCentricsModel = null;
    public static String TCF                = null;

    /**
     * Each constant's name() is the key in the plugins map, so renaming a constant changes its
     * key.
     */
    public enum PLUGINTEMPLATES {
        brighData,
        analytics,
        applovin,
        usercentrics
    }

    public static ApplovinModel applovinModel = null;

    /**
     * Every listed plugin starts disabled. Look entries up with PLUGINTEMPLATES.x.name(): get on
     * any other string returns null, which throws if unboxed to boolean.
     */
    public static final Map<String, Boolean> plugins = new HashMap<String, Boolean>(){{
        put(PLUGINTEMPLATES.brighData.name(), false);
        put(PLUGINTEMPLATES.analytics.name(), false);
        put(PLUGINTEMPLATES.applovin.name(), false);
        put(PLUGINTEMPLATES.usercentrics.name(), false);
    }};
}
