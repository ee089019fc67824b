/*
 * Provides typed references to every view of a store item layout: images, price and currency
 * texts, description, link, QR code area and the surrounding containers. Callers get an instance
 * from inflate or bind, and both paths end in bind. bind walks the required IDs in a fixed order
 * and builds the binding only when every one is found. A single exception covers any absent child
 * and names the ID where the walk stopped, and the rows field is the layout root itself, so it
 * aliases getRoot().
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

public final class TvStoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final TextView itemCurrency;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLink;

  @NonNull
  public final TextView itemRetailPrice;

  @NonNull
  public final TextView itemSalePrice;

  @NonNull
  public final View lineGradient;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView quickBuy;

  @NonNull
  public final RelativeLayout rows;

  @NonNull
  public final TextView scanText;

  /**
   * Private so that bind is the only way in, which keeps the non-null guarantee on all twelve
   * public views.
   */
  private TvStoreItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout innerView,
      @NonNull TextView itemCurrency, @NonNull TextView itemDescription,
      @NonNull ImageView itemImage, @NonNull TextView itemLink, @NonNull TextView itemRetailPrice,
      @NonNull TextView itemSalePrice, @NonNull View lineGradient, @NonNull ImageView qrImage,
      @NonNull TextView quickBuy, @NonNull RelativeLayout rows, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.innerView = innerView;
    this.itemCurrency = itemCurrency;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemLink = itemLink;
    this.itemRetailPrice = itemRetailPrice;
    this.itemSalePrice = itemSalePrice;
    this.lineGradient = lineGradient;
    this.qrImage = qrImage;
    this.quickBuy = quickBuy;
    this.rows = rows;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated root layout params suited to it without attaching.
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvStoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Every search first writes its ID into id, so a break from this block leaves id naming the
    // failed lookup. The code after the block runs only on failure.
    missingId: {
      id = R.id.innerView;
      LinearLayout innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.itemCurrency;
      TextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLink;
      TextView itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.itemRetailPrice;
      TextView itemRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRetailPrice == null) {
        break missingId;
      }

      id = R.id.itemSalePrice;
      TextView itemSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSalePrice == null) {
        break missingId;
      }

      id = R.id.lineGradient;
      View lineGradient = ViewBindings.findChildViewById(rootView, id);
      if (lineGradient == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.quickBuy;
      TextView quickBuy = ViewBindings.findChildViewById(rootView, id);
      if (quickBuy == null) {
        break missingId;
      }

      // This assignment does not touch id, so a later failure still reports the ID actually being
      // searched. For example, a missing scanText sets id to R.id.scanText just below, and the
      // message names scanText, not rows. The cast requires the root to be a RelativeLayout.
      RelativeLayout rows = (RelativeLayout) rootView;

      id = R.id.scanText;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      return new TvStoreItemBinding((RelativeLayout) rootView, innerView, itemCurrency,
          itemDescription, itemImage, itemLink, itemRetailPrice, itemSalePrice, lineGradient,
          qrImage, quickBuy, rows, scanText);
    }
    // getResourceName turns the numeric ID into its package-qualified name so the failing view can
    // be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
