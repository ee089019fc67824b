/*
 * Inflates or attaches the epg_list layout, whose root is a CardView, and holds typed references
 * to its text, image, layout and guideline children. The inflate overloads delegate to bind. Bind
 * resolves the children in a fixed order and wraps the thumbnail child in its own
 * SharedThumbnailImageViewBinding. The first child that cannot be found ends the lookup with a
 * NullPointerException naming its id. The object only holds references and keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class EpgListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout linearLayout0;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ImageView parentalControl;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final Guideline thumbnailGl;

  @NonNull
  public final SharedThumbnailImageViewBinding thumbnailImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoDescription;

  private EpgListBinding(@NonNull CardView rootView, @NonNull ImageView cardImage2,
      @NonNull CardView cardview, @NonNull TextView duration,
      @NonNull ConstraintLayout linearLayout0, @NonNull ConstraintLayout linearLayout3,
      @NonNull ImageView parentalControl, @NonNull TextView playStatus,
      @NonNull Guideline thumbnailGl, @NonNull SharedThumbnailImageViewBinding thumbnailImg,
      @NonNull TextView titleText, @NonNull TextView videoDescription) {
    this.rootView = rootView;
    this.cardImage2 = cardImage2;
    this.cardview = cardview;
    this.duration = duration;
    this.linearLayout0 = linearLayout0;
    this.linearLayout3 = linearLayout3;
    this.parentalControl = parentalControl;
    this.playStatus = playStatus;
    this.thumbnailGl = thumbnailGl;
    this.thumbnailImg = thumbnailImg;
    this.titleText = titleText;
    this.videoDescription = videoDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the CardView root itself, which bind casts twice.
    View root = inflater.inflate(R.layout.epg_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so the reported id is always the first missing child in
      // that sequence, never a later one.
      id = R.id.card_image2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      // cardview is the root itself, not a child, so the public cardview field and getRoot()
      // return the same object; a non-CardView root throws ClassCastException here.
      CardView cardview = (CardView) rootView;

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.linearLayout0;
      ConstraintLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.parentalControl;
      ImageView parentalControl = ViewBindings.findChildViewById(rootView, id);
      if (parentalControl == null) {
        break missingId;
      }

      id = R.id.playStatus;
      TextView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.thumbnailGl;
      // A Guideline is a View in the hierarchy, so it is found by id like the other children even
      // though it draws nothing.
      Guideline thumbnailGl = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGl == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      // The thumbnail is fetched as a plain View because its typed wrapper is built from it on the
      // next step.
      View thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }
      // This nested bind runs before title_text is checked, so a view missing inside the thumbnail
      // layout throws from that binding ahead of any later lookup here.
      SharedThumbnailImageViewBinding binding_thumbnailImg = SharedThumbnailImageViewBinding.bind(thumbnailImg);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      return new EpgListBinding((CardView) rootView, cardImage2, cardview, duration, linearLayout0,
          linearLayout3, parentalControl, playStatus, thumbnailGl, binding_thumbnailImg, titleText,
          videoDescription);
    }
    // For example, if only playStatus is absent, id is R.id.playStatus and the message ends with
    // the package:id/playStatus resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
