/*
 * Binds tv_menu_page_title, a LinearLayout with three text views, to typed fields. It can be
 * inflated on its own. Its bind is also called by TvHubPageBinding.bind and TvMenuLiveBinding.bind
 * on the title view they find, so its missing-view error can surface from those methods. The
 * lookups run appName, pageTile, then separator, and the first absent one is named in the error.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvMenuPageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * The field name matches the layout id R.id.pageTile exactly, and the lookup below depends on
   * that id.
   */
  @NonNull
  public final TextView pageTile;

  @NonNull
  public final TextView separator;

  private TvMenuPageTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView pageTile, @NonNull TextView separator) {
    this.rootView = rootView;
    this.appName = appName;
    this.pageTile = pageTile;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMenuPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_menu_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMenuPageTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // When this runs as a nested bind, the error names the inner text view rather than the
    // enclosing page's title id.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.pageTile;
      TextView pageTile = ViewBindings.findChildViewById(rootView, id);
      if (pageTile == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All three views are found before the root is cast, so a nested caller sees a missing text
      // view before it sees a wrong root type.
      return new TvMenuPageTitleBinding((LinearLayout) rootView, appName, pageTile, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
