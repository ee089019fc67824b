/*
 * Holds typed references to the views of the tv_home layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an existing root straight to bind. bind looks up fourteen child views by id
 * in a fixed order and stops at the first one that is absent, throwing with that view's resource
 * name. Only when all fourteen are found does it build the instance. Every field is final and set
 * once in the private constructor, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class TvHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoV4;

  @NonNull
  public final LinearLayout detailedBackgroundHolder;

  @NonNull
  public final ConstraintLayout detailedDescription;

  @NonNull
  public final ImageView detailedThumbnail;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final FrameLayout homeVideos;

  @NonNull
  public final LinearLayout homeVideosHolder;

  @NonNull
  public final Guideline menuGuideline;

  @NonNull
  public final Guideline pageGuideline;

  @NonNull
  public final Guideline textGl;

  @NonNull
  public final Guideline thumbnailGl;

  @NonNull
  public final LinearLayout titleViews;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoTitle;

  private TvHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogoV4,
      @NonNull LinearLayout detailedBackgroundHolder,
      @NonNull ConstraintLayout detailedDescription, @NonNull ImageView detailedThumbnail,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull FrameLayout homeVideos,
      @NonNull LinearLayout homeVideosHolder, @NonNull Guideline menuGuideline,
      @NonNull Guideline pageGuideline, @NonNull Guideline textGl, @NonNull Guideline thumbnailGl,
      @NonNull LinearLayout titleViews, @NonNull TextView videoDescription,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.appLogoV4 = appLogoV4;
    this.detailedBackgroundHolder = detailedBackgroundHolder;
    this.detailedDescription = detailedDescription;
    this.detailedThumbnail = detailedThumbnail;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.homeVideos = homeVideos;
    this.homeVideosHolder = homeVideosHolder;
    this.menuGuideline = menuGuideline;
    this.pageGuideline = pageGuideline;
    this.textGl = textGl;
    this.thumbnailGl = thumbnailGl;
    this.titleViews = titleViews;
    this.videoDescription = videoDescription;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tv_home, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating. With attachToParent true the parent must be
      // non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so at the break it holds exactly the view that was not
    // found. For example, if detailedThumbnail is absent, the first three lookups succeed and the
    // error names detailedThumbnail.
    missingId: {
      id = R.id.appLogoV4;
      ImageView appLogoV4 = ViewBindings.findChildViewById(rootView, id);
      if (appLogoV4 == null) {
        break missingId;
      }

      id = R.id.detailedBackgroundHolder;
      LinearLayout detailedBackgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailedBackgroundHolder == null) {
        break missingId;
      }

      id = R.id.detailedDescription;
      ConstraintLayout detailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescription == null) {
        break missingId;
      }

      id = R.id.detailedThumbnail;
      ImageView detailedThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (detailedThumbnail == null) {
        break missingId;
      }

      // Lookup ids need not match field names. This view is found by fading_edge_layout, and
      // video_description and video_title further down follow the same pattern.
      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.homeVideos;
      FrameLayout homeVideos = ViewBindings.findChildViewById(rootView, id);
      if (homeVideos == null) {
        break missingId;
      }

      id = R.id.homeVideosHolder;
      LinearLayout homeVideosHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeVideosHolder == null) {
        break missingId;
      }

      id = R.id.menuGuideline;
      Guideline menuGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuGuideline == null) {
        break missingId;
      }

      id = R.id.pageGuideline;
      Guideline pageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pageGuideline == null) {
        break missingId;
      }

      id = R.id.textGl;
      Guideline textGl = ViewBindings.findChildViewById(rootView, id);
      if (textGl == null) {
        break missingId;
      }

      id = R.id.thumbnailGl;
      Guideline thumbnailGl = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGl == null) {
        break missingId;
      }

      id = R.id.titleViews;
      LinearLayout titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }

      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new TvHomeBinding((ConstraintLayout) rootView, appLogoV4, detailedBackgroundHolder,
          detailedDescription, detailedThumbnail, fadingEdgeLayout, homeVideos, homeVideosHolder,
          menuGuideline, pageGuideline, textGl, thumbnailGl, titleViews, videoDescription,
          videoTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
