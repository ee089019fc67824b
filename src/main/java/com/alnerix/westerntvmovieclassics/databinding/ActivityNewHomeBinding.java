/*
 * Inflates or attaches the activity_new_home layout and keeps typed references to its views, with
 * a DrawerLayout as the root. Both inflate overloads build the view tree and then hand it to bind,
 * which looks up each required child by id in a fixed order. The app bar child is wrapped in its
 * own MobiAppBarNewHomeBinding. The first missing view stops the lookup and raises a
 * NullPointerException that names its resource. The constructor is private, so instances come only
 * from these static factories.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityNewHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MobiAppBarNewHomeBinding appBarNewHome;

  @NonNull
  public final ImageView bgShadow;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView footerImg;

  @NonNull
  public final LinearLayout menuFooter;

  @NonNull
  public final NavigationView navView;

  private ActivityNewHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull MobiAppBarNewHomeBinding appBarNewHome, @NonNull ImageView bgShadow,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView footerImg,
      @NonNull LinearLayout menuFooter, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarNewHome = appBarNewHome;
    this.bgShadow = bgShadow;
    this.drawerLayout = drawerLayout;
    this.footerImg = footerImg;
    this.menuFooter = menuFooter;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the DrawerLayout; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, landing on the error path with
    // id still holding the failed lookup.
    missingId: {
      id = R.id.app_bar_new_home;
      View appBarNewHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarNewHome == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so a child missing inside the app
      // bar throws from that binding first.
      MobiAppBarNewHomeBinding binding_appBarNewHome = MobiAppBarNewHomeBinding.bind(appBarNewHome);

      id = R.id.bgShadow;
      ImageView bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      // The drawer is the root view itself rather than a looked-up child, so drawerLayout and
      // getRoot() refer to the same object; a root of any other type throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.footerImg;
      ImageView footerImg = ViewBindings.findChildViewById(rootView, id);
      if (footerImg == null) {
        break missingId;
      }

      id = R.id.menuFooter;
      LinearLayout menuFooter = ViewBindings.findChildViewById(rootView, id);
      if (menuFooter == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityNewHomeBinding((DrawerLayout) rootView, binding_appBarNewHome, bgShadow,
          drawerLayout, footerImg, menuFooter, navView);
    }
    // For example, if footerImg is absent, id is still R.id.footerImg and getResourceName gives a
    // package:id/footerImg string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
