/*
 * Binds a list of store page items to focusable cards in a RecyclerView. onCreateViewHolder
 * inflates a card, the holder sets up its focus highlight once, and onBindViewHolder fills the
 * card from the item at its position. The list and context from the constructor are kept as given,
 * so later changes to the list appear only after the adapter is notified. Several text fields fall
 * back to another item field when the first has no value.
 */
package com.alnerix.westerntvmovieclassics.tv.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.TvStoreItemBinding;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;

import java.util.List;

/**
 * Adapter for the store page grid: one card per page item with image, description, prices, link
 * and QR code.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreItemHolder> {
    /**
     * Stored as given; it is read by position in onBindViewHolder and sized in getItemCount.
     */
    private final List<PageItem> storeItems;
    /**
     * Used to inflate cards, load images, and read strings and drawables; the inner holder class
     * reads it too, which is why that class is not static.
     */
    private final Context aContext;

    public StoreListAdapter(List<PageItem> storeItems, Context context) {
        this.storeItems = storeItems;
        this.aContext = context;
    }

    @NonNull
    @Override
    public StoreItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the grid itself.
        return new StoreItemHolder(TvStoreItemBinding.inflate(LayoutInflater.from(aContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoreItemHolder holder, int position) {
        PageItem item = storeItems.get(position);
        TvStoreItemBinding binding = holder.binding;
        GlobalFuncs.loadImage(item.getItem_image(), aContext, binding.itemImage);
        GlobalFuncs.loadImage(item.getQr_img(), aContext, binding.qrImage);
        // When the description has no value (as judged by hasValue), the sub-type name is shown in
        // its place.
        binding.itemDescription.setText(GlobalFuncs.hasValue(item.getItem_description())
                ? item.getItem_description() : item.getItem_sub_type_id_name());
        binding.itemCurrency.setText(GlobalFuncs.checkString(item.getItem_currency()));
        binding.itemRetailPrice.setText(GlobalFuncs.checkString(item.getItem_retail_price()));
        // The item link is preferred; otherwise the short link is used, passed through
        // checkString.
        binding.itemLink.setText(GlobalFuncs.hasValue(item.getItem_link())
                ? item.getItem_link() : GlobalFuncs.checkString(item.getShort_link_url()));

        // With a sale price the retail price is struck through and the sale price shown beside it.
        boolean onSale = GlobalFuncs.hasValue(item.getItem_sale_price());
        if (onSale) {
            // The label is the sale string and a space, followed by the currency and the sale
            // price with no space between them.
            binding.itemSalePrice.setText(aContext.getString(R.string.sale) + " "
                    + GlobalFuncs.checkString(item.getItem_currency()) + item.getItem_sale_price());
            binding.itemRetailPrice.setPaintFlags(binding.itemRetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Holders are recycled, so the strike-through must be cleared here; otherwise a card
            // last bound to a sale item would keep it.
            binding.itemRetailPrice.setPaintFlags(binding.itemRetailPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Visibility is set on every bind for the same reason: a recycled card can still hold the
        // previous item's sale text.
        binding.itemSalePrice.setVisibility(onSale ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return storeItems.size();
    }

    public class StoreItemHolder extends RecyclerView.ViewHolder {
        final TvStoreItemBinding binding;

        StoreItemHolder(TvStoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The cards are focusable so the D-pad can move through the grid; the focused card is
            // highlighted.
            itemView.setFocusable(true);
            // The unfocused background is set at creation because the listener runs only when
            // focus changes.
            itemView.setBackground(ContextCompat.getDrawable(aContext, R.drawable.store_unfocus));
            itemView.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ContextCompat.getDrawable(aContext,
                    hasFocus ? R.drawable.store_item_focused : R.drawable.store_unfocus)));
        }
    }
}
