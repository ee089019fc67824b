/*
 * Wraps the shared_category_story layout so callers get typed references to its thumbnail, title
 * and row container. Both inflate overloads build the view tree and pass its root to bind, and
 * bind fails at once if a required child is absent. Code holding an already inflated view calls
 * bind directly. The rows field and getRoot return the same LinearLayout.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for shared_category_story.xml layout.
 */
public final class SharedCategoryStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout rows;

  private SharedCategoryStoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView categoryThumbnail, @NonNull TextView categoryTitle,
      @NonNull LinearLayout rows) {
    this.rootView = rootView;
    this.categoryThumbnail = categoryThumbnail;
    this.categoryTitle = categoryTitle;
    this.rows = rows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedCategoryStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCategoryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.shared_category_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedCategoryStoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource id being looked up, so breaking out of this block leaves it
    // naming the first child that was not found.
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

      // The root itself is the rows container, so it is taken by cast rather than by a child
      // lookup.
      LinearLayout rows = (LinearLayout) rootView;

      return new SharedCategoryStoryBinding((LinearLayout) rootView, categoryThumbnail,
          categoryTitle, rows);
    }
    // A missing title gives a message ending in ":id/categoryTitle", because getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
