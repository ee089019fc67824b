/*
 * Binds the mobile_epg layout, which exposes one RecyclerView under playerVideosRV. inflate builds
 * the tree and passes its root to bind. bind requires that view and wraps it with the root cast to
 * ConstraintLayout, throwing a NullPointerException with the resource name if the view is absent.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView playerVideosRV;

  private MobileEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playerVideosRV) {
    this.rootView = rootView;
    this.playerVideosRV = playerVideosRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, is returned to bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mobile_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileEpgBinding bind(@NonNull View rootView) {
    // One lookup only, so the id goes straight into both the search and the error message without
    // a shared variable.
    RecyclerView playerVideosRV = ViewBindings.findChildViewById(rootView, R.id.playerVideosRV);
    if (playerVideosRV == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.playerVideosRV)));
    }

    // The root cast happens after the lookup, so a missing RecyclerView is reported before a wrong
    // root class would be.
    return new MobileEpgBinding((ConstraintLayout) rootView, playerVideosRV);
  }
}
