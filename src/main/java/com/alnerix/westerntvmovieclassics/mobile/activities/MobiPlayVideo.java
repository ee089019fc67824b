/*
 * Runs a full player screen for one VideoCard handed over in the intent extras: it plays the card
 * in ExoPlayer with an IMA ads loader, or sends its stream to a connected Connect SDK device, and
 * shows its details, a My List toggle and tabs of related videos. onCreate wires the views, builds
 * the player and then calls playVideo. playVideo either asks where to play or goes to PALSdk, and
 * loadVideo (public) installs the media and refreshes details, lists and tabs. The fields
 * videoPlaying, playList and videoCards are shared by every step, and the static isAdPlaying is
 * read outside this class. The player listener sends analytics beacons and moves on to the next
 * card when a video ends.
 */
package com.alnerix.westerntvmovieclassics.mobile.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.MobiPlayerControlsBinding;
import com.alnerix.westerntvmovieclassics.databinding.MobileActivityPlayVideoBinding;
import com.alnerix.westerntvmovieclassics.databinding.PlayCastDialogBinding;
import com.alnerix.westerntvmovieclassics.mobile.adapters.PlayerVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.fragments.RelatedVideos;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PALSdk;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Mobile player: plays a video (PAL nonce first, IMA ads when the video shows ads), lists its
 * related videos or EPG in tabs below it, and can hand it to a connected TV. Landscape is full
 * screen; rotation is handled here, so the activity must not be recreated on it.
 */
