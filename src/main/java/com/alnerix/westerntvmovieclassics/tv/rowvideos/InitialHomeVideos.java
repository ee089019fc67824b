/*
 * Builds the home page's leanback rows, one horizontal row of video cards per playlist, and reacts
 * to focus and clicks on those cards. initVars supplies the categories, page model and hub flag
 * before onCreate, which builds the adapter and loads the rows at once. loadRows also runs later
 * through two static hooks, so each run clears and rebuilds every row and then restores the row
 * position saved by the last click. Focus on a card switches the host page between detailed and
 * plain display and sets the activity background to match.
 */
package com.alnerix.westerntvmovieclassics.tv.rowvideos;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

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
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.pages.TVInitialHomePage;
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomRowHeaderPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.ImageCardViewPresenter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class InitialHomeVideos extends RowsSupportFragment {

    /**
     * Only the first element is read; true keeps the given playlist objects instead of fetching
     * each again by entity id.
     */
    boolean[] isHub;
    TVHome tvHome;
    TVInitialHomePage tvInitialHomePage;
    private ArrayObjectAdapter mAdapter;
    // The rows' refresh as handed to the static hooks, so onDestroy can clear those that still
    // point here.
    private final Runnable refreshRows = this::loadRows;
    List<PlayList> categories;
    private Map<PlayList, List<VideoCard>> videos = new LinkedHashMap<>();
    PageModel pageModel;
    PageGraphics pageGraphics;

    /**
     * Row index saved on each click and reapplied after every rebuild; it starts at 0, so the
     * first load selects the first row.
     */
    int selectedPos;

    public static InitialHomeVideos newInstance() {
        return new InitialHomeVideos();
    }

    /**
     * A null page model leaves the earlier model and graphics in place. Calling with no flag
     * leaves isHub an empty array, which loadRows treats as not a hub.
     */
    public void initVars(TVInitialHomePage tvInitialHomePage, List<PlayList> categories, PageModel pageModel, boolean... isHub) {
        this.categories = categories;
        this.isHub = isHub;
        this.tvInitialHomePage = tvInitialHomePage;

        if (pageModel != null) {
            this.pageModel = pageModel;
            pageGraphics = Graphics.getPageGraphics(pageModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupRowAdapter();
        setupEventListeners();
        setAlignment(getResources().getDimensionPixelOffset(R.dimen.lb_browse_padding_top));
        // tvHome is set only after setupRowAdapter has already run loadRows; loadRows does not
        // read it, but the selection listener does.
        tvHome = (TVHome) requireActivity();
    }

    private void setupRowAdapter() {
        mAdapter = new ArrayObjectAdapter(new ListRowPresenter(0) {
            @Override
            protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
                // The super call's holder is discarded, and a new ListRowView aligned to its low
                // edge is returned in a holder tied to this presenter.
                super.createRowViewHolder(parent);

                final ListRowView rowView = new ListRowView(parent.getContext());
                rowView.getGridView().setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                HorizontalGridView hv = rowView.getGridView();

                // These presenter settings are applied again each time a row holder is created,
                // with this fragment's pageGraphics.
                setSelectEffectEnabled(false);

                setHeaderPresenter(new CustomRowHeaderPresenter(pageGraphics, 0));

                GlobalFuncs.setUpRowList(parent, hv);
                hv.requestFocus();

                return new ListRowPresenter.ViewHolder(rowView, rowView.getGridView(), this);

            }
        });
        setAdapter(mAdapter);

        // Rows are loaded before the hooks are set, so the first fill comes from here and later
        // ones through the hooks.
        loadRows();

        //so when video is added to my list the row can be refereshed.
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
            // Clearing first makes each run a full rebuild, so a refresh through the hooks does
            // not stack rows twice.
            mAdapter.clear();

            boolean myListCategoryExists = false;
            int i = 0;
            // Hub mode keeps the given playlist objects. Otherwise each is replaced by what
            // getAPlaylist returns for its entity id, and with no categories at all the whole map
            // is swapped for the one bindAllPlaylistVideos returns.
            if (isHub != null && isHub.length > 0 && isHub[0]) {
                videos.clear();
                for (PlayList playlist : categories) {
                    videos.put(playlist, DataOrganizer.getPlayListVideos(playlist));
                }
            } else {
                videos.clear();
                if (categories != null && !categories.isEmpty()) {
                    for (PlayList playlist : categories) {
                        playlist = DataOrganizer.getAPlaylist(playlist.getEntity_id());
                        videos.put(playlist, DataOrganizer.getPlayListVideos(playlist));
                    }
                    // The recent-playlist step gets the filled map and runs only in this branch,
                    // not in hub mode or when all playlists are bound.
                    DataOrganizer.addRecentPlaylist(videos);
                } else {
                    videos = DataOrganizer.bindAllPlaylistVideos();
                }
            }

            // Row order follows the map's insertion order, which is the order of categories.
            Iterator it = videos.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                PlayList playlist = (PlayList) pair.getKey();

                // A playlist with no item ids gets no row and does not advance i. One with item
                // ids but an empty video list also gets no row, yet still advances i and can still
                // mark the my-list row as present, so header ids can skip numbers.
                if (playlist != null && playlist.getItemIds() != null && playlist.getItemIds().length > 0) {
                    HeaderItem rowHeader = new HeaderItem(i, ((PlayList) pair.getKey()).getName());

                    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(), pageGraphics, (PlayList) pair.getKey(), false));
                    List<VideoCard> videos = (List<VideoCard>) pair.getValue();
                    if (videos.size() > 0) {
                        for (VideoCard video : videos) {
                            // The selection listener later reads this flag to choose the detailed
                            // or plain layout.
                            video.setDetailedCarousel(((PlayList) pair.getKey()).isDetailedCarousel());
                            video.setCategory(((PlayList) pair.getKey()).getName());
                            listRowAdapter.add(video);
                        }

                        ListRow row = new ListRow(rowHeader, listRowAdapter);
                        mAdapter.add(row);
                    }

                    i++;

                    if (playlist.getFeature_client() != null && playlist.getFeature_client().equals("my_list")) {
                        myListCategoryExists = true;
                    }
                }
            }

            // When the my-list feature is on and no shown playlist has that feature, the first
            // playlist among all playlists with it is appended as the last row, but only if it has
            // item ids. Its cards are added without setting the carousel flag or category name.
            if (GlobalVars.myListEnabled && !myListCategoryExists) {
                PlayList myListCategory = null;
                for (PlayList playlist : DataOrganizer.getAllPlaylists()) {
                    if (playlist != null && "my_list".equals(playlist.getFeature_client())) {
                        myListCategory = playlist;
                        break;
                    }
                }

                if (myListCategory != null && myListCategory.getItemIds().length > 0) {
                    List<VideoCard> videos = DataOrganizer.getPlayListVideos(myListCategory);

                    // The header id is the row count at this point, for example 3 when three rows
                    // were added above.
                    HeaderItem rowHeader = new HeaderItem(mAdapter.size(), myListCategory.getName());

                    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(), pageGraphics, myListCategory, false));
                    listRowAdapter.addAll(0, videos);
                    ListRow row = new ListRow(rowHeader, listRowAdapter);
                    mAdapter.add(row);
                }
            }

            mAdapter.notifyItemRangeChanged(0, mAdapter.size());
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }

        // This runs even after a failed load; with the default of 0 the first row is selected.
        if (selectedPos > -1) {
            setSelectedPosition(selectedPos, true);
        }
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {

            // Saved so the next rebuild, such as one through the refresh hooks, returns to this
            // row.
            selectedPos = getSelectedPosition();
            if (item instanceof VideoCard) {
                VideoCard video = (VideoCard) item;
                // The category list is copied before it is handed on, and the host page supplies
                // the dialog views that playback uses.
                TVUtils.playVideo(requireContext(), pageModel, new ArrayList<>(categories), video, tvInitialHomePage.videoDetailsDialog, tvInitialHomePage.dialogContainer, tvInitialHomePage.exitDetailsDialog);
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            requireActivity().runOnUiThread(() -> {
                if (item instanceof VideoCard) {

                    // Any open details dialog is hidden on every card focus.
                    TVUtils.hideDetailsDialog();

                    VideoCard video = (VideoCard) item;

                    if (video.isDetailedCarousel()) {
                        tvInitialHomePage.toggleDetailed(true);

                        tvInitialHomePage.setTopPanelDetails(video);

                        // The flag is a string, and only text that parses as true, in any letter
                        // case, makes the thumbnail the whole activity background. Otherwise the
                        // thumbnail goes into the page's detailed thumbnail and the root turns
                        // black.
                        if (GlobalVars.graphics.getFully_detailed() != null && Boolean.parseBoolean(GlobalVars.graphics.getFully_detailed())) {
                            tvHome.mBackgroundURI = Uri.parse(video.getThumbnail());
                            GlobalFuncs.setBackground(getContext(), ((TVHome) requireActivity()).homeRootLayout, null, video.getThumbnail());
                        } else {
                            GlobalFuncs.loadImage(video.getThumbnail(), requireContext(), tvInitialHomePage.detailedThumbnail);
                            ((TVHome) requireActivity()).homeRootLayout.setBackgroundColor(Color.parseColor("#000000"));
                        }
                    } else {
                        // A plain card restores the global background image when one is set; with
                        // none, the last background stays.
                        tvInitialHomePage.toggleDetailed(false);

                        //reset background
                        if (GlobalFuncs.hasValue(GlobalVars.graphics.getBackgroundImg()))
                            GlobalFuncs.setBackground(getContext(), ((TVHome) requireActivity()).homeRootLayout, null, GlobalVars.graphics.getBackgroundImg());
                    }
                }
            });
        }
    }

}
