/*
 * Static helpers for Media3 playback: they turn a VideoCard into a MediaItem or MediaSource with
 * ad, subtitle and MIME settings, request IMA ads, style the subtitle view, and read an EPG feed.
 * Watch progress and the My List entries live in SharedPreferences held by GlobalVars (cwSPref,
 * recentVideosPref, myListSPref), keyed by video id. sendVideoEnd writes continue-watching
 * positions, cwVideoConfig reads them back onto a card, and the fetch helpers list the stored ids.
 * Ad settings come from GlobalVars.adModel. loadAds shares the two static listener fields across
 * calls, so each call replaces the listeners of the one before.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PlayerUtils {
    // The listeners of the latest loadAds call, taken off the loader by the next call so that each
    // ad response is handled once.
    private static AdsLoader.AdsLoadedListener adsLoadedListener;
    private static AdErrorEvent.AdErrorListener adErrorListener;

    /**
     * Builds the playable item in a fixed order: macros on the stream URL, then metadata, then the
     * optional audio MIME type, ad configuration, subtitles, and last the HLS MIME type, which
     * overrides "audio" when both apply.
     */
    public static MediaItem buildMediaItem(VideoCard videoCard, boolean isLiveStream) {
        MediaItem mediaItem;

        // Constant macros are replaced first and the per-video macros second, both before the URL
        // is parsed.
        String stream_url = GlobalFuncs.setConstantMacros(videoCard.getStreamURL());
        stream_url = GlobalFuncs.setMacros(stream_url, videoCard, null, GlobalVars.PLAY_VIDEO);

        MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                .setDescription(videoCard.getDescription())
                .setDisplayTitle(videoCard.getTitle())
                .setTitle(videoCard.getTitle())
                .setArtworkUri(Uri.parse(videoCard.getThumbnail()))
                .build();

        mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(stream_url))
                .setMediaId(videoCard.getId())
                .setMediaMetadata(mediaMetadata)
                .build();

        // hasValue is checked first, so a card with no content type keeps the default MIME
        // inference.
        if (GlobalFuncs.hasValue(videoCard.getContent_type()) && videoCard.getContent_type().equals("audio")) {
            mediaItem = mediaItem.buildUpon().setMimeType("audio").build();
        }

        // No PageModel is passed here, so any page-level macros in the ad tag are expanded with a
        // null page.
        mediaItem = configAdMediaItem(mediaItem, videoCard, null);

        MediaItem.SubtitleConfiguration subtitleConfig = GlobalFuncs.buildSubtitleConfig(videoCard);
        if (subtitleConfig != null) {
            mediaItem = mediaItem.buildUpon().setSubtitleConfigurations(ImmutableList.of(subtitleConfig)).build();
        }

        // The HLS test reads the raw stream URL, not the macro-expanded one, and ignores case:
        // "…/index.M3U8" becomes "…/index.m3u8" and matches. A live stream is always marked HLS,
        // whatever its URL.
        if (videoCard.isUse_hls() || videoCard.getStreamURL().toLowerCase().endsWith("m3u8") || isLiveStream) {
            mediaItem = mediaItem.buildUpon().setMimeType("application/x-mpegURL").build();
        }
        return mediaItem;
    }

    /**
     * Makes one Cast queue item per card, in list order, from the raw stream URL with no macros
     * applied. Every item is typed as buffered with an unknown video content type, which leaves
     * the format to the receiver.
     */
    public static List<MediaQueueItem> getMediaQueueItems(List<VideoCard> videoCards) {
        List<MediaQueueItem> mediaItems = new ArrayList<>();

        for (VideoCard videoCard : videoCards) {
            MediaInfo mediaInfo = new MediaInfo.Builder(videoCard.getStreamURL())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(MimeTypes.VIDEO_UNKNOWN)
                    .build();

            mediaItems.add(new MediaQueueItem.Builder(mediaInfo).build());
        }

        return mediaItems;
    }


    /**
     * Applies one caption style: white text on a semi-transparent black background, no window
     * colour and no edge. Any failure is logged and the view keeps its current style.
     */
    public static void configureSubtitleView(PlayerView playerView) {
        try {
            SubtitleView subtitleView = playerView.getSubtitleView();
            if (subtitleView != null) {
                int white = Color.WHITE;
                int semiTransparentBlack = Color.parseColor("#66000000");
                CaptionStyleCompat customCaptionStyle = new CaptionStyleCompat(
                        white,
                        semiTransparentBlack,
                        Color.TRANSPARENT, // No window color
                        CaptionStyleCompat.EDGE_TYPE_NONE, // No edge
                        Color.TRANSPARENT, // No edge color
                        null // No typeface
                );
                subtitleView.setStyle(customCaptionStyle);
                // Bottom padding of 25 pixels lifts captions off the player's lower edge, and
                // clipping keeps cues inside that padding.
                subtitleView.setPaddingRelative(0, 0, 0, 25);
                subtitleView.setClipToPadding(true);
                // The text size follows the user's system caption setting, while sizes embedded in
                // the subtitle track still take effect.
                subtitleView.setUserDefaultTextSize(); // Use the user's caption text size
                subtitleView.setApplyEmbeddedFontSizes(true); // Apply embedded font sizes if present
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * A touch hides captions with INVISIBLE, which keeps their layout space, and any other call
     * shows them. A player with no subtitle view is left alone.
     */
    public static void toggleSubtitles(PlayerView playerView, boolean fromTouch) {
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            if (fromTouch) {
                subtitleView.setVisibility(View.INVISIBLE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stamps the end time in UTC and then stores the position. currentPos is in milliseconds and
     * the video duration string is in seconds. Analytics are sent after the try block, so the
     * VIDEO_END event goes out even when storing fails.
     */
    public static void sendVideoEnd(GlobalVars.reasonVideoEnd reasonVideoEnd, long currentPos, VideoCard videoCard, PageModel pageModel, Context... context) {
        try {
            videoCard.setContentEndTime(new DateTime(DateTimeZone.UTC).toString());

            // Integer division drops positions under 1000 ms, so nothing is saved for a stop in
            // the first second.
            if ((currentPos / 1000) > 0) {
                videoCard.setCurrentPlayPosition(currentPos);
                // Not almost watched: keep position for continue watching
                if ((currentPos / 1000) <= (Long.parseLong(videoCard.getVideoDuration()) - 10)) {
                    GlobalVars.cwSPref.edit().putLong(videoCard.getId(), currentPos).apply();
                } else if (!videoCard.isIs_live_streaming()) {
                    GlobalVars.recentVideosPref.edit().putLong(videoCard.getId(), currentPos).apply();
                }
            }

        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }

        new AppAnalytics(GlobalVars.VIDEO_END, videoCard, pageModel).start();
    }


    /**
     * Returns the keys of every entry in the given preferences: an empty array when there are
     * none, and null only if reading fails before the array is made. The order follows the map's
     * iteration and is not sorted.
     */
    public static String[] fetchPrefIds(SharedPreferences preferences) {
        String[] ids = null;
        try {

            int x = 0;
            Map<String, ?> allEntries = preferences.getAll();
            ids = new String[allEntries.size()];

            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                ids[x] = entry.getKey();
                x++;
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return ids;
    }


    /**
     * Works like fetchPrefIds but always reads the continue-watching preferences.
     */
    public static String[] fetchCwIds() {
        String[] cwIds = null;
        try {
            int x = 0;

            Map<String, ?> allEntries = GlobalVars.cwSPref.getAll();
            cwIds = new String[allEntries.size()];

            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                cwIds[x] = entry.getKey();
                x++;
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return cwIds;
    }

    /**
     * Works like fetchPrefIds but always reads the My List preferences.
     */
    public static String[] fetchMyListIds() {
        String[] myListIds = null;
        try {
            int x = 0;

            Map<String, ?> allEntries = GlobalVars.myListSPref.getAll();
            myListIds = new String[allEntries.size()];

            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                myListIds[x] = entry.getKey();
                x++;
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return myListIds;
    }


    /**
     * Copies the saved continue-watching position onto the card when its id is stored. A card with
     * no entry keeps its current cwPos, and a null card is returned as null.
     */
    public static VideoCard cwVideoConfig(VideoCard videoCard) {
        if (videoCard != null) {
            try {
                Map<String, ?> allEntries = GlobalVars.cwSPref.getAll();
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    if (videoCard.getId().equals(entry.getKey())) {
                        // Going through String.valueOf lets any stored type that prints as a
                        // number parse into a long. A value that does not parse is logged and
                        // cwPos stays unchanged.
                        videoCard.setCwPos(Long.parseLong(String.valueOf(entry.getValue())));
                    }
                }
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        }
        return videoCard;
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later fetchCwIds no longer sees this id.
     */
    public static void deleteCw(VideoCard videoCard) {
        if (videoCard == null) {
            return;
        }
        try {
            GlobalVars.cwSPref.edit().remove(videoCard.getId()).apply();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    public static void deleteFromMyList(VideoCard videoCard) {
        if (videoCard == null) {
            return;
        }
        try {
            GlobalVars.myListSPref.edit().remove(videoCard.getId()).apply();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * The title is stored as the value, but readers such as inMyList and fetchMyListIds look only
     * at the keys. Adding the same id again overwrites the entry and never duplicates it.
     */
    public static void addToMyList(VideoCard videoCard) {
        if (videoCard == null) {
            return;
        }
        try {
            GlobalVars.myListSPref.edit().putString(videoCard.getId(), videoCard.getTitle()).apply();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Scans every entry for a key equal to the card's id. There is no null check or try block
     * here, so the card must be non-null, unlike the add and delete helpers.
     */
    public static boolean inMyList(VideoCard videoCard) {
        boolean inList = false;
        Map<String, ?> allEntries = GlobalVars.myListSPref.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (videoCard.getId().equals(entry.getKey())) {
                inList = true;
            }
        }
        return inList;
    }


    /**
     * Returns the item unchanged when the card has ads turned off, when the expanded tag URL is
     * empty, or when anything throws, because mediaItem is only reassigned once the ads
     * configuration is built.
     */
    public static MediaItem configAdMediaItem(MediaItem mediaItem, VideoCard videoCard, PageModel pageModel) {
        try {
            if (!videoCard.isShow_ads()) {
                return mediaItem;
            }

            String adTagUrl = GlobalVars.adModel.getVastURL();
            adTagUrl = GlobalFuncs.setConstantMacros(adTagUrl);
            adTagUrl = GlobalFuncs.setMacros(adTagUrl, videoCard, pageModel, null);

            if (GlobalFuncs.hasValue(adTagUrl)) {
                if (GlobalFuncs.hasValue(videoCard.getNonce())) {
                    // The [PAL_STRING] placeholder is filled with the card's nonce only when a
                    // nonce exists. Otherwise the placeholder stays in the URL as it is.
                    adTagUrl = adTagUrl.replace("[PAL_STRING]", videoCard.getNonce());
                }

                Uri adTagUri = Uri.parse(adTagUrl);
                MediaItem.AdsConfiguration adsConfiguration = new MediaItem.AdsConfiguration.Builder(adTagUri).build();
                mediaItem = mediaItem.buildUpon().setAdsConfiguration(adsConfiguration).build();
            }

        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return mediaItem;
    }


    /**
     * Returns the schedule for today from the card's EPG link, one VideoCard per programme. Any
     * early exit or exception still returns a list, either empty or holding the entries parsed
     * before the failure.
     */
    public static List<VideoCard> getEpgData(VideoCard videoCard) {
        List<VideoCard> videoCards = new ArrayList<>();
        try {
            if (videoCard.getEpg() == null) {
                return videoCards;
            }

            JsonObject mainEpgObject = videoCard.getEpg();

            if (mainEpgObject.get("link") == null) {
                return videoCards;
            }

            String link = mainEpgObject.get("link").getAsString();

            if (GlobalFuncs.hasValue(link)) {
                // Fetch EPG from API
                JsonObject jsonObject = HttpConnect.fetchJSON(link, null);
                if (jsonObject != null) {
                    // The feed is keyed by local date in yyyy-MM-dd form, so only the entry for
                    // the device's current day is read.
                    String todayDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

                    JsonElement epgElement = jsonObject.get(todayDateStr);
                    if (epgElement != null) {
                        JsonArray epgsArray = epgElement.getAsJsonArray();
                        for (int arrayIndex = 0; arrayIndex < epgsArray.size(); arrayIndex++) {
                            JsonObject epgElemObj = epgsArray.get(arrayIndex).getAsJsonObject();
                            VideoCard epgVideoCard = new VideoCard();

                            // title, start_time, end_time and index are required: if one is
                            // missing, get returns null, the exception stops the loop, and the
                            // rest of the day is dropped.
                            epgVideoCard.setTitle(epgElemObj.get("title").getAsString());
                            String startTime = epgElemObj.get("start_time").getAsString();
                            String endTime = epgElemObj.get("end_time").getAsString();
                            epgVideoCard.setEpgStartTime(startTime);
                            epgVideoCard.setEpgEndTime(endTime);

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            // Start and end are seconds since the epoch, multiplied by 1000 for
                            // Date. The description becomes a local "HH:mm - HH:mm" range, for
                            // example "20:00 - 21:30".
                            String epgDuration = simpleDateFormat.format(new Date(Long.parseLong(startTime) * 1000))
                                    + " - " +
                                    simpleDateFormat.format(new Date(Long.parseLong(endTime) * 1000));
                            epgVideoCard.setDescription(epgDuration);

                            epgVideoCard.setId(epgElemObj.get("index").getAsString());

                            // The icon object is optional, but once it is present its url field is
                            // required.
                            JsonObject iconObj = epgElemObj.getAsJsonObject("icon");
                            if (iconObj != null) {
                                String iconUrl = iconObj.get("url").getAsString();
                                epgVideoCard.setThumbnail(iconUrl);
                            }

                            videoCards.add(epgVideoCard);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e("EPG_ERROR ", "Error", e);
        }

        return videoCards;
    }

    @OptIn(markerClass = UnstableApi.class)
    public static void loadAds(ExoPlayer exoPlayer, VideoCard videoCard, ImaAdsLoader imaAdsLoader, MediaSource.Factory mediaSourceFactory, PlayerView playerView, long... pos) {
        try {
            AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
            request.setAdTagUrl(GlobalFuncs.setMacros(GlobalVars.adModel.getVastURL(), videoCard, null, GlobalVars.PLAY_VIDEO));
            request.setAdWillAutoPlay(true);
            request.setContentTitle(videoCard.getTitle());
            request.setContentDuration(exoPlayer.getContentDuration());
            request.setContentUrl(videoCard.getStreamURL());

            if (imaAdsLoader.getAdsLoader() != null) {
                // Removing the previous call's listeners first stops a retried request from
                // starting the ads twice or scheduling duplicate retries.
                imaAdsLoader.getAdsLoader().removeAdsLoadedListener(adsLoadedListener);
                imaAdsLoader.getAdsLoader().removeAdErrorListener(adErrorListener);
                imaAdsLoader.getAdsLoader().addAdsLoadedListener(adsLoadedListener = event -> {
                    AdsManager adsManager = event.getAdsManager();
                    // The AdsManager must be initialised before start, and it plays at once
                    // because the request sets ad autoplay.
                    adsManager.init();
                    adsManager.start();
                });

                imaAdsLoader.getAdsLoader().addAdErrorListener(adErrorListener = adErrorEvent -> {
                    try {
                        new AppAnalytics(GlobalVars.AD_ERROR, videoCard, null).start();
                        // Request the ads again after the configured ad interval
                        long adInterval = Integer.parseInt(GlobalVars.adModel.getAdInterval());
                        Timer timer = new Timer();

                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Timer tasks run on a background thread, so the retry is posted
                                // to the main looper, where the player and the IMA loader must be
                                // used.
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                Runnable myRunnable = () -> {
                                    Log.e("loadAds", "RequestingAdsAgain");
                                    // The retry reuses the same arguments, including pos, so a
                                    // repeated failure keeps rescheduling itself every interval.
                                    loadAds(exoPlayer, videoCard, imaAdsLoader, mediaSourceFactory, playerView, pos);
                                };
                                mainHandler.post(myRunnable);
                                // The retry runs once, so the timer's thread ends with it.
                                timer.cancel();
                            }
                        };
                        timer.schedule(timerTask, (adInterval * 1000));
                    } catch (Exception e) {
                        GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                        }.getClass().getEnclosingMethod()), e);
                    }

                    Log.e("Error", "AdeError", adErrorEvent.getError());
                });

                new AppAnalytics(GlobalVars.AD_REQUEST, videoCard, null).start();
                imaAdsLoader.getAdsLoader().requestAds(request);
            } else {
                // The fallback item comes from buildMediaItem, so it still carries the ads
                // configuration when the card allows ads.
                exoPlayer.setMediaItem(buildMediaItem(videoCard, false), ((pos != null) && (pos.length > 0)) ? pos[0] : 0);
            }

        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public static AdsMediaSource buildAdMediaSource(VideoCard videoCard, ImaAdsLoader imaAdsLoader, MediaSource.Factory mediaSourceFactory, PlayerView playerView) {
        DataSpec adTagDataSpec = new DataSpec(Uri.parse(GlobalVars.adModel.getVastURL()));
        String contentSourceId = String.valueOf(new Random().nextInt(269));

        MediaSource contentMediaSource = buildMediaSource(Uri.parse(videoCard.getStreamURL()));

        mediaSourceFactory.createMediaSource(buildMediaItem(videoCard, false));
        return new AdsMediaSource(contentMediaSource, adTagDataSpec, contentSourceId, mediaSourceFactory, imaAdsLoader, playerView);
    }

    /**
     * Chooses the source factory from the URI's inferred type: ".mpd" gives DASH, ".m3u8" gives
     * HLS, and any other type, including unknown ones, falls back to progressive. Every branch
     * uses a fresh default HTTP data source factory.
     */
    public static MediaSource buildMediaSource(Uri uri) {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

        int type = Util.inferContentType(uri);
        return switch (type) {
            case C.TYPE_DASH ->
                    new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS -> new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default ->
                    new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        };
    }


    /**
     * Adds up the durations of the windows that are neither dynamic nor placeholders and have a
     * known length, in milliseconds. Each window is truncated on its own: windows of 15000500 µs
     * and 30000000 µs give 15000 + 30000 = 45000 ms. An empty timeline returns 0.
     */
    public static long getAdDurationFromTimeline(Timeline adTimeline) {
        long totalAdDuration = 0;
        for (int i = 0; i < adTimeline.getWindowCount(); i++) {
            Timeline.Window window = new Timeline.Window();
            adTimeline.getWindow(i, window);

            if (!window.isDynamic && !window.isPlaceholder) {
                if (window.durationUs != C.TIME_UNSET) {
                    long durationMs = window.durationUs / 1000;
                    totalAdDuration += durationMs;
                }
            }
        }
        return totalAdDuration;
    }
}
