/*
 * Binds a list of playlists to category rows, each with an image and a title, and reports taps
 * through OnCatListener. It keeps the index of the selected row, the first one at start, and
 * renders that row's title in the bold selected style. Each tap reports the row, moves the
 * selection and rebinds every row.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.List;

public class AllCategoriesAdapter extends RecyclerView.Adapter<AllCategoriesAdapter.MyView> {

    private final List<PlayList> categories;
    private final Context aContext;
    private final OnCatListener onCatListener;
    /**
     * Index of the highlighted row; it is 0 at start, so the first category shows as selected
     * before any tap.
     */
    int selected_category = 0;


    public AllCategoriesAdapter(Context context, List<PlayList> playList, OnCatListener onCatListener) {
        categories = playList;
        aContext = context;
        this.onCatListener = onCatListener;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobi_all_category_item, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        final PlayList category = categories.get(position);
        GlobalFuncs.loadImage(category.getImage(), aContext, holder.categoryThumbnail);
        // The last argument picks the selected style only for the row whose position matches
        // selected_category.
        FontStyles.setFontArimoBold(Color.WHITE, aContext, holder.categoryTitle, selected_category == position);
        holder.categoryTitle.setText(category.getName());

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener returns false for every key, so key events are never consumed here and go
        // on to default handling.
        recyclerView.setOnKeyListener((v, keyCode, event) -> false);
    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        final ImageView moreCategories;
        final TextView categoryTitle;
        final ImageView categoryThumbnail;
        ImageButton arrow;

        public MyView(@NonNull View itemView) {
            super(itemView);
            moreCategories = itemView.findViewById(R.id.moreCategories);
            arrow = itemView.findViewById(R.id.arrow);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            categoryThumbnail = itemView.findViewById(R.id.categoryThumbnail);
            // Every new holder starts in the unselected style; onBindViewHolder then applies the
            // selected style where the position matches.
            FontStyles.setFontArimoBold(Color.WHITE, aContext, categoryTitle, false);

            itemView.setFocusable(false); // Make the item not focusable
            itemView.setOnClickListener(this);
            arrow.setOnClickListener(this);
            // Taps on the row, the arrow button and the thumbnail all land in the same onClick.
            categoryThumbnail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener gets the tapped position before selected_category changes;
            // notifyDataSetChanged then rebinds all rows, which clears the old highlight and
            // applies the new one.
            onCatListener.OnCatClickListener(getAdapterPosition(), v, categories.get(getAdapterPosition()));
            selected_category = getAdapterPosition();
            notifyDataSetChanged();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

    public interface OnCatListener {
        void OnCatClickListener(int position, View v, PlayList playList);
    }
}
