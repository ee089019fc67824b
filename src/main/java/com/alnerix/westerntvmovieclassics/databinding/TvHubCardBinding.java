/*
 * Binds the tv_hub_card layout, whose root is a CardView, to typed fields. inflate creates the
 * tree and passes its root to bind, which looks up four children by id in order and throws with
 * the name of the first one absent. The root itself fills two slots: the private rootView returned
 * by getRoot, and the public cardview field.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvHubCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgShadow;

  @NonNull
  public final ImageView cardImage;

  /**
   * Same object as the root. It is never looked up, so it can't trigger the missing-view error.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout hubCardSelector;

  @NonNull
  public final TextView titleText;

  private TvHubCardBinding(@NonNull CardView rootView, @NonNull ImageView bgShadow,
      @NonNull ImageView cardImage, @NonNull CardView cardview,
      @NonNull ConstraintLayout hubCardSelector, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgShadow = bgShadow;
    this.cardImage = cardImage;
    this.cardview = cardview;
    this.hubCardSelector = hubCardSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvHubCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_hub_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHubCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bgShadow;
      ImageView bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root is taken as the card directly, with no lookup. id still holds card_image's id
      // here, which does no harm because no break comes before id is reassigned.
      CardView cardview = (CardView) rootView;

      id = R.id.hubCardSelector;
      ConstraintLayout hubCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (hubCardSelector == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both casts of rootView refer to one CardView, so cardview and getRoot() return the same
      // instance.
      return new TvHubCardBinding((CardView) rootView, bgShadow, cardImage, cardview,
          hubCardSelector, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
