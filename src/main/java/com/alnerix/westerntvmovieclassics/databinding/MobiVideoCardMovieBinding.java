/*
 * Binds a movie card whose root is a CardView, exposing the selector, image, fading container,
 * parental-control icon, play-status and title views as non-null fields. Creation runs from
 * inflate to bind to the private constructor. bind checks the six child IDs in a fixed order and
 * throws, naming the first one absent, so a returned instance always has every field set. The
 * fading container's type comes from an external library, so the view under that ID must be that
 * class or a subclass.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

/**
 * A view binding class for the {@code mobi_video_card_movie.xml} layout file.
 * <p>
 * It holds references to the UI elements defined in the XML file and provides a type-safe way
 * to access views without using {@code findViewById()}.
 */
public final class MobiVideoCardMovieBinding implements ViewBinding {
    /**
     * Root CardView; the cardview field refers to this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout basicCardSelector;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final CardView cardview;

    /**
     * Assigned from a generic lookup, so a view of another class under this ID makes bind throw a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final FadingEdgeLayout carouselFadingLayout;

    @NonNull
    public final ImageView parentalControl;

    @NonNull
    public final TextView playStatus;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind can create an instance, and only after all of its checks pass.
     */
    private MobiVideoCardMovieBinding(@NonNull CardView rootView,
            @NonNull LinearLayout basicCardSelector, @NonNull ImageView cardImage,
            @NonNull CardView cardview, @NonNull FadingEdgeLayout carouselFadingLayout,
            @NonNull ImageView parentalControl, @NonNull TextView playStatus,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.basicCardSelector = basicCardSelector;
        this.cardImage = cardImage;
        this.cardview = cardview;
        this.carouselFadingLayout = carouselFadingLayout;
        this.parentalControl = parentalControl;
        this.playStatus = playStatus;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView root, the view a parent or list adapter attaches.
        return rootView;
    }

    @NonNull
    public static MobiVideoCardMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobiVideoCardMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; a true attachToParent requires a
        // non-null parent, because addView is called on it below.
        View root = inflater.inflate(R.layout.mobi_video_card_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobiVideoCardMovieBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; the error below reports its ID.
        int id;
        // Success returns inside this block, so any exit from it is a break, with id naming the
        // failed lookup.
        missingId: {
            id = R.id.basicCardSelector;
            LinearLayout basicCardSelector = ViewBindings.findChildViewById(rootView, id);
            if (basicCardSelector == null) {
                break missingId;
            }

            // For example, if card_image is missing, id equals R.id.card_image when the break
            // happens, and the error names card_image even if later IDs are missing too.
            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            // Casts the root between two lookups; it leaves id unchanged and throws a
            // ClassCastException if the root is not a CardView.
            CardView cardview = (CardView) rootView;

            id = R.id.carouselFadingLayout;
            FadingEdgeLayout carouselFadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (carouselFadingLayout == null) {
                break missingId;
            }

            id = R.id.parentalControl;
            ImageView parentalControl = ViewBindings.findChildViewById(rootView, id);
            if (parentalControl == null) {
                break missingId;
            }

            id = R.id.playStatus;
            TextView playStatus = ViewBindings.findChildViewById(rootView, id);
            if (playStatus == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new MobiVideoCardMovieBinding((CardView) rootView, basicCardSelector, cardImage,
                cardview, carouselFadingLayout, parentalControl, playStatus, titleText);
        }
        // Converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
