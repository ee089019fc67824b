/*
 * Gives typed access to the views of the shared_dialog_video_stream_error layout: two buttons, a
 * divider view and a message container under a RelativeLayout root. The inflate overloads create
 * the tree and call bind, which resolves each child by id. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for shared_dialog_video_stream_error.xml layout.
 */
public final class SharedDialogVideoStreamErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout msg;

  private SharedDialogVideoStreamErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull View line,
      @NonNull LinearLayout msg) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.line = line;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDialogVideoStreamErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDialogVideoStreamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout parameters. Because inflate
    // then returns the inflated root instead of the parent, bind always receives the
    // RelativeLayout it casts.
    View root = inflater.inflate(R.layout.shared_dialog_video_stream_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDialogVideoStreamErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_no, btn_yes, line, msg. If both buttons are absent, only btn_no
    // is reported, because the block exits at the first null.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      LinearLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view error.
      return new SharedDialogVideoStreamErrorBinding((RelativeLayout) rootView, btnNo, btnYes, line,
          msg);
    }
    // id still holds the id of the failed lookup here, and it is turned into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
