/*
 * Wraps the social media contact row, a LinearLayout holding a logo image and a name text, in an
 * object that keeps direct references to those two views. Both inflate overloads end in bind. bind
 * looks up each child by id and builds the object through the private constructor, or throws if
 * either child is absent. getRoot returns the row itself so a caller can place it in the view
 * tree.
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

public final class MobileMenuSocialMediaContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialMediaLogo;

  @NonNull
  public final TextView socialMediaName;

  /**
   * Only bind calls this, and only after both children were found, so neither field is ever null.
   */
  private MobileMenuSocialMediaContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialMediaLogo, @NonNull TextView socialMediaName) {
    this.rootView = rootView;
    this.socialMediaLogo = socialMediaLogo;
    this.socialMediaName = socialMediaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileMenuSocialMediaContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileMenuSocialMediaContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit that container, while
    // false keeps it from attaching yet. Attaching is done below instead, so one path serves both
    // cases. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mobile_menu_social_media_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileMenuSocialMediaContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new MobileMenuSocialMediaContactBinding((LinearLayout) rootView, socialMediaLogo,
          socialMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
