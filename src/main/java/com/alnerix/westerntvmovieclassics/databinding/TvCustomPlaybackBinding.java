/*
 * Gives typed access to every view of the playback layout: ImageButtons, TextViews, a Media3
 * DefaultTimeBar, nested ConstraintLayouts and LinearLayouts, a FrameLayout, and a Barrier and
 * Guideline. inflate builds the tree and hands it to bind, which looks up 34 children by id in a
 * fixed order and throws on the first one absent, so a constructed binding never holds a null
 * field. The root ConstraintLayout is held twice, as rootView for getRoot and as the public
 * customPlayback. Callers keep the instance and read its public fields; it has no other state.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvCustomPlaybackBinding implements ViewBinding {
  /**
   * Same object as customPlayback; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton allEpgVideos;

  /**
   * A ConstraintLayout Barrier draws nothing and only places other views, yet bind still requires
   * it like any visible child.
   */
  @NonNull
  public final Barrier barrier2;

  /**
   * Like barrier2, a helper that only positions views, still required by bind.
   */
  @NonNull
  public final Guideline controlVideoSeparator;

  /**
   * The root view itself, not a child; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout customPlayback;

  @NonNull
  public final ConstraintLayout epgDetailsInner;

  @NonNull
  public final TextView epgNext;

  @NonNull
  public final TextView epgNextTime;

  @NonNull
  public final TextView epgNextTitle;

  @NonNull
  public final TextView epgNow;

  @NonNull
  public final TextView epgTime;

  @NonNull
  public final TextView epgTitle;

  /**
   * Fields starting with exo come from ids written with underscores, for example R.id.exo_duration
   * becomes exoDuration; every other field has the same spelling as its id.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * The view under R.id.exo_progress must be a DefaultTimeBar or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout liveVideoView;

  @NonNull
  public final ImageButton myListBtn;

  @NonNull
  public final ConstraintLayout nextEpgLayout;

  @NonNull
  public final LinearLayout nextVideoCard;

  @NonNull
  public final TextView nextVideoDuration;

  @NonNull
  public final ImageView nextVideoThumbnail;

  @NonNull
  public final TextView nextVideoTitle;

  @NonNull
  public final ConstraintLayout nowEpgLayout;

  @NonNull
  public final TextView playNext;

  @NonNull
  public final FrameLayout playerVideos;

  @NonNull
  public final ImageButton replayVideo;

  @NonNull
  public final TextView slash;

  @NonNull
  public final ImageButton subtitles;

  @NonNull
  public final TextView topButtonToolTip;

  @NonNull
  public final ConstraintLayout topControls;

  @NonNull
  public final ImageButton videoInfo;

  @NonNull
  public final ConstraintLayout videoOptions;

  @NonNull
  public final TextView videoPlayingTitle;

  @NonNull
  public final LinearLayout videoTimingContainer;

  /**
   * Private, so only bind can build an instance, which keeps the promise that each field holds a
   * found view.
   */
  private TvCustomPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton allEpgVideos, @NonNull Barrier barrier2,
      @NonNull Guideline controlVideoSeparator, @NonNull ConstraintLayout customPlayback,
      @NonNull ConstraintLayout epgDetailsInner, @NonNull TextView epgNext,
      @NonNull TextView epgNextTime, @NonNull TextView epgNextTitle, @NonNull TextView epgNow,
      @NonNull TextView epgTime, @NonNull TextView epgTitle, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPlay, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull LinearLayout liveVideoView, @NonNull ImageButton myListBtn,
      @NonNull ConstraintLayout nextEpgLayout, @NonNull LinearLayout nextVideoCard,
      @NonNull TextView nextVideoDuration, @NonNull ImageView nextVideoThumbnail,
      @NonNull TextView nextVideoTitle, @NonNull ConstraintLayout nowEpgLayout,
      @NonNull TextView playNext, @NonNull FrameLayout playerVideos,
      @NonNull ImageButton replayVideo, @NonNull TextView slash, @NonNull ImageButton subtitles,
      @NonNull TextView topButtonToolTip, @NonNull ConstraintLayout topControls,
      @NonNull ImageButton videoInfo, @NonNull ConstraintLayout videoOptions,
      @NonNull TextView videoPlayingTitle, @NonNull LinearLayout videoTimingContainer) {
    // Assignments follow parameter order; rootView and customPlayback receive the same root
    // object.
    this.rootView = rootView;
    this.allEpgVideos = allEpgVideos;
    this.barrier2 = barrier2;
    this.controlVideoSeparator = controlVideoSeparator;
    this.customPlayback = customPlayback;
    this.epgDetailsInner = epgDetailsInner;
    this.epgNext = epgNext;
    this.epgNextTime = epgNextTime;
    this.epgNextTitle = epgNextTitle;
    this.epgNow = epgNow;
    this.epgTime = epgTime;
    this.epgTitle = epgTitle;
    this.exoDuration = exoDuration;
    this.exoPlay = exoPlay;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.liveVideoView = liveVideoView;
    this.myListBtn = myListBtn;
    this.nextEpgLayout = nextEpgLayout;
    this.nextVideoCard = nextVideoCard;
    this.nextVideoDuration = nextVideoDuration;
    this.nextVideoThumbnail = nextVideoThumbnail;
    this.nextVideoTitle = nextVideoTitle;
    this.nowEpgLayout = nowEpgLayout;
    this.playNext = playNext;
    this.playerVideos = playerVideos;
    this.replayVideo = replayVideo;
    this.slash = slash;
    this.subtitles = subtitles;
    this.topButtonToolTip = topButtonToolTip;
    this.topControls = topControls;
    this.videoInfo = videoInfo;
    this.videoOptions = videoOptions;
    this.videoPlayingTitle = videoPlayingTitle;
    this.videoTimingContainer = videoTimingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TvCustomPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvCustomPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, addView below: a non-null parent still gives the root its layout params,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tv_custom_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing any required id fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static TvCustomPlaybackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the id that
    // failed, and the code after the block reports it.
    missingId: {
      // The lookups run in this fixed order, which decides which id is reported when several are
      // absent: without both allEpgVideos and slash, the error names allEpgVideos.
      id = R.id.allEpgVideos;
      ImageButton allEpgVideos = ViewBindings.findChildViewById(rootView, id);
      if (allEpgVideos == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.controlVideoSeparator;
      Guideline controlVideoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoSeparator == null) {
        break missingId;
      }

      // The root is taken directly as customPlayback; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout customPlayback = (ConstraintLayout) rootView;

      id = R.id.epgDetailsInner;
      ConstraintLayout epgDetailsInner = ViewBindings.findChildViewById(rootView, id);
      if (epgDetailsInner == null) {
        break missingId;
      }

      id = R.id.epgNext;
      TextView epgNext = ViewBindings.findChildViewById(rootView, id);
      if (epgNext == null) {
        break missingId;
      }

      id = R.id.epgNextTime;
      TextView epgNextTime = ViewBindings.findChildViewById(rootView, id);
      if (epgNextTime == null) {
        break missingId;
      }

      id = R.id.epgNextTitle;
      TextView epgNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgNextTitle == null) {
        break missingId;
      }

      id = R.id.epgNow;
      TextView epgNow = ViewBindings.findChildViewById(rootView, id);
      if (epgNow == null) {
        break missingId;
      }

      id = R.id.epgTime;
      TextView epgTime = ViewBindings.findChildViewById(rootView, id);
      if (epgTime == null) {
        break missingId;
      }

      id = R.id.epgTitle;
      TextView epgTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgTitle == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.liveVideoView;
      LinearLayout liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.myListBtn;
      ImageButton myListBtn = ViewBindings.findChildViewById(rootView, id);
      if (myListBtn == null) {
        break missingId;
      }

      id = R.id.nextEpgLayout;
      ConstraintLayout nextEpgLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextEpgLayout == null) {
        break missingId;
      }

      id = R.id.nextVideoCard;
      LinearLayout nextVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoCard == null) {
        break missingId;
      }

      id = R.id.nextVideoDuration;
      TextView nextVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoDuration == null) {
        break missingId;
      }

      id = R.id.nextVideoThumbnail;
      ImageView nextVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.nextVideoTitle;
      TextView nextVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoTitle == null) {
        break missingId;
      }

      id = R.id.nowEpgLayout;
      ConstraintLayout nowEpgLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowEpgLayout == null) {
        break missingId;
      }

      id = R.id.playNext;
      TextView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.playerVideos;
      FrameLayout playerVideos = ViewBindings.findChildViewById(rootView, id);
      if (playerVideos == null) {
        break missingId;
      }

      id = R.id.replayVideo;
      ImageButton replayVideo = ViewBindings.findChildViewById(rootView, id);
      if (replayVideo == null) {
        break missingId;
      }

      // Even a plain TextView like this one is required; no looked-up view is optional, so
      // dropping any of them from the layout makes bind throw.
      id = R.id.slash;
      TextView slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.subtitles;
      ImageButton subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.topButtonToolTip;
      TextView topButtonToolTip = ViewBindings.findChildViewById(rootView, id);
      if (topButtonToolTip == null) {
        break missingId;
      }

      id = R.id.topControls;
      ConstraintLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      id = R.id.videoInfo;
      ImageButton videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.videoOptions;
      ConstraintLayout videoOptions = ViewBindings.findChildViewById(rootView, id);
      if (videoOptions == null) {
        break missingId;
      }

      id = R.id.videoPlayingTitle;
      TextView videoPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayingTitle == null) {
        break missingId;
      }

      id = R.id.videoTimingContainer;
      LinearLayout videoTimingContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingContainer == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed; the cast to ConstraintLayout repeats the one
      // done for customPlayback, so both fields get the same root.
      return new TvCustomPlaybackBinding((ConstraintLayout) rootView, allEpgVideos, barrier2,
          controlVideoSeparator, customPlayback, epgDetailsInner, epgNext, epgNextTime,
          epgNextTitle, epgNow, epgTime, epgTitle, exoDuration, exoPlay, exoPlayPause, exoPosition,
          exoProgress, liveVideoView, myListBtn, nextEpgLayout, nextVideoCard, nextVideoDuration,
          nextVideoThumbnail, nextVideoTitle, nowEpgLayout, playNext, playerVideos, replayVideo,
          slash, subtitles, topButtonToolTip, topControls, videoInfo, videoOptions,
          videoPlayingTitle, videoTimingContainer);
    }
    // getResourceName gives the id in "package:type/entry" form; a missing videoTimingContainer,
    // the last lookup, yields a message ending in ":id/videoTimingContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to catch a missing-view failure from
    // bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
