/*
 * Shows the playlists of one category as horizontal rows of video cards. initVars must run before
 * onCreate, because onCreate builds the adapter and loadRows immediately reads the category and
 * page graphics. loadRows rebuilds every row from DataOrganizer.bindCategoryPlaylistVideos. It is
 * also registered in two static refresh hooks so outside code can reload this fragment. A click
 * plays the card through TVUtils.playVideo; a selection installs a key listener that moves focus
 * to the categories view and shifts the separator guideline.
 */
package com.alnerix.westerntvmovieclassics.tv.rowvideos;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.R;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.pages.TVCategoryPage;
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomRowHeaderPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.ImageCardViewPresenter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CategoryVideos extends RowsSupportFragment {

    private ArrayObjectAdapter mAdapter;
    // The rows' refresh as handed to the static hooks, so onDestroy can clear those that still
    // point here.
    private final Runnable refreshRows = this::loadRows;
    private PageGraphics pageGraphics;
    PageModel pageModel;
    View categoriesComponent;
    PlayList category;
    TVCategoryPage tvCategoryPage;
    /**
     * initVars appends to this list, so each call adds the category again; the list is passed
     * whole to playVideo.
     */
    ArrayList<PlayList> categories = new ArrayList<>();
    public static CategoryVideos newInstance() {
        return new CategoryVideos();
    }
    /**
     * Starts at 0, is updated on each click, and is restored after every reload.
     */
    int selectedPos;
    Guideline categorySeparator;

    /**
     * Stores the views and models used later by loadRows, the header presenter and the key
     * listener; it has to be called before onCreate.
     */
    public void initVars(View view, PlayList category, PageModel pageModel, Guideline categorySeparator, TVCategoryPage tvCategoryPage) {
        categoriesComponent = view;
        this.category = category;
        categories.add(category);
        this.pageModel = pageModel;
        pageGraphics = Graphics.getPageGraphics(pageModel);
        this.categorySeparator = categorySeparator;
        this.tvCategoryPage = tvCategoryPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and first rows exist before listeners are attached; the alignment offset
        // uses leanback's browse top padding.
        setupRowAdapter();
        setupEventListeners();
        setAlignment(getResources().getDimensionPixelOffset(
                R.dimen.lb_browse_padding_top));
    }

    private void setupRowAdapter() {
        // A zoom factor of 0 turns off leanback's focus zoom for cards.
        mAdapter = new ArrayObjectAdapter(new ListRowPresenter(0) {
            @Override
            protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
                // The ViewHolder built by super is discarded, and a fresh ListRowView is styled by
                // setUpRowList instead. Select effects are off so unselected rows are not dimmed.
                super.createRowViewHolder(parent);
                ListRowView rowView = new ListRowView(parent.getContext());
                HorizontalGridView gridView = rowView.getGridView();
                setSelectEffectEnabled(false);
                setHeaderPresenter(new CustomRowHeaderPresenter(pageGraphics, 0));
                GlobalFuncs.setUpRowList(parent, gridView);
                // Each newly created row's grid requests focus as soon as it is built.
                gridView.requestFocus();

                return new ListRowPresenter.ViewHolder(rowView, rowView.getGridView(), this);
            }
        });
        setAdapter(mAdapter);

        loadRows();

        TVUtils.addToListFunc = refreshRows;
        TVHome.refreshHome = refreshRows;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TVUtils.clearRefreshHooks(refreshRows);
    }

    private void loadRows() {
        try {
            // Clearing first makes every call a full rebuild instead of an append.
            mAdapter.clear();
            int i = 0;
            Map<PlayList, List<VideoCard>> data = DataOrganizer.bindCategoryPlaylistVideos(category);
            for (Map.Entry<PlayList, List<VideoCard>> entry : data.entrySet()) {
                // Playlists that are null or have no item ids are skipped. Header ids count only
                // rows actually added, so ids match adapter positions 0 to size-1, which the key
                // listener depends on. For example, playlists A with no ids, then B and C with
                // cards, give B id 0 and C id 1.
                if(entry.getKey() != null && entry.getKey().getItemIds() != null && entry.getKey().getItemIds().length > 0){
                    HeaderItem headerItem = new HeaderItem(i, entry.getKey().getName());
                    ArrayObjectAdapter listRowAdapter =
                            new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(), pageGraphics, null, false));
                    List<VideoCard> videoCards = entry.getValue();
                    // A playlist with ids but no cards adds no row and uses no header id.
                    if (videoCards.size() > 0) {
                        for (VideoCard video : videoCards) {
                            // Each card is stamped with its row's detailed-carousel flag and name
                            // before it is added.
                            video.setDetailedCarousel(entry.getKey().isDetailedCarousel());
                            video.setCategory(entry.getKey().getName());
                            listRowAdapter.add(video);
                        }
                        mAdapter.add(new ListRow(headerItem, listRowAdapter));
                        i++;
                    }
                }
            }
            mAdapter.notifyItemRangeChanged(0, mAdapter.size());
            if(selectedPos > -1){
                // Restores the row recorded at the last click, with animation.
                setSelectedPosition(selectedPos, true);
            }
        } catch (Exception e){
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof VideoCard) {
                // Saved before playback so a later loadRows can return to this row.
                selectedPos = getSelectedPosition();
                TVUtils.playVideo(requireContext(), pageModel, categories, (VideoCard) item, tvCategoryPage.videoDetailsDialog, tvCategoryPage.dialogContainer, tvCategoryPage.exitDetailsDialog);
            }
        }
    }

    private void runThread(Runnable runnable) {
        // Runs the work synchronously on the calling thread.
        runnable.run();
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            runThread(() -> {
                if (item instanceof VideoCard) {
                    TVUtils.hideDetailsDialog();
                    // Set again on each selection, so the listener always refers to the row just
                    // selected.
                    itemViewHolder.view.setOnKeyListener((v, keyCode, event) -> {
                        boolean keyOverride = false;
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            // DPAD_CENTER is left unhandled so the click still fires.
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                                return false;
                            }

                            // Up on the first row, or Back on any row, sends focus to the
                            // categories component and consumes the key.
                            if ((row.getHeaderItem().getId() == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                                categoriesComponent.requestFocus();
                                return true;
                            }
                            // Up from the second row restores the separator to half; Down from the
                            // first row moves it to 0. Both keys fall through unconsumed, so
                            // leanback still moves focus.
                            if (row.getHeaderItem().getId() == 1 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && mAdapter.size() > 1) {
                                categorySeparator.setGuidelinePercent(0.5f);
                            }
                            if(row.getHeaderItem().getId() == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && mAdapter.size() > 1){
                                categorySeparator.setGuidelinePercent(0f);
                            }

                            // Down on the last row is consumed so focus cannot leave the list.
                            if (row.getHeaderItem().getId() == mAdapter.size() - 1 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                keyOverride = true;
                            }
                        }
                        // Key-up events and unhandled keys return false, so default navigation
                        // runs.
                        return keyOverride;
                    });
                }
            });
        }
    }
}
