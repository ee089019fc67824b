/*
 * Binds the mobi_category_story layout, a ConstraintLayout holding a thumbnail, a title and, in
 * some variants, a moreCategories image. bind requires the thumbnail and title and throws a
 * NullPointerException naming the first missing one, but accepts a null moreCategories, so callers
 * must null-check that field before use. As with the other row bindings, rows is the root view
 * itself rather than a separate child.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MobiCategoryStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Null when the inflated layout has no view with this ID; the other fields are never null once
   * construction succeeds.
   */
  @Nullable
  public final ShapeableImageView moreCategories;

  @NonNull
  public final ConstraintLayout rows;

  private MobiCategoryStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView categoryThumbnail, @NonNull TextView categoryTitle,
      @Nullable ShapeableImageView moreCategories, @NonNull ConstraintLayout rows) {
    this.rootView = rootView;
    this.categoryThumbnail = categoryThumbnail;
    this.categoryTitle = categoryTitle;
    this.moreCategories = moreCategories;
    this.rows = rows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiCategoryStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiCategoryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobi_category_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiCategoryStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryThumbnail;
      ShapeableImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbnail == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      id = R.id.moreCategories;
      // No null check follows, so a missing view here reaches the constructor as null instead of
      // breaking out; id is reassigned but this value can never reach the error path.
      ShapeableImageView moreCategories = ViewBindings.findChildViewById(rootView, id);

      ConstraintLayout rows = (ConstraintLayout) rootView;

      // rootView and rows receive the same object, and the cast requires the root to be a
      // ConstraintLayout.
      return new MobiCategoryStoryBinding((ConstraintLayout) rootView, categoryThumbnail,
          categoryTitle, moreCategories, rows);
    }
    // Reachable only from the two required lookups, so id here is either categoryThumbnail or
    // categoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
