/*
 * Plays one video card at a time, full screen on a TV, with a media3 ExoPlayer, IMA ads inserted
 * at intervals, an on-screen control bar, an up-next card, EPG now/next panels and a strip of
 * playlists below the controls. onCreate binds the views, the focus tints and the D-pad routing,
 * and reads the intent extras into the static videoPlaying and a playlist map. onStart builds the
 * player and plays videoPlaying through the parental disclaimer, and onStop reports the end and
 * releases the player. playVideo loads the media item and calls refreshPlayerUi, where
 * findNextVideo picks videoNext and reorders the map for the strip. The inner
 * PlaybackStateListener reacts to READY, ENDED and errors, chaining on to videoNext. The ad
 * listeners schedule each further ad break one pod length after the last.
 */
package com.alnerix.westerntvmovieclassics.tv.activities;

import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.checkString;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.getCategoryContents;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.getColorWithOpacity;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.getDurationString;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.getPlaylistVideos;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.hasValue;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.logError;
import static com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils.sendVideoEnd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;
import androidx.media3.ui.leanback.LeanbackPlayerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.AdModel;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.ParentalControl;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCaption;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.DeviceUtils;
import com.alnerix.westerntvmovieclassics.shared.utils.ExtraLayout;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PALSdk;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.adapters.TvEpgList;
import com.alnerix.westerntvmovieclassics.tv.dialogs.AlertDialogs;
import com.alnerix.westerntvmovieclassics.tv.dialogs.ErrorDialogs;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.PlayerVideos;
import com.alnerix.westerntvmovieclassics.tv.utils.ColorCircleDrawable;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Implements TvEpgList.OnVideoClickLister so it can be handed to the EPG list adapter as its
 * listener in loadAllEpgData.
 */
public class TVPlayerActivity extends FragmentActivity implements TvEpgList.OnVideoClickLister {

    private static final String TAG = TVPlayerActivity.class.getCanonicalName();
    FadingEdgeLayout videoViewHolder;
    Context context;
    ImaSdkFactory sdkFactory;
    ImaAdsLoader imaAdsLoader;
    PlayerView playerView;
    MediaSource.Factory mediaSourceFactory;
    private PlaybackStateListener playbackStateListener;
    /**
     * Static, so it can be reached without an instance; releasePlayer sets it to null and onResume
     * builds a new one when it finds null.
     */
    public static ExoPlayer player;
    private MediaSessionCompat mMediaSession;
    private PlaybackTransportControlGlue<LeanbackPlayerAdapter> mTransportControlGlue;
    /**
     * Step in milliseconds for the player's own seek-back and seek-forward increments and for
     * fastForwardRewind; 5000 moves five seconds.
     */
    final int PLAY_INCREMENT = 5000;

    ConstraintLayout custom_playback;
    FrameLayout playerVideos;
    TextView videoPlayingTitle, playNext, nextVideoTitle, nextVideoDuration, exo_position;

    public static boolean isScrolling = false;

    /**
     * Gates the single retry in onPlayerError. tryHls sets it after calling playVideo, which
     * clears it near its end, so the true value is still there when the next error arrives.
     */
    public static boolean hasTriedHls = false;
    ImageView nextVideoThumbnail, playerWaterMark;

    TextView exo_duration, topButtonToolTip;
    DefaultTimeBar exo_progress;
    ProgressBar exo_buffering;
    public ImageButton playBtn, pauseBtn, videoInfo, replayVideo, subtitles, allEpgVideos;
    private VideoCard videoNext;
    public ImageButton myListBtn;
    List<VideoCard> myListPlayListVideos;
    /**
     * Card being played, read by listeners and lambdas throughout; it is set from the intent in
     * loadPlayerVideoContents and again by each playVideo call.
     */
    public static VideoCard videoPlaying;
    // The VAST URL as the ad model was loaded, with its [PAL_STRING] placeholder, and that model.
    private static AdModel vastModel;
    /**
     * Set together with vastModel; filling a copy of the template keeps the placeholder available
     * for the next video's nonce.
     */
    private static String vastTemplate;
    private DataSource.Factory dataSourceFactory;
    ConstraintLayout topControls;
    LinearLayout nextVideoCard, liveVideoView, videoTimingContainer, applovinAdView;
    ConstraintLayout nextEpgLayout, nowEpgLayout;
    TextView epgNow, epgTime, epgTitle, epgNext, epgNextTime, epgNextTitle;

    ImageButton videoInfoPlayBtn, exitDetailsDialog;
    /**
     * Guideline positions for controlVideoSeparator: the shown value with carousels on and
     * controls up, the invisible value when carousels are off, and the hidden value when focus
     * moves down into the playlist strip.
     */
    public static final float controlsGLPercentShown = 0.85f;
    public static final float controlsGLInvisible = 0.95f;

    public static final float controlsGLPercentHidden = 0.55f;
    Guideline controlVideoSeparator;
    long adBreak;
    /**
     * Position saved in onPause; onResume seeks back to it only when it is greater than zero.
     */
    long currentVideoPos;
    /**
     * alreadyStarted lets the READY state send the PAL playback start only once per video;
     * playVideo resets it to false.
     */
    boolean alreadyStarted, isFFR;
    private PlayList searchedCategory;
    private String searchKeyWord;
    ConstraintLayout dialogContainer, videoDetailsDialog;
    PageModel pageModel;
    /**
     * Set by the ad STARTED event and cleared by COMPLETED, ALL_ADS_COMPLETED, break fetch errors
     * and ad errors; while it is true, dispatchKeyEvent consumes every key except back.
     */
    boolean isAdPlaying;
    AdErrorEvent.AdErrorListener adErrorListener;
    AdEvent.AdEventListener adEventListener;
    private static final int MIN_BITRATE = 100_000;      // 100 kbps
    /**
     * Upper bound of 5 Mbps for video track selection in initializePlayer and the top value of
     * calculateBitrate.
     */
    private static final int MAX_BITRATE = 5_000_000;
    /**
     * Caption shown as checked in the subtitle dialog, null meaning Off; getActiveVideoCaption(-1)
     * sets it for each video and the subtitle buttons change it.
     */
    private VideoCaption activeVideoCaption;
    /**
     * Tint for focused controls; the constructor gives it a default from white, and resolveColor
     * replaces it with the menu bar's hover color when a menu bar is loaded.
     */
    private int hoverColor;
    PALSdk palSdk;
    private int textColor;
    private Runnable adLoadingRunnable;

    /**
     * Playlists from the intent, passed to TVUtils.playVideo for the details dialog;
     * loadSearchVideos replaces them with the home page's container and its categories.
     */
    ArrayList<PlayList> categories;

    /**
     * Sets up the collections, timers and main-looper handlers before onCreate runs.
     * updateEpgUIAction is one Runnable bound to setupEpg, so handler.removeCallbacks can find and
     * cancel a queued EPG refresh.
     */
    public TVPlayerActivity() {
        this.adBreakTracks = new HashMap<>();
        videoTimer = new Timer();
        applovinTimer = new Timer();
        applovinHandler = new Handler(Looper.getMainLooper());
        topButtons = new ArrayList<>();
        videos = new LinkedHashMap<>();
        epgVideos = new ArrayList<>();
        currentEpg = null;
        nextEpg = null;
        handler = new Handler(Looper.getMainLooper());
        this.controlsHandler = new Handler(Looper.getMainLooper());
        videoIsPlaying = false;
        customPos = 0;
        this.opacityLevel = 50;
        // Defaults for the focus and normal tints, kept unless resolveColor finds a menu bar.
        this.hoverColor = GlobalFuncs.getColorWithOpacity("#ffffff", 50);
        this.textColor = GlobalFuncs.getColorWithOpacity("#ffffff", 0);
        this.updateEpgUIAction = this::setupEpg;
    }

    /**
     * Constructs the object directly with new, not through an activity start by the system.
     */
    public TVPlayerActivity newInstance() {

        return new TVPlayerActivity();

    }

    /**
     * Must run before onStart, because initializePlayer needs the dataSourceFactory created at its
     * end and playVideo needs videoPlaying, which loadPlayerVideoContents sets.
     */
    @OptIn(markerClass = UnstableApi.class)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The PAL helper makes per-video ad nonces; playVideo hands a card to it when the card has
        // no nonce yet.
        palSdk = new PALSdk(this);
        GlobalFuncs.applyLayoutDirection(this);

