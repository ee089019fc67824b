/*
 * Leanback Presenter base for video rows. Every view holder gets a new VideoCardPresenter with
 * wrap-content params, a start margin of 10 and a transparent background. Each bound item is cast
 * to VideoCard and passed, with the card, to the subclass's onBindViewHolder. Creating a holder
 * also rebuilds the shared GlobalVars.allVideoCategories list from the keys of GlobalVars.videos.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;

import java.util.ArrayList;
import java.util.Objects;

public abstract class AbstractCardPresenter<T extends BaseCardView> extends Presenter {
    private final Context mContext;
    private final PlayList playList;
    public AbstractCardPresenter(final Context context, PlayList playList) {
        this.playList = playList;
        mContext = context;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        VideoCardPresenter cardView =
                new VideoCardPresenter(parent.getContext(), playList);
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 10, 0); //substitute parameters for left, top, right, bottom
            // Start and end margins take precedence over left and right when set, so the card ends
            // with start 10 and end 0, which is 10 left and 0 right in a left-to-right layout.
            layoutParams.setMarginStart(10);
            layoutParams.setMarginEnd(0);
            cardView.setLayoutParams(layoutParams);
            cardView.setBackgroundColor(Color.TRANSPARENT);
            // A new list is copied from the map's keys each time a holder is created, in the map's
            // iteration order.
            GlobalVars.allVideoCategories = new ArrayList<>(GlobalVars.videos.keySet());

        }catch (Exception ex){
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), ex);
        }
        return new ViewHolder(cardView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The item cast throws ClassCastException for anything but a VideoCard; the cast of the
        // view to T is unchecked.
        onBindViewHolder((VideoCard) item, (T) viewHolder.view);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        // no op
    }

    public abstract void onBindViewHolder(VideoCard item, T cardView);

    public Context getContext() {
        return mContext;
    }
}
