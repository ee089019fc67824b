/*
 * Fills in and shows a video details dialog whose views already sit inside the given root view; no
 * new dialog is created. The method binds the card's thumbnail, title, description and statistics,
 * sets up a my-list toggle and a play button, logs a carousel click event, and finally makes the
 * dialog holder visible. Callers may pass a list of callbacks: its first entry replaces the
 * default play action, and its second runs after each my-list toggle.
 */
package com.alnerix.westerntvmovieclassics.mobile.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.utils.ColorCircleDrawable;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.ArrayList;
import java.util.List;

public class MobiDynamicViews {
    /**
     * Only runnables[0] is read. If given, it must hold at least one entry, because index 0 is
     * read without a size check, and a null entry there falls back to the default play action.
     * Listeners are set again on every call, replacing those bound to an earlier card.
     */
    @SafeVarargs
    public static void videoInfoDialog(Context context, View view, PlayList playList, VideoCard videoCard, @Nullable List<VideoCard> videoCards, PageModel pageModel, List<Runnable>... runnables) {
        ImageButton videoPlay = view.findViewById(R.id.videoPlay);
        LinearLayout myListHolder = view.findViewById(R.id.myListHolder);


        // When the my-list feature is disabled, the holder is hidden and no toggle listener is
        // set.
        if (GlobalVars.myListEnabled) {
            myListHolder.setClickable(true);
            myListHolder.setVisibility(View.VISIBLE);
            ImageView listIcon = view.findViewById(R.id.listIcon);
            TextView listText = view.findViewById(R.id.listText);

            // The icon and label start from the card's current membership, and the click handler
            // flips both after each change so they keep matching.
            if (PlayerUtils.inMyList(videoCard)) {
                listText.setText(R.string.remove_from_list);
                listIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_remove_24));
            } else {
                listText.setText(R.string.add_to_list);
                listIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_add_24));
            }

            myListHolder.setOnClickListener((v) -> {
                // Membership is read again at click time rather than fixed when the dialog opened,
                // so repeated taps alternate between remove and add.
                if (PlayerUtils.inMyList(videoCard)) {
                    PlayerUtils.deleteFromMyList(videoCard);
                    GlobalFuncs.toast(context, "Removed from List");
                    listText.setText(R.string.add_to_list);
                    listIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_add_24));
                } else {
                    PlayerUtils.addToMyList(videoCard);
                    GlobalFuncs.toast(context, "Added to List");
                    listText.setText(R.string.remove_from_list);
                    listIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_playlist_remove_24));
                }

                // The second callback runs only when a list with at least two entries was passed
                // and that entry is not null.
                if (runnables.length > 0 && runnables[0].size() > 1 && runnables[0].get(1) != null) {
                    runnables[0].get(1).run();
                }
            });
        } else {
            myListHolder.setVisibility(View.GONE);
        }

        ImageView thumbnailImage = view.findViewById(R.id.thumbnailImage);
        TextView title = view.findViewById(R.id.dialogVideoTitle);
        TextView description = view.findViewById(R.id.videoDesc);
        ConstraintLayout videoDetailsDialog = view.findViewById(R.id.videoDetailsDialog);
        LinearLayout videoStatisticsHolder = view.findViewById(R.id.videoStatisticsHolder);
        LinearLayout dialogHolder = view.findViewById(R.id.dialogHolder);


        FontStyles.setFontArimoBold(-1, context, title, true);
        FontStyles.setFontArimoBold(-1, context, description, false);

        // Tapping the backdrop outside the dialog body closes the dialog.
        dialogHolder.setOnClickListener(v -> {
            dialogHolder.setVisibility(View.GONE);
        });

        // Swallow clicks so taps on the dialog body don't close it
        videoDetailsDialog.setOnClickListener(v -> {
        });

        videoPlay.setBackground(new ColorCircleDrawable(GlobalVars.videoHomePlayColor));
        videoPlay.setOnClickListener(v -> {
            // Wrapped in a Runnable and run at once. Both paths hide the dialog afterwards.
            Runnable run = () -> {
                if (runnables.length > 0 && runnables[0].get(0) != null) {
                    runnables[0].get(0).run();
                } else {
                    // With no caller action, the card is played through MobileUtils together with
                    // the playlist, the page model and the extra videos list.
                    if (videoCard != null) {
                        List<VideoCard> moreVideos = new ArrayList<>();

                        // Only lists longer than ten are passed on, cut to the first ten; shorter
                        // or null lists become an empty list.
                        if (videoCards != null && videoCards.size() > 10) {
                            // subList returns a view backed by videoCards, not a copy.
                            moreVideos = videoCards.subList(0, 10);
                        }

                        MobileUtils.playVideo(context, playList, moreVideos, videoCard, pageModel);
                    }
                }
                dialogHolder.setVisibility(View.GONE);
            };
            run.run();
        });

        // A carousel click event is sent every time the dialog opens, before the content is bound.
        AppAnalytics appAnalytics = new AppAnalytics(GlobalVars.CAROUSEL_CLICK, videoCard, pageModel);
        appAnalytics.start();

        GlobalFuncs.showVideoStatistics(context, videoCard, videoStatisticsHolder);
        GlobalFuncs.loadImage(videoCard.getThumbnail(), context, thumbnailImage);
        title.setText(videoCard.getTitle());
        description.setText(videoCard.getDescription());

        // The holder becomes visible only after the text and statistics are bound.
        dialogHolder.setVisibility(View.VISIBLE);
    }
}
