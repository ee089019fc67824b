/*
 * Wraps the category item layout, giving typed access to its thumbnail, title and inner
 * RelativeLayout. The root LinearLayout is exposed both through getRoot and as rows. inflate
 * creates the view and calls bind. bind finds the three children by ID in order and stops at the
 * first missing one with a NullPointerException naming it.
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

public final class TvMobiCategoryPalaxBinding implements ViewBinding {
  /**
   * The item's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryThumbnail;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout innerView;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout rows;

  private TvMobiCategoryPalaxBinding(@NonNull LinearLayout rootView,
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
  public static TvMobiCategoryPalaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMobiCategoryPalaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.tv_mobi_category_palax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMobiCategoryPalaxBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing ID here for the message.
    int id;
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

      // No lookup is needed because this is the root itself. The cast runs only after all three
      // lookups pass, so a wrong root type shows up as ClassCastException, not as a missing ID.
      LinearLayout rows = (LinearLayout) rootView;

      return new TvMobiCategoryPalaxBinding((LinearLayout) rootView, categoryThumbnail,
          categoryTitle, innerView, rows);
    }
    // Only the first absent ID is named; any views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
