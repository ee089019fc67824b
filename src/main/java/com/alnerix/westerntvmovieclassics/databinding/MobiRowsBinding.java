/*
 * Binds the row layout, whose root is a LinearLayout, to a title TextView and a RecyclerView of
 * items, using the same inflate-then-bind path as the other bindings: bind finds both children by
 * ID, throws on the first missing one, and only then builds the instance.
 */
package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding class for the {@code mobi_rows.xml} layout file.
 * <p>
 * It holds references to the UI elements defined in the XML file and provides a type-safe way
 * to access views without using {@code findViewById()}.
 */
public final class MobiRowsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rowItems;

    @NonNull
    public final TextView rowTitle;

    /**
     * Same object as the root; bind casts the root into this field instead of looking it up.
     */
    @NonNull
    public final LinearLayout rows;

    private MobiRowsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rowItems,
            @NonNull TextView rowTitle, @NonNull LinearLayout rows) {
        this.rootView = rootView;
        this.rowItems = rowItems;
        this.rowTitle = rowTitle;
        this.rows = rows;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MobiRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobiRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attachment happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.mobi_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobiRowsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; the error below reports its ID.
        int id;
        missingId: {
            // Looked up first, so when both children are missing the error names rowItems.
            id = R.id.rowItems;
            RecyclerView rowItems = ViewBindings.findChildViewById(rootView, id);
            if (rowItems == null) {
                break missingId;
            }

            id = R.id.rowTitle;
            TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }

            // No lookup and no change to id; a root that is not a LinearLayout throws a
            // ClassCastException here.
            LinearLayout rows = (LinearLayout) rootView;

            return new MobiRowsBinding((LinearLayout) rootView, rowItems, rowTitle, rows);
        }
        // Reached only through a break, with id holding the missing view's ID, which is resolved
        // to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
