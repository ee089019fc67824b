/*
 * Lists the videos of the player screen as cards and marks the one now playing with a status view.
 * selectedVideo is the state that ties the parts together. The constructor sets it to the index of
 * the card whose id matches the current video, binding shows the status view only at that index,
 * and a tap moves it and rebinds every card. The card layout resource is chosen by the caller and
 * also decides the card padding. Every tap reaches the click listener, but the selection moves
 * only when no ad is playing.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.List;

@SuppressWarnings({"unused"})
public class PlayerVideosAdapter extends RecyclerView.Adapter<PlayerVideosAdapter.VideoCardLayout>
        implements OnItemViewSelectedListener {
    public final List<VideoCard> videoCards;
    // Stored for callers; the adapter's own binding does not read it.
    public final boolean isOnFullScreen;
    // Layout resource inflated for every card. It is also compared with the multiple-video layout
    // to decide the right padding.
    public final int videoCardLayout;
    // Index of the playing card, or -1 when none is known.
    public int selectedVideo = -1;
    private final Context aContext;
    private final OnVideoClickLister videoClickLister;

    public PlayerVideosAdapter(Context _activity,
                               OnVideoClickLister _videoClickLister,
                               List<VideoCard> videoCards, boolean isOnFullScreen, int videoCardLayout, VideoCard currentVideo) {
        aContext = _activity;
        videoClickLister = _videoClickLister;
        this.videoCards = videoCards;
        this.isOnFullScreen = isOnFullScreen;
        this.videoCardLayout = videoCardLayout;

        // Find the position of the current video in the list
        if (currentVideo != null) {
            // If no id matches, selectedVideo stays -1.
            for (VideoCard videoCard : videoCards) {
                if (videoCard.getId().equals(currentVideo.getId())) {
                    // indexOf returns the first element equal to this card. For example, with ids
                    // a, b, c and a current video with id b, selectedVideo becomes 1.
                    selectedVideo = videoCards.indexOf(videoCard);
                    break;
                }
            }
        }

    }


    @NonNull
    @Override
    public VideoCardLayout onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(aContext);
        View view = inflater.inflate(videoCardLayout, parent, false);
        return new VideoCardLayout(view, videoCards, videoClickLister);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCardLayout holder, int position) {
        VideoCard card = videoCards.get(position);

        GlobalFuncs.setCarouselDetails(aContext, null, card, holder.duration, holder.title_text, holder.videoDescription, holder.card_image, holder.parentalControl);

        // The font is applied on each bind, after the shared helper has filled the title.
        FontStyles.setFontArimoBold(-1, aContext, holder.title_text, true);

        // The play indicator appears only inside the MobiPlayVideo screen; in any other context
        // every card hides it. INVISIBLE rather than GONE keeps each card's size the same whether
        // or not it is marked.
        if (selectedVideo == position && aContext instanceof MobiPlayVideo) {
            holder.playStatus.setVisibility(View.VISIBLE);
        } else {
            holder.playStatus.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return videoCards.size();
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

    }

    public interface OnVideoClickLister {
        void OnClickVideoLister(int position, View view, VideoCard videoCard);
    }

    public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView duration;
        final TextView playStatus;
        final ImageView card_image;
        final ImageView parentalControl;
        final TextView title_text;
        final TextView videoDescription;

        /**
         * The same list and listener the adapter holds, handed over by onCreateViewHolder.
         */
        final List<VideoCard> videoCards;
        final OnVideoClickLister videoClickLister;
        final CardView thisCard;

        public VideoCardLayout(View itemView,
                               List<VideoCard> videoCards, OnVideoClickLister _videoClickLister) {
            super(itemView);
            thisCard = (CardView) itemView;
            duration = itemView.findViewById(R.id.duration);
            card_image = itemView.findViewById(R.id.card_image);
            parentalControl = itemView.findViewById(R.id.parentalControl);
            playStatus = itemView.findViewById(R.id.playStatus);
            title_text = itemView.findViewById(R.id.title_text);
            videoDescription = itemView.findViewById(R.id.videoDescription);
            this.videoCards = videoCards;
            this.videoClickLister = _videoClickLister;

            if (videoCardLayout == R.layout.mobi_video_card_multiple) {
                // Only the multiple-video layout gets 10 of right content padding; other layouts
                // keep the card's own padding.
                thisCard.setContentPadding(0, 0, 10, 0);
            }

            thisCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called before the ad check, so it hears about every tap, even while
            // an ad plays.
            videoClickLister.OnClickVideoLister(getAbsoluteAdapterPosition(), v, videoCards.get(getAbsoluteAdapterPosition()));

            // While an ad plays the indicator stays on the previous card.
            if (MobiPlayVideo.isAdPlaying) {
                return;
            }
            selectedVideo = getAdapterPosition();
            // Rebinding every card is what moves the play indicator from the old card to the new
            // one.
            notifyDataSetChanged();
        }
    }
}
