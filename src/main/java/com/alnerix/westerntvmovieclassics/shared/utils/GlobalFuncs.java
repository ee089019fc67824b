/*
 * Shared static helpers for the TV screens: filling the bracketed macros of feed and beacon URLs,
 * looking up playlists, pages and videos held in GlobalVars, formatting colours and durations, and
 * setting up views such as cards, titles, backgrounds, dialogs and focus. For a URL,
 * setConstantMacros or setMacros builds a name-to-value map through constantMacroValues (which
 * buildMacros extends with video, page and event keys), and fillMacros then swaps each [NAME] for
 * its URL-encoded value. Most helpers read shared mutable state in GlobalVars and DataOrganizer,
 * so they give useful results only once the channel data is loaded. Many catch their own
 * exceptions and pass them to logError, so callers then get empty collections, null, a partly
 * filled map or views left as they were.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.SharedDialogYesNoBinding;
import com.alnerix.westerntvmovieclassics.databinding.TvMenuPageTitleBinding;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.ParentalControl;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCaption;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Every member is static and the class keeps no state beyond its two constants; data comes from
 * GlobalVars, DataOrganizer and Graphics.
 */
public class GlobalFuncs {

    /**
     * Only upper-case placeholders are macros, so the feed URLs' lower-case query keys such as
     * cad[user_id] stay untouched; unknown ones such as [PAL_STRING] are left for their callers.
     */
    private static final Pattern MACRO = Pattern.compile("\\[([A-Z0-9_]+)]");
    /**
     * The platform macro can also appear as ${PLATFORM}, which MACRO does not match; fillMacros
     * replaces both this percent-encoded spelling and the literal one after the bracket pass.
     */
    private static final String ENCODED_PLATFORM = "%24%7BPLATFORM%7D";


    /**
     * true logs an error with its stack trace; false is for expected failures (no network, a
     * missing optional colour) and logs a one-line warning.
     */
    public static void logError(boolean withTrace, Method method, Throwable error) {
        // These defaults are used when no method is given.
        String tag = "GlobalFuncs";
        String where = "unknown method";
        if (method != null) {
            // Callers pass the method found through an anonymous class's enclosing method, so the
            // tag is the declaring class; getSimpleName is empty for anonymous classes, hence the
            // fallback to the full name.
            tag = method.getDeclaringClass().getSimpleName().isEmpty() ? method.getDeclaringClass().getName() : method.getDeclaringClass().getSimpleName();
            where = method.getName();
        }
        // Log.e with the Throwable prints the full stack trace, while the warning prints only the
        // error's toString on the same line as the method name.
        if (withTrace)
            Log.e(tag, where, error);
        else
            Log.w(tag, where + ": " + error);
    }

    public static boolean hasValue(String value) {
        // Whitespace-only text counts as missing, e.g. "  " gives false.
        return value != null && !value.trim().isEmpty();
    }

    public static String checkString(String value) {
        // Used throughout so that macro maps, TextViews and comparisons never receive null.
        return value == null ? "" : value;
    }

    public static void runOnNewThread(Runnable runnable) {
        // A plain thread with no pool or handler, so the runnable must not touch views directly.
        new Thread(runnable).start();
    }

