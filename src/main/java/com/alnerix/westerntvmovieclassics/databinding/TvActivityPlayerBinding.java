/*
 * Binds the tv_activity_player layout, a ConstraintLayout root that holds a media3 PlayerView, a
 * watermark image and a LinearLayout container. The inflate overloads create the tree and call
 * bind. bind resolves the three children by id and assigns the root field from the root itself.
 * Construction fails with a NullPointerException naming the first absent child, so every field is
 * usable on a returned binding.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for tv_activity_player.xml layout.
 */
public final class TvActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout container found by id. Its contents are not set here.
   */
  @NonNull
  public final LinearLayout applovinAd;

  @NonNull
  public final ImageView playerWaterMark;

  /**
   * The same object as the private rootView: bind assigns it by casting the root, not through a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Player surface found by the tv_player_view id. Any player attached to it is set up outside
   * this class.
   */
  @NonNull
  public final PlayerView tvPlayerView;

  private TvActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applovinAd, @NonNull ImageView playerWaterMark,
      @NonNull ConstraintLayout root, @NonNull PlayerView tvPlayerView) {
    this.rootView = rootView;
    this.applovinAd = applovinAd;
    this.playerWaterMark = playerWaterMark;
    this.root = root;
    this.tvPlayerView = tvPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved until the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attachment, when requested,
    // happens just below, with the parent's layout parameters already applied.
    View root = inflater.inflate(R.layout.tv_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as container, watermark, player view, and id tracks the current one for the
    // error path.
    missingId: {
      id = R.id.applovinAd;
      LinearLayout applovinAd = ViewBindings.findChildViewById(rootView, id);
      if (applovinAd == null) {
        break missingId;
      }

      id = R.id.playerWaterMark;
      ImageView playerWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (playerWaterMark == null) {
        break missingId;
      }

      // The root id belongs to the root view, so it is cast here and id is left unchanged.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_player_view;
      PlayerView tvPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerView == null) {
        break missingId;
      }

      return new TvActivityPlayerBinding((ConstraintLayout) rootView, applovinAd, playerWaterMark,
          root, tvPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the player view is absent, id is R.id.tv_player_view, and the message ends
    // in ":id/tv_player_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
