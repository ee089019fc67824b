/*
 * Binds the shared_category_multi layout to typed fields for a category thumbnail, a title and a
 * CardView container. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first ID not
 * found. After the lookups, the LinearLayout root is stored as both rootView and rows.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class SharedCategoryMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The lookup result is cast to CardView on assignment in bind, so a view of another class under
   * this ID throws ClassCastException there.
   */
  @NonNull
  public final CardView containerHolder;

  @NonNull
  public final LinearLayout rows;

  private SharedCategoryMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryThumbnail, @NonNull TextView categoryTitle,
      @NonNull CardView containerHolder, @NonNull LinearLayout rows) {
    this.rootView = rootView;
    this.categoryThumbnail = categoryThumbnail;
    this.categoryTitle = categoryTitle;
    this.containerHolder = containerHolder;
    this.rows = rows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedCategoryMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCategoryMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_category_multi, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedCategoryMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both categoryThumbnail and categoryTitle are absent, the error names categoryThumbnail,
      // because it is checked first and the break skips the rest.
      id = R.id.categoryThumbnail;
      ImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbnail == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.containerHolder;
      CardView containerHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerHolder == null) {
        break missingId;
      }

      // rows is the root itself, so it cannot be missing; only the cast can fail, with
      // ClassCastException.
      LinearLayout rows = (LinearLayout) rootView;

      return new SharedCategoryMultiBinding((LinearLayout) rootView, categoryThumbnail, categoryTitle,
          containerHolder, rows);
    }
    // id is read here only after a break, when it holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
