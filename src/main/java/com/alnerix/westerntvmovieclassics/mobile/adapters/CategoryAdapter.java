/*
 * Shows at most six category tiles, choosing a parallax-box or a story layout from the type
 * string, and reports taps through OnCatListener. When there are more than five playlists,
 * position 5 becomes a "more" tile instead of a category. The selected index, 0 at start, drives
 * title styling: story tiles take colors from each category's graphics, and parallax tiles switch
 * to black text on white. A tap reports the position, moves the selection and rebinds every tile.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.CategoryGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyView> {

    private final List<PlayList> categories;
    private final Context aContext;
    private final OnCatListener onCatListener;
    /**
     * Compared with "paralaxBox" and "story"; any other value gets the story layout without either
     * styling branch.
     */
    final String categoryType;
    int selected_category = 0;


    public CategoryAdapter(Context context, List<PlayList> playList, String type, OnCatListener onCatListener) {
        categories = playList;
        aContext = context;
        this.categoryType = type;
        this.onCatListener = onCatListener;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type except "paralaxBox" uses the story layout.
        int layout = R.layout.mobi_category_story;
        if (categoryType.equals("paralaxBox")) {
            layout = R.layout.tv_mobi_category_palax;
        }
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Position 5 exists only when getItemCount returns 6, meaning more than five playlists.
        // That tile hides the thumbnail and title and shows the more image.
        if (position == 5) {
            holder.moreCategories.setVisibility(View.VISIBLE);
            holder.categoryThumbnail.setVisibility(View.GONE);
            holder.categoryTitle.setVisibility(View.GONE);
        } else {
            holder.moreCategories.setVisibility(View.GONE);
            holder.categoryThumbnail.setVisibility(View.VISIBLE);
            holder.categoryTitle.setVisibility(View.VISIBLE);
            final PlayList category = categories.get(position);
            GlobalFuncs.loadImage(category.getImage(), aContext, holder.categoryThumbnail);
            holder.categoryTitle.setText(category.getName());
            // Story titles first get the font style for their selection state, then a color from
            // the category's graphics: the active color when selected, the text color otherwise,
            // and white when the chosen color is blank or there are no graphics.
            if (categoryType.equals("story")) {
                FontStyles.setFontArimoBold(Color.WHITE, aContext, holder.categoryTitle, selected_category == position);
                // Any exception here, including a color string that Color.parseColor cannot parse,
                // is ignored, and the title keeps the color set before it.
                try {
                    CategoryGraphics categoryGraphics = Graphics.getCategoryGraphics(category);
                    if (categoryGraphics != null) {
                        if (selected_category == position) {
                            if (GlobalFuncs.hasValue(categoryGraphics.getActive_color())) {
                                holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getActive_color()));
                            } else {
                                holder.categoryTitle.setTextColor(Color.WHITE);
                            }
                        } else {
                            if (GlobalFuncs.hasValue(categoryGraphics.getText_color())) {
                                holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                            } else {
                                holder.categoryTitle.setTextColor(Color.WHITE);
                            }
                        }
                    } else {
                        holder.categoryTitle.setTextColor(Color.WHITE);
                    }
                } catch (Exception ignored) {
                }
            }

            // Parallax titles show selection as black text on a white background; the others are
            // white text on the platform's dark red.
            if (categoryType.equals("paralaxBox")) {
                if (selected_category == position) {
                    holder.categoryTitle.setBackgroundColor(Color.WHITE);
                    holder.categoryTitle.setTextColor(Color.BLACK);

                } else {
                    holder.categoryTitle.setBackgroundColor(aContext.getResources().getColor(android.R.color.holo_red_dark));
                    holder.categoryTitle.setTextColor(Color.WHITE);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 3 playlists give 3 tiles and 5 give 5, while 9 give 6, of which
        // only positions 0 to 4 show categories.
        return categories.size() <= 5 ? categories.size() : 6;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setOnKeyListener((v, keyCode, event) -> false);
    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        final ImageView moreCategories;
        final TextView categoryTitle;
        final ImageView categoryThumbnail;


        public MyView(@NonNull View itemView) {
            super(itemView);
            moreCategories = itemView.findViewById(R.id.moreCategories);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            categoryThumbnail = itemView.findViewById(R.id.categoryThumbnail);
            FontStyles.setFontArimoBold(Color.WHITE, aContext, categoryTitle, false);

            itemView.setFocusable(false); // Make the item not focusable
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position and whether the clicked view is focused, not the playlist, so a
            // tap on the more tile reports 5. The selection then moves to that position and all
            // tiles rebind.
            onCatListener.OnCatClickListener(getAdapterPosition(), v, v.isFocused());
            selected_category = getAdapterPosition();
            notifyDataSetChanged();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

    public interface OnCatListener {
        void OnCatClickListener(int position, View v, boolean hasFocus);
    }
}
