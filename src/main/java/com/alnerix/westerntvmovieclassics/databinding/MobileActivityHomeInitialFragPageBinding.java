/*
 * Binds the views of the mobile home page layout into final fields, each looked up once. The
 * inflate overloads load R.layout.mobile_activity_home_initial_frag_page and hand the tree to
 * bind. bind finds nineteen descendants by ID in a fixed sequence and stops at the first one
 * missing, throwing with that ID's resource name. The included page background is wrapped in its
 * own SharedPageBgBinding rather than stored as a plain view. An instance is created only after
 * every lookup succeeds, and its fields never change afterwards.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class MobileActivityHomeInitialFragPageBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout cast from the inflated view. rootConstraintLy is a different
   * view, found by ID among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryListRecyclerView;

  @NonNull
  public final Guideline defaultDetailedViewGl;

  @NonNull
  public final ImageView detailedBackground;

  @NonNull
  public final ImageButton detailedPlayBtn;

  @NonNull
  public final LinearLayout detailsHolder;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final LinearLayout maxBannerAdHolder;

  @NonNull
  public final ImageView mobiHomeBg;

  @NonNull
  public final LinearLayout mobiHomePageVideoStatistics;

  @NonNull
  public final TextView mobileDVVideoTitle;

  @NonNull
  public final TextView mobileDVideoDescription;

  @NonNull
  public final FadingEdgeLayout mobileDetailedBackgroundHolder;

  @NonNull
  public final ConstraintLayout mobileDetailedBackgroundLayout;

  /**
   * A nested binding rather than a View; the included layout's views are reached through it.
   */
  @NonNull
  public final SharedPageBgBinding pgBg;

  @NonNull
  public final Guideline playBtnGlPortrait;

  @NonNull
  public final ConstraintLayout rootConstraintLy;

  /**
   * Despite its name, this is a NestedScrollView found by ID inside the root; getRoot() returns
   * the ConstraintLayout, not this view.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final RecyclerView videoListRecyclerView;

  @NonNull
  public final Guideline videoRVGl;

  private MobileActivityHomeInitialFragPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryListRecyclerView, @NonNull Guideline defaultDetailedViewGl,
      @NonNull ImageView detailedBackground, @NonNull ImageButton detailedPlayBtn,
      @NonNull LinearLayout detailsHolder, @NonNull LinearLayout dialogHolder,
      @NonNull LinearLayout maxBannerAdHolder, @NonNull ImageView mobiHomeBg,
      @NonNull LinearLayout mobiHomePageVideoStatistics, @NonNull TextView mobileDVVideoTitle,
      @NonNull TextView mobileDVideoDescription,
      @NonNull FadingEdgeLayout mobileDetailedBackgroundHolder,
      @NonNull ConstraintLayout mobileDetailedBackgroundLayout, @NonNull SharedPageBgBinding pgBg,
      @NonNull Guideline playBtnGlPortrait, @NonNull ConstraintLayout rootConstraintLy,
      @NonNull NestedScrollView rootLayout, @NonNull RecyclerView videoListRecyclerView,
      @NonNull Guideline videoRVGl) {
    this.rootView = rootView;
    this.categoryListRecyclerView = categoryListRecyclerView;
    this.defaultDetailedViewGl = defaultDetailedViewGl;
    this.detailedBackground = detailedBackground;
    this.detailedPlayBtn = detailedPlayBtn;
    this.detailsHolder = detailsHolder;
    this.dialogHolder = dialogHolder;
    this.maxBannerAdHolder = maxBannerAdHolder;
    this.mobiHomeBg = mobiHomeBg;
    this.mobiHomePageVideoStatistics = mobiHomePageVideoStatistics;
    this.mobileDVVideoTitle = mobileDVVideoTitle;
    this.mobileDVideoDescription = mobileDVideoDescription;
    this.mobileDetailedBackgroundHolder = mobileDetailedBackgroundHolder;
    this.mobileDetailedBackgroundLayout = mobileDetailedBackgroundLayout;
    this.pgBg = pgBg;
    this.playBtnGlPortrait = playBtnGlPortrait;
    this.rootConstraintLy = rootConstraintLy;
    this.rootLayout = rootLayout;
    this.videoListRecyclerView = videoListRecyclerView;
    this.videoRVGl = videoRVGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileActivityHomeInitialFragPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileActivityHomeInitialFragPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; adding to it happens on the next
    // lines. Passing attachToParent true with a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.mobile_activity_home_initial_frag_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileActivityHomeInitialFragPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing ID. Because the
    // checks run in a fixed sequence, when several views are missing only the first one in that
    // sequence is reported.
    missingId: {
      id = R.id.categoryListRecyclerView;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, so each ID below must belong to a descendant.
      RecyclerView categoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListRecyclerView == null) {
        break missingId;
      }

      id = R.id.defaultDetailedViewGl;
      Guideline defaultDetailedViewGl = ViewBindings.findChildViewById(rootView, id);
      if (defaultDetailedViewGl == null) {
        break missingId;
      }

      id = R.id.detailedBackground;
      ImageView detailedBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailedBackground == null) {
        break missingId;
      }

      id = R.id.detailedPlayBtn;
      ImageButton detailedPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailedPlayBtn == null) {
        break missingId;
      }

      id = R.id.detailsHolder;
      LinearLayout detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }

      id = R.id.dialogHolder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.maxBannerAdHolder;
      LinearLayout maxBannerAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAdHolder == null) {
        break missingId;
      }

      id = R.id.mobiHomeBg;
      ImageView mobiHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (mobiHomeBg == null) {
        break missingId;
      }

      id = R.id.mobiHomePageVideoStatistics;
      LinearLayout mobiHomePageVideoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (mobiHomePageVideoStatistics == null) {
        break missingId;
      }

      id = R.id.mobileDVVideoTitle;
      TextView mobileDVVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileDVVideoTitle == null) {
        break missingId;
      }

      id = R.id.mobileDVideoDescription;
      TextView mobileDVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (mobileDVideoDescription == null) {
        break missingId;
      }

      id = R.id.mobileDetailedBackgroundHolder;
      FadingEdgeLayout mobileDetailedBackgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (mobileDetailedBackgroundHolder == null) {
        break missingId;
      }

      id = R.id.mobileDetailedBackgroundLayout;
      ConstraintLayout mobileDetailedBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileDetailedBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.pg_bg;
      // Kept as a plain View because it is not stored. It is passed to SharedPageBgBinding.bind,
      // which builds the nested binding.
      View pgBg = ViewBindings.findChildViewById(rootView, id);
      if (pgBg == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it exists even if a later
      // ID turns out to be missing and the method then throws.
      SharedPageBgBinding binding_pgBg = SharedPageBgBinding.bind(pgBg);

      id = R.id.playBtnGlPortrait;
      Guideline playBtnGlPortrait = ViewBindings.findChildViewById(rootView, id);
      if (playBtnGlPortrait == null) {
        break missingId;
      }

      id = R.id.rootConstraintLy;
      ConstraintLayout rootConstraintLy = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLy == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      NestedScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.videoListRecyclerView;
      RecyclerView videoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoRVGl;
      Guideline videoRVGl = ViewBindings.findChildViewById(rootView, id);
      if (videoRVGl == null) {
        break missingId;
      }

      // The cast of rootView happens only after all nineteen lookups pass, so a wrong root type
      // throws ClassCastException only when every ID was found.
      return new MobileActivityHomeInitialFragPageBinding((ConstraintLayout) rootView,
          categoryListRecyclerView, defaultDetailedViewGl, detailedBackground, detailedPlayBtn,
          detailsHolder, dialogHolder, maxBannerAdHolder, mobiHomeBg, mobiHomePageVideoStatistics,
          mobileDVVideoTitle, mobileDVideoDescription, mobileDetailedBackgroundHolder,
          mobileDetailedBackgroundLayout, binding_pgBg, playBtnGlPortrait, rootConstraintLy,
          rootLayout, videoListRecyclerView, videoRVGl);
    }
    // Reached only through a break. The int ID is converted to its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
