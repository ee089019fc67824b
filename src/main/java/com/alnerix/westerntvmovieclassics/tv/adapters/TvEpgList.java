/*
 * Feeds a RecyclerView with video cards shown either as a plain list or, in EPG mode, as a
 * programme schedule whose airing entry gets a play marker and a dark background. In EPG mode
 * getActiveVideo scans the cards' start and end times to find the current and next programme. It
 * then redraws the affected rows and posts itself on the main-thread handler to run again when the
 * next programme begins. The attach listener restarts that cycle when the list is shown and
 * cancels it when the list is removed. Holders read the adapter's currentEpg and click listener
 * directly, and a click hands the position and card to the caller.
 */
package com.alnerix.westerntvmovieclassics.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TvEpgList extends RecyclerView.Adapter<TvEpgList.VideoCardLayout> implements OnItemViewSelectedListener {
    public interface OnVideoClickLister {
        void OnClickVideoLister(int type, View v, VideoCard videoCard);
    }

    private final Context aContext;
    private final OnVideoClickLister videoClickLister;
    public List<VideoCard> videoCards;
    /**
     * Position of the airing programme, or -1 until a scan finds one; onBindViewHolder compares
     * each bound position against it.
     */
    public int selectedVideo = -1;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only EPG scans set these, and the holders' focus listener reads currentEpg.
     */
    VideoCard currentEpg = null;
    VideoCard nextEpg = null;
    boolean isEpg;

    PageGraphics pageGraphics;

    /**
     * Builds a non-EPG list over the playlist from DataOrganizer; isEpg stays false, so no
     * schedule scan or timed refresh is ever set up.
     */
    public TvEpgList(Context context, OnVideoClickLister clickLister) {
        this.aContext = context;
        this.videoClickLister = clickLister;
        this.videoCards = DataOrganizer.getMyListPlaylist();

    }

    /**
     * The first optional flag turns on EPG mode, and the scan runs at once, so in that mode every
     * card needs numeric start times, end times and ids before construction.
     */
    public TvEpgList(Context context, OnVideoClickLister clickLister, PageModel pageModel, List<VideoCard> videos, VideoCard selectedItem, boolean... settings) {
        this.aContext = context;
        this.videoClickLister = clickLister;
        this.videoCards = videos;
        if (settings.length > 0) this.isEpg = settings[0];
        getActiveVideo(selectedItem);
    }


    /**
     * Held in one field so that removeCallbacks can find and cancel the very refresh that
     * postDelayed queued.
     */
    private final Runnable updateEpgUIAction = () -> getActiveVideo();

    void getActiveVideo(VideoCard... args) {
        if (this.isEpg) {
            // The row that was current is redrawn too, so it drops the play marker.
            notifyItemChanged(selectedVideo);
            for (VideoCard videoCard : this.videoCards) {
                // Times are epoch seconds held as strings; multiplying by 1000 gives milliseconds,
                // and a non-numeric value throws NumberFormatException.
                Date startEpgTime = new Date(Long.parseLong(videoCard.getEpgStartTime()) * 1000);
                Date endEpgTime = new Date(Long.parseLong(videoCard.getEpgEndTime()) * 1000);
                Date date = new Date();
                // Both bounds are strict, so at the exact start or end instant no card matches;
                // when none matches, currentEpg and selectedVideo keep their previous values.
                if (date.after(startEpgTime) && date.before(endEpgTime)) {
                    currentEpg = videoCard;

                    // The position comes from the id rather than the loop index, so id "5" selects
                    // position 4.
                    selectedVideo = Integer.parseInt(videoCard.getId()) - 1;
                    break;
                }
            }
            // Looked up afresh on each scan: the last programme has no next one.
            nextEpg = null;
            if (currentEpg != null) {
                for (VideoCard videoCard : this.videoCards) {
                    // The next programme is the card whose id is one greater, wherever it sits in
                    // the list.
                    if (Integer.parseInt(currentEpg.getId()) + 1 == Integer.parseInt(videoCard.getId())) {
                        nextEpg = videoCard;
                        break;
                    }
                }
            }

            notifyItemChanged(selectedVideo);
        }
        // Clearing first leaves at most one refresh pending, whichever caller got here.
        handler.removeCallbacks(updateEpgUIAction);
        // In non-EPG mode nextEpg is never set, so no refresh is ever posted.
        if (nextEpg != null) {
            // Reads the start time of the next programme; that is the moment the schedule must be
            // recomputed.
            Date epgStartTime = new Date(Long.parseLong(nextEpg.getEpgStartTime()) * 1000);
            Date date = new Date();
            // Can be negative if that start time has passed, which posts the refresh immediately.
            long timeDiff = epgStartTime.getTime() - date.getTime();

            // Example: if the next programme starts 90 seconds from now, timeDiff is 90000 and the
            // scan repeats then, moving the marker onto that programme.
            handler.postDelayed(updateEpgUIAction, timeDiff);
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The refresh runs only while the list is on screen, so a closed list no longer holds
        // the adapter and its context.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Rescans and reschedules, since detaching cancelled any pending refresh.
                getActiveVideo();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                handler.removeCallbacks(updateEpgUIAction);
            }
        });
    }

    @Override
    public VideoCardLayout onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both modes use the same epg_list layout; the differences between them are applied in the
        // holder constructor.
        view = LayoutInflater.from(this.aContext).inflate(R.layout.epg_list, parent, false);

        return new VideoCardLayout(view, this.videoCards, isEpg);
    }


    @Override
    public void onBindViewHolder(VideoCardLayout holder, int position) {
        VideoCard vData = this.videoCards.get(position);
        // In EPG mode the artwork goes to the second image view, the one the holder made visible
        // for that mode.
        GlobalFuncs.setCarouselDetails(aContext, null, vData,
                holder.duration,
                holder.title_text,
                holder.videoDescription,
                this.isEpg ? holder.card_image2 : holder.card_image,
                holder.parentalControl, isEpg);
        FontStyles.setFontArimoBold(Color.WHITE, aContext, holder.title_text, true);
        // Both branches are needed because holders are reused: a recycled row that once showed the
        // marker must have it cleared.
        if (selectedVideo == position) {
            holder.playStatus.setVisibility(View.VISIBLE);
            holder.thisCard.setCardBackgroundColor(Color.parseColor("#121212"));
        } else {
            holder.playStatus.setVisibility(View.INVISIBLE);
            holder.thisCard.setCardBackgroundColor(null);
        }


    }


    @Override
    public int getItemCount() {
        return this.videoCards.size();
    }


    /**
     * Replaces the list and rebinds every row; selectedVideo is not recomputed, so the marker
     * stays on the same position index.
     */
    public void setFilter(List<VideoCard> videoCards) {
        this.videoCards = videoCards;
        notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {


    }

    /**
     * Inner, non-static class, so it reads the adapter's currentEpg, pageGraphics and click
     * listener.
     */
    public class VideoCardLayout extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView duration;
        final ConstraintLayout linearLayout0;
        final ImageView card_image2;
        final ImageView card_image;
        final ImageView parentalControl;
        final TextView videoDescription;
        final TextView title_text;
        final CardView thisCard;
        final List<VideoCard> videoCards;
        Guideline thumbnailGl;
        final TextView playStatus;

        public VideoCardLayout(View itemView, List<VideoCard> videoCards, boolean isEpg) {

            super(itemView);


            // The inflated root must be a CardView, or this cast throws ClassCastException.
            thisCard = (CardView) itemView;

            this.duration = itemView.findViewById(R.id.duration);
            this.linearLayout0 = itemView.findViewById(R.id.linearLayout0);
            this.card_image = itemView.findViewById(R.id.card_image);
            this.card_image2 = itemView.findViewById(R.id.card_image2);
            this.parentalControl = itemView.findViewById(R.id.parentalControl);
            this.title_text = itemView.findViewById(R.id.title_text);
            this.videoDescription = itemView.findViewById(R.id.videoDescription);
            thumbnailGl = itemView.findViewById(R.id.thumbnailGl);
            playStatus = itemView.findViewById(R.id.playStatus);
            playStatus.setVisibility(View.VISIBLE);

            if (isEpg) {
                this.card_image2.setVisibility(View.VISIBLE);
                this.card_image.setVisibility(View.GONE);
                this.title_text.setMaxLines(3);

                // EPG rows span the full width with a 30-pixel gap below, the thumbnail guideline
                // moves to 30% of the row, and FIT_XY stretches the image to fill its bounds.
                ConstraintLayout.LayoutParams cardLayout = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                cardLayout.bottomMargin = 30;
                thisCard.setLayoutParams(cardLayout);

                thumbnailGl.setGuidelinePercent(.30f);
                card_image2.setScaleType(ImageView.ScaleType.FIT_XY);


            } else {
                this.card_image2.setVisibility(View.GONE);
                this.card_image.setVisibility(View.VISIBLE);
            }


            this.videoCards = videoCards;
            thisCard.setOnClickListener(this);

            // Falls back to white unless pageGraphics supplies a non-empty colour other than
            // "#000000".
            String _textColor = (pageGraphics != null && GlobalFuncs.hasValue(pageGraphics.getText_color()) && !pageGraphics.getText_color().equals("#000000")) ? pageGraphics.getText_color() : "#ffffff";
            title_text.setTextColor(Color.parseColor(_textColor));
            videoDescription.setTextColor(Color.parseColor(_textColor));

            // Focus turns the card white with black text. Losing focus restores white text, and
            // the dark background returns only if this row's title equals the current programme's
            // title, so every row sharing that title is highlighted.
            thisCard.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {

                    title_text.setTextColor(Color.BLACK);
                    videoDescription.setTextColor(Color.BLACK);

                    thisCard.setCardBackgroundColor(Color.WHITE);
                } else {


                    title_text.setTextColor(Color.WHITE);
                    videoDescription.setTextColor(Color.WHITE);

                    if (currentEpg != null && currentEpg.getTitle().contentEquals(title_text.getText())) {


                        thisCard.setCardBackgroundColor(Color.parseColor("#121212"));


                    } else {
                        thisCard.setCardBackgroundColor(Color.TRANSPARENT);

                    }

                }


            });


        }


        @Override
        public void onClick(View view) {

            try {
                // The position is passed as the listener's type argument. If the holder is no
                // longer bound, getAdapterPosition returns -1 and get throws; the catch logs it
                // under this method's name, found through an anonymous class's enclosing method.
                videoClickLister.OnClickVideoLister(getAdapterPosition(), view, videoCards.get(getAdapterPosition()));
            } catch (Exception err) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), err);
            }


        }


    }

}
