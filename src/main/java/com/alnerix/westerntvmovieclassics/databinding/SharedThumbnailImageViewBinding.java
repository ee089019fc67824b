/*
 * Binds the shared_thumbnail_image_view layout, a ConstraintLayout root holding one
 * RoundedImageView reached through cardImage. The inflate overloads create the tree and delegate
 * to bind. bind resolves the single child by id and throws with its resource name if it is absent,
 * so a returned binding always has a usable image view.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for shared_thumbnail_image_view.xml layout.
 */
public final class SharedThumbnailImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rounded image child found under the root by the card_image id. The field name is that id in
   * camel case.
   */
  @NonNull
  public final RoundedImageView cardImage;

  private SharedThumbnailImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedThumbnailImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedThumbnailImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value as the layout root, which
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.shared_thumbnail_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedThumbnailImageViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means card_image was not
    // found under the root.
    missingId: {
      id = R.id.card_image;
      RoundedImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      return new SharedThumbnailImageViewBinding((ConstraintLayout) rootView, cardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends in ":id/card_image", built from the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
