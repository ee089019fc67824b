/*
 * Binds the mobile_activity_search layout. Either inflate overload builds the tree and hands its
 * root to bind, which finds six child views by id and passes them with the root to the private
 * constructor. The root appears twice, as the private rootView and as the public myListRootLayout,
 * and both hold the same object. Lookup stops at the first missing id and throws a
 * NullPointerException naming it.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final LinearLayout maxBannerAdHolder;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout myListRootLayout;

  /**
   * This is the appcompat SearchView, not the framework android.widget one, so the layout must
   * declare the appcompat class or bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final RecyclerView searchRV;

  private MobileActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout dialogHolder,
      @NonNull LinearLayout maxBannerAdHolder, @NonNull ConstraintLayout myListRootLayout,
      @NonNull SearchView search, @NonNull TextView searchCount, @NonNull RecyclerView searchRV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dialogHolder = dialogHolder;
    this.maxBannerAdHolder = maxBannerAdHolder;
    this.myListRootLayout = myListRootLayout;
    this.search = search;
    this.searchCount = searchCount;
    this.searchRV = searchRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // needs; attaching follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.mobile_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup leaves the block with id still holding the absent view's id, which the
    // throw below reports.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dialogHolder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.maxBannerAdHolder;
      LinearLayout maxBannerAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAdHolder == null) {
        break missingId;
      }

      // This step sets no id, so it cannot break out; unlike the other bindings, the root cast
      // happens here, before the last three lookups, so a wrong root class throws
      // ClassCastException before they run.
      ConstraintLayout myListRootLayout = (ConstraintLayout) rootView;

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCount;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.searchRV;
      RecyclerView searchRV = ViewBindings.findChildViewById(rootView, id);
      if (searchRV == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as myListRootLayout.
      return new MobileActivitySearchBinding((ConstraintLayout) rootView, backBtn, dialogHolder,
          maxBannerAdHolder, myListRootLayout, search, searchCount, searchRV);
    }
    // Builds the message from the id of the first missing view only; views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
