/*
 * Shows a list of PlayList categories in a RecyclerView and styles each row by the parent
 * container's keyword: "story" rows change title colour and thumbnail size, "paralaxBox" rows get
 * coloured title boxes, and container rows get a card that turns white when focused and black when
 * not. One index, selected_category, marks the chosen row. A click passes the position to
 * OnCatListener, stores it as the selection and rebinds every row, so the new row shows the
 * selected colour and its background image. Pressing down on any row moves focus to the catVideos
 * frame.
 */
package com.alnerix.westerntvmovieclassics.tv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.CategoryGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.List;
import java.util.Objects;

/**
 *  CATEGORIES
 */
public class HubAdapter extends RecyclerView.Adapter<HubAdapter.MyView> {
    /**
     * Parent playlist: its keyword picks the layout and styling, and it supplies fallback colours
     * when no CategoryGraphics is registered for it.
     */
    final PlayList container;
    private final List<PlayList> categories;
    final Context aContext;
    private final OnCatListener onCatListener;
    /**
     * Stays "" until the first view holder is created. Binding, focus and sizing compare it
     * against "story" and "paralaxBox", so any other keyword gets no extra styling and zero sizes.
     */
    String categoryType = "";
    final FrameLayout catVideos;
    final TVHome tvHome;
    /**
     * Starts at 0, so the first row is styled as selected before any click. onClick overwrites it.
     */
    int selected_category = 0;
    final boolean isAContainer;
    final ImageView catPageRootLayout;
    final Guideline categorySeparator;
    CategoryGraphics categoryGraphics;
    RecyclerView recyclerView;
    /**
     * Set by onClick and cleared by the next bind of the selected story row, so focus jumps to
     * catVideos once per click rather than on every rebind.
     */
    boolean categoryWasClicked;

    public HubAdapter(Context aContext, List<PlayList> singleObjects, PlayList container,
                      OnCatListener onCatListener, FrameLayout catVideos, TVHome tvHome,
                      boolean isAContainer, ImageView catPageRootLayout, Guideline categorySeparator) {
        this.categories = singleObjects;
        this.aContext = aContext;
        this.onCatListener = onCatListener;
        this.catVideos = catVideos;
        this.tvHome = tvHome;
        this.container = container;
        this.isAContainer = isAContainer;
        this.catPageRootLayout = catPageRootLayout;
        this.categorySeparator = categorySeparator;

        // Fallback colours when nothing is registered: selected comes from the container colour,
        // while text and active both use the container text colour, so focused unselected rows
        // look like idle ones.
        categoryGraphics = Graphics.getCategoryGraphics(container);
        if (categoryGraphics == null) {
            categoryGraphics = new CategoryGraphics();
            categoryGraphics.setSelected_color(container.getColor());
            categoryGraphics.setText_color(container.getText_color());
            categoryGraphics.setActive_color(container.getText_color());
        }
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Story is the default. isAContainer is checked first, so container rows get the multi
        // layout whatever the keyword is.
        int layout = R.layout.shared_category_story;

        try {
            // categoryType is refreshed on every holder creation. If this block throws, the error
            // is logged and the story layout is kept.
            categoryType = container.getKeyword();

            if (isAContainer) {
                layout = R.layout.shared_category_multi;
            }
            else if (container.getKeyword().equals("paralaxBox")) {
                layout = R.layout.shared_category_basic;
            }
        }
        catch (Exception e) {
            // The empty anonymous class's enclosing method is this method, which is passed to the
            // logger to name where the error came from.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
//                Gets class and function name
            }.getClass().getEnclosingMethod()), e);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new MyView(view, onCatListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        try {
            // Name and image are set for every category type before the type-specific styling
            // below.
            PlayList category = categories.get(position);
            holder.categoryTitle.setText(category.getName());
            GlobalFuncs.loadImage(category.getImage(), aContext, holder.categoryThumbnail);

            if (categoryType.equals("story")) {
                try {
                    if (selected_category == position) {
                        // Consumes the click flag. Without clearing it, every later rebind of the
                        // selected row would pull focus back to catVideos.
                        if (categoryWasClicked) {
                            categoryWasClicked = false;
                            catVideos.requestFocus();
                        }

                        if (categoryGraphics != null) {
                            holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));
                            GlobalFuncs.loadImage(categoryGraphics.getBackground_image(), aContext, catPageRootLayout);
                        }
                    }
                    else {
                        // This sits inside its own try, so a bad colour string is logged here and
                        // the name is still set below.
                        holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                    }
                }
                catch (Exception e) {
                    GlobalFuncs.logError(false, Objects.requireNonNull(new Object() {
//                Gets class and function name
            }.getClass().getEnclosingMethod()), e);
                }

                holder.categoryTitle.setText(category.getName());
            }
            else if (categoryType.equals("paralaxBox")) {
                try {
                    if (selected_category == position) {
                        // Both branches use the same background colour; only the title colour
                        // tells selected from unselected.
                        holder.categoryTitle.setBackgroundColor(Color.parseColor(categoryGraphics.getBackground_color()));
                        holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));
                    }
                    else {
                        holder.categoryTitle.setBackgroundColor(Color.parseColor(categoryGraphics.getBackground_color()));
                        holder.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                    }
                }
                catch (Exception e) {
                    GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
//                Gets class and function name
            }.getClass().getEnclosingMethod()), e);
                }
            }
        }
        catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
