/*
 * Gives typed access to the screen saver layout's views: three ImageViews, a TextView, a
 * FadingEdgeLayout and the RelativeLayout root. Both inflate overloads end in bind, which finds
 * each required child by id and throws on the first one absent, so a returned instance has no null
 * field. getRoot hands back the root for the caller to show.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class TvActivityScreenSaverBinding implements ViewBinding {
  /**
   * Same object as mainLayoutScreenSaver, since bind takes both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg1;

  @NonNull
  public final ImageView backgroundImg2;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final RelativeLayout mainLayoutScreenSaver;

  /**
   * Typed as the library's FadingEdgeLayout, so the view under this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FadingEdgeLayout screenSaverHolder;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView waterMark;

  private TvActivityScreenSaverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImg1, @NonNull ImageView backgroundImg2,
      @NonNull ImageView channelLogo, @NonNull RelativeLayout mainLayoutScreenSaver,
      @NonNull FadingEdgeLayout screenSaverHolder, @NonNull TextView videoTitle,
      @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.backgroundImg1 = backgroundImg1;
    this.backgroundImg2 = backgroundImg2;
    this.channelLogo = channelLogo;
    this.mainLayoutScreenSaver = mainLayoutScreenSaver;
    this.screenSaverHolder = screenSaverHolder;
    this.videoTitle = videoTitle;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is wanted: a non-null parent only supplies layout
    // params, and addView below does the attach. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.tv_activity_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityScreenSaverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // code after it reports the first missing view in lookup order.
    missingId: {
      id = R.id.backgroundImg1;
      ImageView backgroundImg1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg1 == null) {
        break missingId;
      }

      id = R.id.backgroundImg2;
      ImageView backgroundImg2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg2 == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      // The root itself serves as mainLayoutScreenSaver, with no lookup; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout mainLayoutScreenSaver = (RelativeLayout) rootView;

      id = R.id.screenSaverHolder;
      FadingEdgeLayout screenSaverHolder = ViewBindings.findChildViewById(rootView, id);
      if (screenSaverHolder == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.waterMark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      return new TvActivityScreenSaverBinding((RelativeLayout) rootView, backgroundImg1,
          backgroundImg2, channelLogo, mainLayoutScreenSaver, screenSaverHolder, videoTitle,
          waterMark);
    }
    // Turns the id into its full resource name; with videoTitle missing, the message ends in
    // ":id/videoTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
