/*
 * Binds the player_subtitles layout to typed fields for its subtitle text, divider and list
 * container. Both inflate overloads end in bind, which takes the root as dialogDetailsHolder. It
 * then looks up the other three views by ID in order and throws a NullPointerException naming the
 * first ID that is absent. Because dialogDetailsHolder is the root itself, it and getRoot return
 * the same ConstraintLayout.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class PlayerSubtitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogDetailsHolder;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final LinearLayout subtitleList;

  private PlayerSubtitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogDetailsHolder, @NonNull TextView subtitle,
      @NonNull View subtitleDivider, @NonNull LinearLayout subtitleList) {
    this.rootView = rootView;
    this.dialogDetailsHolder = dialogDetailsHolder;
    this.subtitle = subtitle;
    this.subtitleDivider = subtitleDivider;
    this.subtitleList = subtitleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent; the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_subtitles, parent, false);
    // A true attachToParent with a null parent throws when addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSubtitlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is not set before the root is cast, so the first value it can hold is R.id.subtitle; a
    // break therefore always reports one of the three IDs that are looked up.
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // lookup runs.
      ConstraintLayout dialogDetailsHolder = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleDivider;
      View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDivider == null) {
        break missingId;
      }

      id = R.id.subtitleList;
      LinearLayout subtitleList = ViewBindings.findChildViewById(rootView, id);
      if (subtitleList == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in dialogDetailsHolder.
      return new PlayerSubtitlesBinding((ConstraintLayout) rootView, dialogDetailsHolder, subtitle,
          subtitleDivider, subtitleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
