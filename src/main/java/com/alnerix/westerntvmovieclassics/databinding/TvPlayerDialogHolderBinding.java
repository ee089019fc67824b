/*
 * Wraps the inflated player dialog holder layout so callers get typed references to its container,
 * close button and root without repeated lookups. Both inflate overloads create the view tree and
 * hand it to bind, so every instance passes the same checks. A successful bind leaves all three
 * public views non-null. A missing child instead raises NullPointerException naming the absent ID.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvPlayerDialogHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageButton exitDetailsDialog;

  @NonNull
  public final ConstraintLayout videoDetailsDialog;

  private TvPlayerDialogHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageButton exitDetailsDialog,
      @NonNull ConstraintLayout videoDetailsDialog) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.exitDetailsDialog = exitDetailsDialog;
    this.videoDetailsDialog = videoDetailsDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPlayerDialogHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPlayerDialogHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so it happens only when requested, and a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.tv_player_dialog_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPlayerDialogHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id pointing at the first view not found, which the message below reports.
    missingId: {
      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.exitDetailsDialog;
      ImageButton exitDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (exitDetailsDialog == null) {
        break missingId;
      }

      // The root carries this ID, so it is taken by casting rootView rather than searched.
      // videoDetailsDialog and getRoot() return the same object, and a root of another type fails
      // with ClassCastException.
      ConstraintLayout videoDetailsDialog = (ConstraintLayout) rootView;

      return new TvPlayerDialogHolderBinding((ConstraintLayout) rootView, dialogContainer,
          exitDetailsDialog, videoDetailsDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
