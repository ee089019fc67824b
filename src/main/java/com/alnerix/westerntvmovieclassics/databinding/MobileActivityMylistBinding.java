/*
 * Gives the my-list screen typed access to its dialog holder, list, toolbar and root, all built by
 * bind from R.layout.mobile_activity_mylist. The inflate overloads inflate without attaching, add
 * the root to the given parent only when asked, then call bind. bind throws a NullPointerException
 * naming the first ID it cannot find. As in the all-categories binding, myListRootLayout is the
 * root itself rather than a child found by ID.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileActivityMylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final RecyclerView myListRV;

  @NonNull
  public final ConstraintLayout myListRootLayout;

  @NonNull
  public final Toolbar myListToolbar;

  private MobileActivityMylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogHolder, @NonNull RecyclerView myListRV,
      @NonNull ConstraintLayout myListRootLayout, @NonNull Toolbar myListToolbar) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.myListRV = myListRV;
    this.myListRootLayout = myListRootLayout;
    this.myListToolbar = myListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileActivityMylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileActivityMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so the returned root is the layout's own view;
    // attachToParent true with a null parent throws on the next line.
    View root = inflater.inflate(R.layout.mobile_activity_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileActivityMylistBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing ID, which the code after the
    // block reports.
    missingId: {
      id = R.id.dialogHolder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.myListRV;
      RecyclerView myListRV = ViewBindings.findChildViewById(rootView, id);
      if (myListRV == null) {
        break missingId;
      }

      // No lookup and no break: the root stands in for this field. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the toolbar is looked up.
      ConstraintLayout myListRootLayout = (ConstraintLayout) rootView;

      // The resource ID is my_list_toolbar while the field is myListToolbar, so searching for one
      // name won't find the other.
      id = R.id.my_list_toolbar;
      Toolbar myListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myListToolbar == null) {
        break missingId;
      }

      return new MobileActivityMylistBinding((ConstraintLayout) rootView, dialogHolder, myListRV,
          myListRootLayout, myListToolbar);
    }
    // Only reached through a break; getResourceName gives the readable name of the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
