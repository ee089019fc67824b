/*
 * Binds the play_cast_dialog layout, whose root is a LinearLayout, to two Button fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up both buttons by ID
 * and throws a NullPointerException naming the first ID it cannot find. Only after both are found
 * is the private constructor called, so neither field is ever null.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class PlayCastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button castPlayHolder;

  @NonNull
  public final Button devicePlayHolder;

  private PlayCastDialogBinding(@NonNull LinearLayout rootView, @NonNull Button castPlayHolder,
      @NonNull Button devicePlayHolder) {
    this.rootView = rootView;
    this.castPlayHolder = castPlayHolder;
    this.devicePlayHolder = devicePlayHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment, if requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_cast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayCastDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // castPlayHolder is checked first, so if both buttons are absent the error names
      // castPlayHolder.
      id = R.id.castPlayHolder;
      Button castPlayHolder = ViewBindings.findChildViewById(rootView, id);
      if (castPlayHolder == null) {
        break missingId;
      }

      id = R.id.devicePlayHolder;
      Button devicePlayHolder = ViewBindings.findChildViewById(rootView, id);
      if (devicePlayHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PlayCastDialogBinding((LinearLayout) rootView, castPlayHolder, devicePlayHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
