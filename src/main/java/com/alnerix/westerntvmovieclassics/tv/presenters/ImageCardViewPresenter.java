/*
 * Binds VideoCard data onto VideoCardPresenter cards in leanback rows. Each bind resets the card's
 * alpha and tag and passes its child views to GlobalFuncs.setCarouselDetails to be filled. It then
 * adjusts movie-carousel images, keeps search titles to one line, and fills the continue-watching
 * bar. Finally it installs a focus listener whose styling depends on the card's isMovieCarousel
 * flag, which VideoCardPresenter set when it chose its layout. Unfocused non-movie titles take
 * their color from GlobalVars.graphics, so that must be loaded before a card loses focus.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;

import java.util.Objects;

public class ImageCardViewPresenter extends AbstractCardPresenter<VideoCardPresenter> {

    private static final int MAX_LENGTH = 60;
    private PageGraphics pageGraphics;
    PlayList playList;
    /**
     * When true, every bound title is limited to a single line so search results keep a uniform
     * height.
     */
    boolean isSearch;

    public ImageCardViewPresenter(Context context, int cardThemeResId, PlayList playList) {
        super(new ContextThemeWrapper(context, cardThemeResId), playList);
    }

    /**
     * Delegates with R.style.DefaultCardTheme, then keeps pageGraphics for setCarouselDetails and
     * isSearch for the bind step.
     */
    public ImageCardViewPresenter(Context context, PageGraphics pageGraphics, PlayList playList, boolean isSearch) {
        this(context, R.style.DefaultCardTheme, playList);
        this.pageGraphics = pageGraphics;
        this.playList = playList;
        this.isSearch = isSearch;
    }

    @Override
    public void onBindViewHolder(VideoCard card, VideoCardPresenter cardView) {
        // Card views are recycled, so alpha is reset to fully opaque and the tag is replaced with
        // the card now bound.
        cardView.setAlpha(1.0F);
        cardView.setTag(card);
        TextView time, headline, subHeadline;
        ImageView logo, parentalControl;

        time = cardView.findViewById(R.id.duration);
        headline = cardView.findViewById(R.id.title_text);
        // setCarouselDetails gets null for the sub-headline, so it fills only duration, title,
        // image and parental-control views here.
        subHeadline = null;
        logo = cardView.findViewById(R.id.card_image);
        parentalControl = cardView.findViewById(R.id.parentalControl);
        GlobalFuncs.setCarouselDetails(getContext(), pageGraphics, card, time, headline, subHeadline, logo, parentalControl);

        // Movie-carousel cards drop the image background and outline clipping, leaving the
        // rounding to the CardView radius set in buildCardView.
        if (cardView.isMovieCarousel){
            cardView.findViewById(R.id.card_image).setBackground(null);
            cardView.findViewById(R.id.card_image).setClipToOutline(false);
        }

        if (isSearch){
            TextView title = cardView.findViewById(R.id.title_text);
            title.setLines(1);
        }

        // cwProgress is null when the inflated layout has no such view. When it exists, a positive
        // saved position shows the bar; otherwise it becomes INVISIBLE, which keeps its space in
        // the layout.
        if(cardView.cwProgress != null){
            ProgressBar cwProgress = cardView.cwProgress;
            if(card.getCwPos() > 0){
                cwProgress.setVisibility(View.VISIBLE);
                // The maximum is the duration string parsed as an int, and the progress is the
                // saved position divided by 1000. For example, a position of 90000 with duration
                // "5400" gives progress 90 of 5400.
                int videoDuration = Integer.parseInt(card.getVideoDuration());
                cwProgress.setMax(videoDuration);
                long posX = card.getCwPos();
                int pos = Integer.parseInt(String.valueOf(posX))/1000;
                cwProgress.setProgress(pos);
            } else {
                cwProgress.setVisibility(View.INVISIBLE);
            }
        }

        // Replaced on every bind so a recycled card responds for its current state.
        cardView.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                TextView textView = cardView.findViewById(R.id.title_text);
                if (hasFocus) {
                    // Movie cards only toggle the selector drawable and its 5 px padding. Other
                    // cards on focus get a black title, a white selector and radius(true); on
                    // focus loss radius(false) restores their unfocused corners.
                    if (cardView.isMovieCarousel) {
                        cardView.findViewById(R.id.movieCardSelector).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.movie_card_selector));
                        cardView.findViewById(R.id.movieCardSelector).setPaddingRelative(5, 5, 5, 5);
                    } else {
                        textView.setTextColor(Color.parseColor("#000000"));
                        cardView.findViewById(R.id.basicCardSelector).setBackgroundColor(Color.WHITE);
                        cardView.radius(true);
                    }
                } else {
                    if (cardView.isMovieCarousel) {
                        cardView.findViewById(R.id.movieCardSelector).setBackgroundColor(Color.TRANSPARENT);
                        cardView.findViewById(R.id.movieCardSelector).setPaddingRelative(0, 0, 0, 0);
                    } else {
                        cardView.radius(false);
                        // The unfocused title color is parsed from the global graphics text color,
                        // so a bad color string lands in the catch below.
                        textView.setTextColor(Color.parseColor(GlobalVars.graphics.getTextColor()));
                        cardView.findViewById(R.id.basicCardSelector).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } catch (Exception e) {
                // The anonymous class's enclosing method names the failing method for logError.
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        });
    }

    /**
     * Same behavior as in HubCardViewPresenter: a non-empty color is parsed for the title and
     * content text, null or empty gives black, and parse failures are logged.
     */
    public void updateTextColor(ImageCardView cardview, String color) {
        try {
            if (color != null && !color.isEmpty()) {
                TextView titleTextView = cardview.findViewById(R.id.title_text);
                TextView contentTextView = cardview.findViewById(androidx.leanback.R.id.content_text);
                titleTextView.setTextColor(Color.parseColor(color)); // Apply color to title text
                contentTextView.setTextColor(Color.parseColor(color)); // Apply color to content texts
            } else {
                TextView titleTextView = cardview.findViewById(R.id.title_text);
                TextView contentTextView = cardview.findViewById(androidx.leanback.R.id.content_text);
                titleTextView.setTextColor(Color.BLACK); // Apply color to title text
                contentTextView.setTextColor(Color.BLACK); // Apply color to content texts
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }
}
