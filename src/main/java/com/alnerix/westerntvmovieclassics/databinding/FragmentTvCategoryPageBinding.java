/*
 * Inflates or attaches the fragment_tv_category_page layout and exposes only its FrameLayout root.
 * The layout has no required children, so bind does no id lookups; it only checks for null and
 * casts.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnerix.westerntvmovieclassics.R;

public final class FragmentTvCategoryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTvCategoryPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_tv_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvCategoryPageBinding bind(@NonNull View rootView) {
    // With no child lookup to touch rootView, this explicit check is what makes a null argument
    // fail with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentTvCategoryPageBinding((FrameLayout) rootView);
  }
}
