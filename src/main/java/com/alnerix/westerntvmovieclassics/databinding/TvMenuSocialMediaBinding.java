/*
 * Wraps the social media menu layout, giving typed access to its text, images, guidelines, contact
 * grid, web indexing switch and nested page title. inflate creates the view tree and passes it to
 * bind. bind resolves each child by resource ID in field order and stops at the first missing one
 * with a NullPointerException naming it. The root must be a ConstraintLayout, since it is cast
 * twice: once for relativeLayout midway through the lookups, and once for the private root at the
 * end.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuSocialMediaBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutDesc;

  @NonNull
  public final ImageView bgShadow;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pageFooterTxt;

  /**
   * The same object as rootView: bind fills it by casting the root, not by looking up a child, so
   * it has no missing-ID check.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final Guideline sideImageGD;

  @NonNull
  public final GridLayout socialMediaContacts;

  @NonNull
  public final Guideline startPointLayout;

  /**
   * A nested binding built from the title view, so the title's children are reached through it.
   */
  @NonNull
  public final TvMenuPageTitleBinding title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final SwitchCompat webIndexingBtn;

  @NonNull
  public final ConstraintLayout webIndexingContainer;

  /**
   * Private, so instances come only from bind with views that are already known to be non-null.
   */
  private TvMenuSocialMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutDesc,
      @NonNull ImageView bgShadow, @NonNull Guideline guideLine, @NonNull ImageView imageView,
      @NonNull TextView pageFooterTxt, @NonNull ConstraintLayout relativeLayout,
      @NonNull ImageView sideImage, @NonNull Guideline sideImageGD,
      @NonNull GridLayout socialMediaContacts, @NonNull Guideline startPointLayout,
      @NonNull TvMenuPageTitleBinding title, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull SwitchCompat webIndexingBtn, @NonNull ConstraintLayout webIndexingContainer) {
    this.rootView = rootView;
    this.aboutDesc = aboutDesc;
    this.bgShadow = bgShadow;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.pageFooterTxt = pageFooterTxt;
    this.relativeLayout = relativeLayout;
    this.sideImage = sideImage;
    this.sideImageGD = sideImageGD;
    this.socialMediaContacts = socialMediaContacts;
    this.startPointLayout = startPointLayout;
    this.title = title;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.webIndexingBtn = webIndexingBtn;
    this.webIndexingContainer = webIndexingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
    // itself when asked. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.tv_menu_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuSocialMediaBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was absent.
    int id;
    missingId: {
      id = R.id.aboutDesc;
      TextView aboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutDesc == null) {
        break missingId;
      }

      id = R.id.bgShadow;
      ImageView bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pageFooterTxt;
      TextView pageFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageFooterTxt == null) {
        break missingId;
      }

      // This cast runs after five lookups but before the rest. A root of another type throws
      // ClassCastException here, even if sideImage or later views are also missing.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = R.id.sideImageGD;
      Guideline sideImageGD = ViewBindings.findChildViewById(rootView, id);
      if (sideImageGD == null) {
        break missingId;
      }

      id = R.id.socialMediaContacts;
      GridLayout socialMediaContacts = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaContacts == null) {
        break missingId;
      }

      id = R.id.startPointLayout;
      Guideline startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      // Null-checked as a plain View first, so a missing title is reported by its ID before
      // TvMenuPageTitleBinding.bind sees it.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TvMenuPageTitleBinding binding_title = TvMenuPageTitleBinding.bind(title);

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.webIndexingBtn;
      SwitchCompat webIndexingBtn = ViewBindings.findChildViewById(rootView, id);
      if (webIndexingBtn == null) {
        break missingId;
      }

      id = R.id.webIndexingContainer;
      ConstraintLayout webIndexingContainer = ViewBindings.findChildViewById(rootView, id);
      if (webIndexingContainer == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts give the same object, so getRoot
      // and relativeLayout return one view.
      return new TvMenuSocialMediaBinding((ConstraintLayout) rootView, aboutDesc, bgShadow,
          guideLine, imageView, pageFooterTxt, relativeLayout, sideImage, sideImageGD,
          socialMediaContacts, startPointLayout, binding_title, txt1, txt2, webIndexingBtn,
          webIndexingContainer);
    }
    // Only the first missing ID reaches this message, because every break leaves the block at
    // once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
