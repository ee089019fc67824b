/*
 * Binds a card whose root is a CardView and which embeds a nested binding for a shared thumbnail
 * layout. bind checks each child ID in order and breaks out on the first one absent. For the
 * thumbnail it finds the container view and hands it to SharedThumbnailImageViewBinding.bind. The
 * finished instance therefore holds both plain views and a sub-binding, all set only after every
 * check has passed.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding class for the {@code mobi_video_card_multiple.xml} layout file.
 * <p>
 * It holds references to the UI elements defined in the XML file and provides a type-safe way
 * to access views without using {@code findViewById()}.
 */
public final class MobiVideoCardMultipleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final TextView duration;

    /**
     * Despite its name this field, like linearLayout0, is a ConstraintLayout, and bind casts the
     * found view to that type.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final ConstraintLayout linearLayout0;

    @NonNull
    public final ImageView parentalControl;

    @NonNull
    public final TextView playStatus;

    /**
     * A nested binding rather than a view; bind builds it from the view found under
     * thumbnailHolder.
     */
    @NonNull
    public final SharedThumbnailImageViewBinding thumbnailHolder;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the nested binding instead of the raw thumbnail view, so no field here keeps that raw
     * view.
     */
    private MobiVideoCardMultipleBinding(@NonNull CardView rootView, @NonNull CardView cardview,
            @NonNull TextView duration, @NonNull ConstraintLayout linearLayout,
            @NonNull ConstraintLayout linearLayout0, @NonNull ImageView parentalControl,
            @NonNull TextView playStatus, @NonNull SharedThumbnailImageViewBinding thumbnailHolder,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.duration = duration;
        this.linearLayout = linearLayout;
        this.linearLayout0 = linearLayout0;
        this.parentalControl = parentalControl;
        this.playStatus = playStatus;
        this.thumbnailHolder = thumbnailHolder;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MobiVideoCardMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobiVideoCardMultipleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mobi_video_card_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobiVideoCardMultipleBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; the error below reports its ID.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong class fails with a
            // ClassCastException before any child is checked.
            CardView cardview = (CardView) rootView;

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout0;
            ConstraintLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout0 == null) {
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

            id = R.id.thumbnailHolder;
            // Found as a plain View because only the nested binding needs its concrete type.
            View thumbnailHolder = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailHolder == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always receives a real view;
            // anything it throws is not caught here and passes straight out of this method.
            SharedThumbnailImageViewBinding binding_thumbnailHolder = SharedThumbnailImageViewBinding.bind(thumbnailHolder);

            // title_text is checked after the thumbnail, so a missing title is reported only when
            // the nested bind has already succeeded.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The nested binding goes in the thumbnailHolder position, matching the constructor's
            // parameter order.
            return new MobiVideoCardMultipleBinding((CardView) rootView, cardview, duration,
                linearLayout, linearLayout0, parentalControl, playStatus, binding_thumbnailHolder,
                titleText);
        }
        // id holds the last ID tried, for example R.id.duration when that is the first view
        // absent, and getResourceName turns it into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
