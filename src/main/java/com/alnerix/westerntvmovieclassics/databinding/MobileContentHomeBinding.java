/*
 * Binds the mobile_content_home layout, whose only referenced child is a FrameLayout. inflate
 * builds the tree and bind checks for that one view, then wraps it with the root cast to
 * ConstraintLayout. A missing frame throws a NullPointerException naming the absent id.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobileContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mobileContentFrame;

  private MobileContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mobileContentFrame) {
    this.rootView = rootView;
    this.mobileContentFrame = mobileContentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is called on it; inflation
   * itself never attaches, so the layout's own root reaches bind.
   */
  @NonNull
  public static MobileContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileContentHomeBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the same id constant is used for both the
    // lookup and the error message.
    FrameLayout mobileContentFrame = ViewBindings.findChildViewById(rootView, R.id.mobile_content_frame);
    if (mobileContentFrame == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mobile_content_frame)));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only after
    // the frame was found.
    return new MobileContentHomeBinding((ConstraintLayout) rootView, mobileContentFrame);
  }
}
