/*
 * Linear RecyclerView layout manager with a custom smooth-scroll speed, predictive item animations
 * turned off and configurable extra layout space. smoothScrollToPosition builds a scroller that
 * delegates direction to this manager and sets its own time per pixel. getExtraLayoutSpace returns
 * the value set through setExtraLayoutSpace when it is positive, and 10000 otherwise.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ExtraLayout extends LinearLayoutManager {
    private static final float MILLISECONDS_SCROLL_INTERVAL = 50.0f;
    private static final int EXTRA_SPACE_INIT = 10000;
    /**
     * -1 means unset; any value of zero or less also falls back to EXTRA_SPACE_INIT.
     */
    private int extraLayoutSpace = -1;

    @Override
    public boolean supportsPredictiveItemAnimations(){
        return false;
    }

    public ExtraLayout(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ExtraLayout.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel shrink as density rises: at 480 dpi this is 50/480, about
                // 0.104 ms, so a 1000-pixel scroll takes roughly 104 ms.
                return MILLISECONDS_SCROLL_INTERVAL/displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Only positive values override the default.
        if(extraLayoutSpace > 0){
            return extraLayoutSpace;
        }
        return EXTRA_SPACE_INIT;
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }
}
