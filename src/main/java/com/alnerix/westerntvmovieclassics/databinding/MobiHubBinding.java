/*
 * Binds the mobi_hub layout, a ConstraintLayout root with one RecyclerView exposed as hubRV.
 * Inflation goes through bind, which throws a NullPointerException naming the ID if the
 * RecyclerView is not found, so a returned binding always has a non-null hubRV.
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

public final class MobiHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hubRV;

  private MobiHubBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView hubRV) {
    this.rootView = rootView;
    this.hubRV = hubRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mobi_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hubRV;
      RecyclerView hubRV = ViewBindings.findChildViewById(rootView, id);
      if (hubRV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the lookup has already succeeded.
      return new MobiHubBinding((ConstraintLayout) rootView, hubRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
