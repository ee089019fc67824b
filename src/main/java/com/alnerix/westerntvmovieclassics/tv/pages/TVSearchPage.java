/*
 * Search page with an on-screen keyboard built from KEY_ROWS; each key edits the search field
 * directly. The field, the first key row, the result-count view, the keyboard holder and this
 * fragment itself are handed to a SearchVideos child fragment, which fills the search area. The
 * public details-panel fields can be reached through that fragment reference. The background and
 * the hiding of the loader run outside the try block, so they happen even when setup throws.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.TvMenuSearchBinding;
import com.alnerix.westerntvmovieclassics.databinding.TvPlayerDialogHolderBinding;
import com.alnerix.westerntvmovieclassics.databinding.TvSearchkeyBinding;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.SearchVideos;

import java.util.Objects;

/**
 * Search page: an on-screen keyboard typing into the search field, and the results grid
 * (SearchVideos) below it.
 */
public class TVSearchPage extends Fragment {
    /**
     * A marker value that addKey compares with equals; it is never typed into the field.
     */
    static final String BACKSPACE = "backspace";
    /**
     * Row i fills rows[i], giving 13, 13 and 10 keys; space and backspace are then added to the
     * third row, making 12 there. There must not be more strings here than the three row views.
     */
    static final String[] KEY_ROWS = {"abcdefghijklm", "nopqrstuvwxyz", "0123456789"};
    TvMenuSearchBinding binding;
    PageModel pageModel;
    /**
     * These fields are public and reachable through the fragment reference that SearchVideos
     * receives.
     */
    public ConstraintLayout videoDetailsDialog;
    public ConstraintLayout dialogContainer;
    public ImageButton exitDetailsDialog;

    /**
     * No arguments are set here, but onCreateView calls requireArguments, so a caller must add a
     * "pageModel" argument before the page is shown.
     */
    public static TVSearchPage newInstance() {
        return new TVSearchPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TvMenuSearchBinding.inflate(inflater, container, false);
        try {
            // The details panel SearchVideos opens on a click; added over the page when the layout
            // does not include tv_player_dialog_holder.
            videoDetailsDialog = binding.getRoot().findViewById(R.id.videoDetailsDialog);
            // The panel is found in the page layout first and is inflated onto the root only if
            // missing, so there is exactly one panel.
            if (videoDetailsDialog == null)
                videoDetailsDialog = TvPlayerDialogHolderBinding.inflate(inflater, binding.getRoot(), true).videoDetailsDialog;
            // The panel stays hidden until it is opened.
            videoDetailsDialog.setVisibility(View.GONE);
            dialogContainer = videoDetailsDialog.findViewById(R.id.dialogContainer);
            exitDetailsDialog = videoDetailsDialog.findViewById(R.id.exitDetailsDialog);

            LinearLayout[] rows = {binding.row1, binding.row2, binding.row3};
            for (int i = 0; i < KEY_ROWS.length; i++) {
                for (char key : KEY_ROWS[i].toCharArray())
                    addKey(inflater, rows[i], String.valueOf(key));
            }
            // Space and backspace go at the end of the digits row.
            addKey(inflater, binding.row3, " ");
            addKey(inflater, binding.row3, BACKSPACE);

            // The arguments are read after the keyboard is built, so the keys exist even if this
            // throws; the catch below handles it.
            pageModel = requireArguments().getParcelable("pageModel");
            GlobalFuncs.setUpPageTitle(binding.getRoot(), pageModel, requireContext(), false, Graphics.getPageGraphics(pageModel));

            SearchVideos searchVideos = SearchVideos.newInstance();
            // initVars must come before the fragment is created: SearchVideos.onCreate reads the
            // page model.
            searchVideos.initVars(binding.row1, binding.searchInput, binding.searchResultCount,
                    pageModel, binding.keyboardHolder, this);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.searchArea, searchVideos)
                    .commit();
            // Initial focus goes to the first key, "a".
            binding.row1.getChildAt(0).requestFocus();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        // pageModel is still null here if an exception came before it was read.
        GlobalFuncs.setPageBg(getContext(), ((TVHome) requireActivity()).homeRootLayout, pageModel);
        GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
        return binding.getRoot();
    }

    // A key types its character into the search field; the backspace key deletes the last one.
    void addKey(LayoutInflater inflater, LinearLayout row, String key) {
        // attachToRoot is true, so the key joins its row at once and the binding only supplies the
        // button.
        Button keyBtn = TvSearchkeyBinding.inflate(inflater, row, true).searchKey;
        if (key.equals(BACKSPACE) || key.equals(" ")) {
            // Space and backspace show only an icon at the start; the content description names
            // each one for accessibility.
            keyBtn.setText(null);
            keyBtn.setContentDescription(key.equals(BACKSPACE) ? "Backspace" : "Space");
            keyBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),
                    key.equals(BACKSPACE) ? R.drawable.ic_baseline_backspace_24 : R.drawable.ic_baseline_space_bar_24), null, null, null);
        } else {
            keyBtn.setText(key);
        }
        keyBtn.setOnClickListener(v -> {
            String text = String.valueOf(binding.searchInput.getText());
            if (key.equals(BACKSPACE)) {
                // Backspace on an empty field does nothing; otherwise "abc" becomes "ab".
                if (!text.isEmpty())
                    binding.searchInput.setText(text.substring(0, text.length() - 1));
            } else {
                // append keeps the current text and adds the key, so typing "a" then "b" gives
                // "ab".
                binding.searchInput.append(key);
            }
            // The cursor is put at the end after either edit, so the next key adds to the end of
            // the text.
            binding.searchInput.setSelection(binding.searchInput.getText().length());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppAnalytics.trackScreens(requireContext(), pageModel);
    }
}
