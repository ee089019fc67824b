/*
 * Binds the shared_category_basic layout to typed fields for a category thumbnail, a title and an
 * inner RelativeLayout. Both inflate overloads hand the inflated root to bind. bind looks up those
 * three children by ID in that order and throws a NullPointerException naming the first ID that is
 * absent. The root LinearLayout is then stored both as rootView and as rows, so the two always
 * refer to one object.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class SharedCategoryBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout innerView;

  /**
   * Same object as getRoot(), so children added to rows go directly under the layout root.
   */
  @NonNull
  public final LinearLayout rows;

  private SharedCategoryBasicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryThumbnail, @NonNull TextView categoryTitle,
      @NonNull RelativeLayout innerView, @NonNull LinearLayout rows) {
    this.rootView = rootView;
    this.categoryThumbnail = categoryThumbnail;
    this.categoryTitle = categoryTitle;
    this.innerView = innerView;
    this.rows = rows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedCategoryBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCategoryBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; a true attachToParent with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.shared_category_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedCategoryBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being searched, so the code after this block can name it when a break
    // jumps there.
    missingId: {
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

      id = R.id.innerView;
      RelativeLayout innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type throws ClassCastException
      // only once the three children have been found.
      LinearLayout rows = (LinearLayout) rootView;

      return new SharedCategoryBasicBinding((LinearLayout) rootView, categoryThumbnail, categoryTitle,
          innerView, rows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
