/*
 * Binds the mobile_hub layout, which exposes an ImageView and a TextView. Either inflate overload
 * builds the tree and hands its root to bind. bind finds both views in order, stops at the first
 * one missing, and otherwise returns a binding that holds them with the root cast to
 * ConstraintLayout.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hubThumbnail;

  @NonNull
  public final TextView hubTitle;

  private MobileHubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hubThumbnail,
      @NonNull TextView hubTitle) {
    this.rootView = rootView;
    this.hubThumbnail = hubThumbnail;
    this.hubTitle = hubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's root, not the parent, is returned; attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileHubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If hubThumbnail is found but hubTitle is not, id holds R.id.hubTitle when the break lands at
    // the throw below, and the found thumbnail is discarded.
    missingId: {
      id = R.id.hubThumbnail;
      ImageView hubThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (hubThumbnail == null) {
        break missingId;
      }

      id = R.id.hubTitle;
      TextView hubTitle = ViewBindings.findChildViewById(rootView, id);
      if (hubTitle == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new MobileHubBinding((ConstraintLayout) rootView, hubThumbnail, hubTitle);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message, or
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
