/*
 * Binds the shared_page_bg layout, which exposes only its ConstraintLayout root and no child
 * views. Because there are no children to resolve, bind performs no lookups and cannot fail with a
 * missing-view error. It fails only on a null root, or through the cast when the root has another
 * type.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for shared_page_bg.xml layout.
 */
public final class SharedPageBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SharedPageBgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedPageBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedPageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.shared_page_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedPageBgBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SharedPageBgBinding((ConstraintLayout) rootView);
  }
}
