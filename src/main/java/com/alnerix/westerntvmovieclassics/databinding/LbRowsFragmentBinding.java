/*
 * Inflates or attaches the lb_rows_fragment layout, whose root is a VerticalGridView. That root
 * also serves as containerList, so both references point to one view. Bind does no child lookups;
 * it checks for null and casts.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.alnerix.westerntvmovieclassics.R;

public final class LbRowsFragmentBinding implements ViewBinding {
  @NonNull
  private final VerticalGridView rootView;

  @NonNull
  public final VerticalGridView containerList;

  private LbRowsFragmentBinding(@NonNull VerticalGridView rootView,
      @NonNull VerticalGridView containerList) {
    this.rootView = rootView;
    this.containerList = containerList;
  }

  @Override
  @NonNull
  public VerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lb_rows_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowsFragmentBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so this check is what turns a null argument into a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerList is the root itself, so containerList and getRoot() return the same view; a
    // root of another type throws ClassCastException.
    VerticalGridView containerList = (VerticalGridView) rootView;

    return new LbRowsFragmentBinding((VerticalGridView) rootView, containerList);
  }
}
