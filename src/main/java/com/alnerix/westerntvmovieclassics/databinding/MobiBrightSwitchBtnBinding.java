/*
 * Wraps the mobi_bright_switch_btn layout: a ConstraintLayout root containing a single
 * SwitchCompat exposed as customSwitch. Both inflate overloads delegate to bind, which returns a
 * binding only if the switch is found and otherwise throws a NullPointerException naming its ID.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobiBrightSwitchBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat customSwitch;

  private MobiBrightSwitchBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat customSwitch) {
    this.rootView = rootView;
    this.customSwitch = customSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobiBrightSwitchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobiBrightSwitchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because addView below does the
    // attaching; parent must then be non-null.
    View root = inflater.inflate(R.layout.mobi_bright_switch_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobiBrightSwitchBtnBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can mean only that customSwitch was not found, so the
    // message always names that ID.
    missingId: {
      id = R.id.customSwitch;
      SwitchCompat customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      return new MobiBrightSwitchBtnBinding((ConstraintLayout) rootView, customSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