@OptIn(markerClass = UnstableApi.class)
public class MobiPlayVideo extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances; it is set on an ad start and cleared on ad
     * completion, ad errors, each loadVideo and onDestroy, so a stale true cannot block
     * related-list clicks in a later player.
     */
    public static boolean isAdPlaying;
    /**
     * The related list of the tabs, set by RelatedVideos when it builds it.
     */
    public SearchableVideosAdapter videoListOnPortrait;
    /**
     * Changes only in loadVideo, so while a nonce request or the where-to-play dialog is pending
     * it still holds the previous card, which endVideo reports.
     */
    public VideoCard videoPlaying;
    /**
     * Null until a cast launch succeeds and again after disconnecting; setCastPlaying does nothing
     * while it is null.
     */
    MediaControl castMediaControl;

    /**
     * In milliseconds, so each forward or back button moves the player 10 s.
     */
    final int SEEK_INCREMENT = 10000;
    MobileActivityPlayVideoBinding binding;
    MobiPlayerControlsBinding controls;
    ExoPlayer player;
    ImaAdsLoader imaAdsLoader;
    PALSdk palSdk;
    PlayList playList;
    PageModel pageModel;
    /**
     * Next/previous and the full-screen list go through these videos.
     */
    List<VideoCard> videoCards;
    PagesAdapter pagesAdapter;
    /**
     * Cleared on each local load, so only the first STATE_READY of each video calls
     * palSdk.sendPlaybackStart; later rebuffering that returns to READY does not repeat it.
     */
    boolean alreadyStarted;
    boolean subtitlesOn = true;
    /**
     * Captured from the layout before configOrientation first runs, because landscape overwrites
     * the holder's height with MATCH_PARENT and portrait needs this value back.
     */
    int portraitPlayerHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MobileActivityPlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The PlayerView inflates its controller layout, mobi_player_controls, itself.
        controls = MobiPlayerControlsBinding.bind(binding.mobilePlayerView.findViewById(R.id.slidingLayout));

        // Put by MobileUtils.playVideo; "videoPlaying" and "videoCards" are always there.
        Bundle extras = getIntent().getExtras();
        videoPlaying = extras.getParcelable("videoPlaying");
        videoCards = extras.getParcelableArrayList("videoCards");
        // May be null; loadVideo then treats the playlist as changed and asks DataOrganizer for
        // one.
        playList = (PlayList) extras.getSerializable("playList");
        pageModel = extras.getParcelable("pageModel");

        setSupportActionBar(binding.playerToolbar);
        // requireNonNull makes a missing action bar fail here at once rather than later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        FontStyles.setFontArimoBold(-1, this, binding.videoTitle, true);
        FontStyles.setFontArimoBold(-1, this, binding.videoDescription, false);

        // The short description opens the full-text overlay; back or the exit button closes it.
        binding.videoDescription.setOnClickListener(v -> binding.moreDescription.setVisibility(View.VISIBLE));
        binding.exitMoreDetails.setOnClickListener(v -> binding.moreDescription.setVisibility(View.GONE));
        binding.pMyListHolder.setOnClickListener(v -> toggleMyList());
        binding.castPlay.setOnClickListener(v -> setCastPlaying(true));
        binding.castPause.setOnClickListener(v -> setCastPlaying(false));

        // Play/pause is exo_play_pause, which the controller runs itself.
        controls.exoPlay.setVisibility(View.GONE);
        // Next and previous wrap round the list; with an empty list nextVideo returns null, and
        // switchVideo ignores it.
        controls.customExoNext.setOnClickListener(v -> switchVideo(nextVideo(1), GlobalVars.reasonVideoEnd.VIDEO_NEXT));
        controls.customExoPrev.setOnClickListener(v -> switchVideo(nextVideo(-1), GlobalVars.reasonVideoEnd.VIDEO_PREV));
        // The main button and its three arrow images all seek in the same direction.
        for (View view : new View[]{controls.fForward, controls.ff1, controls.ff2, controls.ff3}) {
            view.setOnClickListener(v -> seek(true));
        }
        for (View view : new View[]{controls.fRewind, controls.r1, controls.r2, controls.r3}) {
            view.setOnClickListener(v -> seek(false));
        }
        // Only the requested orientation changes here; the layout follows in
        // onConfigurationChanged, and SENSOR_LANDSCAPE accepts either landscape side.
        controls.fullScreenControl.setOnClickListener(v -> setRequestedOrientation(isFullScreen()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
        controls.onFullScreenRelatedVideos.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        pagesAdapter = new PagesAdapter();
        binding.viewPager.setAdapter(pagesAdapter);
        // The mediator reads titles by tab position, so PagesAdapter must keep titles in step with
        // pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(pagesAdapter.titles.get(position))).attach();

        portraitPlayerHeight = binding.playersHolder.getLayoutParams().height;
        configOrientation(getResources().getConfiguration().orientation);
        // The cast overlay stays hidden until a cast launch reports success.
        showCastViews(false);

        // PALSdk and the player must exist before playVideo, whose paths end in loadVideo using
        // both.
        palSdk = new PALSdk(this);
        initializePlayer();
        ApplovinSDK.applovinPlayerBannerAd(this, binding.maxBannerAdHolder, GlobalVars.AdPoints.on_content_play);
        playVideo(videoPlaying);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppAnalytics.trackScreens(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume only tracks the screen, so playback stays paused until it is restarted from the
        // controls.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs first because it reads the player's position, which is gone once the player is
        // released.
        endVideo(GlobalVars.reasonVideoEnd.BACK_CLICK);
        // The listener is detached before release so that no callback of this activity runs on the
        // released player.
        player.removeListener(playerListener);
        binding.mobilePlayerView.setPlayer(null);
        imaAdsLoader.release();
        player.release();
        // Clears the shared flag so that a later player does not start with ad-blocked clicks.
        isAdPlaying = false;
    }

    @Override
    public void onBackPressed() {
        // An open overlay closes first, then full screen ends, and only then the player.
        if (binding.dialogHolder.getVisibility() == View.VISIBLE) {
            binding.dialogHolder.setVisibility(View.GONE);
        } else if (binding.moreDescription.getVisibility() == View.VISIBLE) {
            binding.moreDescription.setVisibility(View.GONE);
        } else if (isFullScreen()) {
            // In landscape, back only asks for portrait, and the activity stays open.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout first, then details, because the My List holder's visibility depends on the new
        // orientation.
        configOrientation(newConfig.orientation);
        setPlayingVideoDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.player_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captions can be switched only when the video has some.
        menu.findItem(R.id.mobiSubtitle)
                .setVisible(GlobalFuncs.buildSubtitleConfig(videoPlaying) != null)
                .setIcon(subtitlesOn ? R.drawable.ic_baseline_closed_caption_on_24 : R.drawable.ic_baseline_closed_caption_disabled_24);
        // The cast icon follows the global connected device, which this screen and other code can
        // set.
        menu.findItem(R.id.media_route_menu_item)
                .setIcon(GlobalVars.mDevice != null ? R.drawable.baseline_cast_connected_24 : R.drawable.baseline_cast_24);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes through the same steps as back, so it closes overlays and leaves
            // full screen first.
            onBackPressed();
        } else if (id == R.id.shareVideo) {
            shareVideo();
        } else if (id == R.id.mobiSubtitle) {
            subtitlesOn = !subtitlesOn;
            PlayerUtils.toggleSubtitles(binding.mobilePlayerView, !subtitlesOn);
            // Rebuilds the menu so that the caption icon shows the new state.
            invalidateOptionsMenu();
        } else if (id == R.id.media_route_menu_item) {
            selectCastDevice();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void initializePlayer() {
        // Ad events drive the flag and the beacons; an ad error clears the flag so related-list
        // clicks work again.
        imaAdsLoader = new ImaAdsLoader.Builder(this)
                .setAdEventListener(this::onAdEvent)
                .setAdErrorListener(adErrorEvent -> {
                    isAdPlaying = false;
                    Log.e("Error", "Ads", adErrorEvent.getError());
                })
                .build();
        // Any media item with an ad configuration gets the single IMA loader, and its ad UI is
        // drawn over the PlayerView.
        MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                .setAdsLoaderProvider(adsConfiguration -> imaAdsLoader)
                .setAdViewProvider(binding.mobilePlayerView);
        player = new ExoPlayer.Builder(this)
                .setSeekBackIncrementMs(SEEK_INCREMENT)
                .setSeekForwardIncrementMs(SEEK_INCREMENT)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        // The ads loader must know the player before media with an ad tag is prepared.
        imaAdsLoader.setPlayer(player);
        player.addListener(playerListener);

        binding.mobilePlayerView.setPlayer(player);
        // Controls stay hidden during ads, so the viewer cannot skip or seek while one plays.
        binding.mobilePlayerView.setControllerHideDuringAds(true);
        binding.mobilePlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        PlayerUtils.configureSubtitleView(binding.mobilePlayerView);
    }

    /**
     * Starts a video: while a TV is connected the viewer picks where, otherwise a PAL nonce is
     * asked for first and PALSdk then calls loadVideo.
     */
    private void playVideo(VideoCard videoCard) {
        // Reached with null when nextVideo finds no cards, for example when a video ends with an
        // empty list; nothing further plays then.
        if (videoCard == null) {
            return;
        }
        if (!GlobalFuncs.hasValue(videoCard.getContentSessionID())) {
            // The session id is set once per card, as the current epoch time in milliseconds as
            // text; a card that already has one keeps it.
            videoCard.setContentSessionID(String.valueOf(new Date().getTime()));
        }
        // Read afresh: the card may have been watched to the end since its position was set.
        videoCard.setCwPos(0);
        PlayerUtils.cwVideoConfig(videoCard);

        if (GlobalVars.mDevice != null) {
            // With a TV connected, the TV choice starts from the continue-watching position, and
            // the device choice goes through the nonce path as usual.
            askWhereToPlay(() -> loadVideo(videoCard, videoCard.getCwPos(), true), () -> palSdk.generateAdNonce(videoCard));
        } else {
            palSdk.generateAdNonce(videoCard);
        }
    }

    /**
     * Plays videoCard from positionMs, or from its continue-watching position when that is 0; on
     * the connected TV when onCastDevice is true.
     */
    public void loadVideo(VideoCard videoCard, long positionMs, boolean onCastDevice) {
        // Any exception is logged and swallowed, so a failure part-way can leave the screen partly
        // updated.
        try {
            isAdPlaying = false;
            videoPlaying = videoCard;
            // The playlist is changed when it is null, has no ids, or lacks the card, e.g. ids [a,
            // b] and card c: the playlist is fetched for c.
            boolean playListChanged = playList == null || playList.getItemIds() == null
                    || !Arrays.asList(playList.getItemIds()).contains(videoCard.getId());
            if (playListChanged) {
                playList = DataOrganizer.getVideoPlaylist(videoCard);
            }
            // Hides an error message left from the previous video.
            binding.playerMsg.setVisibility(View.GONE);

            if (onCastDevice) {
                // Pausing keeps the local player from playing behind the TV.
                player.pause();
                castVideo(videoCard, positionMs);
            } else {
                showCastViews(false);
                if (videoCard.isShow_ads()) {
                    // The ad-request beacon goes out before prepare, which starts the IMA request.
                    beacon(GlobalVars.AD_REQUEST);
                }
                MediaItem mediaItem = PlayerUtils.buildMediaItem(videoCard, false);
                // A live stream starts at its live edge.
                if (videoCard.isIs_live_streaming()) {
                    player.setMediaItem(mediaItem);
                } else {
                    // An explicit positive position wins; 0 falls back to the card's
                    // continue-watching position, e.g. positionMs 0 and cwPos 120000 starts at
                    // 2:00.
                    player.setMediaItem(mediaItem, positionMs > 0 ? positionMs : videoCard.getCwPos());
                }
                player.prepare();
                player.setPlayWhenReady(true);
                // Reset after prepare so that the next STATE_READY counts as this video's start.
                alreadyStarted = false;
            }

            setPlayingVideoDetails();
            // A new adapter for each load marks the current card; taps are ignored while an ad
            // plays.
            controls.onFullScreenRelatedVideos.setAdapter(new PlayerVideosAdapter(this, (position, view, card) -> {
                if (!isAdPlaying) {
                    selectVideo(card);
                }
            }, videoCards, true, R.layout.mobi_video_card_multiple, videoCard));

            // A live video's EPG is fetched again; otherwise the list is rebuilt only for another
            // playlist.
            if (playListChanged || videoListOnPortrait == null || videoCard.isIs_live_streaming()) {
                loadPages();
            } else {
                // Only the highlight moves; indexOf gives -1 when the card is not in that list.
                videoListOnPortrait.selectedVideo = indexOf(videoListOnPortrait.videoCards, videoCard);
                videoListOnPortrait.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The anonymous class lets getEnclosingMethod name this method in the log.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Plays a video picked from a related list instead of the playing one.
     */
    public void selectVideo(VideoCard videoCard) {
        switchVideo(videoCard, GlobalVars.reasonVideoEnd.SELECT_DIFF_VIDEO);
    }

    /**
     * Shows the playing video's details and My List state, and the controls that fit it.
     */
    public void setPlayingVideoDetails() {
        boolean live = videoPlaying.isIs_live_streaming();
        // The toolbar prefers the playlist name and falls back to the card's own playlist name.
        binding.toolbarTitle.setText(playList != null ? playList.getName() : videoPlaying.getPlaylistName());
        binding.videoTitle.setText(videoPlaying.getTitle());
        binding.videoDescription.setText(videoPlaying.getDescription());
        binding.moreDescriptionTxt.setText(videoPlaying.getDescription());
        GlobalFuncs.showVideoStatistics(this, videoPlaying, binding.videoStatistics);

        // My List shows only in portrait and only when the feature is enabled globally.
        binding.pMyListHolder.setVisibility(GlobalVars.myListEnabled && !isFullScreen() ? View.VISIBLE : View.GONE);
        boolean inMyList = PlayerUtils.inMyList(videoPlaying);
        binding.pListText.setText(inMyList ? R.string.remove_from_list : R.string.add_to_list);
        binding.pListIcon.setImageResource(inMyList ? R.drawable.baseline_playlist_remove_24 : R.drawable.baseline_playlist_add_24);

        controls.liveVideoView.setVisibility(live ? View.VISIBLE : View.GONE);
        controls.videoTimingContainer.setVisibility(live ? View.GONE : View.VISIBLE);
        controls.exoProgress.setVisibility(live ? View.GONE : View.VISIBLE);
        controls.fForward.setVisibility(live ? View.GONE : View.VISIBLE);
        controls.fRewind.setVisibility(live ? View.GONE : View.VISIBLE);
        // With fewer than two cards, next and previous turn INVISIBLE, keeping their space so the
        // controls do not shift.
        int navigation = videoCards.size() > 1 ? View.VISIBLE : View.INVISIBLE;
        controls.customExoNext.setVisibility(navigation);
        controls.customExoPrev.setVisibility(navigation);
        // The menu is rebuilt because caption availability depends on the new card.
        invalidateOptionsMenu();
    }

    private void switchVideo(VideoCard videoCard, GlobalVars.reasonVideoEnd reason) {
        if (videoCard == null) {
            return;
        }
        // The old video must be reported before playVideo, since loadVideo later replaces
        // videoPlaying.
        endVideo(reason);
        playVideo(videoCard);
    }

    /**
     * Reports the end and keeps the position for continue watching / recently watched.
     */
    private void endVideo(GlobalVars.reasonVideoEnd reason) {
        // During a cast the local player is paused, so this reports the local position, not the
        // TV's.
        PlayerUtils.sendVideoEnd(reason, player.getCurrentPosition(), videoPlaying, pageModel);
        palSdk.sendPlaybackEnd();
    }

    /**
     * The video step places from the playing one in videoCards, wrapping round; the first one when
     * the playing video is not in the list.
     */
    private VideoCard nextVideo(int step) {
        if (videoCards.isEmpty()) {
            return null;
        }
        int index = indexOf(videoCards, videoPlaying);
        // Example with 5 cards: index 4 and step 1 gives floorMod(5, 5) = 0, and index 0 and step
        // -1 gives floorMod(-1, 5) = 4; a card not in the list gives 0 for any step.
        return videoCards.get(index < 0 ? 0 : Math.floorMod(index + step, videoCards.size()));
    }

    private static int indexOf(List<VideoCard> videos, VideoCard videoCard) {
        for (int i = 0; i < videos.size(); i++) {
            // Cards match by id, not by reference, and the first match wins.
            if (videos.get(i).getId().equals(videoCard.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void toggleMyList() {
        if (PlayerUtils.inMyList(videoPlaying)) {
            PlayerUtils.deleteFromMyList(videoPlaying);
            GlobalFuncs.toast(this, "Removed from List");
        } else {
            PlayerUtils.addToMyList(videoPlaying);
            GlobalFuncs.toast(this, "Added to List");
        }
        // Refreshes the label and icon to the new My List state.
        setPlayingVideoDetails();
    }

    private void seek(boolean forward) {
        if (forward) {
            player.seekForward();
        } else {
            player.seekBack();
        }
        // The three arrows light up one after the other.
        ImageButton[] arrows = forward
                ? new ImageButton[]{controls.ff1, controls.ff2, controls.ff3}
                : new ImageButton[]{controls.r1, controls.r2, controls.r3};
        // Arrow i drops to 30 % opacity and fades back over 100 ms after i × 100 ms, so the three
        // arrows light up at 0, 100 and 200 ms.
        for (int i = 0; i < arrows.length; i++) {
            arrows[i].setAlpha(0.3f);
            arrows[i].animate().alpha(1f).setStartDelay(i * 100L).setDuration(100);
        }
    }

    private boolean isFullScreen() {
        // Full screen is simply landscape; no separate flag is kept.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * In landscape only the player shows, with the related videos inside its controls.
     */
    void configOrientation(int orientation) {
        boolean fullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
        int portraitOnly = fullScreen ? View.GONE : View.VISIBLE;
        binding.playerToolbarHolder.setVisibility(portraitOnly);
        binding.playerDetails.setVisibility(portraitOnly);
        binding.otherVideosPort.setVisibility(portraitOnly);
        controls.onFullScreenRelatedVideos.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        // The full-screen button's icon shows the action a tap will take.
        controls.fullScreenControl.setImageResource(fullScreen ? R.drawable.video_fullscreen_exit : R.drawable.video_full_screen);

        ViewGroup.LayoutParams params = binding.playersHolder.getLayoutParams();
        // Landscape fills the screen; portrait restores the height captured in onCreate.
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : portraitPlayerHeight;
        binding.playersHolder.setLayoutParams(params);

        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (fullScreen) {
            // System bars are hidden in landscape and shown again in portrait.
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Fills the tabs: the related videos, after the EPG for a live video that has one.
     */
    private void loadPages() {
        // Nulled so that loadVideo keeps rebuilding the tabs until RelatedVideos sets the related
        // list again.
        videoListOnPortrait = null;
        Bundle related = new Bundle();
        related.putParcelable("videoPlaying", videoPlaying);
        related.putSerializable("playList", playList);
        related.putParcelable("pageModel", pageModel);

        // Captured so that the callback can tell whether another video was loaded in the meantime.
        VideoCard video = videoPlaying;
        if (!video.isIs_live_streaming()) {
            // Non-live videos get only the related tab, at once.
            pagesAdapter.setPages(related, null);
            return;
        }
        // The EPG comes from the network.
        GlobalFuncs.runOnNewThread(() -> {
            List<VideoCard> epg = PlayerUtils.getEpgData(video);
            runOnUiThread(() -> {
                // The result is dropped when videoPlaying no longer refers to the same card object
                // or the activity is gone, so a slow fetch cannot replace newer tabs.
                if (video != videoPlaying || isDestroyed()) {
                    return;
                }
                Bundle epgPage = null;
                // The EPG tab appears only when entries came back; it copies the related arguments
                // and adds isEpg and the entries as videoCards.
                if (!epg.isEmpty()) {
                    epgPage = new Bundle(related);
                    epgPage.putBoolean("isEpg", true);
                    epgPage.putParcelableArrayList("videoCards", new ArrayList<>(epg));
                }
                pagesAdapter.setPages(related, epgPage);
            });
        });
    }

    private void shareVideo() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, videoPlaying.getTitle());
        // The shared text is the title, a newline, then the stream URL.
        share.putExtra(Intent.EXTRA_TEXT, videoPlaying.getTitle() + "\n" + videoPlaying.getStreamURL());
        startActivity(Intent.createChooser(share, getString(R.string.sharing)));
    }

    /**
     * The cast button disconnects the connected TV, or lists the TVs discovery found.
     */
    private void selectCastDevice() {
        // With a device connected, the cast button disconnects it, clears the global and the
        // control, shows the local player again and resumes it.
        if (GlobalVars.mDevice != null) {
            GlobalVars.mDevice.disconnect();
            GlobalVars.mDevice = null;
            castMediaControl = null;
            showCastViews(false);
            player.play();
            invalidateOptionsMenu();
            return;
        }

        // The devices are copied into a list so that the dialog's index picks the device matching
        // each name.
        List<ConnectableDevice> devices = new ArrayList<>(DiscoveryManager.getInstance().getCompatibleDevices().values());
        if (devices.isEmpty()) {
            GlobalFuncs.toast(this, "No TV found");
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getFriendlyName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.cast)
                .setItems(names, (dialog, which) -> {
                    GlobalVars.mDevice = devices.get(which);
                    GlobalVars.mDevice.connect();
                    invalidateOptionsMenu();
                    // Passing null for the device choice means choosing this device only closes
                    // the dialog; the TV choice casts from the current local position.
                    askWhereToPlay(() -> loadVideo(videoPlaying, player.getCurrentPosition(), true), null);
                })
                .show();
    }

    /**
     * The play_cast_dialog choice: on the connected TV or on this device (onDevice may be null).
     */
    private void askWhereToPlay(Runnable onCast, Runnable onDevice) {
        PlayCastDialogBinding castDialog = PlayCastDialogBinding.inflate(getLayoutInflater());
        // Not cancelable, so the dialog closes only through one of its two choices.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(castDialog.getRoot())
                .setCancelable(false)
                .create();
        castDialog.castPlayHolder.setOnClickListener(v -> {
            dialog.dismiss();
            onCast.run();
        });
        castDialog.devicePlayHolder.setOnClickListener(v -> {
            dialog.dismiss();
            if (onDevice != null) {
                onDevice.run();
            }
        });
        dialog.show();
    }

    private void castVideo(VideoCard videoCard, long positionMs) {
        // The type comes from the URL's ending, e.g. ".../a.m3u8" is sent as HLS, while
        // ".../a.m3u8?t=1" does not end in m3u8 and goes as MP4.
        String mimeType = videoCard.getStreamURL().endsWith("m3u8") ? MimeTypes.APPLICATION_M3U8 : MimeTypes.VIDEO_MP4;
        GlobalVars.mDevice.getCapability(MediaPlayer.class).playMedia(videoCard.getStreamURL(), mimeType,
                videoCard.getTitle(), videoCard.getDescription(), videoCard.getThumbnail(), false,
                new MediaPlayer.LaunchListener() {
                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                        castMediaControl = object.mediaControl;
                        // A seek is sent only for a positive start position; otherwise the TV
                        // starts from its own beginning.
                        if (positionMs > 0) {
                            castMediaControl.seek(positionMs, null);
                        }
                        // View changes are posted to the main thread because this callback comes
                        // from the cast library.
                        runOnUiThread(() -> showCastViews(true));
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        Log.d("MobiPlayVideo", "Play media failure: " + error);
                        runOnUiThread(() -> {
                            GlobalFuncs.toast(MobiPlayVideo.this, "The video could not be played on the TV");
                            // On failure the local player is shown again and resumed, so playback
                            // goes on here.
                            showCastViews(false);
                            player.play();
                        });
                    }
                });
    }

    private void showCastViews(boolean casting) {
        int castVisibility = casting ? View.VISIBLE : View.GONE;
        binding.castThumbnail.setVisibility(castVisibility);
        binding.castMsg.setVisibility(castVisibility);
        binding.castPlayPauseHolder.setVisibility(castVisibility);
        // INVISIBLE keeps the player's space, so the overlay sits in the same area.
        binding.mobilePlayerView.setVisibility(casting ? View.INVISIBLE : View.VISIBLE);
        if (casting) {
            GlobalFuncs.loadImage(videoPlaying.getThumbnail(), this, binding.castThumbnail);
            binding.castMsg.setText("Playing on " + GlobalVars.mDevice.getFriendlyName());
            // A fresh cast is playing, so only pause is offered.
            binding.castPlay.setVisibility(View.GONE);
            binding.castPause.setVisibility(View.VISIBLE);
        }
    }

    private void setCastPlaying(boolean playing) {
        if (castMediaControl == null) {
            return;
        }
        if (playing) {
            castMediaControl.play(null);
        } else {
            castMediaControl.pause(null);
        }
        // The buttons swap to offer the opposite action to the one just sent.
        binding.castPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.castPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private void onAdEvent(AdEvent adEvent) {
        // isAdPlaying is read by PlayerVideosAdapter and by the player's banner too.
        switch (adEvent.getType()) {
            // Only STARTED sets the flag; COMPLETED, ALL_ADS_COMPLETED and AD_BREAK_FETCH_ERROR
            // clear it, and the other handled types only send beacons.
            case STARTED:
                isAdPlaying = true;
                beacon(GlobalVars.AD_IMPRESSION);
                break;
            case COMPLETED:
                isAdPlaying = false;
                beacon(GlobalVars.AD_COMPLETE);
                break;
            case ALL_ADS_COMPLETED:
                isAdPlaying = false;
                beacon(GlobalVars.AD_BREAK_COMPLETED);
                break;
            case AD_BREAK_STARTED:
                beacon(GlobalVars.AD_BREAK_STARTED);
                break;
            case CONTENT_PAUSE_REQUESTED:
                beacon(GlobalVars.PAUSE_VIDEO);
                break;
            case CONTENT_RESUME_REQUESTED:
                beacon(GlobalVars.PLAY_VIDEO);
                break;
            case AD_BREAK_FETCH_ERROR:
                isAdPlaying = false;
                beacon(GlobalVars.AD_ERROR);
                break;
            default:
                break;
        }
    }

    private void beacon(String eventId) {
        // Each event builds a new AppAnalytics for the current card and page and starts it.
        new AppAnalytics(eventId, videoPlaying, pageModel).start();
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // The first start of a video on demand is not reported as a resume.
            if (!playWhenReady) {
                beacon(GlobalVars.PAUSE_VIDEO);
            } else if (player.getCurrentPosition() > 0 || videoPlaying.isIs_live_streaming()) {
                beacon(GlobalVars.PLAY_VIDEO);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY && !alreadyStarted) {
                alreadyStarted = true;
                palSdk.sendPlaybackStart();
            } else if (playbackState == Player.STATE_ENDED) {
                // Reports the end, drops the continue-watching entry so the card will not resume
                // at its end, then plays the next card, wrapping round.
                endVideo(GlobalVars.reasonVideoEnd.VIDEO_END);
                PlayerUtils.deleteCw(videoPlaying);
                playVideo(nextVideo(1));
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), error);
            binding.playerMsg.setText(R.string.video_stream_error);
            binding.playerMsg.setVisibility(View.VISIBLE);
            beacon(GlobalVars.ERROR);
            // A video-end record is sent only if some of the video had played.
            if (player.getCurrentPosition() > 0) {
                PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.PLAYER_ERROR, player.getCurrentPosition(), videoPlaying, pageModel);
            }
        }
    };

    /**
     * The RelatedVideos tabs. setPages replaces every page under new item ids, so the old
     * fragments are dropped.
     */
    private class PagesAdapter extends FragmentStateAdapter {
        /**
         * These two lists run in parallel, with one title per page at the same index.
         */
        final List<Bundle> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        /**
         * Raised by each setPages, which makes all earlier item ids stale.
         */
        long generation;

        PagesAdapter() {
            super(MobiPlayVideo.this);
        }

        void setPages(Bundle related, Bundle epg) {
            pages.clear();
            titles.clear();
            if (epg != null) {
                pages.add(epg);
                // The EPG page goes first, so it is tab 0 under the live title.
                titles.add(getString(R.string.live));
            }
            pages.add(related);
            titles.add(getString(R.string.relatedVideos));
            generation++;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return RelatedVideos.newInstance(pages.get(position));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public long getItemId(int position) {
            // Each id packs generation and position, e.g. generation 3 gives ids 30 and 31; this
            // holds while there are fewer than 10 pages, and setPages adds at most 2.
            return generation * 10 + position;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Example with generation 4: id 31 gives 31 / 10 = 3, so its old fragment is removed;
            // with generation 3 and one page, 31 % 10 = 1 is not below 1, so it is removed too.
            return itemId / 10 == generation && itemId % 10 < pages.size();
        }
    }
}