//                Gets class and function name
            }.getClass().getEnclosingMethod()), e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so later changes to it show only after a
        // notify call.
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the story focus listener can look up the view of the selected position.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns {width, height} in pixels for a story or paralaxBox thumbnail, picking the selected
     * or unselected dimension pair. Any other categoryType returns {0, 0}. For example, a story
     * item gaining focus gets cat_story_selected_width and cat_story_selected_height.
     */
    protected int[] getCatFocusedItemDimension(boolean isSelected) {
        int[] dimen = {0, 0};
        switch (categoryType) {
            case "story":
                if (isSelected) {
                    dimen[0] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_selected_width);
                    dimen[1] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_selected_height);
                }
                else {
                    dimen[0] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_unselected_width);
                    dimen[1] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_unselected_height);
                }

                break;
            case "paralaxBox":
                if (isSelected) {
                    dimen[0] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_selected_width);
                    dimen[1] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_selected_height);
                }
                else {
                    dimen[0] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_unselected_width);
                    dimen[1] = aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_unselected_height);
                }

                break;
        }

        return dimen;
    }

    // Interface
    public interface OnCatListener {
        /**
         * Receives the clicked adapter position, the clicked view, and whether that view had focus
         * at click time.
         */
        void OnCatClickListener(int position, View v, boolean higlight);
    }

    // View Holder Class
    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        final TextView categoryTitle;
        final ImageView categoryThumbnail;
        final OnCatListener onCatListener;
        final CardView containerHolder;
        boolean focusOnMenu;

        /**
         * The listeners read isAContainer and categoryType when an event fires, not when the
         * holder is built.
         */
        public MyView(View view, OnCatListener onCatListener) {
            super(view);

            categoryTitle = view.findViewById(R.id.categoryTitle);
            categoryThumbnail = view.findViewById(R.id.categoryThumbnail);
            containerHolder = view.findViewById(R.id.containerHolder);

            // Base title size is 18; a focused story row switches to 19 with the last argument
            // true, and goes back to 18 with false when focus leaves.
            FontStyles.setFontArimoBold(18, aContext, categoryTitle, false);

            view.setOnClickListener(this);
            this.onCatListener = onCatListener;

            // Starting colour from the global theme. onBindViewHolder overrides it for story and
            // paralaxBox rows.
            categoryTitle.setTextColor(Color.parseColor(GlobalVars.graphics.getTextColor()));

            view.setOnFocusChangeListener((v, hasFocus) -> {
                if (isAContainer) {
                    if (hasFocus) {
                        containerHolder.setCardBackgroundColor(Color.WHITE);
                    }
                    else {
                        containerHolder.setCardBackgroundColor(Color.BLACK);
                    }
                }
                else if (categoryType.equals("story")) {
                    // Each focus change resizes the thumbnail to the focused or unfocused size for
                    // the current type.
                    int[] dimen = getCatFocusedItemDimension(hasFocus);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen[0], dimen[1]);
                    categoryThumbnail.setLayoutParams(params);

                    // The view of the selected adapter position, wherever the list is scrolled.
                    View currentObj = recyclerView.getLayoutManager().findViewByPosition(selected_category);
                    // A focused row shows the selected colour if it is the selected row and the
                    // active colour otherwise. When focus leaves, only unselected rows go back to
                    // the text colour, so the selected row keeps its selected colour.
                    if (hasFocus) {
                        FontStyles.setFontArimoBold(19, aContext, categoryTitle, true);

                        if (currentObj == view) {
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));
                        }
                        else {
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getActive_color()));
                        }
                    }
                    else {
                        FontStyles.setFontArimoBold(18, aContext, categoryTitle, false);
                        if (currentObj != view) {
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                        }
                    }
                }
            });

            // Runs for both key-down and key-up. Down is consumed and moves focus to catVideos.
            // Other keys return false, so the default focus search handles them.
            view.setOnKeyListener((v, keyCode, event) -> {

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && getAbsoluteAdapterPosition() == 0) {
                    if (focusOnMenu) {
                        focusOnMenu = true;
                    }
                }
                else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    catVideos.requestFocus();
                    return true;
                }

                return false;
            });
        }

        @Override
        public void onClick(View v) {
            // The listener runs before selected_category changes. notifyDataSetChanged then
            // rebinds every row. For example, if row 0 is selected and row 3 is clicked, the
            // listener gets 3, selected_category becomes 3, and on rebind row 3 takes the selected
            // colour, loads its background image and sends focus to catVideos.
            onCatListener.OnCatClickListener(getAdapterPosition(), v, v.isFocused());
            selected_category = getAdapterPosition();

            categoryWasClicked = true;
            notifyDataSetChanged();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }
}
