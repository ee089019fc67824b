/*
 * Loads everything the app needs before any home screen exists. On the main thread it binds the
 * layout, opens the shared-preference stores into GlobalVars and records device and session
 * globals. It then hands the blocking network work to a background thread. loadChannel fetches the
 * logic answer, parses the manifest, geo and device parts, picks and fetches the content feed,
 * lets DataOrganizer organize it and reads plugin settings, returning a status code. That code
 * returns to the main thread, where openHome either shows an error on the splash layout or starts
 * the plugins and the TV or mobile home. Every step passes its results through static GlobalVars
 * fields, so the order of the steps matters.
 */
package com.alnerix.westerntvmovieclassics.shared.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.SharedActivitySplashScreenBinding;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.shared.models.DeviceData;
import com.alnerix.westerntvmovieclassics.shared.models.GeoData;
import com.alnerix.westerntvmovieclassics.shared.models.ManifestModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.plugins.ApplovinModel;
import com.alnerix.westerntvmovieclassics.shared.models.plugins.UserCentricsModel;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.PLUGINTEMPLATES;
import com.alnerix.westerntvmovieclassics.shared.utils.HttpConnect;
import com.alnerix.westerntvmovieclassics.shared.utils.Network;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Launcher on TV and phone: fills the globals the homes read, loads the channel (logic answer,
 * manifest, content feed, channel settings) off the main thread, then opens TVHome or MobiHome.
 */
public class SplashScreen extends FragmentActivity {

    /**
     * Assigned in onCreate before the loader thread starts, because loadChannel and showError both
     * reach into it for the splash image and the message.
     */
    SharedActivitySplashScreenBinding binding;
    /**
     * One parser used by loadChannel and loadSettings, both of which run on the loader thread.
     */
    final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = SharedActivitySplashScreenBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.appVersion.setText(GlobalVars.APP_VERSION);

            // DataOrganizer reads these while organizing the feed.
            GlobalVars.myListSPref = getSharedPreferences("myList", MODE_PRIVATE);
            GlobalVars.cwSPref = getSharedPreferences("continueWatching", MODE_PRIVATE);
            GlobalVars.recentVideosPref = getSharedPreferences("recentVideos", MODE_PRIVATE);
            GlobalVars.brightDataPref = getSharedPreferences("brightData", MODE_PRIVATE);
            // Must come after recentVideosPref is assigned on the line above, since the ids are
            // read from that store.
            GlobalVars.recentVideosIds = PlayerUtils.fetchPrefIds(GlobalVars.recentVideosPref);

            // Runs before the thread starts so the device globals are already set when loadChannel
            // expands its URLs.
            setDeviceData();

