/*
 * Gives typed access to a movie card layout: its artwork, title, parental-control icon, a
 * fading-edge carousel container and two selector layouts. The root CardView doubles as the
 * cardview field. Every instance comes from bind, which checks six child IDs in order and only
 * then calls the private constructor, so all public fields are non-null on success. A failure
 * throws NullPointerException naming the first ID not found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class TvVideoCardMovieBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout basicCardSelector;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardview;

  /**
   * FadingEdgeLayout comes from the library imported above, so its class must be present for both
   * inflation and this binding to work.
   */
  @NonNull
  public final FadingEdgeLayout carouselFadingLayout;

  @NonNull
  public final ConstraintLayout movieCardSelector;

  @NonNull
  public final ImageView parentalControl;

  @NonNull
  public final TextView titleText;

  private TvVideoCardMovieBinding(@NonNull CardView rootView,
      @NonNull LinearLayout basicCardSelector, @NonNull ImageView cardImage,
      @NonNull CardView cardview, @NonNull FadingEdgeLayout carouselFadingLayout,
      @NonNull ConstraintLayout movieCardSelector, @NonNull ImageView parentalControl,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.basicCardSelector = basicCardSelector;
    this.cardImage = cardImage;
    this.cardview = cardview;
    this.carouselFadingLayout = carouselFadingLayout;
    this.movieCardSelector = movieCardSelector;
    this.parentalControl = parentalControl;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVideoCardMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVideoCardMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tv_video_card_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVideoCardMovieBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id at the failed one. A layout
    // without movieCardSelector, say, reports movieCardSelector after the first three views
    // resolved.
    missingId: {
      id = R.id.basicCardSelector;
      LinearLayout basicCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (basicCardSelector == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root carries the cardview ID, so it is cast rather than searched and never changes id.
      // A root of another type fails with ClassCastException.
      CardView cardview = (CardView) rootView;

      id = R.id.carouselFadingLayout;
      FadingEdgeLayout carouselFadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselFadingLayout == null) {
        break missingId;
      }

      id = R.id.movieCardSelector;
      ConstraintLayout movieCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (movieCardSelector == null) {
        break missingId;
      }

      id = R.id.parentalControl;
      ImageView parentalControl = ViewBindings.findChildViewById(rootView, id);
      if (parentalControl == null) {
        break missingId;
      }

      id = R.id.title_text;
      // title_text is the last required view. Once it is found, all six searches have succeeded
      // and the binding can be built.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TvVideoCardMovieBinding((CardView) rootView, basicCardSelector, cardImage, cardview,
          carouselFadingLayout, movieCardSelector, parentalControl, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
