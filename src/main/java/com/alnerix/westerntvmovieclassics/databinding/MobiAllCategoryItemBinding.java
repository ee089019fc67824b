/*
 * Binds the mobi_all_category_item layout, a ConstraintLayout row with an arrow button, a
 * thumbnail and a title, to typed fields. Inflation goes through bind, which finds arrow,
 * categoryThumbnail and categoryTitle by ID and aborts with a NullPointerException naming the
 * first one missing. The rows field is not a child: it is the root view itself, so rows and
 * getRoot() return the same object.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MobiAllCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrow;

  @NonNull
  public final ShapeableImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Same object as rootView; changes made through either affect the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rows;

  private MobiAllCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrow, @NonNull ShapeableImageView categoryThumbnail,
      @NonNull TextView categoryTitle, @NonNull ConstraintLayout rows) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryThumbnail = categoryThumbnail;
    this.categoryTitle = categoryTitle;
    this.rows = rows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiAllCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiAllCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mobi_all_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiAllCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw, with id holding
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.arrow;
      ImageButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      // Taken from the root rather than searched for, so this step cannot break out; only the
      // three lookups above can.
      ConstraintLayout rows = (ConstraintLayout) rootView;

      return new MobiAllCategoryItemBinding((ConstraintLayout) rootView, arrow, categoryThumbnail,
          categoryTitle, rows);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
