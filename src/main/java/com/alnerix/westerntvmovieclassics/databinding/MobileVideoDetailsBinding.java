/*
 * Holds typed references to the views of the mobile_video_details layout, so callers can reach
 * each view without looking it up again. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes a view tree it already has straight to
 * bind. bind searches the root for each required child ID in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that ID. Only when every view is
 * found does it call the private constructor, so every public final field is filled, and getRoot
 * returns the outermost ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class MobileVideoDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dialogVideoTitle;

  @NonNull
  public final ConstraintLayout innerBg;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView listText;

  @NonNull
  public final LinearLayout myListHolder;

  @NonNull
  public final LinearLayout thumbHolder;

  @NonNull
  public final ConstraintLayout thumbnailHolder;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ScrollView videoDescSrlView;

  @NonNull
  public final ConstraintLayout videoDetailsDialog;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final ConstraintLayout videoDetailsDialogBg;

  @NonNull
  public final ImageButton videoPlay;

  @NonNull
  public final LinearLayout videoStatisticsHolder;

  @NonNull
  public final ScrollView videoStatisticsScroll;

  /**
   * Private, so an instance can only come from bind; bind returns only after every lookup has
   * succeeded, so no field is ever null.
   */
  private MobileVideoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView dialogVideoTitle, @NonNull ConstraintLayout innerBg,
      @NonNull ImageView listIcon, @NonNull TextView listText, @NonNull LinearLayout myListHolder,
      @NonNull LinearLayout thumbHolder, @NonNull ConstraintLayout thumbnailHolder,
      @NonNull ImageView thumbnailImage, @NonNull TextView videoDesc,
      @NonNull ScrollView videoDescSrlView, @NonNull ConstraintLayout videoDetailsDialog,
      @NonNull ConstraintLayout videoDetailsDialogBg, @NonNull ImageButton videoPlay,
      @NonNull LinearLayout videoStatisticsHolder, @NonNull ScrollView videoStatisticsScroll) {
    this.rootView = rootView;
    this.card = card;
    this.dialogVideoTitle = dialogVideoTitle;
    this.innerBg = innerBg;
    this.listIcon = listIcon;
    this.listText = listText;
    this.myListHolder = myListHolder;
    this.thumbHolder = thumbHolder;
    this.thumbnailHolder = thumbnailHolder;
    this.thumbnailImage = thumbnailImage;
    this.videoDesc = videoDesc;
    this.videoDescSrlView = videoDescSrlView;
    this.videoDetailsDialog = videoDetailsDialog;
    this.videoDetailsDialogBg = videoDetailsDialogBg;
    this.videoPlay = videoPlay;
    this.videoStatisticsHolder = videoStatisticsHolder;
    this.videoStatisticsScroll = videoStatisticsScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built from it, but false stops the
    // inflater from attaching; attachment is done explicitly below, so this call returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mobile_video_details, parent, false);
    // When attachToParent is true, the parent must be non-null; otherwise addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id still
    // holds the ID that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.card;
      // findChildViewById searches below the root. A null result means the tree has no view with
      // this ID, and the break skips every later lookup.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dialogVideoTitle;
      TextView dialogVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoTitle == null) {
        break missingId;
      }

      id = R.id.innerBg;
      ConstraintLayout innerBg = ViewBindings.findChildViewById(rootView, id);
      if (innerBg == null) {
        break missingId;
      }

      id = R.id.listIcon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.listText;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      id = R.id.myListHolder;
      LinearLayout myListHolder = ViewBindings.findChildViewById(rootView, id);
      if (myListHolder == null) {
        break missingId;
      }

      id = R.id.thumbHolder;
      LinearLayout thumbHolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbHolder == null) {
        break missingId;
      }

      id = R.id.thumbnailHolder;
      ConstraintLayout thumbnailHolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHolder == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.videoDesc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.videoDescSrlView;
      ScrollView videoDescSrlView = ViewBindings.findChildViewById(rootView, id);
      if (videoDescSrlView == null) {
        break missingId;
      }

      id = R.id.videoDetailsDialog;
      ConstraintLayout videoDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsDialog == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as this view, so it is cast instead of searched for
      // and cannot be missing. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout videoDetailsDialogBg = (ConstraintLayout) rootView;

      id = R.id.videoPlay;
      ImageButton videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.videoStatisticsHolder;
      LinearLayout videoStatisticsHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoStatisticsHolder == null) {
        break missingId;
      }

      id = R.id.videoStatisticsScroll;
      ScrollView videoStatisticsScroll = ViewBindings.findChildViewById(rootView, id);
      if (videoStatisticsScroll == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new MobileVideoDetailsBinding((ConstraintLayout) rootView, card, dialogVideoTitle,
          innerBg, listIcon, listText, myListHolder, thumbHolder, thumbnailHolder, thumbnailImage,
          videoDesc, videoDescSrlView, videoDetailsDialog, videoDetailsDialogBg, videoPlay,
          videoStatisticsHolder, videoStatisticsScroll);
    }
    // Example: if videoDesc is absent, the ten earlier lookups succeed and the break fires with id
    // equal to R.id.videoDesc. The message then ends with that ID's full package, type and entry
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
