/*
 * Binds a single video card whose CardView root holds a thumbnail, title and description texts,
 * duration and play-status texts, a parental control icon, and two inner ConstraintLayouts. bind
 * looks up ten children in field order. For thumbnailImg it finds the included view and hands it
 * to SharedThumbnailImageViewBinding.bind, so the card exposes that nested binding rather than a
 * plain view. inflate creates the card view and sends it through the same bind, so both entry
 * points fail the same way on a missing child: with a NullPointerException naming the first absent
 * id.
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

public final class MobileVideoCardSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardImage2;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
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

  /**
   * Typed as SharedThumbnailImageViewBinding rather than a view; bind builds it from the view
   * found under the thumbnailImg id.
   */
  @NonNull
  public final SharedThumbnailImageViewBinding thumbnailImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoDescription;

  private MobileVideoCardSingleBinding(@NonNull CardView rootView,
      @NonNull ImageView cardImage2, @NonNull CardView cardview, @NonNull TextView duration,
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
  public static MobileVideoCardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileVideoCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed in only shapes the card's layout parameters during inflation; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.mobile_video_card_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileVideoCardSingleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.card_image2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which skips the starting view, so it
      // is cast directly; a non-CardView root throws ClassCastException.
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
      Guideline thumbnailGl = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGl == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      // Fetched as a plain View, because the child types inside it are handled by the nested
      // binding. A null here still takes the missing-view path, with thumbnailImg as the reported
      // id.
      View thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }
      // Whatever that class's bind checks runs after this card's first eight lookups have
      // succeeded and before title_text is searched.
      SharedThumbnailImageViewBinding binding_thumbnailImg =
          SharedThumbnailImageViewBinding.bind(thumbnailImg);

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

      // cardview and the cast rootView are one object passed twice; binding_thumbnailImg fills the
      // thumbnailImg field.
      return new MobileVideoCardSingleBinding((CardView) rootView, cardImage2, cardview, duration,
          linearLayout0, linearLayout3, parentalControl, playStatus, thumbnailGl,
          binding_thumbnailImg, titleText, videoDescription);
    }
    // For example, if every lookup up to thumbnailGl succeeds and no view has the thumbnailImg id,
    // id still holds R.id.thumbnailImg, so the message ends in id/thumbnailImg and title_text and
    // videoDescription are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
