/*
 * Binds the mobi_nav_header_new_home layout, a LinearLayout root with one ImageView exposed as
 * menuIcon. Both inflate overloads end in bind, which returns a binding when menuIcon is found and
 * otherwise throws a NullPointerException carrying the resource name of that ID.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobiNavHeaderNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID name with MenuItemBinding.menuIcon, but each binding searches only within its
   * own root, so the two never pick up each other's view.
   */
  @NonNull
  public final ImageView menuIcon;

  private MobiNavHeaderNewHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiNavHeaderNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiNavHeaderNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobi_nav_header_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiNavHeaderNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path can name it; with one required view it is the
    // only ID that path can report.
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // A bind call on a root that is not a LinearLayout throws ClassCastException here.
      return new MobiNavHeaderNewHomeBinding((LinearLayout) rootView, menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
