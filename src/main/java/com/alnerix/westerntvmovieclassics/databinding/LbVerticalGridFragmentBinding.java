/*
 * Wraps an inflated lb_vertical_grid_fragment layout so callers get typed references to its views
 * instead of looking them up by ID. Both inflate overloads funnel into bind, which resolves each
 * required child and throws if one is absent. The root FrameLayout doubles as browseDummy, so the
 * layout's top element must itself be a FrameLayout.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class LbVerticalGridFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout browseDummy;

  @NonNull
  public final FrameLayout browseGridDock;

  @NonNull
  public final BrowseFrameLayout gridFrame;

  private LbVerticalGridFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout browseDummy, @NonNull FrameLayout browseGridDock,
      @NonNull BrowseFrameLayout gridFrame) {
    this.rootView = rootView;
    this.browseDummy = browseDummy;
    this.browseGridDock = browseGridDock;
    this.gridFrame = gridFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout parameters; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lb_vertical_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbVerticalGridFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when a search fails and control leaves the
    // labeled block, the error names exactly that view.
    int id;
    missingId: {
      // The root itself serves as browseDummy rather than a child found by ID, so no lookup can
      // fail here; a root of another type fails with ClassCastException.
      FrameLayout browseDummy = (FrameLayout) rootView;

      id = R.id.browse_grid_dock;
      FrameLayout browseGridDock = ViewBindings.findChildViewById(rootView, id);
      if (browseGridDock == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      BrowseFrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      return new LbVerticalGridFragmentBinding((FrameLayout) rootView, browseDummy, browseGridDock,
          gridFrame);
    }
    // Reached only through a break; e.g. if grid_frame is absent, id still equals R.id.grid_frame
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
