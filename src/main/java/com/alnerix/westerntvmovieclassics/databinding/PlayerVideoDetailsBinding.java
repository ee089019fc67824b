/*
 * Binds the player_video_details layout to typed fields for its title, description, thumbnail,
 * play button, statistics container and add-to-list controls. Both inflate overloads inflate the
 * layout and hand the root to bind. bind checks seven child IDs in a fixed order and stops at the
 * first one missing, throwing a NullPointerException with that ID's resource name. The root itself
 * fills dialogDetailsHolder, so that field and getRoot return the same object. Only a fully
 * resolved tree reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class PlayerVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToList;

  /**
   * The lookup result is cast to LinearLayoutCompat on assignment in bind, so a view of another
   * class under this ID throws ClassCastException there.
   */
  @NonNull
  public final LinearLayoutCompat addToListBtnContainer;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout dialogDetailsHolder;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ImageButton videoInfoPlayBtn;

  @NonNull
  public final LinearLayout videoStatisticsHolder;

  @NonNull
  public final TextView videoTitle;

  private PlayerVideoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToList,
      @NonNull LinearLayoutCompat addToListBtnContainer,
      @NonNull ConstraintLayout dialogDetailsHolder, @NonNull ImageView thumbnailImage,
      @NonNull TextView videoDesc, @NonNull ImageButton videoInfoPlayBtn,
      @NonNull LinearLayout videoStatisticsHolder, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.addToList = addToList;
    this.addToListBtnContainer = addToListBtnContainer;
    this.dialogDetailsHolder = dialogDetailsHolder;
    this.thumbnailImage = thumbnailImage;
    this.videoDesc = videoDesc;
    this.videoInfoPlayBtn = videoInfoPlayBtn;
    this.videoStatisticsHolder = videoStatisticsHolder;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_video_details, parent, false);
    // attachToParent with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so after a break id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.addToList;
      Button addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.addToListBtnContainer;
      LinearLayoutCompat addToListBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToListBtnContainer == null) {
        break missingId;
      }

      // This is not a lookup and cannot fail, so id is left unchanged; the next lookup overwrites
      // it before any break can happen.
      ConstraintLayout dialogDetailsHolder = (ConstraintLayout) rootView;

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

      id = R.id.videoInfoPlayBtn;
      ImageButton videoInfoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoPlayBtn == null) {
        break missingId;
      }

      id = R.id.videoStatisticsHolder;
      LinearLayout videoStatisticsHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoStatisticsHolder == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new PlayerVideoDetailsBinding((ConstraintLayout) rootView, addToList,
          addToListBtnContainer, dialogDetailsHolder, thumbnailImage, videoDesc, videoInfoPlayBtn,
          videoStatisticsHolder, videoTitle);
    }
    // Example: if only videoTitle is absent, six lookups succeed and the seventh breaks with id
    // equal to R.id.videoTitle, so the thrown message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
