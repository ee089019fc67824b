/*
 * Binds the tv_menu_live layout to typed fields: a thumbnail, two text views, a container for live
 * videos, and the shared page title block. bind checks the four direct lookups in order. It then
 * finds the title view and binds it through TvMenuPageTitleBinding, the same structure that
 * TvHubPageBinding uses. The first missing id stops the lookup and is reported by its resource
 * name.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryThumbnail;

  @NonNull
  public final TextView liveCatDesc;

  @NonNull
  public final TextView liveCatTitle;

  @NonNull
  public final LinearLayout liveVideosContainer;

  /**
   * Nested binding over the included title view. Its own three text views are checked when bind
   * runs.
   */
  @NonNull
  public final TvMenuPageTitleBinding title;

  private TvMenuLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryThumbnail,
      @NonNull TextView liveCatDesc, @NonNull TextView liveCatTitle,
      @NonNull LinearLayout liveVideosContainer, @NonNull TvMenuPageTitleBinding title) {
    this.rootView = rootView;
    this.categoryThumbnail = categoryThumbnail;
    this.liveCatDesc = liveCatDesc;
    this.liveCatTitle = liveCatTitle;
    this.liveVideosContainer = liveVideosContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_menu_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.categoryThumbnail;
      ImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbnail == null) {
        break missingId;
      }

      id = R.id.liveCatDesc;
      TextView liveCatDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveCatDesc == null) {
        break missingId;
      }

      id = R.id.liveCatTitle;
      TextView liveCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveCatTitle == null) {
        break missingId;
      }

      id = R.id.liveVideosContainer;
      LinearLayout liveVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveVideosContainer == null) {
        break missingId;
      }

      // The title lookup comes last. If a tree lacks both liveVideosContainer and title, the error
      // names liveVideosContainer.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error naming appName, pageTile or
      // separator. Nothing here catches it, so it propagates out of this method.
      TvMenuPageTitleBinding binding_title = TvMenuPageTitleBinding.bind(title);

      return new TvMenuLiveBinding((LinearLayout) rootView, categoryThumbnail, liveCatDesc,
          liveCatTitle, liveVideosContainer, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
