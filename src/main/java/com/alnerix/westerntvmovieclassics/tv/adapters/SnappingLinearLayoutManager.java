/*
 * Changes LinearLayoutManager's smooth scrolling so the target item ends flush with the list's
 * start edge, top or left, instead of at whichever edge brings it into view with the least travel.
 * Every smoothScrollToPosition call builds a fresh scroller aimed at the requested position and
 * starts it.
 */
package com.alnerix.westerntvmovieclassics.tv.adapters;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {


    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made per call because a started scroller is tied to one target.
        TopSnappedSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction comes from the outer manager, which knows the orientation and whether the
            // layout is reversed.
            return SnappingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START puts the target at the top edge for vertical scrolls.
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // SNAP_TO_START puts the target at the start edge for horizontal scrolls.
            return SNAP_TO_START;
        }
    }
}