    /**
     * percent is the transparency: 0 gives the colour fully opaque, 70 keeps 30 % of it. A
     * missing or bad colour gives white.
     */
    public static int getColorWithOpacity(String hexColor, int percent) {
        // Starting from white means a blank or unparsable colour still gives a usable value.
        int color = Color.WHITE;
        try {
            if (hasValue(hexColor))
                color = Color.parseColor(hexColor.trim());
        } catch (Exception e) {
            // A bad colour string is an expected failure, so only a one-line warning is logged.
            logError(false, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        // percent is clamped to 0..100 first, so -5 acts as 0 and 150 as 100, which is fully
        // transparent.
        int visible = 100 - Math.max(0, Math.min(100, percent));
        // The colour's own alpha is scaled, not replaced: "#80FF0000" (alpha 128) with percent 70
        // keeps 30 %, and 128 * 30 / 100 = 38.4 rounds to alpha 38.
        int alpha = Math.round(Color.alpha(color) * visible / 100f);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Same form as the player's position text: "1:05:09", or "05:09" under an hour unless
     * showHours is set.
     */
    public static String getDurationString(int seconds, boolean showHours) {
        // Negative input is clamped, so -5 gives "00:00".
        int total = Math.max(0, seconds);
        // Worked example: 3909 s gives hours 1, minutes (3909 % 3600 = 309) / 60 = 5 and secs 9,
        // so "1:05:09"; 309 s gives "05:09", or "0:05:09" with showHours.
        int hours = total / 3600;
        int minutes = (total % 3600) / 60;
        int secs = total % 60;
        if (hours > 0 || showHours)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }


    /**
     * Fills the device and channel macros of a URL, plus [KEY] for every GlobalVars.constantMacros
     * entry (key upper-cased, e.g. "consent" fills [CONSENT]). Null stays null.
     */
    public static String setConstantMacros(String url) {
        // A fresh map is built on each call, so REQUEST_ID and TIMESTAMP differ between calls.
        return fillMacros(url, constantMacroValues());
    }

    /**
     * Fills the constant macros and those of the video, page and event; every argument may be
     * null.
     */
    public static String setMacros(String url, VideoCard videoCard, PageModel pageModel, String eventId) {
        return fillMacros(url, buildMacros(videoCard, pageModel, eventId));
    }

    /**
     * All macro values by name (no brackets), the beacon payload. Always holds EVENT and
     * EVENT_VALUE; values are never null.
     */
    public static Map<String, String> buildMacros(VideoCard videoCard, PageModel pageModel, String eventId) {
        // The constant values come first, so the EVENT, video and page keys put below replace any
        // constantMacros entry with the same upper-cased name.
        Map<String, String> macros = constantMacroValues();
        try {
            macros.put("EVENT", checkString(eventId));
            // The name is looked up in GlobalVars.beaconEvents by the event id; a null id skips
            // the lookup and an unknown id gives "".
            macros.put("EVENT_NAME", eventId == null ? "" : checkString(GlobalVars.beaconEvents.get(eventId)));
            // Always empty here; the returned map is a mutable LinkedHashMap, so a caller can put
            // a value in it before sending.
            macros.put("EVENT_VALUE", "");

            if (videoCard != null) {
                macros.put("VIDEO_ID", checkString(videoCard.getId()));
                macros.put("VIDEO_TITLE", checkString(videoCard.getTitle()));
                macros.put("VIDEO_DURATION", checkString(videoCard.getVideoDuration()));
                // Divided by 1000 with integer truncation, e.g. 65432 gives "65".
                macros.put("VIDEO_POSITION", String.valueOf(videoCard.getCurrentPlayPosition() / 1000));
                // getAVideoPlaylist prefers a regular playlist over feature ones; either the
                // playlist or its category may be null, and each then gives "".
                PlayList playList = getAVideoPlaylist(videoCard);
                PlayList category = DataOrganizer.getPlaylistCategory(playList);
                macros.put("PLAYLIST_ID", playList == null ? "" : checkString(playList.getEntity_id()));
                macros.put("CATEGORY_ID", category == null ? "" : checkString(category.getEntity_id()));
            }

            if (pageModel != null) {
                // Page ids are ints, so these keys are never empty when a page is given.
                macros.put("PAGE_ID", String.valueOf(pageModel.getPage_id()));
                macros.put("PAGE_TYPE_ID", String.valueOf(pageModel.getPage_type_id()));
                macros.put("PAGE_NAME", checkString(pageModel.getMenu_title()));
            }
        } catch (Exception e) {
            // A failure part-way keeps the keys already put, so callers still get a map holding
            // whatever was filled before it.
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return macros;
    }

    private static Map<String, String> constantMacroValues() {
        // LinkedHashMap keeps insertion order, so the beacon payload lists its keys in the order
        // they are put here.
        Map<String, String> macros = new LinkedHashMap<>();
        try {
            // An explicit GlobalVars.COUNTRY wins; geoData is read only when COUNTRY is blank and
            // geoData is loaded, and with neither the result is COUNTRY as it stands, which
            // checkString turns into "" when null.
            String country = hasValue(GlobalVars.COUNTRY) || GlobalVars.geoData == null ? GlobalVars.COUNTRY : GlobalVars.geoData.getCountryIsoCode();
            macros.put("USER_ID", checkString(GlobalVars.installationId));
            // Falls back to the installation id when no device id is set.
            macros.put("DEVICE_ID", hasValue(GlobalVars.DEVICE_ID) ? GlobalVars.DEVICE_ID : checkString(GlobalVars.installationId));
            macros.put("IDFA", checkString(GlobalVars.IDFA));
            // The same advertising id is offered under both macro names.
            macros.put("IFA", checkString(GlobalVars.IDFA));
            macros.put("IFA_TYPE", checkString(GlobalVars.IFA_TYPE));
            macros.put("MAC_ADDRESS", checkString(GlobalVars.M_ADDRESS));
            macros.put("ADS_TRACKING", checkString(GlobalVars.ADS_TRACKING));
            // A new random UUID for each map, so two URLs filled in turn never share one.
            macros.put("REQUEST_ID", UUID.randomUUID().toString());
            macros.put("EXTERNAL_IP", checkString(GlobalVars.EXTERNAL_IP));
            macros.put("APP_VERSION", GlobalVars.APP_VERSION);
            macros.put("WIDTH", checkString(GlobalVars.WIDTH));
            macros.put("HEIGHT", checkString(GlobalVars.HEIGHT));
            macros.put("PLATFORM", checkString(GlobalVars.PLATFORM));
            macros.put("DEVICE_INFO", checkString(GlobalVars.DEVICE_INFO));
            macros.put("USER_AGENT", checkString(GlobalVars.USER_AGENT));
            macros.put("TIMESTAMP", String.valueOf(System.currentTimeMillis()));
            macros.put("USER_COUNTRYNAME", checkString(country));
            macros.put("LANGUAGE", checkString(GlobalVars.LANGUAGE));
            macros.put("SESSION_ID", checkString(GlobalVars.sessionId));
            // Channel-defined macros are added last, so an entry whose upper-cased key equals a
            // built-in name replaces the built-in value.
            for (Map.Entry<String, String> macro : GlobalVars.constantMacros.entrySet()) {
                // Null keys are skipped; Locale.ROOT keeps the upper-casing independent of the
                // device language.
                if (macro.getKey() != null)
                    macros.put(macro.getKey().toUpperCase(Locale.ROOT), checkString(macro.getValue()));
            }
        } catch (Exception e) {
            // As in buildMacros, the partly filled map is still returned.
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return macros;
    }

    // Values are URL-encoded, since every filled string is a URL.
    private static String fillMacros(String url, Map<String, String> macros) {
        // Null passes through unchanged, which lets callers fill optional URLs without checking.
        if (url == null)
            return null;
        // Only upper-case bracketed names match, e.g. [USER_ID] but not cad[user_id].
        Matcher matcher = MACRO.matcher(url);
        // appendReplacement copies the text between matches and each replacement into this buffer;
        // appendTail adds the rest.
        StringBuffer filled = new StringBuffer();
        while (matcher.find()) {
            // A name with no value leaves the whole match, brackets included, in place, e.g.
            // [PAL_STRING] stays as written.
            String value = macros.get(matcher.group(1));
            // quoteReplacement makes any $ or \ in the text literal instead of a group reference.
            // Example: "t=[VIDEO_TITLE]" with title "A & B" becomes "t=A+%26+B", since URLEncoder
            // writes spaces as '+'.
            matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : encode(value)));
        }
        matcher.appendTail(filled);
        // The platform is encoded once and used for both spellings; a missing PLATFORM gives "".
        String platform = encode(checkString(macros.get("PLATFORM")));
        return filled.toString().replace(ENCODED_PLATFORM, platform).replace("${PLATFORM}", platform);
    }

    private static String encode(String value) {
        try {
            // The charset-name overload declares a checked exception, hence the catch; on failure
            // the raw, unencoded value is returned.
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
            return value;
        }
    }


    /**
     * The content playlists of the given list: content playlists are kept, categories and
     * containers give their playlists. No duplicates; never null.
     */
    public static List<PlayList> getCategoryContents(List<PlayList> categories) {
        // A new list is returned even for null input, so callers can always iterate it.
        List<PlayList> contents = new ArrayList<>();
        if (categories == null)
            return contents;
        try {
            for (PlayList playList : categories) {
                if (playList == null)
                    continue;
                // Only type "category" is expanded through DataOrganizer; any other entry is
                // treated as a single content playlist.
                List<PlayList> found = "category".equals(playList.getType())
                        ? DataOrganizer.getCategoryPlaylists(playList)
                        : Collections.singletonList(playList);
                for (PlayList content : found) {
                    // Runs on each candidate before its item ids are read, so any ids it sets
                    // count in the emptiness test below.
                    DataOrganizer.configCwOrMyList(content);
                    // Playlists with no item ids are dropped, and contains keeps only the first
                    // occurrence when two categories share a playlist.
                    if (content.getItemIds() != null && content.getItemIds().length > 0 && !contents.contains(content))
                        contents.add(content);
                }
            }
        } catch (Exception e) {
            // A failure stops the loop; the playlists gathered before it are still returned.
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return contents;
    }

    public static Map<PlayList, List<VideoCard>> getPlaylistVideos(List<PlayList> playLists) {
        // LinkedHashMap keeps the rows in the order of the given playlists.
        Map<PlayList, List<VideoCard>> content = new LinkedHashMap<>();
        if (playLists == null)
            return content;
        try {
            for (PlayList playList : playLists) {
                // The same preparation as in getCategoryContents, done before the videos are read.
                DataOrganizer.configCwOrMyList(playList);
                List<VideoCard> videoCards = DataOrganizer.getPlayListVideos(playList);
                // Playlists without videos get no entry, so they produce no row.
                if (videoCards.size() > 0)
                    content.put(playList, videoCards);
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
        return content;
    }

    // The first container of the page, or null.
    public static PlayList getContainer(int pageId) {
        // DataOrganizer's list is used directly, so it must not be null.
        List<PlayList> containers = DataOrganizer.getPageContainer(pageId);
        return containers.isEmpty() ? null : containers.get(0);
    }

    /**
     * Categories under the container: those naming it as parent (feeds 3-5) and those it lists as
     * children (feed 7). Never null.
     */
    public static List<PlayList> getContainerCategories(PlayList container) {
        List<PlayList> categories = new ArrayList<>();
        if (container == null || GlobalVars.typeCategories == null)
            return categories;
        // The child ids are wrapped once, outside the loop; a container without them matches by
        // parent only.
        List<String> children = container.getChildren_category_ids() == null ? new ArrayList<>() : Arrays.asList(container.getChildren_category_ids());
        for (PlayList category : GlobalVars.typeCategories) {
            // Matched through the category's own parent ids, for feeds that link children to
            // parents.
            boolean isChild = category.getParent_category_ids() != null && Arrays.asList(category.getParent_category_ids()).contains(container.getEntity_id());
            // The container itself is skipped by reference; each category is added at most once
            // even when it matches both ways, and the order follows GlobalVars.typeCategories.
            if (category != container && (isChild || children.contains(category.getEntity_id())))
                categories.add(category);
        }
        return categories;
    }

    /**
     * The first bound playlist holding the card; My List and Continue Watching only when no other
     * playlist holds it.
     */
    public static PlayList getAVideoPlaylist(VideoCard videoCard) {
        if (videoCard == null || GlobalVars.videos == null)
            return null;
        PlayList featurePlaylist = null;
        // Iterates a copy of the keys, so a change to GlobalVars.videos during the loop does not
        // disturb it.
        for (PlayList playList : new ArrayList<>(GlobalVars.videos.keySet())) {
            // Only playlists whose item ids include the card's id are considered.
            if (playList.getItemIds() == null || !Arrays.asList(playList.getItemIds()).contains(videoCard.getId()))
                continue;
            // A playlist without feature_client is a regular one and is returned at once; the
            // first feature playlist is kept only as a fallback. So a card in feature playlist F
            // and regular playlist R gives R, whichever comes first.
            if (playList.getFeature_client() == null)
                return playList;
            if (featurePlaylist == null)
                featurePlaylist = playList;
        }
        return featurePlaylist;
    }

    // The page type id of the "home" page, else of the first page; menus and getPage key on it.
    public static int getHomePageId() {
        // allPages is iterated directly, so it must be non-null here; the class name is compared
        // ignoring case.
        for (PageModel page : GlobalVars.allPages) {
            if ("home".equalsIgnoreCase(page.getPage_client_class()))
                return page.getPage_type_id();
        }
        // homePageId is used only when there are no pages at all; otherwise the first page's type
        // id is used.
        return GlobalVars.allPages.isEmpty() ? GlobalVars.homePageId : GlobalVars.allPages.get(0).getPage_type_id();
    }

    public static PageModel getPageByTypeID(int pageTypeId) {
        // DataOrganizer.getPage is asked with only the page type id set.
        return DataOrganizer.getPage(null, null, pageTypeId, 0);
    }

    // Titles containing the text, ignoring case; null or blank text gives every video.
    public static List<VideoCard> searchVideo(String text) {
        List<VideoCard> result = new ArrayList<>();
        // Both sides are lower-cased with Locale.ROOT and matched as a substring, e.g. "  RIDE "
        // matches "Last Ride Home".
        String query = checkString(text).trim().toLowerCase(Locale.ROOT);
        // Results keep the order of GlobalVars.allVideos.
        for (VideoCard videoCard : GlobalVars.allVideos) {
            if (query.isEmpty() || checkString(videoCard.getTitle()).toLowerCase(Locale.ROOT).contains(query))
                result.add(videoCard);
        }
        return result;
    }

    /**
     * The page's background image, else the channel's; null when there is none.
     */
    public static String getPageBg(PageModel pageModel) {
        // Precedence: the page's own image, then the channel's page background image, then the
        // channel's general background image.
        PageGraphics pageGraphics = Graphics.getPageGraphics(pageModel);
        if (pageGraphics != null && hasValue(pageGraphics.getPage_background_image()))
            return pageGraphics.getPage_background_image();
        if (GlobalVars.graphics != null) {
            if (hasValue(GlobalVars.graphics.getPage_background_image()))
                return GlobalVars.graphics.getPage_background_image();
            if (hasValue(GlobalVars.graphics.getBackgroundImg()))
                return GlobalVars.graphics.getBackgroundImg();
        }
        return null;
    }

    /**
     * A channel without menu pages has no home screen: it is only a player.
     */
    public static boolean isPlayerDirectChannel() {
        // Unlike getHomePageId, a null page list is handled here too.
        return GlobalVars.allPages == null || GlobalVars.allPages.isEmpty();
    }

    public static boolean isATVDevice(Context context) {
        // Either signal is enough: the current UI mode is television, or the device declares the
        // leanback feature.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }


    /**
     * The first caption as a subtitle track, its MIME type from the file extension (VTT when
     * unknown); null without captions.
     */
    public static MediaItem.SubtitleConfiguration buildSubtitleConfig(VideoCard videoCard) {
        if (videoCard == null || videoCard.getCaptions() == null || videoCard.getCaptions().isEmpty())
            return null;
        // Only the first caption is used; any others are ignored.
        VideoCaption caption = videoCard.getCaptions().get(0);
        if (caption == null || !hasValue(caption.getSrc()))
            return null;

        String path = checkString(Uri.parse(caption.getSrc()).getPath()).toLowerCase(Locale.ROOT);
        // VTT is the default for any path without a known extension.
        String mimeType = MimeTypes.TEXT_VTT;
        if (path.endsWith(".srt"))
            mimeType = MimeTypes.APPLICATION_SUBRIP;
        else if (path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml"))
            mimeType = MimeTypes.APPLICATION_TTML;

        // The track is flagged as default so track selection can enable it without the viewer
        // choosing it.
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getSrc()))
                .setMimeType(mimeType)
                .setLanguage(caption.getSrclang())
                .setLabel(caption.getLabel())
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
    }

    // Blocking download, so call it off the main thread; null on any failure.
    public static Drawable drawableFromUrl(String url) {
        if (!hasValue(url))
            return null;
        // try-with-resources closes the stream on every path, including failures.
        try (InputStream inputStream = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream gives null for data that is not an image; system resources are used
            // because no Context is passed in.
            return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        } catch (Exception e) {
            // Network failures are expected here, so only a warning is logged.
            logError(false, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
            return null;
        }
    }


    // A blank url clears the view.
    public static void loadImage(String url, Context context, ImageView imageView) {
        if (imageView == null)
            return;
        try {
            // Glide ties the request to this context's lifecycle; Glide.with throws for a
            // destroyed activity, which the catch absorbs.
            Glide.with(context != null ? context : imageView.getContext())
                    .load(hasValue(url) ? url : null)
                    .into(imageView);
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    public static void setAppLogo(String url, Activity activity, ImageView logo) {
        if (logo == null)
            return;
        // Visibility is set before loading, so a blank URL hides the logo while loadImage clears
        // it.
        logo.setVisibility(hasValue(url) ? View.VISIBLE : View.GONE);
        loadImage(url, activity, logo);
    }

    /**
     * Fills a video card: title, description, thumbnail (or the channel's default thumbnail),
     * duration or "Live" (hidden for EPG entries, which carry their times in the description) and
     * the parental-control badge (shown for an "18" rating, as the player's disclaimer). Any view
     * may be null.
     */
    public static void setCarouselDetails(Context context, PageGraphics pageGraphics, VideoCard videoCard,
                                          TextView duration, TextView title, TextView description,
                                          ImageView thumbnail, ImageView parentalControl, boolean... isEpg) {
        if (videoCard == null)
            return;
        try {
            // The varargs flag defaults to false when absent.
            boolean epg = isEpg != null && isEpg.length > 0 && isEpg[0];
            if (title != null) {
                title.setText(checkString(videoCard.getTitle()));
                // The colour is applied only when the page graphics set one; otherwise the view
                // keeps its current colour.
                if (pageGraphics != null && hasValue(pageGraphics.getText_color()))
                    title.setTextColor(getColorWithOpacity(pageGraphics.getText_color(), 0));
            }
            if (description != null)
                description.setText(checkString(videoCard.getDescription()));
            if (duration != null) {
                // durationText gives null for a missing or zero duration too, so the view is
                // hidden then as well.
                String durationText = epg ? null : durationText(duration.getContext(), videoCard);
                duration.setText(durationText);
                // INVISIBLE rather than GONE keeps the card's layout spacing unchanged.
                duration.setVisibility(durationText == null ? View.INVISIBLE : View.VISIBLE);
            }
            String image = videoCard.getThumbnail();
            // Falls back to the channel's default thumbnail; if that is blank too, loadImage
            // clears the view.
            if (!hasValue(image) && GlobalVars.graphics != null)
                image = GlobalVars.graphics.getDefaultThumbnail();
            loadImage(image, context, thumbnail);
            if (parentalControl != null)
                parentalControl.setVisibility(isAdult(videoCard) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Fills the statistics row with the duration (or "Live"); the row hides when there is
     * nothing to show.
     */
    public static void showVideoStatistics(Context context, VideoCard videoCard, LinearLayout holder) {
        if (holder == null)
            return;
        try {
            // Cleared first so repeated calls replace the row instead of adding to it.
            holder.removeAllViews();
            Context viewContext = context != null ? context : holder.getContext();
            // A null card gives no text, so the row ends up hidden.
            String durationText = videoCard == null ? null : durationText(viewContext, videoCard);
            if (durationText != null) {
                TextView statistic = new TextView(viewContext);
                // The channel text colour at full opacity; white when the graphics or the colour
                // are missing.
                int textColor = getColorWithOpacity(GlobalVars.graphics == null ? null : GlobalVars.graphics.getTextColor(), 0);
                statistic.setText(durationText);
                statistic.setTextColor(textColor);
                statistic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Live entries show only the text, without the duration icon.
                if (!videoCard.isIs_live_streaming()) {
                    // mutate gives this view its own drawable state, so tinting does not change
                    // the shared resource; a missing drawable throws and is caught below.
                    Drawable icon = DrawableCompat.wrap(Objects.requireNonNull(viewContext.getDrawable(R.drawable.icon_duration_video))).mutate();
                    DrawableCompat.setTint(icon, textColor);
                    statistic.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                    // The padding is in pixels.
                    statistic.setCompoundDrawablePadding(8);
                }
                holder.addView(statistic);
            }
            holder.setVisibility(holder.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Null means no duration text; both card views use this to hide it.
     */
    private static String durationText(Context context, VideoCard videoCard) {
        // Live streaming wins over any stored duration.
        if (videoCard.isIs_live_streaming())
            return context.getString(R.string.live);
        try {
            // The duration is parsed as whole seconds after trimming: "3909" gives "1:05:09", "0"
            // gives null, and "" or "12.5" throw NumberFormatException and also give null.
            int seconds = Integer.parseInt(checkString(videoCard.getVideoDuration()).trim());
            return seconds > 0 ? getDurationString(seconds, false) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isAdult(VideoCard videoCard) {
        // Only the first parental-control entry is checked, and its title must equal "18" exactly.
        List<ParentalControl> parentalControls = videoCard.getParental_control();
        return parentalControls != null && !parentalControls.isEmpty() && parentalControls.get(0) != null
                && "18".equals(parentalControls.get(0).getTitle());
    }

    // Card rows: cards spaced as far as the live rows' header inset, focused cards not clipped.
    public static void setUpRowList(ViewGroup parent, HorizontalGridView gridView) {
        if (gridView == null)
            return;
        // Spacing between cards equals GlobalVars.headerPaddingStart, in pixels.
        gridView.setHorizontalSpacing(GlobalVars.headerPaddingStart);
        gridView.setClipToPadding(false);
        gridView.setClipChildren(false);
        // The parent must stop clipping too, or it would still cut off card content drawn outside
        // the grid's bounds.
        if (parent != null)
            parent.setClipChildren(false);
    }

    /**
     * Fills the included tv_menu_page_title (id "title") with the channel and page names in the
     * page's title colours; showSideImage also shows the page's side image (id "sideImage").
     */
    public static void setUpPageTitle(View root, PageModel pageModel, Context context, boolean showSideImage, PageGraphics pageGraphics) {
        if (root == null || pageModel == null)
            return;
        try {
            View titleView = root.findViewById(R.id.title);
            // The binding is made only when the view with this id is a LinearLayout; otherwise the
            // title part is skipped.
            if (titleView instanceof LinearLayout) {
                TvMenuPageTitleBinding title = TvMenuPageTitleBinding.bind(titleView);
                String appName = GlobalVars.graphics != null && hasValue(GlobalVars.graphics.getAppName())
                        ? GlobalVars.graphics.getAppName() : context.getString(R.string.app_name);
                // The page title is preferred; the menu title is the fallback.
                String pageTitle = hasValue(pageModel.getPage_title()) ? pageModel.getPage_title() : checkString(pageModel.getMenu_title());
                title.appName.setText(appName);
                title.pageTile.setText(pageTitle);
                // The separator hides when there is no page title, so it never stands alone after
                // the app name.
                title.separator.setVisibility(hasValue(pageTitle) ? View.VISIBLE : View.GONE);
                // Each colour is applied only when set; the separator takes the general title
                // colour.
                if (pageGraphics != null) {
                    if (hasValue(pageGraphics.getTitle_color_channel_name()))
                        title.appName.setTextColor(getColorWithOpacity(pageGraphics.getTitle_color_channel_name(), 0));
                    if (hasValue(pageGraphics.getTitle_color_page_name()))
                        title.pageTile.setTextColor(getColorWithOpacity(pageGraphics.getTitle_color_page_name(), 0));
                    if (hasValue(pageGraphics.getTitle_color()))
                        title.separator.setTextColor(getColorWithOpacity(pageGraphics.getTitle_color(), 0));
                }
            }

            ImageView sideImage = root.findViewById(R.id.sideImage);
            // The side image is only ever shown here, never hidden, so its hidden state comes from
            // the layout.
            if (showSideImage && sideImage != null && pageGraphics != null && hasValue(pageGraphics.getPage_side_image())) {
                sideImage.setVisibility(View.VISIBLE);
                loadImage(pageGraphics.getPage_side_image(), context, sideImage);
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Loads the image as the layout's background, replacing any load still running for it; the
     * shadow shows while there is an image. A blank url clears the background.
     */
    public static void setBackground(Context context, ConstraintLayout root, ImageView shadow, String imageUrl) {
        if (root == null)
            return;
        if (shadow != null)
            shadow.setVisibility(hasValue(imageUrl) ? View.VISIBLE : View.GONE);
        try {
            Context glideContext = context != null ? context : root.getContext();
            if (!hasValue(imageUrl)) {
                // clear cancels any pending request on root, so a late result cannot bring back an
                // image after it was removed.
                Glide.with(glideContext).clear(root);
                root.setBackground(null);
                return;
            }
            Glide.with(glideContext).load(imageUrl).into(new CustomViewTarget<ConstraintLayout, Drawable>(root) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // When Glide clears or recycles the image, the background is reset so the view
                    // never draws a released bitmap.
                    view.setBackground(placeholder);
                }
            });
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    // The page's (or channel's) background image, else the page's background colour.
    public static void setPageBg(Context context, ConstraintLayout root, PageModel pageModel) {
        if (root == null)
            return;
        String image = getPageBg(pageModel);
        PageGraphics pageGraphics = Graphics.getPageGraphics(pageModel);
        // Called first because it clears the background when there is no image; the colour set
        // below would otherwise be wiped.
        setBackground(context, root, null, image);
        if (!hasValue(image) && pageGraphics != null && hasValue(pageGraphics.getPage_background_color()))
            root.setBackgroundColor(getColorWithOpacity(pageGraphics.getPage_background_color(), 0));
    }

    // TVHome has no progress bar when the channel has no menu.
    public static void showPageProgressLoader(TVHome tvHome, boolean show) {
        if (tvHome == null || tvHome.pageProgressBar == null)
            return;
        tvHome.pageProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Sets GlobalVars.isLTR from the channel graphics and lays the activity out in that direction.
    public static void applyLayoutDirection(Activity activity) {
        // Right-to-left only when graphics are loaded and ask for it; otherwise left-to-right.
        GlobalVars.isLTR = GlobalVars.graphics == null || !GlobalVars.graphics.isRtl();
        activity.getWindow().getDecorView().setLayoutDirection(GlobalVars.isLTR ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    public static void animateShowView(View view) {
        if (view == null)
            return;
        // Made visible first so the animation has something to draw.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scroll_up_from_bottom));
    }

    // The view still draws while its animation runs, then stays hidden; a hidden view stays still.
    public static void animateHideView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scroll_down_from_top));
        view.setVisibility(View.GONE);
    }

    // Pressing keyCode on "from" moves the focus to "to"; other keys keep their handling.
    public static void focusToView(View from, View to, int keyCode) {
        if (from == null || to == null)
            return;
        // This replaces any earlier key listener on "from". It returns true only for the matching
        // key's ACTION_DOWN when focus moves; other keys and key-up return false, so default
        // handling still runs.
        from.setOnKeyListener((view, code, event) ->
                code == keyCode && event.getAction() == KeyEvent.ACTION_DOWN && to.requestFocus());
    }

    // Tints the button's icon with the menu hover colour while focused, the menu text colour else.
    public static void setPlayPauseFocus(ImageButton button) {
        if (button == null)
            return;
        // The colours are computed once here, so a later change to GlobalVars.menuBar needs
        // another call.
        boolean hasMenu = GlobalVars.menuBar != null;
        int focusedColor = getColorWithOpacity(hasMenu ? GlobalVars.menuBar.getMenu_text_color_hover() : null, 0);
        // Without a menu bar, focused is opaque white and normal is white at 50 %: 255 * 50 / 100
        // = 127.5, which rounds to alpha 128.
        int normalColor = hasMenu ? getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color(), 0) : getColorWithOpacity(null, 50);
        // Wrapping and mutating lets the tint affect only this button's drawable.
        if (button.getDrawable() != null)
            button.setImageDrawable(DrawableCompat.wrap(button.getDrawable()).mutate());
        // Sets the tint for the current focus state, since the listener only fires on later
        // changes.
        tint(button, button.hasFocus() ? focusedColor : normalColor);
        button.setOnFocusChangeListener((view, hasFocus) -> tint(button, hasFocus ? focusedColor : normalColor));
    }

    private static void tint(ImageButton button, int color) {
        if (button.getDrawable() != null)
            DrawableCompat.setTint(button.getDrawable(), color);
    }

    // Fades the bottom edge over fadeSize pixels, for the title over a movie poster.
    public static void styleFadingLayout(FadingEdgeLayout layout, int fadeSize, int minHeight) {
        if (layout == null)
            return;
        layout.setFadeEdges(false, false, true, false);
        layout.setFadeSizes(0, 0, fadeSize, 0);
        layout.setMinimumHeight(minHeight);
    }

    public static void toast(Context context, String message) {
        // A null context skips the toast silently.
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A yes/no dialog (layout shared_dialog_yes_no). A null title or no-label hides it; a button
     * closes the dialog, then runs its runnable if any. flags[0] true makes the dialog
     * non-cancelable (Back does not close it).
     */
    public static void getUserOption(Context context, String title, String message, String noLabel, String yesLabel,
                                     Runnable onNo, Runnable onYes, boolean... flags) {
        try {
            // Inflated without a parent; the dialog gets the root view below.
            SharedDialogYesNoBinding binding = SharedDialogYesNoBinding.inflate(LayoutInflater.from(context));
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // A transparent window background so only the layout's own background is drawn.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: flags {true} gives setCancelable(false); no flags, or false, keeps the
            // dialog cancelable.
            dialog.setCancelable(!(flags != null && flags.length > 0 && flags[0]));

            // This view is always hidden in this dialog.
            binding.brightData.setVisibility(View.GONE);
            binding.dialogTitle.setText(checkString(title));
            binding.dialogTitle.setVisibility(hasValue(title) ? View.VISIBLE : View.GONE);
            binding.dialogMsg.setText(checkString(message));
            binding.dialogNo.setText(checkString(noLabel));
            binding.dialogNo.setVisibility(hasValue(noLabel) ? View.VISIBLE : View.GONE);
            // The yes button is always shown and falls back to the dialog_yes string when no label
            // is given.
            binding.dialogYes.setText(hasValue(yesLabel) ? yesLabel : context.getString(R.string.dialog_yes));
            binding.dialogNo.setOnClickListener(view -> {
                // Dismissed before the runnable runs, so the runnable can open another dialog.
                dialog.dismiss();
                if (onNo != null)
                    onNo.run();
            });
            binding.dialogYes.setOnClickListener(view -> {
                dialog.dismiss();
                if (onYes != null)
                    onYes.run();
            });

            dialog.show();
            // Focus goes to yes after show, so D-pad input starts on that button.
            binding.dialogYes.requestFocus();
        } catch (Exception e) {
            // Showing from a non-activity or finished context throws, and is caught here.
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    public static void configStatusBar(Activity activity, int systemUiFlags) {
        Window window = activity.getWindow();
        // These flags replace the decor view's current ones rather than being added to them.
        window.getDecorView().setSystemUiVisibility(systemUiFlags);
        window.setStatusBarColor(Color.BLACK);
    }

    /**
     * Shows the consent banner; the answer sets each plugin flag from the consent of the service
     * whose data processor names it, as MobiHome does for consent already given.
     */
    public static void showConsent(Activity activity) {
        try {
            // The answer object is not read; all consents are fetched again from the Usercentrics
            // instance once the first layer is answered.
            new UsercentricsBanner(activity).showFirstLayer(response -> {
                for (UsercentricsServiceConsent consent : Usercentrics.getInstance().getConsents()) {
                    String dataProcessor = checkString(consent.getDataProcessor()).toLowerCase(Locale.ROOT);
                    for (GlobalVars.PLUGINTEMPLATES plugin : GlobalVars.PLUGINTEMPLATES.values()) {
                        // A plugin matches when its lower-cased enum name appears anywhere in the
                        // data processor name, e.g. FOO matches "Foo Tracking"; when several
                        // services match one plugin, the last one read sets the flag.
                        if (dataProcessor.contains(plugin.name().toLowerCase(Locale.ROOT)))
                            GlobalVars.plugins.put(plugin.name(), consent.getStatus());
                    }
                }
                // The callback is a Kotlin function type, so Java must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    // Screen width in dp.
    public static int getScreenWidth(Context context) {
        // In dp, unlike DeviceUtils.getScreenHeight, which gives pixels.
        return context.getResources().getConfiguration().screenWidthDp;
    }

    // Loads the image at url as the menu item's icon, sized width x height pixels.
    public static void setResource(String url, Context context, MenuItem menuItem, int width, int height) {
        if (menuItem == null || !hasValue(url))
            return;
        try {
            // CustomTarget asks Glide for an image of width x height; when Glide clears it, the
            // icon is set back to the placeholder.
            Glide.with(context).load(url).into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    menuItem.setIcon(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    menuItem.setIcon(placeholder);
                }
            });
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing is focused, so a window token is still
        // available.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow with flags 0 hides the keyboard without conditions.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
