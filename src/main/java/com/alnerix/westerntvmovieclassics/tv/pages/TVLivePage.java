/*
 * Builds the live page from the PageModel passed in the arguments under "pageModel". The code sets
 * up the page title and gathers playlists through getCategories. It then gives those playlists and
 * three header views to a LiveVideos child fragment, which fills the container. The background and
 * the hiding of the loader run after the try block, so they happen even when setup fails or no
 * model is present. pageModel is kept in a field so onResume can report the screen.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.TvMenuLiveBinding;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.LiveVideos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Live channels page: rows of the page's playlists, with the selected video's title, description
 * and thumbnail above them.
 */
public class TVLivePage extends Fragment {
    PageModel pageModel;

    /**
     * An empty public constructor lets the framework recreate the fragment; all data comes from
     * the arguments.
     */
    public TVLivePage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TvMenuLiveBinding binding = TvMenuLiveBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        try {
            // Without a "pageModel" entry this is null and only the background and loader steps
            // run; requireArguments throws when no bundle is set, and the catch below handles
            // that.
            pageModel = requireArguments().getParcelable("pageModel");
            if (pageModel != null) {
                GlobalFuncs.setUpPageTitle(view, pageModel, requireContext(), false, Graphics.getPageGraphics(pageModel));
                LiveVideos liveVideos = new LiveVideos(getCategories(), pageModel,
                        binding.liveCatTitle, binding.liveCatDesc, binding.categoryThumbnail);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.liveVideosContainer, liveVideos)
                        .commit();
                // Focus goes to the rows container so the D-pad starts in the video rows.
                binding.liveVideosContainer.requestFocus();
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        // pageModel may be null here. Both casts assume the host activity is TVHome.
        GlobalFuncs.setPageBg(getContext(), ((TVHome) requireActivity()).homeRootLayout, pageModel);
        GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
        return view;
    }

    // The page's container and its categories first, then the page's own playlists, as on the
    // home page.
    List<PlayList> getCategories() {
        List<PlayList> categories = new ArrayList<>();
        // The container is looked up only when the page has category ids.
        if (pageModel.getCategoryIds() != null && pageModel.getCategoryIds().length > 0) {
            List<PlayList> containers = DataOrganizer.getPageContainer(pageModel.getPage_id());
            // Only the first container is used: with containers [c, d], the result is c, then c's
            // categories, then the page playlists, and d is ignored.
            if (!containers.isEmpty() && containers.get(0) != null) {
                categories.add(containers.get(0));
                categories.addAll(DataOrganizer.getContainerCategories(containers.get(0)));
            }
        }
        // If the page has neither category ids nor playlists, an empty list is returned.
        if (pageModel.getPlaylists() != null && pageModel.getPlaylists().length > 0)
            categories.addAll(DataOrganizer.getPagePlaylists(pageModel));
        return categories;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppAnalytics.trackScreens(requireContext(), pageModel);
    }
}
