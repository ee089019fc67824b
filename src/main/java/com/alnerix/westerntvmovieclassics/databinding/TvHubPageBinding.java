/*
 * Binds tv_hub_page, a ConstraintLayout screen, to typed fields, including a nested
 * TvMenuPageTitleBinding for the title block. bind takes the root itself as catContainer, then
 * looks up the remaining children in order and stops at the first missing id with an error naming
 * it. The title is found as a plain View and then bound through TvMenuPageTitleBinding.bind.
 * Failures inside the title block therefore surface from that call, carrying the inner view's id.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvHubPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catContainer;

  @NonNull
  public final ImageView catPageBg;

  @NonNull
  public final FrameLayout hubVideos;

  @NonNull
  public final Guideline startPointLayout;

  /**
   * This is a binding, not a view. Reach the title's text views through its fields, and its root
   * through title.getRoot().
   */
  @NonNull
  public final TvMenuPageTitleBinding title;

  @NonNull
  public final Guideline videoOffset;

  private TvHubPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catContainer, @NonNull ImageView catPageBg,
      @NonNull FrameLayout hubVideos, @NonNull Guideline startPointLayout,
      @NonNull TvMenuPageTitleBinding title, @NonNull Guideline videoOffset) {
    this.rootView = rootView;
    this.catContainer = catContainer;
    this.catPageBg = catPageBg;
    this.hubVideos = hubVideos;
    this.startPointLayout = startPointLayout;
    this.title = title;
    this.videoOffset = videoOffset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvHubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_hub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHubPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // catContainer is the root view, cast without a lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout catContainer = (ConstraintLayout) rootView;

      id = R.id.catPageBg;
      ImageView catPageBg = ViewBindings.findChildViewById(rootView, id);
      if (catPageBg == null) {
        break missingId;
      }

      id = R.id.hubVideos;
      FrameLayout hubVideos = ViewBindings.findChildViewById(rootView, id);
      if (hubVideos == null) {
        break missingId;
      }

      id = R.id.startPointLayout;
      Guideline startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before videoOffset is checked, so a broken title block throws from the nested bind
      // even when videoOffset is also absent.
      TvMenuPageTitleBinding binding_title = TvMenuPageTitleBinding.bind(title);

      id = R.id.videoOffset;
      Guideline videoOffset = ViewBindings.findChildViewById(rootView, id);
      if (videoOffset == null) {
        break missingId;
      }

      // rootView is cast again here, so catContainer and getRoot() return the same instance.
      return new TvHubPageBinding((ConstraintLayout) rootView, catContainer, catPageBg, hubVideos,
          startPointLayout, binding_title, videoOffset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
