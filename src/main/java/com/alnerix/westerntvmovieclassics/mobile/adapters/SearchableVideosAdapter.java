/*
 * Shows a list of video cards in a RecyclerView and can highlight one row as the one now playing.
 * The first constructor picks that row from the given list: in EPG mode it is the entry whose
 * start and end times contain the current time, otherwise the card whose id matches the selected
 * card. The second constructor loads the list from DataOrganizer's my-list playlist and leaves
 * isEpg null, so each EPG check tests for null first. setFilter swaps in a new list and moves the
 * highlight to match. A tap on a card reaches OnVideoClickLister with the row's current position
 * and card.
 */
package com.alnerix.westerntvmovieclassics.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SearchableVideosAdapter extends RecyclerView.Adapter<SearchableVideosAdapter.VideoCardLayout> implements OnItemViewSelectedListener {
    /**
     * selectedVideo is an index into this list, so any code that replaces the list must remap that
     * index as setFilter does.
     */
    public List<VideoCard> videoCards;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedVideo = -1;
    /**
     * When this is null, or has no text color, the view holders use white text.
     */
    PageGraphics pageGraphics;
    private final Context aContext;
    private final OnVideoClickLister videoClickLister;
    /**
     * Only index 0 is read, as the EPG flag; an empty array means non-EPG mode.
     */
    boolean[] isEpg;

    public SearchableVideosAdapter(Context context, OnVideoClickLister videoListener, PageModel pageModel, List<VideoCard> mVideoCards, VideoCard selected, boolean... isEpg) {
        aContext = context;
        videoClickLister = videoListener;
        videoCards = mVideoCards;
        this.isEpg = isEpg;

        if (isEpg.length > 0 && isEpg[0]) {
            // Select the EPG entry that is airing right now
            for (VideoCard card : videoCards) {
                // The EPG times are strings parsed as epoch milliseconds; a non-numeric value
                // throws NumberFormatException out of the constructor.
                Date start = new Date(Long.parseLong(card.getEpgStartTime()));
                Date end = new Date(Long.parseLong(card.getEpgEndTime()));

                Date now = new Date(System.currentTimeMillis());
                // Both bounds are exclusive, and the first airing card wins: with start 1000, end
                // 5000 and now 3000 the card is chosen, but with now at 1000 it is not. If nothing
                // is airing, selectedVideo stays -1.
                if (now.after(start) && now.before(end)) {
                    // indexOf returns the first element equal to card, which is this card's index
                    // unless an earlier element compares equal.
                    selectedVideo = videoCards.indexOf(card);
                    break;
                }
            }
        } else {
            if (selected != null) {
                if (videoCards != null && videoCards.size() > 0) {
                    for (VideoCard card : videoCards) {
                        // If no id matches, selectedVideo stays -1.
                        if (card.getId().equals(selected.getId())) {
                            selectedVideo = videoCards.indexOf(card);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * No selection is made here, and isEpg is left null.
     */
    public SearchableVideosAdapter(Context context, OnVideoClickLister videoListener) {
        aContext = context;
        videoClickLister = videoListener;
        videoCards = DataOrganizer.getMyListPlaylist();
    }

    @Override
    public VideoCardLayout onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for its layout params.
        View view = LayoutInflater.from(aContext).inflate(R.layout.mobile_video_card_single, parent, false);

        // The holder keeps the list that is current when it is created; its onClick reads the
        // adapter's list instead.
        return new VideoCardLayout(view, videoCards, isEpg != null && isEpg.length > 0 && isEpg[0]);
    }

    @Override
    public void onBindViewHolder(final VideoCardLayout holder, final int position) {
        VideoCard videoCard = videoCards.get(position);

        // In EPG mode the artwork goes to card_image2, which is the image the holder made visible
        // for that mode.
        GlobalFuncs.setCarouselDetails(aContext, null, videoCard, holder.duration, holder.title_text, holder.videoDescription, isEpg != null && isEpg.length > 0 && isEpg[0] ? holder.card_image2 : holder.card_image, holder.parentalControl, isEpg);
        FontStyles.setFontArimoBold(-1, aContext, holder.title_text, true);

        // Rows are highlighted only when the adapter lives in MobiPlayVideo. Both branches set the
        // visibility and the background because holders are reused, and a recycled row would
        // otherwise keep the previous row's highlight.
        if (selectedVideo == position && aContext instanceof MobiPlayVideo) {
            holder.playStatus.setVisibility(View.VISIBLE);
            holder.thisCard.setCardBackgroundColor(Color.parseColor("#0f0f0f"));
        } else {
            holder.playStatus.setVisibility(View.INVISIBLE);
            holder.thisCard.setCardBackgroundColor(null);
        }
    }

    @Override
    public int getItemCount() {
        return videoCards.size();
    }

    /**
     * Replaces the list wholesale; the selected video keeps its highlight at its position in the
     * new list, or loses it.
     */
    public void setFilter(List<VideoCard> filteredVideos) {
        // The old index must be resolved against the old list before the list is replaced. For
        // example, if the highlighted card sits at 4 in the old list and at 1 in filteredVideos,
        // the highlight moves to 1; if the card is not in filteredVideos, indexOf gives -1.
        if (selectedVideo >= 0)
            selectedVideo = filteredVideos.indexOf(videoCards.get(selectedVideo));
        videoCards = filteredVideos;
        // Every row is rebound, so the highlight shows up at its new position.
        notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

    }

    public interface OnVideoClickLister {
        /**
         * Receives the adapter position of the tapped row, the clicked card view and the card at
         * that position.
         */
        void OnClickVideoLister(int position, View view, VideoCard videoCard);
    }

    public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CardView thisCard;
        final TextView duration, title_text, videoDescription, playStatus;
        final ImageView card_image, card_image2, parentalControl;
        /**
         * This holds the list passed at creation, which setFilter does not replace; clicks read
         * the adapter's current list.
         */
        final List<VideoCard> videoCards;
        final ConstraintLayout linearLayout0;
        final Guideline thumbnailGl;

        public VideoCardLayout(View itemView, List<VideoCard> videoCards, boolean isEpg) {
            super(itemView);

            // The layout's root view must be a CardView, or this cast throws.
            thisCard = (CardView) itemView;
            duration = itemView.findViewById(R.id.duration);
            linearLayout0 = itemView.findViewById(R.id.linearLayout0);
            card_image = itemView.findViewById(R.id.card_image);
            card_image2 = itemView.findViewById(R.id.card_image2);
            parentalControl = itemView.findViewById(R.id.parentalControl);
            title_text = itemView.findViewById(R.id.title_text);
            videoDescription = itemView.findViewById(R.id.videoDescription);
            thumbnailGl = itemView.findViewById(R.id.thumbnailGl);
            playStatus = itemView.findViewById(R.id.playStatus);

            playStatus.setVisibility(View.VISIBLE);

            // EPG rows use a fixed height of 250 and a bottom margin of 50, both in pixels, put
            // the guideline at 30 percent, and crop the wide image to fill its space.
            if (isEpg) {
                card_image2.setVisibility(View.VISIBLE);
                card_image.setVisibility(View.GONE);
                title_text.setMaxLines(3);

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 250);
                params.bottomMargin = 50;

                thisCard.setLayoutParams(params);
                thumbnailGl.setGuidelinePercent(.30F);

                card_image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                card_image2.setVisibility(View.GONE);
                card_image.setVisibility(View.VISIBLE);
            }

            this.videoCards = videoCards;

            thisCard.setOnClickListener(this);

            // A configured color is used unless it is exactly "#000000", which becomes white; for
            // example, "#ff0000" is kept. Color.parseColor throws if the value cannot be parsed.
            String textColor = "#ffffff";
            if (pageGraphics != null) {

                if (GlobalFuncs.hasValue(pageGraphics.getText_color()))
                    textColor = !pageGraphics.getText_color().equals("#000000") ? pageGraphics.getText_color() : "#ffffff";
            }

            title_text.setTextColor(Color.parseColor(textColor));
            videoDescription.setTextColor(Color.parseColor(textColor));
        }

        public void onClick(View v) {
            try {
                // getBindingAdapterPosition is NO_POSITION (-1) while the row is not bound. The
                // get call then throws, and the catch below logs the failure instead of calling
                // the listener.
                int position = getBindingAdapterPosition();
                videoClickLister.OnClickVideoLister(position, v, SearchableVideosAdapter.this.videoCards.get(position));
            } catch (Exception e) {
                // The anonymous class gives the enclosing method, so the log names onClick.
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        }
    }
}
