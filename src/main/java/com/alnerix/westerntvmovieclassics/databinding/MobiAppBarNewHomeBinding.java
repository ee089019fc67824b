/*
 * Binds the mobi_app_bar_new_home layout, whose root is a CoordinatorLayout, exposing its toolbar
 * logo, back button and Toolbar as typed fields. Callers either inflate through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which requires
 * all three views and throws a NullPointerException naming the first absent one.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobiAppBarNewHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView appToolbarLogo;

  @NonNull
  public final ImageButton homeBack;

  @NonNull
  public final Toolbar homeToolBar;

  private MobiAppBarNewHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView appToolbarLogo, @NonNull ImageButton homeBack,
      @NonNull Toolbar homeToolBar) {
    this.rootView = rootView;
    this.appToolbarLogo = appToolbarLogo;
    this.homeBack = homeBack;
    this.homeToolBar = homeToolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiAppBarNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and left for the caller
    // to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiAppBarNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobi_app_bar_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiAppBarNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below the root; the order here, logo, back button, toolbar, decides
    // which ID the error reports when several are missing.
    missingId: {
      id = R.id.appToolbarLogo;
      ImageView appToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarLogo == null) {
        break missingId;
      }

      id = R.id.homeBack;
      ImageButton homeBack = ViewBindings.findChildViewById(rootView, id);
      if (homeBack == null) {
        break missingId;
      }

      id = R.id.homeToolBar;
      Toolbar homeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolBar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another root type raises ClassCastException
      // rather than the missing-view error.
      return new MobiAppBarNewHomeBinding((CoordinatorLayout) rootView, appToolbarLogo, homeBack,
          homeToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
