/*
 * A BaseCardView that inflates the hub card layout into itself and caches its card, image, title
 * and progress bar views for callers to fill. radius switches between a rounded card with no image
 * background and a square card whose image carries a rounded-corner drawable. The duration view is
 * never looked up, so getDuration returns null until setDuration is called.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import java.util.Objects;

public class HubCardPresenter extends BaseCardView {
    final Context context;
    private CardView cardview;
    private ImageView _imageView;
    private TextView _titleView;
    private TextView duration;
    PlayList playList;
    FadingEdgeLayout carouselFadingLayout;
    ProgressBar cwProgress;


    /**
     * This constructor, which takes XML attributes, leaves playList null.
     */
    public HubCardPresenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        buildCardView();
    }

    public HubCardPresenter(Context context, PlayList playList) {
        super(context);
        this.context = context;
        this.playList = playList;
        buildCardView();
    }

    protected void buildCardView() {
      try {

          // Clickable and focusable so the card can take D-pad focus and click events in a
          // Leanback row.
          setClickable(true);
          setFocusable(true);
          setFocusableInTouchMode(true);
          // Passing this as the root attaches the inflated views to the card, so the lookups below
          // search them.
          LayoutInflater.from(getContext()).inflate(R.layout.tv_hub_card, this);

          cardview = findViewById(R.id.cardview);
          _imageView = findViewById(R.id.card_image);
          _titleView = findViewById(R.id.title_text);
          cwProgress = findViewById(R.id.cwProgress);
      }catch (Exception ex){
          GlobalFuncs.logError(true,
                  Objects.requireNonNull(new Object() {
                  }.getClass().getEnclosingMethod()), ex);
      }
}
    /**
     * When transparent is true, the card gets radius 8 and the image has no background; when
     * false, the card gets radius 0 and the image gets the carousel corner drawable.
     */
    public void radius(boolean transparent){
        if(transparent) {
            _imageView.setBackground(null);
            cardview.setRadius(8f);
        }
        else {
            cardview.setRadius(0);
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
    /**
     * Replaces only the cached reference; the inflated image view stays in the layout.
     */
    public void set_imageView(ImageView _imageView) {
        this._imageView = _imageView;
}

    public void set_titleView(TextView _titleView) {
        this._titleView = _titleView;
    }
}
