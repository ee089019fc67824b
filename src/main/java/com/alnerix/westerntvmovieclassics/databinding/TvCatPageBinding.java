/*
 * Wraps the category page layout: an ImageView, a FrameLayout, a RecyclerView and a Guideline
 * under a ConstraintLayout root. Callers either inflate, which builds the tree and then calls
 * bind, or call bind on an existing tree. bind checks each required child and throws on the first
 * one absent, so a returned binding always has every field set.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvCatPageBinding implements ViewBinding {
  /**
   * Same object as catContainer; bind takes both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catContainer;

  @NonNull
  public final ImageView catPageBg;

  @NonNull
  public final FrameLayout catVideos;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final Guideline categorySeparator;

  private TvCatPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catContainer, @NonNull ImageView catPageBg,
      @NonNull FrameLayout catVideos, @NonNull RecyclerView categoryRecyclerView,
      @NonNull Guideline categorySeparator) {
    this.rootView = rootView;
    this.catContainer = catContainer;
    this.catPageBg = catPageBg;
    this.catVideos = catVideos;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySeparator = categorySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvCatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvCatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params while addView below
    // does the attaching; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.tv_cat_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvCatPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no lookup, but it must be a ConstraintLayout, or this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout catContainer = (ConstraintLayout) rootView;

      id = R.id.catPageBg;
      ImageView catPageBg = ViewBindings.findChildViewById(rootView, id);
      if (catPageBg == null) {
        break missingId;
      }

      id = R.id.catVideos;
      FrameLayout catVideos = ViewBindings.findChildViewById(rootView, id);
      if (catVideos == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so the layout must keep one with this id
      // even though it draws nothing and only positions other views.
      id = R.id.categorySeparator;
      Guideline categorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparator == null) {
        break missingId;
      }

      return new TvCatPageBinding((ConstraintLayout) rootView, catContainer, catPageBg, catVideos,
          categoryRecyclerView, categorySeparator);
    }
    // For a missing catVideos, id still holds R.id.catVideos here and the message ends in
    // ":id/catVideos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
