/*
 * Binds a store row layout whose root is a LinearLayout holding a RecyclerView for the row's
 * items. inflate builds the layout and hands it to bind. bind exposes the root twice, as getRoot()
 * and as rows, and requires storeRowItems to be present.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvStoreRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rows;

  @NonNull
  public final RecyclerView storeRowItems;

  private TvStoreRowsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rows,
      @NonNull RecyclerView storeRowItems) {
    this.rootView = rootView;
    this.rows = rows;
    this.storeRowItems = storeRowItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvStoreRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvStoreRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tv_store_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvStoreRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rows is the root itself, cast rather than looked up, so it cannot be missing. Only a root
      // of another type fails, with ClassCastException.
      LinearLayout rows = (LinearLayout) rootView;

      // The RecyclerView is the only searched child, so any NullPointerException from this method
      // names storeRowItems.
      id = R.id.storeRowItems;
      RecyclerView storeRowItems = ViewBindings.findChildViewById(rootView, id);
      if (storeRowItems == null) {
        break missingId;
      }

      return new TvStoreRowsBinding((LinearLayout) rootView, rows, storeRowItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
