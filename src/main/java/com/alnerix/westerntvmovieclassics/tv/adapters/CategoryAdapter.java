/*
 * Displays a list of PlayList categories for the TV screen as a RecyclerView adapter, choosing one
 * of three row layouts from the container's flags and keyword. Click and bind share selection
 * state: a click records the position, raises categoryWasClicked and rebinds every row. The
 * selected row's bind then moves focus to catVideos and loads the page background. Focus changes
 * resize story thumbnails and recolour titles, using the RecyclerView captured in
 * onAttachedToRecyclerView. Colours come from the container's CategoryGraphics, or from a fallback
 * built out of the container's own colours.
 */
package com.alnerix.westerntvmovieclassics.tv.adapters;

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
 * In this class we show the main categories or sub categories; a focused story category thumbnail
 * is resized to grow bigger while it has focus.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyView>
{
    /**
     * Used for fonts, image loading and dimension lookups in both the adapter and its view
     * holders.
     */
    final Context aContext;
    private final List<PlayList> categories;
    private final OnCatListener onCatListener;
    final PlayList container;
    final ImageView catPageRootLayout;
    final Guideline categorySeparator;

    CategoryGraphics categoryGraphics;
    /**
     * Filled from the container keyword in onCreateViewHolder, then read by bind, the focus
     * listener and getCatFocusedItemDimension to pick styling.
     */
    String categoryType = "";
    final boolean isAContainer;
    /**
     * Adapter position of the last clicked category; it starts at 0, so the first row is styled as
     * selected before any click.
     */
    int selected_category = 0;
    /**
     * Set in onAttachedToRecyclerView; the story focus listener uses its layout manager to find
     * the selected row's view.
     */
    RecyclerView recyclerView;
    final FrameLayout catVideos;
    final TVHome tvHome;
    /**
     * Raised by onClick and cleared by the bind of the selected row, so the focus jump to
     * catVideos happens once per click.
     */
    boolean categoryWasClicked;

    public interface OnCatListener
    {
        void OnCatClickListener(int position, View view, boolean hasFocus);
    }

    public CategoryAdapter(Context aContext, List<PlayList> categories, PlayList container, OnCatListener onCatListener,
                           FrameLayout catVideos, TVHome tvHome, boolean isAContainer, ImageView catPageRootLayout, Guideline categorySeparator)
    {
        this.aContext = aContext;
        this.categories = categories;
        this.onCatListener = onCatListener;
        this.container = container;
        this.catVideos = catVideos;
        this.tvHome = tvHome;
        this.isAContainer = isAContainer;
        this.catPageRootLayout = catPageRootLayout;
        this.categorySeparator = categorySeparator;

        // When no graphics exist for this container, the fallback sets only three colours:
        // selected from the container colour, and both text and active from the container text
        // colour.
        categoryGraphics = Graphics.getCategoryGraphics(container);

        if (categoryGraphics == null)
        {
            categoryGraphics = new CategoryGraphics();

            categoryGraphics.setSelected_color(container.getColor());
            categoryGraphics.setText_color(container.getText_color());
            categoryGraphics.setActive_color(container.getText_color());
        }
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // The story layout is the default, used when the adapter is not a container and the
        // keyword is not paralaxBox.
        int layout =  R.layout.shared_category_story;

        try
        {
            // If reading the keyword throws, the catch logs it, the story layout is inflated and
            // categoryType keeps its previous value.
            categoryType = container.getKeyword();

            // The container flag wins over the keyword, so a container whose keyword is paralaxBox
            // still gets the multi layout.
            if(isAContainer)
                layout = R.layout.shared_category_multi;
            else if(container.getKeyword().equals("paralaxBox"))
                layout = R.layout.shared_category_basic;
        }
        catch (Exception exception)
        {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object(){}.getClass().getEnclosingMethod()), exception);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new MyView(view, onCatListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView myView, int i)
    {
        try
        {
            // Any exception here, such as an index past the list end, is logged by the outer catch
            // and leaves the row partly bound.
            final PlayList category = categories.get(i);

            myView.categoryTitle.setText(category.getName());
            GlobalFuncs.loadImage(category.getImage(), aContext, myView.categoryThumbnail);

            // Only story and paralaxBox rows are recoloured here; other types keep the global text
            // colour set in the MyView constructor.
            if(categoryType.equals("story"))
            {
                try
                {
                    // For example, after row 2 is clicked, selected_category is 2, so only the
                    // rebind of position 2 takes this branch.
                    if(selected_category == i)
                    {
                        // Clearing the flag here means later rebinds of the selected row, such as
                        // from scrolling, do not pull focus away again.
                        if(categoryWasClicked)
                        {
                            categoryWasClicked = false;

                            catVideos.requestFocus(); //by default focus on the movie thumbnails after selecting a category
                        }

                        if(categoryGraphics != null)
                        {
                            myView.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));

                            GlobalFuncs.loadImage(categoryGraphics.getBackground_image(), aContext, catPageRootLayout);
                        }
                    }
                    else
                    {
                        // Recycled holders may still carry the selected colour, so every
                        // unselected row is reset to the plain text colour.
                        myView.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                    }
                }
                catch (Exception exception)
                {
                    GlobalFuncs.logError(false, Objects.requireNonNull(new Object(){}.getClass().getEnclosingMethod()), exception);
                }

                myView.categoryTitle.setText(category.getName());
            }
            else if(categoryType.equals("paralaxBox"))
            {
                try
                {
                    // Both branches set the same background colour; only the text colour marks the
                    // selected row.
                    if(selected_category == i)
                    {
                        myView.categoryTitle.setBackgroundColor(Color.parseColor(categoryGraphics.getBackground_color()));
                        myView.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));
                    }
                    else
                    {
                        myView.categoryTitle.setBackgroundColor(Color.parseColor(categoryGraphics.getBackground_color()));
                        myView.categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                    }
                }
                catch (Exception exception)
                {
                    GlobalFuncs.logError(true, Objects.requireNonNull(new Object(){}.getClass().getEnclosingMethod()), exception);
                }
            }
        }
        catch (Exception exception)
        {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object(){}.getClass().getEnclosingMethod()), exception);
        }
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        // Stored for the focus listener, which needs the layout manager to look up the selected
        // row.
        this.recyclerView = recyclerView;
    }

    /**
     * Holds one row's views and wires its click, focus and key handling to the adapter's shared
     * selection state.
     */
    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener
    {
        final TextView categoryTitle;
        final ImageView categoryThumbnail;
        final CardView containerHolder;

        final OnCatListener onCatListener;

        boolean focusOnMenu;

        public MyView(View view, OnCatListener onCatListener)
        {
            super(view);

            categoryTitle = view.findViewById(R.id.categoryTitle);
            categoryThumbnail = view.findViewById(R.id.categoryThumbnail);
            containerHolder = view.findViewById(R.id.containerHolder);

            // Rows start at size 18; story rows switch to 19 while focused and back to 18 when
            // focus leaves.
            FontStyles.setFontArimoBold(18, aContext, categoryTitle, false);

            view.setOnClickListener(this);

            this.onCatListener = onCatListener;

            // Start colour from the global graphics; bind overrides it for story and paralaxBox
            // rows.
            categoryTitle.setTextColor(Color.parseColor(GlobalVars.graphics.getTextColor()));

            view.setOnFocusChangeListener((v, hasFocus) ->
            {
                // Container rows mark focus only by card colour: white when focused, black
                // otherwise.
                if(isAContainer)
                {
                    if (hasFocus)
                    {
                        containerHolder.setCardBackgroundColor(Color.WHITE);
                    }
                    else
                    {
                        containerHolder.setCardBackgroundColor(Color.BLACK);
                    }
                }
                else if(categoryType.equals("story"))
                {
                    // This branch runs only for story rows, so the story selected or unselected
                    // dimensions are returned as width and height.
                    final int[] size = getCatFocusedItemDimension(hasFocus);

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size[0], size[1]);
                    categoryThumbnail.setLayoutParams(params);

                    // findViewByPosition returns null when the selected row is not laid out. In
                    // that case a focused row gets the active colour, and a row losing focus gets
                    // the text colour.
                    final View selectedChild = recyclerView.getLayoutManager().findViewByPosition(selected_category);

                    if(hasFocus)
                    {
                        FontStyles.setFontArimoBold(19, aContext, categoryTitle, true);

                        // A focused selected row shows the selected colour; any other focused row
                        // shows the active colour.
                        if(selectedChild == view)
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getSelected_color()));
                        else
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getActive_color()));
                    }
                    else
                    {
                        FontStyles.setFontArimoBold(18, aContext, categoryTitle, false);

                        // On losing focus, the selected row keeps its selected colour and the
                        // others return to the text colour.
                        if(selectedChild != view)
                            categoryTitle.setTextColor(Color.parseColor(categoryGraphics.getText_color()));
                    }
                }
            });

            // The key action is not checked, so these branches run for both key-down and key-up
            // events.
            view.setOnKeyListener((v, keyCode, event) ->
            {
                if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT && getAbsoluteAdapterPosition() == 0)
                {
                    if(focusOnMenu)
                        focusOnMenu = false;
                }
                else if(keyCode ==KeyEvent.KEYCODE_DPAD_DOWN)
                {
                    // Down always sends focus to the video thumbnails and consumes the key, so the
                    // RecyclerView never handles it.
                    catVideos.requestFocus();

                    return true;
                }

                // Returning false lets the framework carry out default handling, such as left
                // navigation from the first row.
                return false;
            });
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {

        }

        @Override  //by default and  by clicking focus goes on video
        public void onClick(View view)
        {
            // The listener is told first, with the position as it was before selection changes and
            // whether the clicked view had focus.
            onCatListener.OnCatClickListener(getAdapterPosition(), view, view.isFocused());

            selected_category = getAdapterPosition();
            categoryWasClicked = true;

            // A full rebind is needed so the previously selected row loses its selected colour and
            // the new row gains it and moves focus.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns width and height in pixels from dimension resources for story and paralaxBox; any
     * other type gets {0, 0}.
     */
    protected int[] getCatFocusedItemDimension(final boolean itemHasFocus)
    {
        int[] dimension = new int[]{0, 0};

        switch (categoryType)
        {
            case "story":
                if(itemHasFocus)
                    dimension = new int[]{aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_selected_width), aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_selected_height)};
                else
                    dimension = new int[]{aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_unselected_width), aContext.getResources().getDimensionPixelOffset(R.dimen.cat_story_unselected_height)};
                break;
            case "paralaxBox":
                if(itemHasFocus)
                    dimension = new int[]{aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_selected_width), aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_selected_height)};
                else
                    dimension = new int[]{aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_unselected_width), aContext.getResources().getDimensionPixelOffset(R.dimen.cat_paralaxbox_unselected_height)};
                break;
        }

        return dimension;
    }
}
