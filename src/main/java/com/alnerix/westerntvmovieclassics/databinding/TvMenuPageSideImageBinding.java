/*
 * Binds tv_menu_page_side_image, a LinearLayout root with a single image, to typed fields. inflate
 * builds the tree and passes the root to bind. bind looks up sideImage and either returns a
 * binding holding it and the root, or throws with that id's name.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuPageSideImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sideImage;

  private TvMenuPageSideImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sideImage) {
    this.rootView = rootView;
    this.sideImage = sideImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuPageSideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuPageSideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_menu_page_side_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuPageSideImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With only one lookup, the id at the break is always R.id.sideImage, so the message can name
    // only that view.
    missingId: {
      id = R.id.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup, so any other root type fails here with
      // ClassCastException.
      return new TvMenuPageSideImageBinding((LinearLayout) rootView, sideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
