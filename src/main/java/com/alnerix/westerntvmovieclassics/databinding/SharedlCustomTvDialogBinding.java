/*
 * Binds the sharedl_custom_tv_dialog layout: a RelativeLayout root with one confirm button, a
 * divider view, a message container and a text view. Callers get the binding from an inflate
 * overload or from bind on an existing view. bind resolves the four children in a fixed order and
 * throws on the first that is absent, so a returned binding never has a missing field.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding for sharedl_custom_tv_dialog.xml layout.
 */
public final class SharedlCustomTvDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout msg;

  /**
   * Found by the txt_dia id. The snake_case id becomes this camelCase field name.
   */
  @NonNull
  public final TextView txtDia;

  private SharedlCustomTvDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnYes,
      @NonNull View line, @NonNull LinearLayout msg, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.line = line;
    this.msg = msg;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedlCustomTvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedlCustomTvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the RelativeLayout root itself. When attachToParent
    // is true, the root is added to the parent as a separate step.
    View root = inflater.inflate(R.layout.sharedl_custom_tv_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedlCustomTvDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_yes, line, msg, txt_dia. If line and txt_dia are both absent, the error
    // names line, because it is checked second.
    missingId: {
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

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // before any binding is built.
      return new SharedlCustomTvDialogBinding((RelativeLayout) rootView, btnYes, line, msg, txtDia);
    }
    // Uses the id left by the failed lookup to build a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
