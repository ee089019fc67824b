/*
 * Wraps the search menu layout so callers get its keyboard rows, search input, result count,
 * guidelines and nested page title as typed fields instead of repeated view lookups. Both inflate
 * overloads end in bind. bind looks up each view by resource ID in a fixed order and calls the
 * private constructor only when every lookup succeeds. The first absent ID stops the search and is
 * reported by resource name in a NullPointerException, so a returned instance never holds a null
 * view.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuSearchBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView buttonsScrollView;

  @NonNull
  public final LinearLayout keyboardHolder;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final FrameLayout searchArea;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Guideline searchInputGLEnd;

  @NonNull
  public final Guideline searchInputGLStart;

  @NonNull
  public final TextView searchResultCount;

  @NonNull
  public final Guideline startPointLayout;

  /**
   * A nested binding rather than a raw view, so the title's own child views are reached through
   * this object.
   */
  @NonNull
  public final TvMenuPageTitleBinding title;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * null-checked.
   */
  private TvMenuSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView buttonsScrollView, @NonNull LinearLayout keyboardHolder,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull FrameLayout searchArea, @NonNull EditText searchInput,
      @NonNull Guideline searchInputGLEnd, @NonNull Guideline searchInputGLStart,
      @NonNull TextView searchResultCount, @NonNull Guideline startPointLayout,
      @NonNull TvMenuPageTitleBinding title) {
    this.rootView = rootView;
    this.buttonsScrollView = buttonsScrollView;
    this.keyboardHolder = keyboardHolder;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.searchArea = searchArea;
    this.searchInput = searchInput;
    this.searchInputGLEnd = searchInputGLEnd;
    this.searchInputGLStart = searchInputGLStart;
    this.searchResultCount = searchResultCount;
    this.startPointLayout = startPointLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so its layout_ attributes
   * take effect only once a parent is given.
   */
  @NonNull
  public static TvMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so parent is used only
    // to build the root's layout params. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.tv_menu_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuSearchBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Every successful path returns from inside this labeled block; the code after it runs only
    // after a break on a missing view.
    missingId: {
      id = R.id.buttonsScrollView;
      ScrollView buttonsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsScrollView == null) {
        break missingId;
      }

      id = R.id.keyboardHolder;
      LinearLayout keyboardHolder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHolder == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.searchArea;
      FrameLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputGLEnd;
      Guideline searchInputGLEnd = ViewBindings.findChildViewById(rootView, id);
      if (searchInputGLEnd == null) {
        break missingId;
      }

      id = R.id.searchInputGLStart;
      Guideline searchInputGLStart = ViewBindings.findChildViewById(rootView, id);
      if (searchInputGLStart == null) {
        break missingId;
      }

      id = R.id.searchResultCount;
      TextView searchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCount == null) {
        break missingId;
      }

      id = R.id.startPointLayout;
      Guideline startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      // Found as a plain View and null-checked before TvMenuPageTitleBinding.bind wraps it, so a
      // missing title is reported here under its own ID.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TvMenuPageTitleBinding binding_title = TvMenuPageTitleBinding.bind(title);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new TvMenuSearchBinding((ConstraintLayout) rootView, buttonsScrollView, keyboardHolder,
          row1, row2, row3, searchArea, searchInput, searchInputGLEnd, searchInputGLStart,
          searchResultCount, startPointLayout, binding_title);
    }
    // Turns the numeric ID into its resource name for the message. If both searchResultCount and
    // startPointLayout are missing, only searchResultCount is named, because lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
