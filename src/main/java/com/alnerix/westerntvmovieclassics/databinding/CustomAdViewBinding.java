/*
 * Inflates or attaches the custom_ad_view layout, whose root is a LinearLayout, and exposes its
 * two TextViews. Both inflate overloads pass the new tree to bind. Bind checks the title first and
 * then the countdown text, and a missing one raises a NullPointerException with that view's
 * resource name.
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

public final class CustomAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView countdownText;

  private CustomAdViewBinding(@NonNull LinearLayout rootView, @NonNull TextView adTitle,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, which the LinearLayout
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.custom_ad_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The title is checked first, so if both views are missing the exception names ad_title.
      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CustomAdViewBinding((LinearLayout) rootView, adTitle, countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
