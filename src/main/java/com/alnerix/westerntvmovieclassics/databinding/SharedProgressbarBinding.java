/*
 * Binds the shared_progressbar layout, whose RelativeLayout root is also the single named view
 * pageProgressBar. The inflate overloads create it and call bind. bind needs no child lookups, so
 * the only failures are a null root or a root of another type.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for shared_progressbar.xml layout.
 */
public final class SharedProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, so showing or hiding this field shows or hides the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout pageProgressBar;

  private SharedProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageProgressBar) {
    this.rootView = rootView;
    this.pageProgressBar = pageProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.shared_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedProgressbarBinding bind(@NonNull View rootView) {
    // The null check throws with the message "rootView", because the parameter annotation alone
    // does not stop a null from reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken by cast rather than a lookup, because the progress bar id belongs to the root itself.
    RelativeLayout pageProgressBar = (RelativeLayout) rootView;

    return new SharedProgressbarBinding((RelativeLayout) rootView, pageProgressBar);
  }
}
