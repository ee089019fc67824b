/*
 * Shows an idle display that loads three channel graphics once, then swaps in a random video's
 * title and thumbnail on a main-thread timer that re-posts itself after each change. onCreate
 * stores this activity in TVHome's static screenSaverActivity field so TVHome can reach it.
 * onDestroy removes the pending callback, which ends the loop, and clears that field. Any user
 * interaction resets TVHome's idle countdown and closes this screen.
 */
package com.alnerix.westerntvmovieclassics.tv.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alnerix.westerntvmovieclassics.databinding.TvActivityScreenSaverBinding;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;

import java.util.Objects;
import java.util.Random;

/**
 * Full-screen saver TVHome opens after the idle time: the channel's background, logo and
 * watermark, with a random video every few seconds. Any key closes it.
 */
public class TVScreenSaver extends FragmentActivity {
    /**
     * Ten seconds between changes, because each showRandomVideo call posts the next one.
     */
    static final long VIDEO_CHANGE_MS = 10000;
    TvActivityScreenSaverBinding binding;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Random random = new Random();
    /**
     * Kept as one instance so that removeCallbacks in onDestroy matches what was posted; a new
     * method reference would not match.
     */
    private final Runnable showNextVideo = this::showRandomVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the try block, so TVHome holds this activity even if the setup below throws.
        TVHome.screenSaverActivity = this;
        try {
            binding = TvActivityScreenSaverBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            GlobalFuncs.loadImage(GlobalVars.graphics.getBackgroundImg(), this, binding.backgroundImg1);
            GlobalFuncs.loadImage(GlobalVars.graphics.getAppLogo(), this, binding.channelLogo);
            GlobalFuncs.loadImage(GlobalVars.graphics.getWatermark_image(), this, binding.waterMark);
            // The first call shows a video at once and starts the timed loop.
            showRandomVideo();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    void showRandomVideo() {
        // With no videos nothing is posted, so the loop never starts and only the static graphics
        // remain.
        if (GlobalVars.allVideos.isEmpty()) return;
        // With 5 videos nextInt(5) gives 0 to 4, and the same video can come up twice in a row.
        VideoCard video = GlobalVars.allVideos.get(random.nextInt(GlobalVars.allVideos.size()));
        binding.videoTitle.setText(video.getTitle());
        // The alpha is reset to zero before loading, so each new thumbnail fades in over 1.5 s
        // instead of appearing at the previous full opacity.
        binding.backgroundImg2.setAlpha(0f);
        GlobalFuncs.loadImage(video.getThumbnail(), this, binding.backgroundImg2);
        binding.backgroundImg2.animate().alpha(1f).setDuration(1500).start();
        handler.postDelayed(showNextVideo, VIDEO_CHANGE_MS);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // A key here counts as activity in TVHome, as in TVHome.onUserInteraction: stopHandler
        // cancels the pending start (and finishes this screen), startHandler re-arms the countdown.
        TVHome.stopHandler();
        TVHome.startHandler();
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(showNextVideo);
        // The field is cleared only if it still points here, so a newer screen saver that
        // registered in its own onCreate is kept.
        if (TVHome.screenSaverActivity == this)
            TVHome.screenSaverActivity = null;
        super.onDestroy();
    }
}
