/*
 * Holds typed references to the views of the all-categories screen so callers don't repeat
 * lookups. Either inflate overload inflates R.layout.mobile_activity_all_categories and passes the
 * tree to bind, and bind can also be called directly on a tree that is already inflated. bind
 * builds an instance only if both child IDs are found and the root is a ConstraintLayout;
 * otherwise it throws.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileActivityAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allCategoriesRV;

  @NonNull
  public final Toolbar allCategoriesToolbar;

  /**
   * This is not looked up by ID: it is the root view itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout myListRootLayout;

  private MobileActivityAllCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allCategoriesRV, @NonNull Toolbar allCategoriesToolbar,
      @NonNull ConstraintLayout myListRootLayout) {
    this.rootView = rootView;
    this.allCategoriesRV = allCategoriesRV;
    this.allCategoriesToolbar = allCategoriesToolbar;
    this.myListRootLayout = myListRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root has no parent, and the caller
    // must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileActivityAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attaching is done below, so inflate returns the layout's own root rather
    // than the parent. If attachToParent is true while parent is null, the next line throws.
    View root = inflater.inflate(R.layout.mobile_activity_all_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileActivityAllCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id set to the ID that was
    // missing, and control falls through to the error path.
    missingId: {
      id = R.id.allCategoriesRV;
      RecyclerView allCategoriesRV = ViewBindings.findChildViewById(rootView, id);
      if (allCategoriesRV == null) {
        break missingId;
      }

      id = R.id.allCategoriesToolbar;
      Toolbar allCategoriesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allCategoriesToolbar == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot trigger the missing-ID path; a root of any other type
      // throws ClassCastException instead.
      ConstraintLayout myListRootLayout = (ConstraintLayout) rootView;

      return new MobileActivityAllCategoriesBinding((ConstraintLayout) rootView, allCategoriesRV,
          allCategoriesToolbar, myListRootLayout);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
