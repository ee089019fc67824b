package com.alnerix.westerntvmovieclassics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnerix.westerntvmovieclassics.R;

/**
 * A view binding class for the {@code mobi_toolbar_main.xml} layout file.
 * <p>
 * It holds references to the UI elements defined in the XML file and provides a type-safe way
 * to access views without using {@code findViewById()}.
 */
public final class MobiToolbarMainBinding implements ViewBinding {
    /**
     * The root must be a Toolbar; bind() casts to it without checking.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbarMain;

    @NonNull
    public final TextView toolbarTitle;

    private MobiToolbarMainBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarMain,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbarMain = toolbarMain;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static MobiToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the toolbar is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobiToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mobi_toolbar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobiToolbarMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; the error below reports its ID.
        int id;
        missingId: {
            // This cast runs before any lookup, so a wrong root type throws ClassCastException
            // rather than the missing-view error. toolbarMain and the root are the same object.
            Toolbar toolbarMain = (Toolbar) rootView;

            id = R.id.toolbarTitle;
            // toolbarTitle is the only lookup, so it is the only ID this method can report as
            // missing.
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new MobiToolbarMainBinding((Toolbar) rootView, toolbarMain, toolbarTitle);
        }
        // id is always assigned before the only break, so it is definitely set here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
