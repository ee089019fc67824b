/*
 * Wraps the program guide panel layout, exposing its RecyclerView, divider views, holder, title
 * text and root ConstraintLayout. The root is reachable both through getRoot and as
 * dialogDetailsHolder. inflate creates the view tree and calls bind. bind resolves children by ID
 * in field order, casts the root once partway through, and throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvPlayerAllEpgBinding implements ViewBinding {
  /**
   * The panel's root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allEpgRV;

  /**
   * Typed as a plain View, so bind accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View bottomEpgView;

  /**
   * The same object as rootView; bind fills it by casting the root, so it has no ID check.
   */
  @NonNull
  public final ConstraintLayout dialogDetailsHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView relatedVideos;

  private TvPlayerAllEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allEpgRV, @NonNull View bottomEpgView,
      @NonNull ConstraintLayout dialogDetailsHolder, @NonNull View divider,
      @NonNull LinearLayout holder, @NonNull TextView relatedVideos) {
    this.rootView = rootView;
    this.allEpgRV = allEpgRV;
    this.bottomEpgView = bottomEpgView;
    this.dialogDetailsHolder = dialogDetailsHolder;
    this.divider = divider;
    this.holder = holder;
    this.relatedVideos = relatedVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPlayerAllEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPlayerAllEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used for layout params only. The later addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_player_all_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPlayerAllEpgBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched for, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.allEpgRV;
      RecyclerView allEpgRV = ViewBindings.findChildViewById(rootView, id);
      if (allEpgRV == null) {
        break missingId;
      }

      id = R.id.bottomEpgView;
      View bottomEpgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEpgView == null) {
        break missingId;
      }

      // This cast comes after the allEpgRV and bottomEpgView lookups but before divider, holder
      // and relatedVideos. A non-ConstraintLayout root therefore throws ClassCastException even if
      // those later views are missing too.
      ConstraintLayout dialogDetailsHolder = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.relatedVideos;
      TextView relatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideos == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the second cast yields the same root object as
      // dialogDetailsHolder.
      return new TvPlayerAllEpgBinding((ConstraintLayout) rootView, allEpgRV, bottomEpgView,
          dialogDetailsHolder, divider, holder, relatedVideos);
    }
    // The message names only the first missing ID; for example, if holder is absent, relatedVideos
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
