package com.alnerix.westerntvmovieclassics.mobile.utils;

import android.content.Context;
import android.content.Intent;

import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MobileUtils {
    /**
     * The results of the last search a video was opened from.
     */
    public static List<VideoCard> searchedVideos;

    /**
     * Opens the mobile player on videoCard. The extras are the arguments RelatedVideos reads; with
     * no related videos the playlist's own videos are passed.
     */
    public static void playVideo(Context context, PlayList playList, List<VideoCard> related, VideoCard videoCard, PageModel pageModel) {
        try {
            // With no related list the playlist's videos are used; without those the list is
            // empty.
            if (related == null || related.isEmpty()) {
                related = GlobalVars.videos.get(playList);
            }

            Intent intent = new Intent(context, MobiPlayVideo.class);
            intent.putExtra("videoPlaying", videoCard);
            // The extra is never null, which the player relies on; it needs an ArrayList.
            intent.putParcelableArrayListExtra("videoCards", related != null ? new ArrayList<>(related) : new ArrayList<>());
            intent.putExtra("playList", playList);
            intent.putExtra("pageModel", pageModel);
            context.startActivity(intent);
        } catch (Exception e) {
            // On failure the player does not open; the error is only logged.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }
}
