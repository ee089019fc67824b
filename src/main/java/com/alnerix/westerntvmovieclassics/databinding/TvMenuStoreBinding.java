/*
 * Wraps the store menu layout, exposing two text views, an image and the RecyclerView for the
 * store list, under a LinearLayout root. inflate creates the view tree and calls bind. bind
 * resolves the four children by ID in a fixed order and throws a NullPointerException naming the
 * first absent one. It builds the binding only when all four are found.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuStoreBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genDescription;

  @NonNull
  public final TextView pageDesc;

  @NonNull
  public final ImageView qenQrImage;

  /**
   * Only the view is held here; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView storeListing;

  private TvMenuStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView genDescription,
      @NonNull TextView pageDesc, @NonNull ImageView qenQrImage,
      @NonNull RecyclerView storeListing) {
    this.rootView = rootView;
    this.genDescription = genDescription;
    this.pageDesc = pageDesc;
    this.qenQrImage = qenQrImage;
    this.storeListing = storeListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent separately, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_menu_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuStoreBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.genDescription;
      TextView genDescription = ViewBindings.findChildViewById(rootView, id);
      if (genDescription == null) {
        break missingId;
      }

      id = R.id.pageDesc;
      TextView pageDesc = ViewBindings.findChildViewById(rootView, id);
      if (pageDesc == null) {
        break missingId;
      }

      id = R.id.qenQrImage;
      ImageView qenQrImage = ViewBindings.findChildViewById(rootView, id);
      if (qenQrImage == null) {
        break missingId;
      }

      id = R.id.storeListing;
      RecyclerView storeListing = ViewBindings.findChildViewById(rootView, id);
      if (storeListing == null) {
        break missingId;
      }

      // Runs only when no lookup failed. The cast requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new TvMenuStoreBinding((LinearLayout) rootView, genDescription, pageDesc, qenQrImage,
          storeListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
