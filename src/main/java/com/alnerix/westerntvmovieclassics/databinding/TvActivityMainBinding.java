/*
 * Binds the tv_activity_main layout: a ConstraintLayout root that holds a logo, a shadow image, an
 * exit button, two guidelines, a fading-edge holder around the main layout, a menu bar panel with
 * its menu holders, and a watermark image. The inflate overloads create the tree and hand the root
 * to bind. bind resolves eleven children by id and takes homeRootLayout from the root itself. A
 * binding is returned only when every lookup succeeds, and otherwise the first absent id is
 * reported in a NullPointerException.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

/**
 * A view binding for tv_activity_main.xml layout.
 */
public final class TvActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot. It is the same object as homeRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView bgShadow;

  @NonNull
  public final Button exitApp;

  /**
   * This is not a child: bind assigns it from the root by cast, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout homeRootLayout;

  /**
   * Guidelines are resolved like any other child, so a layout without this id fails binding even
   * though a guideline is not visible.
   */
  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final LinearLayout lowerMenuLayout;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Fading-edge container found by the main_layoutHolder id. It is a distinct object from
   * mainLayout, which is looked up separately.
   */
  @NonNull
  public final FadingEdgeLayout mainLayoutHolder;

  @NonNull
  public final ConstraintLayout menuBarPanel;

  @NonNull
  public final Guideline menuGuideline;

  @NonNull
  public final LinearLayout menuHolder;

  @NonNull
  public final ImageView menuWaterMark;

  private TvActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView bgShadow, @NonNull Button exitApp,
      @NonNull ConstraintLayout homeRootLayout, @NonNull Guideline logoGuideline,
      @NonNull LinearLayout lowerMenuLayout, @NonNull LinearLayout mainLayout,
      @NonNull FadingEdgeLayout mainLayoutHolder, @NonNull ConstraintLayout menuBarPanel,
      @NonNull Guideline menuGuideline, @NonNull LinearLayout menuHolder,
      @NonNull ImageView menuWaterMark) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.bgShadow = bgShadow;
    this.exitApp = exitApp;
    this.homeRootLayout = homeRootLayout;
    this.logoGuideline = logoGuideline;
    this.lowerMenuLayout = lowerMenuLayout;
    this.mainLayout = mainLayout;
    this.mainLayoutHolder = mainLayoutHolder;
    this.menuBarPanel = menuBarPanel;
    this.menuGuideline = menuGuideline;
    this.menuHolder = menuHolder;
    this.menuWaterMark = menuWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller then typically passes getRoot() to setContentView or adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout root. With true,
    // inflate would return the parent, and the cast in bind would then apply to the parent
    // instead.
    View root = inflater.inflate(R.layout.tv_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that stopped the binding.
    int id;
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.bgShadow;
      ImageView bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.exitApp;
      Button exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      // The home root id sits on the root itself, so it is cast here rather than looked up.
      // Because no lookup happens, id is not changed at this step.
      ConstraintLayout homeRootLayout = (ConstraintLayout) rootView;

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.lowerMenuLayout;
      LinearLayout lowerMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerMenuLayout == null) {
        break missingId;
      }

      // Ids mix styles, and main_layout maps to the mainLayout field. Renaming an id in the layout
      // changes both the R constant used here and the field name.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_layoutHolder;
      FadingEdgeLayout mainLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutHolder == null) {
        break missingId;
      }

      id = R.id.menuBarPanel;
      ConstraintLayout menuBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (menuBarPanel == null) {
        break missingId;
      }

      id = R.id.menuGuideline;
      Guideline menuGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuGuideline == null) {
        break missingId;
      }

      id = R.id.menuHolder;
      LinearLayout menuHolder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      // This is the last check. If the block gets past it, all eleven children were found.
      id = R.id.menuWaterMark;
      ImageView menuWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (menuWaterMark == null) {
        break missingId;
      }

      return new TvActivityMainBinding((ConstraintLayout) rootView, appLogo, bgShadow, exitApp,
          homeRootLayout, logoGuideline, lowerMenuLayout, mainLayout, mainLayoutHolder,
          menuBarPanel, menuGuideline, menuHolder, menuWaterMark);
    }
    // For example, a layout without menuHolder leaves id at R.id.menuHolder, so the message ends
    // in ":id/menuHolder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