        setContentView(R.layout.tv_activity_player);
        playerView = findViewById(R.id.tv_player_view);
        custom_playback = findViewById(R.id.custom_playback);
        playerVideos = findViewById(R.id.playerVideos);
        exo_position = findViewById(R.id.exo_position);
        nextVideoTitle = findViewById(R.id.nextVideoTitle);
        nextVideoDuration = findViewById(R.id.nextVideoDuration);
        nextVideoThumbnail = findViewById(R.id.nextVideoThumbnail);
        playNext = findViewById(R.id.playNext);
        nextVideoCard = findViewById(R.id.nextVideoCard);
        exo_duration = findViewById(R.id.exo_duration);
        liveVideoView = findViewById(R.id.liveVideoView);
        liveVideoView.setVisibility(View.GONE);
        videoTimingContainer = findViewById(R.id.videoTimingContainer);
        exo_progress = findViewById(R.id.exo_progress);
        exo_buffering = findViewById(androidx.media3.ui.R.id.exo_buffering);
        playBtn = findViewById(R.id.exo_play);
        pauseBtn = findViewById(R.id.exo_play_pause);
        videoPlayingTitle = findViewById(R.id.videoPlayingTitle);
        topControls = findViewById(R.id.topControls);
        playerWaterMark = findViewById(R.id.playerWaterMark);
        controlVideoSeparator = findViewById(R.id.controlVideoSeparator);
        epgNow = findViewById(R.id.epgNow);
        epgTime = findViewById(R.id.epgTime);
        epgTitle = findViewById(R.id.epgTitle);
        nextEpgLayout = findViewById(R.id.nextEpgLayout);
        nowEpgLayout = findViewById(R.id.nowEpgLayout);
        applovinAdView = findViewById(R.id.applovinAd);
        epgNext = findViewById(R.id.epgNext);
        epgNextTime = findViewById(R.id.epgNextTime);
        epgNextTitle = findViewById(R.id.epgNextTitle);
        allEpgVideos = findViewById(R.id.allEpgVideos);
        // Two scrub listeners share the time bar: this one resumes playback when a scrub stops,
        // and the second pauses on start, updates the position label while moving, and seeks on
        // stop.
        exo_progress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                player.play();
            }
        });
        videoInfo = findViewById(R.id.videoInfo);
        replayVideo = findViewById(R.id.replayVideo);
        replayVideo.setVisibility(View.GONE);
        subtitles = findViewById(R.id.subtitles);
        exo_progress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                player.pause();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // The position is in milliseconds and is formatted with zero padding, so 3723000
                // shows as 1:02:03.
                exo_position.setText(DurationFormatUtils.formatDuration(position, "H:mm:ss", true));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                player.seekTo((int) position);

            }
        });
        myListBtn = findViewById(R.id.myListBtn);
        // The my-list button keeps its layout visibility unless the feature flag shows it.
        if (GlobalVars.myListEnabled) {
            myListBtn.setVisibility(View.VISIBLE);
        }
        topButtonToolTip = findViewById(R.id.topButtonToolTip);
        exitDetailsDialog = findViewById(R.id.exitDetailsDialog);
        dialogContainer = findViewById(R.id.dialogContainer);
        videoDetailsDialog = findViewById(R.id.videoDetailsDialog);
        videoInfoPlayBtn = findViewById(R.id.videoInfoPlayBtn);
        // Must come before the tinting below, which reads hoverColor and textColor.
        this.resolveColor();
        // The order of topButtons matters: the focus listener below picks the tooltip by index, 0
        // info, 1 replay, 2 subtitles, 3 my list.
        this.topButtons.add(videoInfo);
        this.topButtons.add(replayVideo);
        this.topButtons.add(subtitles);
        this.topButtons.add(myListBtn);
        GlobalFuncs.focusToView(exo_progress, videoInfo, KeyEvent.KEYCODE_DPAD_UP);

        //Set Fonts
        FontStyles.setFontArimoBold(Color.WHITE, this, exo_position, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, videoPlayingTitle, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, nextVideoTitle, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, nextVideoDuration, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, playNext, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, exo_duration, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgNow, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgTime, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgTitle, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgNextTime, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgNextTitle, false);
        FontStyles.setFontArimoBold(Color.WHITE, this, epgNext, false);

        // Controller hides during ads and shows automatically otherwise
        playerView.setControllerHideDuringAds(true);
        playerView.setControllerAutoShow(true);
        // A transparent background on the IMA ad overlay leaves the video area visible beneath it.
        ViewGroup adOverlay = playerView.findViewById(androidx.media3.ui.R.id.exo_ad_overlay);
        adOverlay.setBackgroundColor(Color.TRANSPARENT);
        PlayerUtils.configureSubtitleView(playerView);
        // Without carousels the separator starts at the invisible position instead of the layout's
        // own.
        if (!GlobalVars.graphics.isShow_carousels()) {
            controlVideoSeparator.setGuidelinePercent(controlsGLInvisible);
        }
        playBtn.setBackground(new ColorCircleDrawable(GlobalVars.playPauseBtnColor));
        pauseBtn.setBackground(new ColorCircleDrawable(GlobalVars.playPauseBtnColor));
        // Playback starts in the playing state, so the pause button is the visible and focused
        // one.
        pauseBtn.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.GONE);
        pauseBtn.requestFocus();
        setPlayPauseFocus(playBtn);
        setPlayPauseFocus(pauseBtn);

        // For live streams the time bar keeps its colors on focus; otherwise focus switches its
        // played and scrubber colors between the hover and text tints.
        exo_progress.setOnFocusChangeListener((view, b) -> {
            if (TVPlayerActivity.videoPlaying != null && TVPlayerActivity.videoPlaying.isIs_live_streaming())
                return;
            if (b) {
                exo_progress.setPlayedColor(hoverColor);
                exo_progress.setScrubberColor(hoverColor);
            } else {
                exo_progress.setPlayedColor(textColor);
                exo_progress.setScrubberColor(textColor);
            }
        });

        topButtonToolTip.setTextColor(hoverColor);
        FontStyles.setFontArimoBold(Color.WHITE, this, topButtonToolTip, false);
        // Each top button gets the text tint now and a listener that swaps to the hover tint and
        // sets its tooltip on focus, then restores the tint and clears the tooltip on blur.
        for (ImageButton image : topButtons) {

            DrawableCompat.setTint(image.getDrawable(), textColor);

            image.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    DrawableCompat.setTint(image.getDrawable(), hoverColor);
                    switch (topButtons.indexOf(image)) {
                        case 0:
                            topButtonToolTip.setText("Video Info");
                            break;
                        case 1:
                            topButtonToolTip.setText("Replay");
                            break;
                        case 2:
                            topButtonToolTip.setText("Subtitles");
                            break;
                        case 3:

                            // The tooltip names the action a press would take, based on whether
                            // the current video is already in the list.
                            if (PlayerUtils.inMyList(TVPlayerActivity.videoPlaying)) {
                                topButtonToolTip.setText(R.string.remove_from_list);
                            } else {
                                topButtonToolTip.setText(R.string.add_to_list);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    DrawableCompat.setTint(image.getDrawable(), textColor);
                    topButtonToolTip.setText(null);
                }
            });
        }

        allEpgVideos.setOnFocusChangeListener((view, b) -> {

            if (b) {
                DrawableCompat.setTint(allEpgVideos.getDrawable(), hoverColor);
            } else {
                DrawableCompat.setTint(allEpgVideos.getDrawable(), textColor);
            }
        });

        // Only with carousels on and on key-down is the key consumed: down moves focus into the
        // strip and collapses the controls, left returns focus to the play or pause button
        // matching the player state, and center opens the full EPG list. Any other key-down is
        // also consumed in that case.
        allEpgVideos.setOnKeyListener((view, i, keyEvent) -> {
            if (GlobalVars.graphics.isShow_carousels() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    playerVideos.requestFocus();
                    controlVideoSeparator.setGuidelinePercent(controlsGLPercentHidden);
                    topControls.setVisibility(View.GONE);
                }

                if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (player.isPlaying()) {
                        pauseBtn.requestFocus();
                    } else {
                        playBtn.requestFocus();
                    }
                }

                if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
                    loadAllEpgData();
                }

                return true;
            } else {
                return false;
            }
        });

        DrawableCompat.setTint(exitDetailsDialog.getDrawable(), textColor);

        //Video Details Dialog
        exitDetailsDialog.setOnFocusChangeListener((view, b) -> {
            if (b) {
                DrawableCompat.setTint(exitDetailsDialog.getDrawable(), hoverColor);
            } else {
                DrawableCompat.setTint(exitDetailsDialog.getDrawable(), textColor);
            }
        });

        // Replay seeks to the start; live streams ignore it.
        replayVideo.setOnClickListener(view -> {
            if (TVPlayerActivity.videoPlaying.isIs_live_streaming()) {
                return;
            }
            player.seekTo(0);
        });
        nextVideoCard.setOnClickListener(view -> {
            // Reports the current video as ended with reason VIDEO_NEXT at its position, then
            // starts videoNext through the disclaimer check.
            PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.VIDEO_NEXT, player.getCurrentPosition(), TVPlayerActivity.videoPlaying, pageModel);
            showDisclaimer(videoNext);
        });

        nextVideoCard.setOnFocusChangeListener((view, b) -> {
            // Focus turns the card white with black text; blur returns it to transparent with
            // white text.
            if (nextVideoCard.isFocused()) {
                nextVideoCard.setBackgroundColor(Color.WHITE);
                playNext.setTextColor(Color.BLACK);
                nextVideoTitle.setTextColor(Color.BLACK);
            } else {
                nextVideoCard.setBackgroundColor(Color.TRANSPARENT);
                playNext.setTextColor(Color.WHITE);
                nextVideoTitle.setTextColor(Color.WHITE);
            }

        });

        nextVideoCard.setOnKeyListener((view, i, keyEvent) -> {
            // With carousels on, D-pad down moves focus into the strip and collapses the controls,
            // as the play and pause buttons do; other keys pass through.
            if (GlobalVars.graphics.isShow_carousels()) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    controlVideoSeparator.setGuidelinePercent(controlsGLPercentHidden);
                    topControls.setVisibility(View.GONE);
                    playerVideos.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        });
        if (GlobalVars.graphics != null && GlobalVars.isLTR) {
            playNext.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        nextVideoCard.setBackgroundColor(Color.TRANSPARENT);
        // Reads the intent extras here, which sets videoPlaying and the playlist map before
        // onStart plays anything.
        this.loadPlayerVideoContents();
        dataSourceFactory = new DefaultDataSourceFactory(TVPlayerActivity.this, GlobalVars.USER_AGENT);
        TVHome.stopHandler();
    }

    /**
     * Builds a new player each time the activity becomes visible, pairing with releasePlayer in
     * onStop, then plays videoPlaying through showDisclaimer; a following onResume seeks to any
     * position onPause saved.
     */
    @OptIn(markerClass = UnstableApi.class) @Override
    public void onStart() {
        super.onStart();
        try {
            initializePlayer();
            this.showDisclaimer(videoPlaying);
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);

        }

    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onResume() {

        super.onResume();
        AppAnalytics.trackScreens(TVPlayerActivity.this);
        AppAnalytics.trackScreens(TVPlayerActivity.this);

        try {
            hideSystemUi();
            // player is static and cleared by releasePlayer, so when it is null here a new one is
            // built and the current video replayed before any saved position is restored.
            if (player == null) {
                initializePlayer();
                this.playVideo(videoPlaying);

            }
            if (currentVideoPos > 0) {
                player.seekTo(this.currentVideoPos);
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);

        }
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onPause() {

        super.onPause();
        AppAnalytics.trackScreens(TVPlayerActivity.this);
        try {
            // Saves the position before pausing so onResume can seek back; with a null player the
            // call throws and the catch only logs it.
            currentVideoPos = player.getCurrentPosition();
            player.pause();
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
    }

    @OptIn(markerClass = UnstableApi.class) @Override
    public void onStop() {
        super.onStop();
        // Reports the end with reason BACK_CLICK and the last position, or 0 when there is no
        // player, then frees the player and ads loader that onStart builds again.
        sendVideoEnd(GlobalVars.reasonVideoEnd.BACK_CLICK, TVPlayerActivity.player != null ? TVPlayerActivity.player.getCurrentPosition() : 0, videoPlaying, pageModel);
        releasePlayer();
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onDestroy() {

        super.onDestroy();
        // releasePlayer skips its player block when onStop has already cleared player; the timers
        // are cancelled and any queued EPG refresh removed so none of them runs after destruction.
        TVPlayerActivity.this.releasePlayer();
        videoTimer.cancel();
        applovinTimer.cancel();
        handler.removeCallbacks(updateEpgUIAction);
    }

    @OptIn(markerClass = UnstableApi.class) @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        try {
            // Back works in steps: it closes an open dialog, else hides visible controls, else
            // leaves the player, asking for confirmation when there is no home screen.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // One press is one step: its key-up is consumed without another step.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                if (videoDetailsDialog.getVisibility() == View.VISIBLE) {
                    openCloseDialog(false, PlayerDialogs.none);
                    return true;
                } else {
                    if (playerView.isControllerFullyVisible()) {
                        playerView.hideController();
                        return true;
                    } else {
                        if (!GlobalVars.hasHomeScreen) {
                            // The confirming action stops and releases the player and finishes the
                            // activity; it finishes only when a player exists.
                            AlertDialogs.showOptionMessage(TVPlayerActivity.this, "Exit", "Are you sure you want to exit?", "No", "Yes", null, () -> {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    finish();
                                }
                            });
                        } else {
                            // With a home screen, back stops any player and finishes at once.
                            if (player != null) {
                                player.stop();
                                player.release();
                            }

                            finish();
                        }
                    }
                }
            } else {

                // During an ad every key except back is consumed, so no control reacts while the
                // ad plays.
                if (isAdPlaying) {
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                        if (playerView.getVisibility() == View.VISIBLE) {

                            //open a dialog to display details for the current video
                            if (videoInfo.hasFocus()) {
                                openCloseDialog(true, PlayerDialogs.videoDetails);
                            } else if (subtitles.hasFocus()) {
                                openCloseDialog(true, PlayerDialogs.subtitleDialog);
                            } else if (myListBtn.hasFocus()) {

                                if (PlayerUtils.inMyList(TVPlayerActivity.videoPlaying)) {
                                    PlayerUtils.deleteFromMyList(TVPlayerActivity.videoPlaying);
                                    topButtonToolTip.setText(R.string.add_to_list);
                                } else {
                                    PlayerUtils.addToMyList(TVPlayerActivity.videoPlaying);
                                    topButtonToolTip.setText(R.string.remove_from_list);
                                }

                                if (TVUtils.addToListFunc != null) {
                                    TVUtils.addToListFunc.run();
                                }
                                TVHome.shouldRefreshHome = true;

                                refreshPlayerUi();
                            }
                        } else {
                            // When the controls are hidden, the key brings them up, moves focus to
                            // the visible play or pause button, clicks the pause button and is
                            // consumed.
                            if (!playerView.isControllerFullyVisible()) {
                                if (GlobalVars.graphics.isShow_carousels()) {
                                    controlVideoSeparator.setGuidelinePercent(controlsGLPercentShown);
                                } else {
                                    controlVideoSeparator.setGuidelinePercent(controlsGLInvisible);
                                }
                                topControls.setVisibility(View.VISIBLE);
                                if (pauseBtn.getVisibility() == View.VISIBLE) {
                                    pauseBtn.requestFocus();
                                }
                                if (playBtn.getVisibility() == View.VISIBLE) {
                                    playBtn.requestFocus();
                                }
                                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                                    pauseBtn.performClick();
                                }
                                return true;
                            }
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        // The media keys are mapped onto the on-screen play and pause buttons.
                        playBtn.callOnClick();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        pauseBtn.callOnClick();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        //pause playback
                        if (player.isPlaying()) {
                            pauseBtn.callOnClick();
                            // the player view would toggle it back
                            return true;
                        } else {
                            //start playback
                            playBtn.callOnClick();
                        }

                    } else if (videoDetailsDialog.getVisibility() == View.GONE && !playerView.isControllerFullyVisible()) {
                        if (GlobalVars.graphics.isShow_carousels()) {
                            controlVideoSeparator.setGuidelinePercent(controlsGLPercentShown);
                        } else {
                            controlVideoSeparator.setGuidelinePercent(controlsGLInvisible);
                        }
                        topControls.setVisibility(View.VISIBLE);
                        if (pauseBtn.getVisibility() == View.VISIBLE) {
                            pauseBtn.requestFocus();
                        }
                        if (playBtn.getVisibility() == View.VISIBLE) {
                            playBtn.requestFocus();
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // An exception in any branch is logged, and the event then goes to the default
            // dispatch.
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Whether the player was playing when a dialog opened; closing the dialog resumes play only in
     * that case.
     */
    boolean videoIsPlaying = false;

    /**
     * Opening records the play state and fills the shared dialog by type; closing hides the dialog
     * and resumes play if it was playing when opened.
     */
    void openCloseDialog(boolean open, PlayerDialogs dialog) {
        if (open) {
            videoIsPlaying = player.isPlaying();

            switch (dialog) {

                case subtitleDialog:
                    loadVideoSubtitlesDialog();
                    break;

                case videoDetails:

                    videoPlaying.setDetailedCarousel(false);
                    // TVUtils.playVideo fills the details dialog from the given views, page and
                    // categories; focus then goes to the close button.
                    TVUtils.playVideo(this, pageModel, categories, videoPlaying, videoDetailsDialog, dialogContainer, null);

                    exitDetailsDialog.requestFocus();
                    break;

                case epgDialog:
                    loadAllEpgData();
                    break;

                // default falls through to none; neither opens anything, but the play state has
                // still been recorded.
                default:
                case none:
                    break;
            }
        } else {
            videoDetailsDialog.setVisibility(View.GONE);

            if (videoIsPlaying) {
                player.play();
            }
        }
    }

    /**
     * Fills the up-next card from videoNext: its title, a black duration badge when the duration
     * parses above zero, a red live label for live streams, and the thumbnail. Nothing is shown
     * with carousels off or no next video; a non-numeric duration throws to the catch before the
     * thumbnail loads.
     */
    private void showNextVideo() {

        try {
            if (GlobalVars.graphics != null && GlobalVars.graphics.isShow_carousels() == false) {
                return;
            }
            if (this.videoNext != null) {

                nextVideoCard.setVisibility(View.VISIBLE);
                nextVideoTitle.setText(this.videoNext.getTitle());

                if (this.videoNext.getVideoDuration() != null && Integer.parseInt(this.videoNext.getVideoDuration()) > 0) {
                    nextVideoDuration.setVisibility(View.VISIBLE);
                    nextVideoDuration.setText(getDurationString(Integer.parseInt(this.videoNext.getVideoDuration()), false));
                    nextVideoDuration.setBackgroundColor(Color.parseColor("#000000"));
                }

                // For live streams the live text replaces any duration set above.
                if (this.videoNext.isIs_live_streaming()) {
                    nextVideoDuration.setText(R.string.live);
                    //Show Red label
                    nextVideoDuration.setBackgroundColor(Color.parseColor("#FF0000"));
                }

                GlobalFuncs.loadImage(videoNext.getThumbnail(), this, nextVideoThumbnail);
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }

    }

    @OptIn(markerClass = UnstableApi.class)
    private void hideSystemUi() {
        // Requests immersive full screen; the sticky flag lets the system bars appear only for a
        // moment when revealed.
        playerView.setSystemUiVisibility(PlayerView.SYSTEM_UI_FLAG_LOW_PROFILE
                | PlayerView.SYSTEM_UI_FLAG_FULLSCREEN
                | PlayerView.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | PlayerView.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | PlayerView.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | PlayerView.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Plays the current card again after a first error; the flag is set after playVideo, which
     * clears it, so a second error reaches the error dialog.
     */
    void tryHls() {
        playVideo(videoPlaying);
        TVPlayerActivity.hasTriedHls = true;
    }

    /**
     * Plays a card. It first ensures a content session id and a nonce; a card without a nonce goes
     * to palSdk.generateAdNonce and the method returns without playing. It then resolves the start
     * position, fills the VAST URL, loads the item with setMediaItem(item, position), prepares and
     * starts it, and refreshes the UI, captions and audio artwork.
     */
    @OptIn(markerClass = UnstableApi.class) public void playVideo(VideoCard videoContent, long... currentVideoPos) {

        if (videoContent == null) {
            return;
        }
        if (!hasValue(videoContent.getContentSessionID())) {
            // The session id is the current time in milliseconds since the epoch, as a decimal
            // string.
            videoContent.setContentSessionID(String.valueOf(new Date().getTime()));
        }
        if (!hasValue(videoContent.getNonce())) {
            palSdk.generateAdNonce(videoContent);
            return;
        }


        videoTimingContainer.setVisibility(View.GONE);

        long cwSeek = 0;
        // Example: playVideo(card, 30000) with card.getCwPos() == 0 starts at 30000 ms, with
        // getCwPos() == 45000 it starts at 45000, and a negative varargs value gives 0.
        if (currentVideoPos != null && currentVideoPos.length > 0) {
            cwSeek = currentVideoPos[0] > 0 ? currentVideoPos[0] : 0;
        }
        if (videoContent.getCwPos() > 0) {
            cwSeek = videoContent.getCwPos();
        }
        videoPlaying = videoContent;

        if (videoContent.isIs_live_streaming()) {
            player.seekTo(cwSeek);
        }
        if (hasValue(videoPlaying.getNonce())) {

            // The [PAL_STRING] placeholder of the VAST URL as loaded is filled with this video's
            // nonce and stored in the shared ad model, so each video's ad requests carry its own.
            if (vastModel != GlobalVars.adModel) {
                vastModel = GlobalVars.adModel;
                vastTemplate = vastModel.getVastURL();
            }
            String vasturl = vastTemplate.replace("[PAL_STRING]", videoPlaying.getNonce());
            GlobalVars.adModel.setVastURL(vasturl);
        }
        playerView.hideController();
        videoTimingContainer.setVisibility(View.GONE);

        // An ad-request analytics event is sent for every play that gets past the nonce check.
        new AppAnalytics(GlobalVars.AD_REQUEST, videoPlaying, null).start();

        MediaItem mediaItem = PlayerUtils.buildMediaItem(videoContent, false);

        //Build Media Item
        player.setMediaItem(mediaItem, cwSeek);

        player.prepare();
        player.setPlayWhenReady(true);

        // Resets the once-per-video PAL start and picks the caption with -1, meaning the first
        // English caption, else the first one.
        this.alreadyStarted = false;
        TVPlayerActivity.videoPlaying = videoContent;
        activeVideoCaption = getActiveVideoCaption(-1);
        refreshPlayerUi();



        TVPlayerActivity.hasTriedHls = false;

        // Stores the setup time on the card as Date.toString text.
        videoPlaying.setEpgStartTime(String.valueOf(Calendar.getInstance().getTime()));


        // Audio items get the thumbnail as player artwork.
        this.configAudioUI();
    }

    /**
     * Sets a one-shot timer for the ad pod length. When it fires, if the player still exists and
     * is playing, it sends a break-opportunity event and asks PlayerUtils.loadAds to insert ads at
     * the current position.
     */
    private void scheduleAds(String type) {

        try {
            // The pod is in seconds: a pod of "30" gives 30000 ms, which is scheduled with 120000
            // ms of content left but not with 20000 ms left. A non-numeric pod throws to the catch
            // and schedules nothing.
            long adPod = Integer.parseInt(GlobalVars.adModel.getAdPod()) * 1000L;
            long remainingTime = player.getContentDuration() - player.getCurrentPosition();

            if (adPod > remainingTime) {
                return;
            }
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so all player access is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {

                            if (player != null && player.isPlaying()) {

                                new AppAnalytics(GlobalVars.AD_BREAK_OPPORTUNITY, videoPlaying, null).start();

                                PlayerUtils.loadAds(player, videoPlaying, imaAdsLoader, mediaSourceFactory, playerView, player.getCurrentPosition());

                            }
                        } catch (Exception e) {
                            logError(true, new Object() {
                            }.getClass().getEnclosingMethod(), e);

                        }
                    });
                    // One timer per scheduled ad: its thread ends once the ad is posted.
                    timer.cancel();
                }
            }, adPod);

        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);

        }

    }

    /**
     * For content type "audio", downloads the thumbnail on a one-shot background executor and
     * posts it to the main thread as player artwork; shutdown lets the executor end after that
     * single task.
     */
    public void configAudioUI() {
        if (videoPlaying.getContent_type() != null) {
            if (videoPlaying.getContent_type().equals("audio")) {
                ExecutorService excutor = Executors.newSingleThreadExecutor();
                Runnable runnable = () -> {
                    Drawable thumbnail;
                    thumbnail = GlobalFuncs.drawableFromUrl(videoPlaying.getThumbnail());
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> playerView.setDefaultArtwork(thumbnail));
                };
                excutor.execute(runnable);
                excutor.shutdown();
            }
        }
    }

    /**
     * Runs on every READY state, including after each rebuffer. It sets the title and duration,
     * switches between the live badge and the timing, progress and replay controls, then starts a
     * fresh EPG lookup.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void updateControls(VideoCard vidEntry) {
        try {
            vidEntry.setIs_live_streaming(vidEntry.isIs_live_streaming());
            videoPlayingTitle.setText(vidEntry.getTitle() != null ? vidEntry.getTitle() : "");
            // A null or non-numeric duration (as a live stream may have) shows as zero.
            exo_duration.setText(getDurationString(NumberUtils.toInt(vidEntry.getVideoDuration()), false));

            if (vidEntry.isIs_live_streaming()) {
                liveVideoView.setVisibility(View.VISIBLE);
                videoTimingContainer.setVisibility(View.GONE);
                exo_progress.setVisibility(View.GONE);
                replayVideo.setVisibility(View.GONE);
            } else {
                exo_progress.setVisibility(View.VISIBLE);
                liveVideoView.setVisibility(View.GONE);
                videoTimingContainer.setVisibility(View.VISIBLE);
                exo_progress.setVisibility(View.VISIBLE);
                replayVideo.setVisibility(View.VISIBLE);
            }

            this.setupEpg();
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
    }

    /**
     * Written by the EPG thread and read by loadAllEpgData on the main thread; while it is empty,
     * as before the first fetch, the EPG dialog does not open.
     */
    private List<VideoCard> epgVideos;
    /**
     * The entry airing now and the one after it, as found by setupEpg.
     */
    VideoCard currentEpg, nextEpg;
    final Handler handler;
    final Handler controlsHandler;

    /**
     * Hides both EPG panels, then on a new thread fetches EPG data for videoPlaying, finds the
     * entry airing now and the one whose id is one higher, shows them on the UI thread, and queues
     * itself to run again when the next entry starts. With no EPG data the panels stay hidden and
     * nothing new is queued.
     */
    private void setupEpg() {
        nowEpgLayout.setVisibility(View.GONE);
        nextEpgLayout.setVisibility(View.GONE);

        Thread loadNow = new Thread(() -> {

            epgVideos = PlayerUtils.getEpgData(videoPlaying);
            if (epgVideos.size() == 0) {
                return;
            }

            // Both entries are looked up afresh for each video and each refresh.
            currentEpg = null;
            nextEpg = null;
            for (VideoCard epg : epgVideos) {
                // EPG times are epoch seconds as strings, multiplied to milliseconds, so "1000"
                // becomes 1000000 ms. Both bounds are exclusive: a time exactly at the start or
                // end does not match.
                Date startdate = new Date(Long.parseLong(epg.getEpgStartTime()) * 1000);
                Date enddate = new Date(Long.parseLong(epg.getEpgEndTime()) * 1000);
                Date current = new Date();
                // The current entry is the one airing now.
                if (current.after(startdate) && current.before(enddate)) {
                    currentEpg = epg;
                    break;
                }
            }

            if (currentEpg != null) {
                for (VideoCard epg : epgVideos) {
                    // The next entry must have the current id plus one, so the ids are expected to
                    // be consecutive integers: current "41" pairs with "42". A non-numeric id
                    // throws out of the thread before the UI update.
                    if (Integer.parseInt(currentEpg.getId()) + 1 == Integer.parseInt(epg.getId())) {
                        nextEpg = epg;
                        break;
                    }
                }
            }

            // Snapshots for the UI lambda, which runs later on the main thread, while a later
            // refresh may reassign the fields.
            final VideoCard current = currentEpg;
            final VideoCard next = nextEpg;
            runOnUiThread(() -> {

                // A current entry takes the place of the video timing row, and a next entry takes
                // the place of the up-next card.
                if (current != null) {
                    videoTimingContainer.setVisibility(View.GONE);
                    nowEpgLayout.setVisibility(View.VISIBLE);
                    epgTime.setText(current.getDescription());
                    epgTitle.setText(current.getTitle());
                }

                if (next != null) {
                    nextVideoCard.setVisibility(View.GONE);
                    nextEpgLayout.setVisibility(View.VISIBLE);
                    epgNextTime.setText(next.getDescription());
                    epgNextTitle.setText(next.getTitle());
                }

            });


            // Removes any earlier queued refresh so at most one stays queued.
            handler.removeCallbacks(updateEpgUIAction);
            if (nextEpg != null) {

                Date startDate = new Date(Long.parseLong(nextEpg.getEpgStartTime()) * 1000);
                Date now = new Date();

                // The refresh fires when the next entry starts. For example, a start 90 s from now
                // posts a delay of 90000 ms. A time already in the past gives a negative delay,
                // which runs as soon as possible.
                long millisUntilUpdate = startDate.getTime() - now.getTime();
                handler.postDelayed(updateEpgUIAction, millisUntilUpdate);


            }

        });
        loadNow.start();


    }

    private final Runnable updateEpgUIAction;

    /**
     * Tints a play or pause button on focus and routes the D-pad. Down enters the playlist strip
     * and collapses the controls when carousels are on; up goes to the info button for live
     * streams, whose time bar is hidden, or to the time bar otherwise. Other keys pass through.
     */
    private void setPlayPauseFocus(ImageButton imgButton) {


        imgButton.setOnFocusChangeListener((view, b) -> {
            if (b) {
                DrawableCompat.setTint(imgButton.getDrawable(), hoverColor);
            } else {
                DrawableCompat.setTint(imgButton.getDrawable(), textColor);
            }

        });

        imgButton.setOnKeyListener((view, i, keyEvent) -> {

            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (GlobalVars.graphics.isShow_carousels()) {
                        playerVideos.requestFocus();
                        controlVideoSeparator.setGuidelinePercent(controlsGLPercentHidden);
                        topControls.setVisibility(View.GONE);
                        return true;
                    }
                } else if (i == KeyEvent.KEYCODE_DPAD_UP) {
                    if (videoPlaying.isIs_live_streaming()) {
                        videoInfo.requestFocus();
                    } else {
                        exo_progress.requestFocus();
                    }
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Reads categories, pageModel and the video_to_play string from the intent. videos is built
     * from the playlists the categories yield, or else copied from the global map, and a search
     * keyword adds search results and home-page playlists. Missing extras throw and are only
     * logged.
     */
    private void loadPlayerVideoContents() {

        try {
            //Fetch data from intent extras
            Bundle extras = getIntent().getExtras();
            this.categories = (ArrayList<PlayList>) extras.getSerializable("categories");
            pageModel = extras.getParcelable("pageModel");
            videoPlaying = DataOrganizer.getAVideoContent(extras.getString("video_to_play"));
            activeVideoCaption = getActiveVideoCaption(-1);
            List<PlayList> containerCats = getCategoryContents(categories);
            if (containerCats.size() > 0) {
                //set playlist videos
                videos = new LinkedHashMap<>(getPlaylistVideos(containerCats));
            } else {
                videos = new LinkedHashMap<>(GlobalVars.videos);
            }

            searchKeyWord = extras.getString("searchKeyWord");

            if (searchKeyWord != null && !searchKeyWord.isEmpty()) {

                loadSearchVideos();
            }

        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);

        }
    }

    /**
     * Matches the keyword as a case-insensitive substring of every title in GlobalVars.allVideos,
     * so "river" matches "Red River"; a card with a null title throws. The results become a
     * playlist, then the first menu page titled home, in any case, adds its container's playlists
     * and replaces categories.
     */
    public void loadSearchVideos() {

        List<VideoCard> searchedVideos = Stream.of(GlobalVars.allVideos)
                .filter(f -> f.getTitle().toLowerCase().contains(searchKeyWord.toLowerCase()))
                .collect(Collectors.toList());
        if (searchedVideos == null) {
            return;
        }

        searchedCategory = new PlayList();
        searchedCategory.setName("Search Results for " + searchKeyWord);
        // The search results become their own playlist entry, and findNextVideo checks it first.
        this.videos.put(searchedCategory, new ArrayList<>(searchedVideos));

        // Only the first home page is used; the loop breaks after it even when its container is
        // null.
        for (PageModel page : GlobalVars.menus.keySet()) {
            if (!page.getMenu_title().equalsIgnoreCase("home")) {
                continue;
            }
            PlayList container = GlobalFuncs.getContainer(page.getPage_id());
            if (container != null) {
                List<PlayList> containerCats = GlobalFuncs.getContainerCategories(container);
                List<PlayList> lookingFor = new ArrayList<>();
                lookingFor.add(container);
                lookingFor.addAll(containerCats);
                this.categories = new ArrayList<>(lookingFor);
                List<PlayList> containerCategories = GlobalFuncs.getCategoryContents(categories);
                videos.putAll(getPlaylistVideos(containerCategories));
            }
            break;
        }
    }

    /**
     * Loads the watermark when one is configured. A negative permanence value hides it at once, a
     * positive one hides it after that many milliseconds (5000 hides it after five seconds), and
     * zero or blank keeps it shown.
     */
    void loadWaterMark() {
        if (!hasValue(GlobalVars.graphics.getWatermark_image())) {
            return;
        }
        GlobalFuncs.loadImage(GlobalVars.graphics.getWatermark_image(), this, playerWaterMark);

        if (!checkString(GlobalVars.graphics.getWatermark_player_permanent()).isEmpty()) {
            int pos = Integer.parseInt(GlobalVars.graphics.getWatermark_player_permanent());
            if (pos < 0) {
                playerWaterMark.setVisibility(View.GONE);
            } else if (pos > 0) {
                final Handler handler = new Handler();
                handler.postDelayed(() -> playerWaterMark.setVisibility(View.GONE), pos);
            }
        }
    }

    /**
     * Playlist-to-cards map whose insertion order is the browsing order; findNextVideo reads it,
     * reorderVideoList replaces it, and refreshPlayerUi hands it to the PlayerVideos strip.
     */
    private LinkedHashMap<PlayList, List<VideoCard>> videos;


    /**
     * With carousels off it only parks the separator at the invisible position and returns, so the
     * subtitle button, up-next card and my-list icon are left as they are. Otherwise it shows
     * subtitles by caption presence, recomputes videoNext and the map order, updates the up-next
     * card and my-list icon, and installs a new PlayerVideos fragment.
     */
    public void refreshPlayerUi() {

        try {

            if (GlobalVars.graphics != null && !GlobalVars.graphics.isShow_carousels()) {
                controlVideoSeparator.setGuidelinePercent(controlsGLInvisible);
                return;
            }

            if (videoPlaying.getCaptions() != null && videoPlaying.getCaptions().size() > 0) {
                subtitles.setVisibility(View.VISIBLE);
            } else {
                subtitles.setVisibility(View.GONE);
            }


            this.findNextVideo();
            showNextVideo();


            if (PlayerUtils.inMyList(videoPlaying)) {
                myListBtn.setImageResource(R.drawable.ic_baseline_remove_circle_24);
            } else {
                myListBtn.setImageResource(R.drawable.ic_baseline_add_circle_24);
            }

            // Each refresh clears the old views and replaces the fragment, so the strip is rebuilt
            // from the current map order.
            playerVideos.removeAllViews();
            PlayerVideos playerVideoFragment = PlayerVideos.newInstance();
            playerVideoFragment.initVars(playBtn, pauseBtn, videos, pageModel, topControls, controlVideoSeparator);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.playerVideos, playerVideoFragment);
            transaction.commit();
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);

        }
    }

    /**
     * Moves five seconds forward only if the result stays within the duration, or back only if it
     * stays at or above 0; at 3000 ms a rewind does nothing rather than stopping at 0. With an
     * unknown duration, getDuration returns C.TIME_UNSET, which is negative, so forward never
     * seeks.
     */
    private void fastForwardRewind(boolean fastForward) {
        try {
            long player_Curr_Time = player.getCurrentPosition();
            long changeValue;

            if (fastForward) {
                changeValue = player_Curr_Time + PLAY_INCREMENT;

                if (changeValue <= player.getDuration())
                    player.seekTo((int) changeValue);
            } else {
                changeValue = player_Curr_Time - PLAY_INCREMENT;

                if (changeValue >= 0)
                    player.seekTo((int) changeValue);
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
    }


    /**
     * Gates playVideo. When the first parental-control entry's title is "18", a dialog offers to
     * go back, which finishes the activity, or to continue, which plays the video. Any other or
     * missing entry plays at once, and a null video reaches playVideo, which returns.
     */
    void showDisclaimer(VideoCard video) {
        try {
            if (video != null && video.getParental_control() != null && video.getParental_control().size() > 0) {
                ParentalControl parentalControl = video.getParental_control().get(0);

                if (parentalControl.getTitle() != null && parentalControl.getTitle().equals("18")) {
                    AlertDialogs.showOptionMessage(this,

                            "DISCLAIMER", getResources().getString(R.string.disclaimer), "Go back", "Continue",
                            () -> finish(),
                            () -> playVideo(video));
                } else {
                    this.playVideo(video);
                }

            } else {
                this.playVideo(video);
            }


        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
    }

    /**
     * Opens the dialog with a vertical list of every entry from the last setupEpg fetch, returning
     * without opening when none are loaded. The layout manager lays out an extra two screen
     * heights, and focus goes to the close button and then to the list.
     */
    void loadAllEpgData() {

        if (epgVideos.size() == 0) {
            return;
        }

        videoDetailsDialog.setVisibility(View.VISIBLE);
        View mainview = getLayoutInflater().inflate(R.layout.tv_player_all_epg, null, false);
        RecyclerView epgRV = mainview.findViewById(R.id.allEpgRV);
        View bottomView = mainview.findViewById(R.id.bottomEpgView);


        TvEpgList tvEpgList = new TvEpgList(this, this, pageModel, epgVideos, null, true);
        ExtraLayout layoutManager = new ExtraLayout(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this) * 2);
        epgRV.setLayoutManager(layoutManager);
        epgRV.setAdapter(tvEpgList);
        bottomView.setOnFocusChangeListener((view, b) -> {
            Log.e("hasFofucus", b + "");
        });
        dialogContainer.removeAllViews();
        exitDetailsDialog.requestFocus();
        dialogContainer.addView(mainview);
        epgRV.requestFocus();
    }


    @Override
    public void OnClickVideoLister(int position, View videoCard, VideoCard _video) {


    }


    /**
     * Selects what openCloseDialog puts in the shared dialog; none only records the play state.
     */
    private enum PlayerDialogs {
        none,
        subtitleDialog,
        videoDetails,
        epgDialog
    }


    /**
     * Builds a radio group with one button for the first English caption, if any, and an Off
     * button. The button for activeVideoCaption, else Off, is checked and focused.
     */
    void loadVideoSubtitlesDialog() {

        try {
            View videoCaptionsView = getLayoutInflater().inflate(R.layout.player_subtitles, null, false);
            LinearLayout subtitleList = videoCaptionsView.findViewById(R.id.subtitleList);

            View divider = videoCaptionsView.findViewById(R.id.subtitleDivider);
            divider.setBackgroundColor(textColor);

            if (videoPlaying.getCaptions() != null) {
                RadioGroup radioGroup = new RadioGroup(TVPlayerActivity.this);
                radioGroup.setFocusable(true);
                for (VideoCaption caption : videoPlaying.getCaptions()) {
                    if (caption.getSrclang().equals("en")) {
                        radioGroup.addView(subtitleBtn(caption));
                        break;
                    }
                }

                VideoCaption closeSubs = new VideoCaption();
                closeSubs.setLabel("Off");

                RadioButton radioButton = subtitleBtn(closeSubs);
                // subtitleBtn gives Off the id -1, since it is not in the caption list, so here it
                // gets the caption count instead, 3 for three captions, which no caption index can
                // equal.
                radioButton.setId(videoPlaying.getCaptions().size());
                radioGroup.addView(radioButton);

                radioGroup.setOrientation(RadioGroup.VERTICAL);

                subtitleList.addView(radioGroup);
                radioButton = (RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
                // The active caption's button has its list index as id; without such a button
                // Off stays checked.
                RadioButton activeButton = activeVideoCaption != null ? radioGroup.findViewById(videoPlaying.getCaptions().indexOf(activeVideoCaption)) : null;
                if (activeButton != null) {
                    radioButton = activeButton;
                }
                radioButton.setChecked(true);
                radioButton.requestFocus();
            }
            // The dialog's content is replaced only when the list received buttons.
            if (subtitleList.getChildCount() > 0) {
                dialogContainer.removeAllViews();
                dialogContainer.addView(videoCaptionsView);
            }

            videoDetailsDialog.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }
    }

    /**
     * Makes a focusable radio button whose id is the caption's index in the list. A click on Off,
     * whose id equals the caption count, clears activeVideoCaption and calls toggleSubtitles with
     * true; any other click selects that caption and calls it with false.
     */
    RadioButton subtitleBtn(VideoCaption caption) {
        RadioButton lang = new RadioButton(TVPlayerActivity.this);
        lang.setTransformationMethod(null);
        lang.setText(caption.getLabel());
        lang.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        lang.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        lang.setTextColor(textColor);
        lang.setFocusable(true);
        lang.setId(videoPlaying.getCaptions().indexOf(caption));

        lang.setOnFocusChangeListener((view, b) -> {
            if (b) {
                lang.setTextColor(hoverColor);
                lang.setHighlightColor(hoverColor);
            } else {
                lang.setTextColor(textColor);
                lang.setHighlightColor(textColor);
            }
        });

        lang.setOnClickListener(view -> {
            //change video caption
            if (lang.getId() == videoPlaying.getCaptions().size()) {//Off Caption
                PlayerUtils.toggleSubtitles(playerView, true);
                activeVideoCaption = null;
            } else {

                activeVideoCaption = videoPlaying.getCaptions().get(lang.getId());
                PlayerUtils.toggleSubtitles(playerView, false);
            }
        });

        return lang;
    }


    /**
     * Looks for the current card in the search-results playlist first, else in its own playlist
     * from DataOrganizer. The next card follows it in that list; past the end it is the first card
     * of the next playlist in map order, wrapping to the first. With A=[a1,a2] and B=[b1], playing
     * a2 gives b1 and marks A as just finished for reorderVideoList.
     */
    public void findNextVideo() {

        try {

            PlayList activeList = searchedCategory;
            int index = videoIndexInPlaylist(activeList);
            // -1 also results when no search was made, because searchedCategory is then null.
            if (index < 0) {
                activeList = DataOrganizer.getVideoPlaylist(videoPlaying);
                index = videoIndexInPlaylist(activeList);
            }

            List<VideoCard> activeListVideos = this.videos.get(activeList);
            List<PlayList> listNames = new ArrayList<>(this.videos.keySet());
            PlayList playlistPlaying = null;
            // If the playlist is not in the map, videoNext keeps its earlier value; if the card is
            // missing from a listed playlist, index -1 makes that list's first card next.
            if (activeListVideos != null) {

                int nextIndex = index + 1;
                if (nextIndex >= activeListVideos.size()) {
                    playlistPlaying = activeList;

                    final int indexOfCurrentPlaylist = listNames.indexOf(activeList);
                    int nextListIndex = indexOfCurrentPlaylist + 1;
                    if (nextListIndex >= listNames.size()) {
                        nextListIndex = 0;
                    }
                    activeList = listNames.get(nextListIndex);
                    nextIndex = 0;
                }
                this.videoNext = this.videos.get(activeList).get(nextIndex);
                this.reorderVideoList(activeList, videos.get(activeList), playlistPlaying);
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }

    }

    /**
     * Returns the position of the first card whose id equals videoPlaying's id, or -1 when the
     * list is null, absent from the map or lacks the card. A listed card with a null id throws.
     */
    public int videoIndexInPlaylist(PlayList list) {
        if (list != null) {
            List<VideoCard> allVideos = this.videos.get(list);
            if (allVideos != null) {
                for (VideoCard video : allVideos) {
                    if (video.getId().equals(TVPlayerActivity.videoPlaying.getId())) {
                        return allVideos.indexOf(video);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Rotates the active list so videoNext comes first and the cards before it go to the end:
     * [a,b,c,d] with next c becomes [c,d,a,b]. When a playlist has just finished, it and every
     * playlist before it move to the end of the map. The active playlist is then placed first.
     */
    public void reorderVideoList(PlayList activePlaylist, List<VideoCard> activeListVideos, PlayList nextPlayListPlaying) {
        final LinkedHashMap<PlayList, List<VideoCard>> newVideoList;
        // The list can be the app's own (videos copies GlobalVars.videos shallowly), so a copy is
        // rotated.
        activeListVideos = new ArrayList<>(activeListVideos);

        final int indexOfVideoNext = activeListVideos.indexOf(videoNext);
        // Index 1 drops the first card and appends videoPlaying: [a,b,c] with next b gives
        // [b,c,videoPlaying].
        if (indexOfVideoNext == 1) {
            activeListVideos.remove(0);
            activeListVideos.add(videoPlaying);
        } else {
            // An indexOfVideoNext of -1 makes subList throw. The exception propagates to
            // findNextVideo's catch block, leaving the order unchanged.
            final List<VideoCard> videosFromStart = new ArrayList<>(activeListVideos.subList(0, indexOfVideoNext));
            activeListVideos.removeAll(videosFromStart);
            activeListVideos.addAll(videosFromStart);
        }
        newVideoList = new LinkedHashMap<>(this.videos.size());
        // Non-null only when findNextVideo ran past the end of a list.
        if (nextPlayListPlaying != null) {

            List<PlayList> listNames = new ArrayList<>(this.videos.keySet());
            final int indexOfPlayListPlayed = listNames.indexOf(nextPlayListPlaying);
            // A finished playlist at index 0 alone moves to the end: [A,B,C] with A finished
            // becomes [B,C,A]. At index 1, A and B both move: [C,A,B].
            if (indexOfPlayListPlayed <= 0) {//First Item
                List<VideoCard> videosToMove = this.videos.get(nextPlayListPlaying);
                this.videos.remove(nextPlayListPlaying);
                this.videos.put(nextPlayListPlaying, videosToMove);
            } else {
                Map<PlayList, List<VideoCard>> videosMoveToEnd = new LinkedHashMap<>();
                for (int index = 0; index <= indexOfPlayListPlayed && indexOfPlayListPlayed < listNames.size(); index++) {
                    PlayList item = listNames.get(index);
                    videosMoveToEnd.put(item, this.videos.get(item));
                }
                for (PlayList endItem : videosMoveToEnd.keySet()) {
                    videos.remove(endItem);
                }
                videos.putAll(videosMoveToEnd);
            }
        }
        // The active playlist is removed and put first in a new map, followed by the rest in their
        // current order: active B over [A,C,B] gives [B,A,C].
        videos.remove(activePlaylist);
        newVideoList.put(activePlaylist, activeListVideos);
        newVideoList.putAll(videos);
        videos = newVideoList;
    }

    /**
     * -1 selects the first caption whose source language is "en", else index 0; any other value is
     * a direct index, and one out of range throws, is logged and returns null. A card with no
     * captions gives null.
     */
    VideoCaption getActiveVideoCaption(int captionLang) {
        try {
            if (videoPlaying.getCaptions() != null && !videoPlaying.getCaptions().isEmpty()) {
                if (captionLang == -1) {
                    for (VideoCaption caption : videoPlaying.getCaptions()) {
                        if (caption.getSrclang().equals("en")) {
                            return caption;
                        }
                    }
                    captionLang = 0;
                }
                return videoPlaying.getCaptions().get(captionLang);
            } else {
                return null;
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
            return null;
        }
    }

    /**
     * Replaces the default tints with the menu bar's hover and normal text colors when a menu bar
     * is loaded.
     */
    private void resolveColor() {


        if (GlobalVars.menuBar != null) {
            this.hoverColor = getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color_hover(), 0);
            getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color_selected(), 0);
            this.textColor = getColorWithOpacity(GlobalVars.menuBar.getMenu_text_color(), 0);
        }
    }

    /**
     * Called on CONTENT_PAUSE_REQUESTED, so the ad view fades out as an ad break begins.
     */
    private void hideApplovinAd() {
        // The view fades out over a second and is then hidden.
        applovinAdView.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                applovinAdView.setVisibility(View.GONE);
            }
        });
    }

    final Map<String, Boolean> adBreakTracks;
    Timer videoTimer, applovinTimer;
    final Handler applovinHandler;
    final public ArrayList<ImageButton> topButtons;
    int customPos;
    final int opacityLevel;

    // Initializes the Player
    @OptIn(markerClass = UnstableApi.class)
    private void initializePlayer() {
        // Tracks isAdPlaying and sends an analytics event per IMA event; after all ads complete or
        // a break fetch fails, it schedules the next break one pod length later.
        adEventListener = adEvent -> {
            switch (adEvent.getType()) {
                case COMPLETED:
                    isAdPlaying = false;
                    new AppAnalytics(GlobalVars.AD_COMPLETE, videoPlaying, pageModel).start();
                    break;
                case STARTED:
                    isAdPlaying = true;
                    playerView.hideController();
                    AppAnalytics analyticsStarted = new AppAnalytics(GlobalVars.AD_IMPRESSION, videoPlaying, pageModel);
                    analyticsStarted.start();
                    break;
                case ALL_ADS_COMPLETED:
                    AppAnalytics allCompleted = new AppAnalytics(GlobalVars.AD_BREAK_COMPLETED, videoPlaying, pageModel);
                    allCompleted.start();
                    isAdPlaying = false;
                    scheduleAds("ALL_ADS_COMPLETED");
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    hideApplovinAd();
                    AppAnalytics contentPauseRequested = new AppAnalytics(GlobalVars.PAUSE_VIDEO, videoPlaying, pageModel);
                    contentPauseRequested.start();

                    AppAnalytics cuePoint_started = new AppAnalytics(GlobalVars.AD_BREAK_STARTED, videoPlaying, pageModel);
                    cuePoint_started.start();
                    break;
                case CONTENT_RESUME_REQUESTED:
                    AppAnalytics resumeRequested = new AppAnalytics(GlobalVars.PLAY_VIDEO, videoPlaying, pageModel);
                    resumeRequested.start();
                    break;
                case AD_BREAK_FETCH_ERROR:
                    isAdPlaying = false;
                    AppAnalytics errorAds = new AppAnalytics(GlobalVars.AD_ERROR, videoPlaying, pageModel);
                    errorAds.start();
                    scheduleAds("AD_BREAK_FETCH_ERROR");
                    break;
                case AD_BREAK_STARTED:
                    new AppAnalytics(GlobalVars.AD_BREAK_STARTED, videoPlaying, pageModel).start();
                    break;
                default:

                    break;
            }
        };


        // Any ad error clears the ad flag and schedules another attempt after one pod length.
        adErrorListener = adErrorEvent -> {
            isAdPlaying = false;
            scheduleAds("AD_ERROR");
            Log.e("Error", "Ads", adErrorEvent.getError());
        };
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        // The arguments are a 50 s minimum and 50 s maximum buffer, 1.5 s buffered to start
        // playback, and 5 s to resume after a rebuffer.
        loadControlBuilder.setBufferDurationsMs(50_000, 50_000, 1_500, 5_000);

        // The provider reads the imaAdsLoader field when it is called, so building the loader
        // further down is enough, as long as it exists before an item with an ad tag is prepared.
        mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider(unusedAdTagUri -> imaAdsLoader)
                .setAdViewProvider(playerView);

        // A null geoData throws here; onStart catches and logs it, and no player is built.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this)
                .setInitialBitrateEstimate(GlobalVars.geoData.getCountryIsoCode())
                .build();
        //Build the player
        player = new ExoPlayer.Builder(this)
                .setLoadControl(loadControlBuilder.build())
                .setSeekBackIncrementMs(PLAY_INCREMENT)
                .setSeekForwardIncrementMs(PLAY_INCREMENT)
                .setMediaSourceFactory(mediaSourceFactory).build();
        TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder(this).setMaxVideoBitrate(MAX_BITRATE).setMinVideoBitrate(MIN_BITRATE).build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        // Create an ads loader.
        sdkFactory = ImaSdkFactory.getInstance();
        // With setPlayAdBeforeStartPosition(true), an ad scheduled before a continue-watching
        // start position is still played.
        imaAdsLoader = new ImaAdsLoader.Builder(this)
                .setAdEventListener(adEventListener)
                .setAdErrorListener(adErrorListener)
                .setPlayAdBeforeStartPosition(true)
                .build();
        imaAdsLoader.setPlayer(player);

        playerView.setPlayer(player);
        playbackStateListener = new PlaybackStateListener();
        player.addListener(playbackStateListener);
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

    }

    /**
     * Detaches and releases the player and the ads loader and sets player to null, which onResume
     * checks; a second call skips that block.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void releasePlayer() {

        try {
            if (player != null) {
                player.removeListener(playbackStateListener);
                playerView.setPlayer(null);
                player.release();
                imaAdsLoader.release();
                player = null;
            }
            if (mMediaSession != null) {
                mMediaSession.release();
            }
        } catch (Exception e) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), e);
        }

    }


    /**
     * Example: 4 Mbps gives (int) 2.8 = 2, so 2000000; 5 gives 3000000; 1 or 2 give the 100 kbps
     * floor; 6 and above give 5 Mbps.
     */
    private int calculateBitrate(int networkSpeedMbps) {
        // Map the network speed to a bitrate within the min and max bounds.
        if (networkSpeedMbps <= 2) {
            return MIN_BITRATE; // Set minimum bitrate for very low network speed
        } else if (networkSpeedMbps <= 5) {
            return (int) (networkSpeedMbps * 0.7) * 1_000_000; // 70% of the speed, truncated to whole Mbps
        } else {
            return MAX_BITRATE; // Set maximum bitrate for high network speed
        }
    }


    // Listener for player state changes
    private class PlaybackStateListener implements Player.Listener {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            // A play event goes out only once playback is past 0 or for live streams, so a
            // non-live item starting at 0 sends none; a pause always sends one.
            if (playWhenReady) {
                if (player.getCurrentPosition() > 0 || videoPlaying.isIs_live_streaming()) {
                    new AppAnalytics(GlobalVars.PLAY_VIDEO, videoPlaying, pageModel).start();
                }
            } else {
                new AppAnalytics(GlobalVars.PAUSE_VIDEO, videoPlaying, pageModel).start();
            }
        }

        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onPlaybackStateChanged(int playbackState) {

            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    break;
                case ExoPlayer.STATE_READY:

                    // READY also follows each rebuffer, so controls and EPG refresh every time,
                    // while the PAL start fires once per video through alreadyStarted.
                    updateControls(videoPlaying);
                    if (!alreadyStarted) {
                        TVPlayerActivity.this.customPos = 0;
                        palSdk.sendPlaybackStart();
                        alreadyStarted = true;
                    }

                    break;
                case ExoPlayer.STATE_ENDED:
                    // On the end it reports the end, tells PAL, deletes the continue-watching
                    // entry, reloads the current item, then moves to videoNext through the
                    // disclaimer check. With no next video, playVideo returns and the reloaded
                    // item stays loaded.
                    sendVideoEnd(GlobalVars.reasonVideoEnd.VIDEO_END, player.getCurrentPosition(), videoPlaying, pageModel);
                    palSdk.sendPlaybackEnd();
                    PlayerUtils.deleteCw(videoPlaying);
                    player.setMediaItem(PlayerUtils.buildMediaItem(videoPlaying, false));
                    showDisclaimer(videoNext);
                    break;
            }


        }


        //Reload video If Error is encountered...
        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onPlayerError(PlaybackException error) {
            logError(true, new Object() {
            }.getClass().getEnclosingMethod(), error);
            // On the first error tryHls plays the same video again. The error dialog appears
            // only once hasTriedHls is true, which tryHls sets and playVideo clears.
            if (!TVPlayerActivity.hasTriedHls) {
                tryHls();

            } else {
                // In a direct-channel build the first callback exits the process, otherwise it
                // resumes the player; the second moves to the next video. An end event follows
                // only if playback got past 0.
                if (GlobalFuncs.isPlayerDirectChannel()) {
                    ErrorDialogs.showVideoStreamError(TVPlayerActivity.this, () -> System.exit(1), () -> showDisclaimer(videoNext));
                } else {
                    ErrorDialogs.showVideoStreamError(TVPlayerActivity.this, () -> player.play(), () -> showDisclaimer(videoNext));
                }
                new AppAnalytics(GlobalVars.ERROR, videoPlaying, pageModel).start();
                if (player.getCurrentPosition() > 0) {
                    sendVideoEnd(GlobalVars.reasonVideoEnd.PLAYER_ERROR, player.getCurrentPosition(), videoPlaying, pageModel);
                }
            }
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {

        }


    }
}
