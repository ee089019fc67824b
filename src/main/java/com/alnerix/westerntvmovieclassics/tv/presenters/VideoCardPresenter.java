/*
 * A leanback BaseCardView that inflates its own layout and caches the child views the card
 * presenters fill. The playlist passed in picks the layout: keyword "movie_carousel" selects the
 * movie layout and sets isMovieCarousel, a fixed width, faded edges and rounded corners.
 * Presenters read the cached views and the package-visible fields directly. ImageCardViewPresenter
 * calls radius to switch between the focused and unfocused corner styles.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import java.util.Objects;

public class VideoCardPresenter extends BaseCardView {
    private ImageView _imageView;
    private TextView _titleView;
    private TextView duration;
    private CardView cardview;
    final Context context;
    ConstraintLayout movieCardSelector;
    public boolean isMovieCarousel;
    ImageView parentalControl;
    FadingEdgeLayout carouselFadingLayout;
    ProgressBar cwProgress;
    PlayList playList;

    /**
     * playList stays null on this path, so buildCardView inflates the default layout and
     * isMovieCarousel stays false.
     */
    public VideoCardPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        buildCardView();
    }

    /**
     * playList must be assigned before buildCardView runs, because that method uses it to choose
     * the layout and set the carousel flag.
     */
    public VideoCardPresenter(Context context, PlayList playList) {
        super(context);
        this.context = context;
        this.playList = playList;
        buildCardView();
    }

    protected void buildCardView() {
        try {
            // The card must be clickable and focusable so that D-pad focus, select and the
            // presenters' focus listeners reach it.
            this.setClickable(true);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            int tvVideoCard = R.layout.tv_video_card;

            // A null playlist or keyword keeps the default tv_video_card layout.
            if(playList != null && playList.getKeyword() != null){
                if(playList.getKeyword().equals("movie_carousel")){
                    tvVideoCard = R.layout.tv_video_card_movie;
                }
            }
            // Passing this as the root attaches the inflated children directly to the card.
            inflater.inflate(tvVideoCard, this);

            cardview = findViewById(R.id.cardview);
            _imageView = findViewById(R.id.card_image);
            duration = findViewById(R.id.duration);
            _titleView = findViewById(R.id.title_text);
            parentalControl = findViewById(R.id.parentalControl);
            // findViewById returns null for ids the chosen layout lacks, which is why
            // ImageCardViewPresenter checks cwProgress for null.
            carouselFadingLayout = findViewById(R.id.carouselFadingLayout);
            cwProgress = findViewById(R.id.cwProgress);

            if(playList != null){
                // Uses the same keyword test as the layout choice, so the flag always matches the
                // inflated layout.
                isMovieCarousel = playList.getKeyword() != null && playList.getKeyword().equals("movie_carousel");
                if (isMovieCarousel) {
                    movieCardSelector = findViewById(R.id.movieCardSelector);
                    // Movie cards are 250 px wide with wrap-content height and an 8-unit corner
                    // radius on the CardView.
                    cardview.setLayoutParams(new LayoutParams(250, LayoutParams.WRAP_CONTENT));
                    GlobalFuncs.styleFadingLayout(carouselFadingLayout, 150, 500);
                    cardview.setRadius(8f);
                }
                // The bar is forced visible only for continue-watching playlists on a device that
                // passes isATVDevice. The bind step later shows or hides it by the card's saved
                // position.
                if(playList.isCw()){
                    if(GlobalFuncs.isATVDevice(context)){
                        cwProgress.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e){
            // A failure here is logged and leaves any not-yet-assigned view fields null.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * true gives the focused style: no image background drawable and 8-unit CardView corners.
     * false gives zero CardView corners and puts back the rounded-corner drawable on the image.
     */
    public void radius(boolean radius){
        if(radius){
            _imageView.setBackground(null);
            cardview.setRadius(8f);
        } else {
            cardview.setRadius(0f);
            _imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.carousel_image_corner_radius));
        }
    }

    public TextView getDuration() {
        return duration;
    }

    public ImageView get_imageView() {
        return _imageView;
    }

    public TextView get_titleView() {
        return _titleView;
    }

    public void setDuration(TextView duration) {
        this.duration = duration;
    }

    public void set_imageView(ImageView _imageView) {
        this._imageView = _imageView;
    }

    public void set_titleView(TextView _titleView) {
        this._titleView = _titleView;
    }
}
