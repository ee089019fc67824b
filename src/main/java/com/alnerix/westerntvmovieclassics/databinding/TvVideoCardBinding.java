/*
 * Supplies typed access to a video card's views: artwork, title, duration, progress bar,
 * parental-control icon, and the selector and upper layouts. The card root is a CardView, exposed
 * both through getRoot() and the cardview field. inflate builds the layout and bind resolves the
 * children in a fixed order. bind returns a binding only when all seven searched views exist, and
 * otherwise throws for the first one missing.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout basicCardSelector;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ProgressBar cwProgress;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView parentalControl;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout upperLayout;

  /**
   * Private so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private TvVideoCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout basicCardSelector, @NonNull ImageView cardImage,
      @NonNull CardView cardview, @NonNull ProgressBar cwProgress, @NonNull TextView duration,
      @NonNull ImageView parentalControl, @NonNull TextView titleText,
      @NonNull RelativeLayout upperLayout) {
    this.rootView = rootView;
    this.basicCardSelector = basicCardSelector;
    this.cardImage = cardImage;
    this.cardview = cardview;
    this.cwProgress = cwProgress;
    this.duration = duration;
    this.parentalControl = parentalControl;
    this.titleText = titleText;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params for the inflated root. Attaching happens via
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so after a break it holds the ID of the first null
    // result. For instance, a layout lacking duration yields a message naming duration even though
    // the card image and progress bar were found.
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

      // The card root carries the cardview ID, so it is cast instead of searched and leaves id
      // unchanged. The cast fails with ClassCastException if the root is not a CardView.
      CardView cardview = (CardView) rootView;

      id = R.id.cwProgress;
      ProgressBar cwProgress = ViewBindings.findChildViewById(rootView, id);
      if (cwProgress == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.parentalControl;
      ImageView parentalControl = ViewBindings.findChildViewById(rootView, id);
      if (parentalControl == null) {
        break missingId;
      }

      // The resource IDs card_image and title_text are snake case while their fields are camel
      // case, so the searches use the resource names, not the field names.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      return new TvVideoCardBinding((CardView) rootView, basicCardSelector, cardImage, cardview,
          cwProgress, duration, parentalControl, titleText, upperLayout);
    }
    // Reached only by a break. The package-qualified resource name identifies the missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
