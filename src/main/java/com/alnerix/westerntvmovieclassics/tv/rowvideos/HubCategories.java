/*
 * Shows a page's playlists as a four-column grid of hub cards and, on a click, swaps a home-page
 * fragment for that playlist into the hub container. initVars must run before the fragment is
 * created, because onCreate reads the page type from the stored page model. The click pushes a
 * level onto the activity's shared category-level list and records the swap on the back stack.
 */
package com.alnerix.westerntvmovieclassics.tv.rowvideos;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.pages.TVInitialHomePage;
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomVerticalGridPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.HubCardViewPresenter;

import java.util.List;
import java.util.Objects;

public class HubCategories extends VerticalGridSupportFragment {

    PageModel pageModel;
    PageGraphics pageGraphics;
    List<PlayList> pageCategories;
    FrameLayout hubVideos;
    /**
     * Column count for the grid presenter; a fifth playlist starts a second grid row.
     */
    final int COL_NUM = 4;

    public static HubCategories newInstance() {
        return new HubCategories();
    }

    /**
     * hubVideos is the container whose id the click listener replaces into, so it must be set
     * before any card is clicked.
     */
    public void initVars(PageModel pageModel, List<PlayList> pageCategories, FrameLayout hubVideos) {
        this.pageModel = pageModel;
        this.pageGraphics = Graphics.getPageGraphics(pageModel);
        this.pageCategories = pageCategories;
        this.hubVideos = hubVideos;
        hubVideos.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page model is swapped for the one DataOrganizer returns for the same page type.
        // pageGraphics is not recomputed, so the cards keep the graphics worked out in initVars.
        pageModel = DataOrganizer.getPage(null, null, pageModel.getPage_type_id(), -1);

        setupRowAdapter();
        setupEventListeners();
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
    }

    private void setupRowAdapter() {
        try {
            CustomVerticalGridPresenter gridPresenter = new CustomVerticalGridPresenter(0, false);
            gridPresenter.setShadowEnabled(false);
            gridPresenter.setNumberOfColumns(COL_NUM);
            setGridPresenter(gridPresenter);

            ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new HubCardViewPresenter(requireContext(), pageGraphics, null));
            rowsAdapter.setHasStableIds(false);
            setAdapter(rowsAdapter);

            // indexOf compares by equals, so a playlist already in the adapter is skipped, and i
            // counts only added items, so each new one lands at the end. With playlists A, B, A
            // the grid shows A then B.
            int i = 0;
            for (PlayList playList : pageCategories) {
                if (rowsAdapter.indexOf(playList) == -1) {
                    rowsAdapter.add(i, playList);
                    i++;
                }
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    public final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {
            try {
                if (item instanceof PlayList) {

                    // Appends the current size, so the list reads 0, 1, 2 as the user goes down
                    // one level at a time.
                    TVHome.multiCategoryLevels.add(TVHome.multiCategoryLevels.size());

                    PlayList playList = (PlayList) item;
                    FragmentTransaction trans = requireActivity().getSupportFragmentManager().beginTransaction();

                    Fragment fragment = TVInitialHomePage.newInstance();

                    Bundle bundle = new Bundle();
                    // These arguments tell the new home page that it is a hub and which playlist,
                    // by entity id, it shows.
                    bundle.putBoolean("isHub", true);
                    bundle.putString("categoryId", playList.getEntity_id());
                    fragment.setArguments(bundle);

                    trans.replace(hubVideos.getId(), fragment);
                    // Naming the entry by menu title lets Back return to this grid.
                    trans.addToBackStack(pageModel.getMenu_title());
                    trans.commit();
                }
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        }
    }
}
