/*
 * Wraps one social media contact entry laid out in a LinearLayout, exposing its two images and two
 * text views. inflate creates the view and hands it to bind. bind looks up the four children by ID
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * one that is missing.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuSocialMediaContactBinding implements ViewBinding {
  /**
   * The entry's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialMedaiQR;

  @NonNull
  public final ImageView socialMediaLogo;

  @NonNull
  public final TextView socialMediaName;

  @NonNull
  public final TextView socialMediaURL;

  private TvMenuSocialMediaContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialMedaiQR, @NonNull ImageView socialMediaLogo,
      @NonNull TextView socialMediaName, @NonNull TextView socialMediaURL) {
    this.rootView = rootView;
    this.socialMedaiQR = socialMedaiQR;
    this.socialMediaLogo = socialMediaLogo;
    this.socialMediaName = socialMediaName;
    this.socialMediaURL = socialMediaURL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuSocialMediaContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuSocialMediaContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when asked. attachToParent true needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.tv_menu_social_media_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuSocialMediaContactBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.socialMedaiQR;
      ImageView socialMedaiQR = ViewBindings.findChildViewById(rootView, id);
      if (socialMedaiQR == null) {
        break missingId;
      }

      id = R.id.socialMediaLogo;
      ImageView socialMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLogo == null) {
        break missingId;
      }

      id = R.id.socialMediaName;
      TextView socialMediaName = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaName == null) {
        break missingId;
      }

      id = R.id.socialMediaURL;
      TextView socialMediaURL = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaURL == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a LinearLayout root, otherwise
      // it throws ClassCastException.
      return new TvMenuSocialMediaContactBinding((LinearLayout) rootView, socialMedaiQR,
          socialMediaLogo, socialMediaName, socialMediaURL);
    }
    // For example, if socialMediaName is absent, the message names that ID, and socialMediaURL is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