            // The fetches block, so they run off the main thread; the status comes back through
            // runOnUiThread because openHome touches views and starts activities.
            GlobalFuncs.runOnNewThread(() -> {
                int status = loadChannel();
                runOnUiThread(() -> openHome(status));
            });
        } catch (Exception e) {
            // The empty anonymous class exists only so getEnclosingMethod can name onCreate in the
            // log; a failure before the thread starts leaves the splash on screen with no load
            // under way.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    // device globals used by the macros of the logic, feed and beacon URLs
    void setDeviceData() {
        GlobalVars.PLATFORM = GlobalFuncs.isATVDevice(this) ? "android_tv" : "android";
        // Falls back to an empty string when the system property is unset.
        GlobalVars.USER_AGENT = System.getProperty("http.agent", "");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GlobalVars.WIDTH = String.valueOf(metrics.widthPixels);
        GlobalVars.HEIGHT = String.valueOf(metrics.heightPixels);
        GlobalVars.LANGUAGE = Locale.getDefault().getLanguage();
        GlobalVars.COUNTRY = Locale.getDefault().getCountry();
        GlobalVars.DEVICE_INFO = Build.MANUFACTURER + " " + Build.MODEL;
        // A new id on every launch, unlike installationId below.
        GlobalVars.sessionId = UUID.randomUUID().toString();

        SharedPreferences installation = getSharedPreferences("installation", MODE_PRIVATE);
        GlobalVars.installationId = installation.getString("installationId", null);
        // The id is generated once and stored, so every later launch reuses it for as long as the
        // app's data is kept.
        if (GlobalVars.installationId == null) {
            GlobalVars.installationId = UUID.randomUUID().toString();
            installation.edit().putString("installationId", GlobalVars.installationId).apply();
        }

        try {
            // An analytics failure is only logged and does not stop startup.
            GlobalVars.fbAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    // Blocking: runs on a background thread and returns one of the GlobalVars status codes.
    int loadChannel() {
        try {
            // With no connection nothing is fetched, and openHome shows the no-internet message.
            if (!new Network().isNetwork(this))
                return GlobalVars.no_internet;

            // setConstantMacros also puts PLATFORM into the mobile template's app id
            String logicUrl = GlobalFuncs.isATVDevice(this) ? GlobalVars.ANDROID_TV_FEED : GlobalVars.MOBILE_FEED;
            GlobalVars.logicData = HttpConnect.fetchJSON(GlobalFuncs.setConstantMacros(logicUrl), this);
            if (GlobalVars.logicData == null)
                return GlobalVars.not_a_valid_feed;

            // The whole logic answer doubles as the manifest; geo and device are nested objects
            // that are parsed only when their keys are present.
            GlobalVars.manifestModel = gson.fromJson(GlobalVars.logicData, ManifestModel.class);
            if (GlobalVars.logicData.has("geo"))
                GlobalVars.geoData = gson.fromJson(GlobalVars.logicData.get("geo"), GeoData.class);
            if (GlobalVars.logicData.has("device")) {
                GlobalVars.deviceData = gson.fromJson(GlobalVars.logicData.get("device"), DeviceData.class);
                GlobalVars.EXTERNAL_IP = GlobalFuncs.checkString(GlobalVars.deviceData.getIp());
            }

            String splashImage = GlobalVars.manifestModel.getSplash_screen();
            if (GlobalFuncs.hasValue(splashImage))
                runOnUiThread(() -> GlobalFuncs.loadImage(splashImage, this, binding.splashImage));

            // The feed URL is chosen only after geoData is parsed, because getFeedUrl reads the
            // country code from it.
            GlobalVars.feedMainData = HttpConnect.fetchJSON(GlobalFuncs.setConstantMacros(getFeedUrl()), this);
            if (GlobalVars.feedMainData == null)
                return GlobalVars.feed_error;

            DataOrganizer.organizeData();
            // A jsonVersion still 0 after organizing is treated as an unrecognized feed, not as a
            // fetch error.
            if (GlobalVars.jsonVersion == 0)
                return GlobalVars.not_a_valid_feed;

            // Settings come last and every failure inside returns quietly, so the load still ends
            // with feed_ok.
            loadSettings();
            return GlobalVars.feed_ok;
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
            // Any exception during the load, including a Gson parse error, is reported as
            // not_a_valid_feed.
            return GlobalVars.not_a_valid_feed;
        }
    }

    // the feed of the user's country when the manifest has per-country feeds
    String getFeedUrl() {
        JsonObject geoContent = GlobalVars.manifestModel.getMulti_geo_content();
        if (geoContent != null) {
            String countryIso = GlobalVars.geoData.getCountryIsoCode();
            // Example: with multi_geo_content {"US": "u1", "all": "a1"}, a US device gets u1 and a
            // FR device gets a1; without an "all" key, FR falls through to content_feed_url.
            if (countryIso != null && geoContent.has(countryIso))
                return geoContent.get(countryIso).getAsString();
            if (geoContent.has("all"))
                return geoContent.get("all").getAsString();
        }
        return GlobalVars.manifestModel.getContent_feed_url();
    }

    // plugin flags and models from the channel settings; a channel without settings runs without plugins
    void loadSettings() {
        String settingsUrl = GlobalVars.manifestModel.getChannel_settings_url();
        // An empty or missing URL skips the fetch entirely.
        if (!GlobalFuncs.hasValue(settingsUrl))
            return;

        JsonObject settings = HttpConnect.fetchJSON(GlobalFuncs.setConstantMacros(settingsUrl), this);
        // A missing answer, a missing "plugins" key, or a "plugins" value that is not an object
        // all leave the plugin globals untouched.
        if (settings == null || !settings.has("plugins") || !settings.get("plugins").isJsonObject())
            return;

        JsonObject plugins = settings.getAsJsonObject("plugins");
        // A plugin counts as on when its template name is present as a key, whatever the value;
        // keys outside PLUGINTEMPLATES are ignored.
        for (PLUGINTEMPLATES plugin : PLUGINTEMPLATES.values()) {
            if (plugins.has(plugin.name()))
                GlobalVars.plugins.put(plugin.name(), true);
        }
        // Only applovin and usercentrics carry a model; any other plugin gets just the flag.
        if (plugins.has(PLUGINTEMPLATES.applovin.name()))
            GlobalVars.applovinModel = gson.fromJson(plugins.get(PLUGINTEMPLATES.applovin.name()), ApplovinModel.class);
        if (plugins.has(PLUGINTEMPLATES.usercentrics.name()))
            GlobalVars.userCentricsModel = gson.fromJson(plugins.get(PLUGINTEMPLATES.usercentrics.name()), UserCentricsModel.class);
    }

    void openHome(int status) {
        try {
            // A feed_ok load with no videos still fails here, and showError maps that case to the
            // no-content message.
            if (status != GlobalVars.feed_ok || GlobalVars.allVideos.isEmpty()) {
                showError(status);
                return;
            }

            // Plugins start only after a successful load; Boolean.TRUE.equals treats an absent
            // flag as off.
            if (Boolean.TRUE.equals(GlobalVars.plugins.get(PLUGINTEMPLATES.applovin.name())))
                new ApplovinSDK(getApplicationContext());
            // Usercentrics also needs its model, because the settings id comes from it.
            if (Boolean.TRUE.equals(GlobalVars.plugins.get(PLUGINTEMPLATES.usercentrics.name())) && GlobalVars.userCentricsModel != null)
                Usercentrics.initialize(getApplicationContext(), new UsercentricsOptions(GlobalVars.userCentricsModel.getSettingsId()));

            Intent intent;
            if (GlobalFuncs.isATVDevice(this)) {
                // Only the TV path sets this flag; the mobile path leaves it as it was.
                GlobalVars.hasHomeScreen = true;
                intent = new Intent(this, TVHome.class);
            } else {
                intent = new Intent(this, MobiHome.class);
            }

            // Resolved here because organizeData has already run; the extra is added only for a
            // non-null card.
            VideoCard deepLinkVideo = getDeepLinkVideo();
            if (deepLinkVideo != null)
                intent.putExtra(GlobalVars.deepLinkVideo, deepLinkVideo);

            startActivity(intent);
            // Finishing removes the splash, so going back from the home does not return to it.
            finish();
        } catch (Exception e) {
            // An error here is logged, and the splash stays on screen.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    // tvrecommendations://com.alnerix.westerntvmovieclassics/player/<videoId>, as TVUtils builds it
    VideoCard getDeepLinkVideo() {
        Uri data = getIntent().getData();
        if (data == null)
            return null;
        List<String> segments = data.getPathSegments();
        // Example: the path /player/abc gives the segments player and abc, so id abc is looked up;
        // /player alone or /other/abc returns null.
        if (segments.size() != 2 || !segments.get(0).equals("player"))
            return null;
        return DataOrganizer.getAVideoContent(segments.get(1));
    }

    void showError(int status) {
        int message;
        // feed_ok arrives here only when allVideos was empty; any status without its own case,
        // not_a_valid_feed included, gets the corrupt-JSON message.
        switch (status) {
            case GlobalVars.no_internet:
                message = R.string.no_internet;
                break;
            case GlobalVars.feed_error:
                message = R.string.feed_gen_error;
                break;
            case GlobalVars.feed_ok:
                message = R.string.no_content;
                break;
            default:
                message = R.string.corrupt_json;
        }
        // The loader is hidden and the version label is reused for the message, so the error
        // replaces the version text.
        binding.splashScreenLoader.setVisibility(View.GONE);
        binding.appVersion.setText(message);
    }
}
