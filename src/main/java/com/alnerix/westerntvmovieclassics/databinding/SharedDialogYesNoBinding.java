/*
 * Binds the shared_dialog_yes_no layout, whose ConstraintLayout root holds a header with icon and
 * title, a scrollable message, yes and no buttons, a divider and an options row. Callers either
 * inflate it through one of the two inflate methods or pass an existing root to bind. bind looks
 * up all ten children by id and builds the binding only when every one is present, so each public
 * field is non-null once construction succeeds.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for shared_dialog_yes_no.xml layout.
 */
public final class SharedDialogYesNoBinding implements ViewBinding {
  /**
   * Root of the inflated dialog, exposed only through getRoot. bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brightData;

  @NonNull
  public final LinearLayout dialogHeader;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMsg;

  /**
   * dialogMsg is resolved separately from this ScrollView, so callers can set the text and control
   * scrolling independently.
   */
  @NonNull
  public final ScrollView dialogMsgScrollView;

  @NonNull
  public final Button dialogNo;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogYes;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout options;

  private SharedDialogYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightData, @NonNull LinearLayout dialogHeader,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMsg,
      @NonNull ScrollView dialogMsgScrollView, @NonNull Button dialogNo,
      @NonNull TextView dialogTitle, @NonNull Button dialogYes, @NonNull View line,
      @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.brightData = brightData;
    this.dialogHeader = dialogHeader;
    this.dialogIcon = dialogIcon;
    this.dialogMsg = dialogMsg;
    this.dialogMsgScrollView = dialogMsgScrollView;
    this.dialogNo = dialogNo;
    this.dialogTitle = dialogTitle;
    this.dialogYes = dialogYes;
    this.line = line;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the dialog root. Passing the parent with true
    // would return the parent instead, and the ConstraintLayout cast in bind would then apply to
    // the wrong view.
    View root = inflater.inflate(R.layout.shared_dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDialogYesNoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies exactly which view was absent.
    int id;
    missingId: {
      // The checks follow field order, and only the first absent view is reported. For example, if
      // dialogNo and dialogYes are both absent, the message names dialogNo, because it is checked
      // six lookups earlier and the block exits there.
      id = R.id.brightData;
      ImageView brightData = ViewBindings.findChildViewById(rootView, id);
      if (brightData == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      LinearLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogMsg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialogMsgScrollView;
      ScrollView dialogMsgScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgScrollView == null) {
        break missingId;
      }

      id = R.id.dialogNo;
      Button dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogYes;
      Button dialogYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new SharedDialogYesNoBinding((ConstraintLayout) rootView, brightData, dialogHeader,
          dialogIcon, dialogMsg, dialogMsgScrollView, dialogNo, dialogTitle, dialogYes, line,
          options);
    }
    // Converts the failing id into its package:type/entry resource name, so the exception text
    // shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
