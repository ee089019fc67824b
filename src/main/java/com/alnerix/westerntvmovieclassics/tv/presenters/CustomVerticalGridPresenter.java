/*
 * Vertical grid presenter that removes the grid view's top padding once the base class has set it
 * up, keeping the start, end and bottom padding.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;

import java.util.Objects;

public class CustomVerticalGridPresenter extends VerticalGridPresenter {
    /**
     * Holds the grid of the most recently initialized view holder.
     */
    VerticalGridView gridView;

    public CustomVerticalGridPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor, useFocusDimmer);
    }

    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {

        super.initializeGridViewHolder(vh);
        try {
            gridView = vh.getGridView();

            int paddingBottom = gridView.getPaddingBottom();
            int paddingEnd = gridView.getPaddingEnd();
            int paddingStart = gridView.getPaddingStart();

            // Relative padding keeps start and end correct for right-to-left layouts; for example,
            // start 50, top 27, end 50, bottom 40 becomes 50, 0, 50, 40.
            gridView.setPaddingRelative(paddingStart,
                    0,
                    paddingEnd,
                    paddingBottom);
        }catch (Exception ex){
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), ex);
        }

    }
}
