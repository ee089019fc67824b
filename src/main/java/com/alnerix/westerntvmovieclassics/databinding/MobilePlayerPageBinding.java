/*
 * Binds the player page layout. Its LinearLayout root holds a media3 PlayerView, a toolbar inside
 * a FadingEdgeLayout, title and description texts, a progress bar, a description panel with its
 * own exit button, a statistics scroll area, and a TabLayout beside a ViewPager2. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, and passes the root to bind.
 * bind fetches twenty child views by id in field order and stores them, along with the root, in
 * final fields through the private constructor. A single missing child stops the lookups and
 * raises a NullPointerException that names it, so a partially filled binding is never returned.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.tabs.TabLayout;

public final class MobilePlayerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ProgressBar detailsPgBar;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final ImageButton exitMoreDetails;

  @NonNull
  public final PlayerView mobilePlayerView;

  @NonNull
  public final ConstraintLayout moreDescription;

  @NonNull
  public final TextView moreDescriptionTxt;

  /**
   * A Guideline is a view like any other lookup target, so removing one from the layout makes bind
   * fail even though it draws nothing.
   */
  @NonNull
  public final Guideline playerGuidelineEnd;

  @NonNull
  public final Guideline playerGuidelineStart;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final FadingEdgeLayout playerToolbarHolder;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final ScrollView videoStatScrollBar;

  @NonNull
  public final LinearLayout videoStatistics;

  @NonNull
  public final ConstraintLayout viewBody;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that bind has already resolved and does no checking itself. Adding a view means
   * adding a field, a parameter here, an assignment, and a lookup in bind, keeping the argument
   * order in step.
   */
  private MobilePlayerPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTitle, @NonNull ProgressBar detailsPgBar,
      @NonNull LinearLayout dialogHolder, @NonNull ImageButton exitMoreDetails,
      @NonNull PlayerView mobilePlayerView, @NonNull ConstraintLayout moreDescription,
      @NonNull TextView moreDescriptionTxt, @NonNull Guideline playerGuidelineEnd,
      @NonNull Guideline playerGuidelineStart, @NonNull LinearLayout playerLayout,
      @NonNull Toolbar playerToolbar, @NonNull FadingEdgeLayout playerToolbarHolder,
      @NonNull TextView playerVideoTitle, @NonNull TabLayout tabLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView videoDescription,
      @NonNull ScrollView videoStatScrollBar, @NonNull LinearLayout videoStatistics,
      @NonNull ConstraintLayout viewBody, @NonNull ConstraintLayout viewHeader,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.detailsPgBar = detailsPgBar;
    this.dialogHolder = dialogHolder;
    this.exitMoreDetails = exitMoreDetails;
    this.mobilePlayerView = mobilePlayerView;
    this.moreDescription = moreDescription;
    this.moreDescriptionTxt = moreDescriptionTxt;
    this.playerGuidelineEnd = playerGuidelineEnd;
    this.playerGuidelineStart = playerGuidelineStart;
    this.playerLayout = playerLayout;
    this.playerToolbar = playerToolbar;
    this.playerToolbarHolder = playerToolbarHolder;
    this.playerVideoTitle = playerVideoTitle;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.videoDescription = videoDescription;
    this.videoStatScrollBar = videoStatScrollBar;
    this.videoStatistics = videoStatistics;
    this.viewBody = viewBody;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilePlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilePlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that any parent only supplies layout parameters. The
    // explicit addView below then attaches the view when asked. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mobile_player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilePlayerPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.descriptionTitle;
      // findChildViewById returns its result unchecked, and the cast to TextView happens on
      // assignment. A view of another class under this id therefore throws ClassCastException
      // instead of breaking out as missing.
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.detailsPgBar;
      ProgressBar detailsPgBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsPgBar == null) {
        break missingId;
      }

      id = R.id.dialogHolder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.exitMoreDetails;
      ImageButton exitMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (exitMoreDetails == null) {
        break missingId;
      }

      // This lookup uses the layout id mobile_player_view while the field is mobilePlayerView;
      // tab_layout and view_pager below follow the same pattern.
      id = R.id.mobile_player_view;
      PlayerView mobilePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePlayerView == null) {
        break missingId;
      }

      id = R.id.moreDescription;
      ConstraintLayout moreDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreDescription == null) {
        break missingId;
      }

      id = R.id.moreDescriptionTxt;
      TextView moreDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.playerGuidelineEnd;
      Guideline playerGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (playerGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.playerGuidelineStart;
      Guideline playerGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (playerGuidelineStart == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById skips the view it starts from. The
      // cast needs a LinearLayout root and cannot yield null.
      LinearLayout playerLayout = (LinearLayout) rootView;

      id = R.id.playerToolbar;
      Toolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.playerToolbarHolder;
      // FadingEdgeLayout comes from an outside library; the id must resolve to that exact class,
      // or a subclass, for the assignment cast to succeed.
      FadingEdgeLayout playerToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbarHolder == null) {
        break missingId;
      }

      id = R.id.playerVideoTitle;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoStatScrollBar;
      ScrollView videoStatScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (videoStatScrollBar == null) {
        break missingId;
      }

      id = R.id.videoStatistics;
      LinearLayout videoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (videoStatistics == null) {
        break missingId;
      }

      id = R.id.viewBody;
      ConstraintLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // playerLayout and the cast rootView are one object passed twice, so getRoot and the
      // playerLayout field return the same view.
      return new MobilePlayerPageBinding((LinearLayout) rootView, descriptionTitle, detailsPgBar,
          dialogHolder, exitMoreDetails, mobilePlayerView, moreDescription, moreDescriptionTxt,
          playerGuidelineEnd, playerGuidelineStart, playerLayout, playerToolbar, playerToolbarHolder,
          playerVideoTitle, tabLayout, toolbarTitle, videoDescription, videoStatScrollBar,
          videoStatistics, viewBody, viewHeader, viewPager);
    }
    // Suppose every lookup up to videoStatistics succeeds and viewBody is absent. Then id holds
    // R.id.viewBody, viewHeader and view_pager are never searched, and the message ends in
    // id/viewBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
