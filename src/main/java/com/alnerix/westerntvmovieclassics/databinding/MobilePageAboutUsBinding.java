/*
 * Holds references to the About Us page views inside a ConstraintLayout root: a background image,
 * title and description texts, a RecyclerView, a banner ad container and a footer text. Callers
 * get an instance from inflate, which inflates the page layout and hands the root to bind, or call
 * bind directly on an already inflated view. bind resolves each child by id in a fixed order. It
 * either returns a fully populated object or throws, naming the first absent view. The fields are
 * final and set once, so the object reflects the view tree as it was at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class MobilePageAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutUsBG;

  @NonNull
  public final TextView aboutUsDescription;

  @NonNull
  public final ConstraintLayout aboutUsImageHolder;

  @NonNull
  public final TextView aboutUsPageTitle;

  @NonNull
  public final RecyclerView contactRV;

  @NonNull
  public final LinearLayout maxBannerAdHolder;

  @NonNull
  public final TextView mobiPageFooterTxt;

  /**
   * Performs no checks of its own; the guarantee that every field is non-null comes from bind, its
   * only caller.
   */
  private MobilePageAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutUsBG,
      @NonNull TextView aboutUsDescription, @NonNull ConstraintLayout aboutUsImageHolder,
      @NonNull TextView aboutUsPageTitle, @NonNull RecyclerView contactRV,
      @NonNull LinearLayout maxBannerAdHolder, @NonNull TextView mobiPageFooterTxt) {
    this.rootView = rootView;
    this.aboutUsBG = aboutUsBG;
    this.aboutUsDescription = aboutUsDescription;
    this.aboutUsImageHolder = aboutUsImageHolder;
    this.aboutUsPageTitle = aboutUsPageTitle;
    this.contactRV = contactRV;
    this.maxBannerAdHolder = maxBannerAdHolder;
    this.mobiPageFooterTxt = mobiPageFooterTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilePageAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilePageAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; adding to it happens
    // in the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.mobile_page_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilePageAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.aboutUsBG;
      // findChildViewById returns its result unchecked, and the cast to ImageView happens on
      // assignment. A view of another class under this id therefore throws ClassCastException
      // rather than taking the missing-view path.
      ImageView aboutUsBG = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBG == null) {
        break missingId;
      }

      id = R.id.aboutUsDescription;
      TextView aboutUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsDescription == null) {
        break missingId;
      }

      // aboutUsImageHolder is the root itself, not a child. findChildViewById skips the view it is
      // given, so the root's own id cannot be found that way and the root is cast instead. This
      // field and rootView end up as the same object.
      ConstraintLayout aboutUsImageHolder = (ConstraintLayout) rootView;

      id = R.id.aboutUsPageTitle;
      TextView aboutUsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPageTitle == null) {
        break missingId;
      }

      id = R.id.contactRV;
      RecyclerView contactRV = ViewBindings.findChildViewById(rootView, id);
      if (contactRV == null) {
        break missingId;
      }

      id = R.id.maxBannerAdHolder;
      LinearLayout maxBannerAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAdHolder == null) {
        break missingId;
      }

      id = R.id.mobiPageFooterTxt;
      TextView mobiPageFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobiPageFooterTxt == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts require a ConstraintLayout root.
      return new MobilePageAboutUsBinding((ConstraintLayout) rootView, aboutUsBG,
          aboutUsDescription, aboutUsImageHolder, aboutUsPageTitle, contactRV, maxBannerAdHolder,
          mobiPageFooterTxt);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if the first
    // three lookups succeed and contactRV is absent, the message ends in id/contactRV and the last
    // two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
