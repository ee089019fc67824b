/*
 * Holds direct references to the views of the mobile_activity_play_video layout, so callers never
 * look them up themselves. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds all 38 child views by id, in the same order the fields are declared, and passes
 * them with the root to the private constructor. Every field is final and set once there, so an
 * instance always points at the tree it was bound to. A missing view stops bind with a
 * NullPointerException naming the first absent id, and a root that is not a ConstraintLayout fails
 * on the cast at the end.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, whose only contract is getRoot; everything else is static factories plus
 * public final view references that callers read directly.
 */
public final class MobileActivityPlayVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable only through getRoot; bind fills it by casting
   * the view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castDuration;

  @NonNull
  public final TextView castMsg;

  /**
   * Bound from R.id.cast_pause: snake_case ids in the layout become camelCase names here, so
   * renaming the id in the layout renames this field and breaks its callers.
   */
  @NonNull
  public final ImageButton castPause;

  @NonNull
  public final ImageButton castPlay;

  @NonNull
  public final ConstraintLayout castPlayPauseHolder;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing itself; it is
   * still bound, so it must keep its id in the layout.
   */
  @NonNull
  public final Guideline castPlayViewGl;

  @NonNull
  public final TextView castPosition;

  /**
   * A media3 UI DefaultTimeBar rather than a plain SeekBar, so the layout must declare that exact
   * class under castProgress.
   */
  @NonNull
  public final DefaultTimeBar castProgress;

  @NonNull
  public final TextView castSlash;

  @NonNull
  public final ImageView castThumbnail;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final ImageButton exitMoreDetails;

  @NonNull
  public final LinearLayout maxBannerAdHolder;

  /**
   * Bound from R.id.mobile_player_view and typed as the media3 PlayerView, so a view of another
   * class under that id would fail in bind.
   */
  @NonNull
  public final PlayerView mobilePlayerView;

  @NonNull
  public final ConstraintLayout moreDescription;

  @NonNull
  public final TextView moreDescriptionTxt;

  @NonNull
  public final ConstraintLayout otherVideosPort;

  @NonNull
  public final ImageView pListIcon;

  @NonNull
  public final TextView pListText;

  @NonNull
  public final LinearLayout pMyListHolder;

  /**
   * A ConstraintLayout Layer helper, which acts on the views it references instead of containing
   * them; bind still finds it by id like any view.
   */
  @NonNull
  public final Layer playerDetails;

  @NonNull
  public final Guideline playerGuidelineEnd;

  @NonNull
  public final Guideline playerGuidelineStart;

  @NonNull
  public final TextView playerMsg;

  @NonNull
  public final Guideline playerMsgGuideline;

  @NonNull
  public final Toolbar playerToolbar;

  /**
   * Typed as FadingEdgeLayout from the fadingedgelayout library, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final FadingEdgeLayout playerToolbarHolder;

  @NonNull
  public final ConstraintLayout playersHolder;

  @NonNull
  public final ConstraintLayout positionHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final ScrollView videoStatScrollBar;

  @NonNull
  public final LinearLayout videoStatistics;

  @NonNull
  public final TextView videoTitle;

  /**
   * Bound from R.id.view_pager as a ViewPager2; the companion TabLayout is bound from
   * R.id.tab_layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists; the constructor only stores references and checks nothing.
   */
  private MobileActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castDuration, @NonNull TextView castMsg, @NonNull ImageButton castPause,
      @NonNull ImageButton castPlay, @NonNull ConstraintLayout castPlayPauseHolder,
      @NonNull Guideline castPlayViewGl, @NonNull TextView castPosition,
      @NonNull DefaultTimeBar castProgress, @NonNull TextView castSlash,
      @NonNull ImageView castThumbnail, @NonNull ImageView coverImage,
      @NonNull TextView descriptionTitle, @NonNull LinearLayout dialogHolder,
      @NonNull ImageButton exitMoreDetails, @NonNull LinearLayout maxBannerAdHolder,
      @NonNull PlayerView mobilePlayerView, @NonNull ConstraintLayout moreDescription,
      @NonNull TextView moreDescriptionTxt, @NonNull ConstraintLayout otherVideosPort,
      @NonNull ImageView pListIcon, @NonNull TextView pListText,
      @NonNull LinearLayout pMyListHolder, @NonNull Layer playerDetails,
      @NonNull Guideline playerGuidelineEnd, @NonNull Guideline playerGuidelineStart,
      @NonNull TextView playerMsg, @NonNull Guideline playerMsgGuideline,
      @NonNull Toolbar playerToolbar, @NonNull FadingEdgeLayout playerToolbarHolder,
      @NonNull ConstraintLayout playersHolder, @NonNull ConstraintLayout positionHolder,
      @NonNull TabLayout tabLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView videoDescription, @NonNull ScrollView videoStatScrollBar,
      @NonNull LinearLayout videoStatistics, @NonNull TextView videoTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.castDuration = castDuration;
    this.castMsg = castMsg;
    this.castPause = castPause;
    this.castPlay = castPlay;
    this.castPlayPauseHolder = castPlayPauseHolder;
    this.castPlayViewGl = castPlayViewGl;
    this.castPosition = castPosition;
    this.castProgress = castProgress;
    this.castSlash = castSlash;
    this.castThumbnail = castThumbnail;
    this.coverImage = coverImage;
    this.descriptionTitle = descriptionTitle;
    this.dialogHolder = dialogHolder;
    this.exitMoreDetails = exitMoreDetails;
    this.maxBannerAdHolder = maxBannerAdHolder;
    this.mobilePlayerView = mobilePlayerView;
    this.moreDescription = moreDescription;
    this.moreDescriptionTxt = moreDescriptionTxt;
    this.otherVideosPort = otherVideosPort;
    this.pListIcon = pListIcon;
    this.pListText = pListText;
    this.pMyListHolder = pMyListHolder;
    this.playerDetails = playerDetails;
    this.playerGuidelineEnd = playerGuidelineEnd;
    this.playerGuidelineStart = playerGuidelineStart;
    this.playerMsg = playerMsg;
    this.playerMsgGuideline = playerMsgGuideline;
    this.playerToolbar = playerToolbar;
    this.playerToolbarHolder = playerToolbarHolder;
    this.playersHolder = playersHolder;
    this.positionHolder = positionHolder;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.videoDescription = videoDescription;
    this.videoStatScrollBar = videoStatScrollBar;
    this.videoStatistics = videoStatistics;
    this.videoTitle = videoTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
   * casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
   * root's layout attributes in the XML stay unapplied until it is added somewhere.
   */
  @NonNull
  public static MobileActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static MobileActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the layout's root, and bind needs the root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.mobile_activity_play_video, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a view is missing, the exception is thrown
      // after the root is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout elsewhere, as long as its root is a
   * ConstraintLayout and all 38 ids are found under it.
   */
  @NonNull
  public static MobileActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below; the block
    // never falls through because it ends in a return.
    missingId: {
      // id is assigned before each lookup, not passed inline, so that after a break it still holds
      // the id that failed. For example, if castMsg is absent, id equals R.id.castMsg at the throw
      // and the castDuration already found is discarded.
      id = R.id.castDuration;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id throws ClassCastException here instead of reaching the null check.
      TextView castDuration = ViewBindings.findChildViewById(rootView, id);
      if (castDuration == null) {
        break missingId;
      }

      id = R.id.castMsg;
      TextView castMsg = ViewBindings.findChildViewById(rootView, id);
      if (castMsg == null) {
        break missingId;
      }

      id = R.id.cast_pause;
      ImageButton castPause = ViewBindings.findChildViewById(rootView, id);
      if (castPause == null) {
        break missingId;
      }

      id = R.id.cast_play;
      ImageButton castPlay = ViewBindings.findChildViewById(rootView, id);
      if (castPlay == null) {
        break missingId;
      }

      id = R.id.castPlayPauseHolder;
      ConstraintLayout castPlayPauseHolder = ViewBindings.findChildViewById(rootView, id);
      if (castPlayPauseHolder == null) {
        break missingId;
      }

      id = R.id.castPlayViewGl;
      Guideline castPlayViewGl = ViewBindings.findChildViewById(rootView, id);
      if (castPlayViewGl == null) {
        break missingId;
      }

      id = R.id.castPosition;
      TextView castPosition = ViewBindings.findChildViewById(rootView, id);
      if (castPosition == null) {
        break missingId;
      }

      id = R.id.castProgress;
      DefaultTimeBar castProgress = ViewBindings.findChildViewById(rootView, id);
      if (castProgress == null) {
        break missingId;
      }

      id = R.id.castSlash;
      TextView castSlash = ViewBindings.findChildViewById(rootView, id);
      if (castSlash == null) {
        break missingId;
      }

      id = R.id.castThumbnail;
      ImageView castThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (castThumbnail == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.dialogHolder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.exitMoreDetails;
      ImageButton exitMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (exitMoreDetails == null) {
        break missingId;
      }

      id = R.id.maxBannerAdHolder;
      LinearLayout maxBannerAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAdHolder == null) {
        break missingId;
      }

      // Lookups never depend on one another, so their order only decides which missing id is
      // reported first.
      id = R.id.mobile_player_view;
      PlayerView mobilePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePlayerView == null) {
        break missingId;
      }

      id = R.id.moreDescription;
      ConstraintLayout moreDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreDescription == null) {
        break missingId;
      }

      id = R.id.moreDescriptionTxt;
      TextView moreDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.otherVideosPort;
      ConstraintLayout otherVideosPort = ViewBindings.findChildViewById(rootView, id);
      if (otherVideosPort == null) {
        break missingId;
      }

      id = R.id.pListIcon;
      ImageView pListIcon = ViewBindings.findChildViewById(rootView, id);
      if (pListIcon == null) {
        break missingId;
      }

      id = R.id.pListText;
      TextView pListText = ViewBindings.findChildViewById(rootView, id);
      if (pListText == null) {
        break missingId;
      }

      id = R.id.pMyListHolder;
      LinearLayout pMyListHolder = ViewBindings.findChildViewById(rootView, id);
      if (pMyListHolder == null) {
        break missingId;
      }

      // Even a helper such as this Layer must be present, because every lookup in the block is
      // required.
      id = R.id.playerDetails;
      Layer playerDetails = ViewBindings.findChildViewById(rootView, id);
      if (playerDetails == null) {
        break missingId;
      }

      id = R.id.playerGuidelineEnd;
      Guideline playerGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (playerGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.playerGuidelineStart;
      Guideline playerGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (playerGuidelineStart == null) {
        break missingId;
      }

      id = R.id.playerMsg;
      TextView playerMsg = ViewBindings.findChildViewById(rootView, id);
      if (playerMsg == null) {
        break missingId;
      }

      id = R.id.playerMsgGuideline;
      Guideline playerMsgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerMsgGuideline == null) {
        break missingId;
      }

      id = R.id.playerToolbar;
      Toolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.playerToolbarHolder;
      FadingEdgeLayout playerToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbarHolder == null) {
        break missingId;
      }

      id = R.id.playersHolder;
      ConstraintLayout playersHolder = ViewBindings.findChildViewById(rootView, id);
      if (playersHolder == null) {
        break missingId;
      }

      id = R.id.positionHolder;
      ConstraintLayout positionHolder = ViewBindings.findChildViewById(rootView, id);
      if (positionHolder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoStatScrollBar;
      ScrollView videoStatScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (videoStatScrollBar == null) {
        break missingId;
      }

      id = R.id.videoStatistics;
      LinearLayout videoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (videoStatistics == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The last lookup: reaching the return below means all 38 views were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of the wrong class
      // surfaces as a ClassCastException rather than a missing-view error.
      return new MobileActivityPlayVideoBinding((ConstraintLayout) rootView, castDuration, castMsg,
          castPause, castPlay, castPlayPauseHolder, castPlayViewGl, castPosition, castProgress,
          castSlash, castThumbnail, coverImage, descriptionTitle, dialogHolder, exitMoreDetails,
          maxBannerAdHolder, mobilePlayerView, moreDescription, moreDescriptionTxt, otherVideosPort,
          pListIcon, pListText, pMyListHolder, playerDetails, playerGuidelineEnd,
          playerGuidelineStart, playerMsg, playerMsgGuideline, playerToolbar,
          playerToolbarHolder, playersHolder, positionHolder, tabLayout, toolbarTitle,
          videoDescription, videoStatScrollBar, videoStatistics, videoTitle, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is not in the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because lookups after it never run once the block is
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
