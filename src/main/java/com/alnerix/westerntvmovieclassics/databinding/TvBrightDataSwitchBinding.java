/*
 * Holds the two views of a switch row, a SwitchCompat and a TextView, under a ConstraintLayout
 * root. inflate builds the row from its layout and passes it to bind, which finds both views or
 * throws naming the first id it could not find.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvBrightDataSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id R.id.e, not from an id spelled like this field.
   */
  @NonNull
  public final SwitchCompat brightDataSwitch;

  @NonNull
  public final TextView switchName;

  private TvBrightDataSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat brightDataSwitch, @NonNull TextView switchName) {
    this.rootView = rootView;
    this.brightDataSwitch = brightDataSwitch;
    this.switchName = switchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvBrightDataSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvBrightDataSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tv_bright_data_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvBrightDataSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing R.id.e view stops the lookup here, and the error message then names that id, not
      // this field.
      id = R.id.e;
      SwitchCompat brightDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brightDataSwitch == null) {
        break missingId;
      }

      id = R.id.switchName;
      TextView switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TvBrightDataSwitchBinding((ConstraintLayout) rootView, brightDataSwitch,
          switchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
