/*
 * Wraps one inflated player-controls view tree and exposes its descendant views as typed, non-null
 * fields. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up each required view
 * by resource ID under the root and stops at the first one that is absent, reporting its resource
 * name. Only when every lookup succeeds does it call the private constructor. The object holds
 * nothing but those references, so every field points into the same tree that getRoot returns.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding class for the {@code mobi_player_controls.xml} layout file.
 * <p>
 * It holds references to the UI elements defined in the XML file and provides a type-safe way
 * to access views without using {@code findViewById()}.
 */
public final class MobiPlayerControlsBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
     * so it is the very object the caller supplied rather than a lookup result.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once by the constructor; because bind throws before
     * constructing whenever a lookup returns null, none of them can be null on a live instance.
     */
    @NonNull
    public final Guideline controlsGuideline;

    @NonNull
    public final ImageButton customExoNext;

    @NonNull
    public final ImageButton customExoPrev;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final ImageButton exoPlayPause;

    @NonNull
    public final TextView exoPosition;

    /**
     * Typed as the media3 DefaultTimeBar, so the view under this ID must be that class or a
     * subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ConstraintLayout fForward;

    @NonNull
    public final ConstraintLayout fForwardHolder;

    @NonNull
    public final ConstraintLayout fFowardBtnsHolder;

    @NonNull
    public final ConstraintLayout fRewind;

    @NonNull
    public final ConstraintLayout fastRewindBtns;

    @NonNull
    public final ImageButton ff1;

    @NonNull
    public final ImageButton ff2;

    @NonNull
    public final ImageButton ff3;

    @NonNull
    public final ImageButton fullScreenControl;

    @NonNull
    public final Guideline fullScreenGuidelineCollapsed;

    @NonNull
    public final Guideline fullScreenGuidelineExpanded;

    @NonNull
    public final LinearLayout liveVideoView;

    @NonNull
    public final ConstraintLayout mobileControls;

    /**
     * Only the reference is stored here; setting an adapter or layout manager on this RecyclerView
     * is left to the caller.
     */
    @NonNull
    public final RecyclerView onFullScreenRelatedVideos;

    @NonNull
    public final ConstraintLayout playPauseHolder;

    @NonNull
    public final ImageButton r1;

    @NonNull
    public final ImageButton r2;

    @NonNull
    public final ImageButton r3;

    @NonNull
    public final ConstraintLayout rewindholder;

    @NonNull
    public final Guideline screenSeparator;

    @NonNull
    public final LinearLayout seekbarHolder;

    @NonNull
    public final TextView slash;

    /**
     * Not a separate child: bind assigns the root itself here, so this field and getRoot refer to
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout slidingLayout;

    @NonNull
    public final LinearLayout videoTimingContainer;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * parameter order matches the field order and the argument list built at the end of bind.
     */
    private MobiPlayerControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline controlsGuideline, @NonNull ImageButton customExoNext,
            @NonNull ImageButton customExoPrev, @NonNull TextView exoDuration,
            @NonNull ImageButton exoPlay, @NonNull ImageButton exoPlayPause,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
            @NonNull ConstraintLayout fForward, @NonNull ConstraintLayout fForwardHolder,
            @NonNull ConstraintLayout fFowardBtnsHolder, @NonNull ConstraintLayout fRewind,
            @NonNull ConstraintLayout fastRewindBtns, @NonNull ImageButton ff1,
            @NonNull ImageButton ff2, @NonNull ImageButton ff3,
            @NonNull ImageButton fullScreenControl,
            @NonNull Guideline fullScreenGuidelineCollapsed,
            @NonNull Guideline fullScreenGuidelineExpanded, @NonNull LinearLayout liveVideoView,
            @NonNull ConstraintLayout mobileControls,
            @NonNull RecyclerView onFullScreenRelatedVideos,
            @NonNull ConstraintLayout playPauseHolder, @NonNull ImageButton r1,
            @NonNull ImageButton r2, @NonNull ImageButton r3,
            @NonNull ConstraintLayout rewindholder, @NonNull Guideline screenSeparator,
            @NonNull LinearLayout seekbarHolder, @NonNull TextView slash,
            @NonNull ConstraintLayout slidingLayout, @NonNull LinearLayout videoTimingContainer) {
        // Plain reference assignments with no copying or checks, since bind has already rejected
        // any missing view.
        this.rootView = rootView;
        this.controlsGuideline = controlsGuideline;
        this.customExoNext = customExoNext;
        this.customExoPrev = customExoPrev;
        this.exoDuration = exoDuration;
        this.exoPlay = exoPlay;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.fForward = fForward;
        this.fForwardHolder = fForwardHolder;
        this.fFowardBtnsHolder = fFowardBtnsHolder;
        this.fRewind = fRewind;
        this.fastRewindBtns = fastRewindBtns;
        this.ff1 = ff1;
        this.ff2 = ff2;
        this.ff3 = ff3;
        this.fullScreenControl = fullScreenControl;
        this.fullScreenGuidelineCollapsed = fullScreenGuidelineCollapsed;
        this.fullScreenGuidelineExpanded = fullScreenGuidelineExpanded;
        this.liveVideoView = liveVideoView;
        this.mobileControls = mobileControls;
        this.onFullScreenRelatedVideos = onFullScreenRelatedVideos;
        this.playPauseHolder = playPauseHolder;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.rewindholder = rewindholder;
        this.screenSeparator = screenSeparator;
        this.seekbarHolder = seekbarHolder;
        this.slash = slash;
        this.slidingLayout = slidingLayout;
        this.videoTimingContainer = videoTimingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root with its narrow ConstraintLayout type, which the ViewBinding interface
        // allows as a covariant return; this is the view a caller attaches or sets as content.
        return rootView;
    }

    @NonNull
    public static MobiPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is created without layout
        // parameters from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobiPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; the parent is still passed so the inflater can build matching layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.mobi_player_controls, parent, false);
        if (attachToParent) {
            // Attachment is done by hand after inflation, so a true attachToParent needs a
            // non-null parent, because addView is called on it.
            parent.addView(root);
        }
        // Both the attached and unattached paths go through the same checks in bind.
        return bind(root);
    }

    @NonNull
    public static MobiPlayerControlsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; the error below reports its ID.
        int id;
        // Success returns from inside this labelled block, so control reaches the code after it
        // only through a break, with id still holding the ID whose lookup failed.
        missingId: {
            // id is updated before each lookup. For example, if exo_play is the first view not
            // found, the error names exo_play even when later views are missing too.
            id = R.id.controlsGuideline;
            // findChildViewById searches the root's descendants, and its generic result is cast to
            // the declared type at this assignment, so a view of the wrong class throws a
            // ClassCastException instead of reaching the missing-view error.
            Guideline controlsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (controlsGuideline == null) {
                break missingId;
            }

            id = R.id.custom_exo_next;
            ImageButton customExoNext = ViewBindings.findChildViewById(rootView, id);
            if (customExoNext == null) {
                break missingId;
            }

            id = R.id.custom_exo_prev;
            ImageButton customExoPrev = ViewBindings.findChildViewById(rootView, id);
            if (customExoPrev == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_play_pause;
            ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayPause == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.fForward;
            ConstraintLayout fForward = ViewBindings.findChildViewById(rootView, id);
            if (fForward == null) {
                break missingId;
            }

            id = R.id.fForwardHolder;
            ConstraintLayout fForwardHolder = ViewBindings.findChildViewById(rootView, id);
            if (fForwardHolder == null) {
                break missingId;
            }

            id = R.id.fFowardBtnsHolder;
            ConstraintLayout fFowardBtnsHolder = ViewBindings.findChildViewById(rootView, id);
            if (fFowardBtnsHolder == null) {
                break missingId;
            }

            id = R.id.fRewind;
            ConstraintLayout fRewind = ViewBindings.findChildViewById(rootView, id);
            if (fRewind == null) {
                break missingId;
            }

            id = R.id.fastRewindBtns;
            ConstraintLayout fastRewindBtns = ViewBindings.findChildViewById(rootView, id);
            if (fastRewindBtns == null) {
                break missingId;
            }

            id = R.id.ff1;
            ImageButton ff1 = ViewBindings.findChildViewById(rootView, id);
            if (ff1 == null) {
                break missingId;
            }

            id = R.id.ff2;
            ImageButton ff2 = ViewBindings.findChildViewById(rootView, id);
            if (ff2 == null) {
                break missingId;
            }

            id = R.id.ff3;
            ImageButton ff3 = ViewBindings.findChildViewById(rootView, id);
            if (ff3 == null) {
                break missingId;
            }

            id = R.id.fullScreenControl;
            ImageButton fullScreenControl = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenControl == null) {
                break missingId;
            }

            id = R.id.fullScreenGuidelineCollapsed;
            Guideline fullScreenGuidelineCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenGuidelineCollapsed == null) {
                break missingId;
            }

            id = R.id.fullScreenGuidelineExpanded;
            Guideline fullScreenGuidelineExpanded = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenGuidelineExpanded == null) {
                break missingId;
            }

            id = R.id.liveVideoView;
            LinearLayout liveVideoView = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoView == null) {
                break missingId;
            }

            id = R.id.mobileControls;
            ConstraintLayout mobileControls = ViewBindings.findChildViewById(rootView, id);
            if (mobileControls == null) {
                break missingId;
            }

            id = R.id.onFullScreenRelatedVideos;
            RecyclerView onFullScreenRelatedVideos = ViewBindings.findChildViewById(rootView, id);
            if (onFullScreenRelatedVideos == null) {
                break missingId;
            }

            id = R.id.playPauseHolder;
            ConstraintLayout playPauseHolder = ViewBindings.findChildViewById(rootView, id);
            if (playPauseHolder == null) {
                break missingId;
            }

            id = R.id.r1;
            ImageButton r1 = ViewBindings.findChildViewById(rootView, id);
            if (r1 == null) {
                break missingId;
            }

            id = R.id.r2;
            ImageButton r2 = ViewBindings.findChildViewById(rootView, id);
            if (r2 == null) {
                break missingId;
            }

            id = R.id.r3;
            ImageButton r3 = ViewBindings.findChildViewById(rootView, id);
            if (r3 == null) {
                break missingId;
            }

            id = R.id.rewindholder;
            ConstraintLayout rewindholder = ViewBindings.findChildViewById(rootView, id);
            if (rewindholder == null) {
                break missingId;
            }

            id = R.id.screenSeparator;
            Guideline screenSeparator = ViewBindings.findChildViewById(rootView, id);
            if (screenSeparator == null) {
                break missingId;
            }

            id = R.id.seekbarHolder;
            LinearLayout seekbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (seekbarHolder == null) {
                break missingId;
            }

            id = R.id.slash;
            TextView slash = ViewBindings.findChildViewById(rootView, id);
            if (slash == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and id is left unchanged; a root that is not
            // a ConstraintLayout fails here with a ClassCastException before the last lookup runs.
            ConstraintLayout slidingLayout = (ConstraintLayout) rootView;

            id = R.id.videoTimingContainer;
            LinearLayout videoTimingContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoTimingContainer == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded; the root is passed twice, once as the
            // private root and once as slidingLayout.
            return new MobiPlayerControlsBinding((ConstraintLayout) rootView, controlsGuideline,
                customExoNext, customExoPrev, exoDuration, exoPlay, exoPlayPause, exoPosition,
                exoProgress, fForward, fForwardHolder, fFowardBtnsHolder, fRewind, fastRewindBtns,
                ff1, ff2, ff3, fullScreenControl, fullScreenGuidelineCollapsed,
                fullScreenGuidelineExpanded, liveVideoView, mobileControls, onFullScreenRelatedVideos,
                playPauseHolder, r1, r2, r3, rewindholder, screenSeparator, seekbarHolder, slash,
                slidingLayout, videoTimingContainer);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name, so the
        // message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind and of every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
