/*
 * Binds the shared_activity_splash_screen layout to typed fields: a RelativeLayout root that holds
 * a version text, an image and a progress bar. Inflating through either inflate overload ends in
 * bind. bind resolves appVersion, then takes the root as rootLayout, then resolves splashImage and
 * splashScreenLoader. The first ID not found is reported in a NullPointerException. rootLayout and
 * getRoot both return the root object.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class SharedActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Alias of rootView rather than a separate child view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ProgressBar splashScreenLoader;

  private SharedActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersion, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView splashImage, @NonNull ProgressBar splashScreenLoader) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.rootLayout = rootLayout;
    this.splashImage = splashImage;
    this.splashScreenLoader = splashScreenLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; callers must add it to a window or container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not the parent; attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.shared_activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The root fills this field by cast, not by lookup, so id keeps R.id.appVersion until the
      // next lookup replaces it. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashScreenLoader;
      ProgressBar splashScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenLoader == null) {
        break missingId;
      }

      return new SharedActivitySplashScreenBinding((RelativeLayout) rootView, appVersion,
          rootLayout, splashImage, splashScreenLoader);
    }
    // Reached only through a break; getResourceName turns the integer ID into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
