/*
 * Binds each PlayList onto a HubCardPresenter card: it loads the playlist image into the card's
 * image view and sets the playlist name as the title. The first card bound by a presenter instance
 * takes focus. Every card gets a focus listener that draws a selector border around it while
 * focused and removes it when focus leaves. updateTextColor separately recolors the title and
 * content text of an ImageCardView from a color string, or sets them to black.
 */
package com.alnerix.westerntvmovieclassics.tv.presenters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;

import java.util.Objects;

public class HubCardViewPresenter extends AbstractHubCardPresenter<HubCardPresenter> {

    private static final int MAX_LENGTH = 60;
    private PageGraphics pageGraphics;
    PlayList playList;
    /**
     * Starts false and becomes true after the first bind has requested focus, so only the first
     * card this presenter instance binds pulls focus to itself.
     */
    boolean focused;

    public HubCardViewPresenter(Context context, int cardThemeResId, PlayList playList) {
        super(new ContextThemeWrapper(context, cardThemeResId), playList);
    }

    /**
     * Delegates with R.style.DefaultCardTheme and then stores pageGraphics and playList in this
     * class's own fields, which the other constructor leaves unset.
     */
    public HubCardViewPresenter(Context context, PageGraphics pageGraphics, PlayList playList) {
        this(context, R.style.DefaultCardTheme, playList);
        this.pageGraphics = pageGraphics;
        this.playList = playList;
    }

    @Override
    protected HubCardPresenter onCreateView() {
        return null;
    }

    @Override
    public void onBindViewHolder(PlayList playList, HubCardPresenter cardView) {
        GlobalFuncs.loadImage(playList.getImage(), getContext(), cardView.get_imageView());
        cardView.get_titleView().setText(playList.getName());

        if(!focused){
            cardView.requestFocus();
            focused = true;
        }
        // The listener is set again on every bind, so a recycled card always has one listener that
        // acts on its current view. Focus draws movie_card_selector with 5 px of relative padding
        // so the drawable shows as a border; losing focus clears both.
        cardView.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                if (hasFocus) {
                    cardView.findViewById(R.id.hubCardSelector).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.movie_card_selector));
                    cardView.findViewById(R.id.hubCardSelector).setPaddingRelative(5, 5, 5, 5);
                } else {
                    cardView.findViewById(R.id.hubCardSelector).setBackgroundColor(Color.TRANSPARENT);
                    cardView.findViewById(R.id.hubCardSelector).setPaddingRelative(0, 0, 0, 0);
                }
            } catch (Exception e) {
                // A failure, such as a null result when hubCardSelector is missing, is logged
                // under the tag "Error" so that focus handling never throws.
                Log.e("Error", "Error", e);
            }
        });
    }

    /**
     * A non-empty color goes through Color.parseColor, which accepts forms like "#FF0000"; null or
     * empty falls back to black. An unparsable string throws IllegalArgumentException, which is
     * caught and logged.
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
            // The anonymous Object subclass's getEnclosingMethod gives the Method for
            // updateTextColor, which logError uses to name where the failure happened.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }
}
