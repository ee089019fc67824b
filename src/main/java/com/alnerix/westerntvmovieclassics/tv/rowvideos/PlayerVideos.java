/*
 * Shows the player screen's video rows. Each playlist key in the map given to initVars becomes one
 * horizontal row, filled from current playlist data, and a "my_list" row is added when that
 * feature is on and no key produced one. initVars has to run before onCreate, because onCreate
 * builds the adapter and loads the rows from those fields straight away. Row header ids are kept
 * equal to row positions, and the item key listener uses them to find the first and last rows.
 * Clicking a card reports the end of the current video and asks the hosting TVPlayerActivity to
 * play the new one.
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
import androidx.leanback.widget.VerticalGridView;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.shared.utils.PlayerUtils;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomRowHeaderPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.ImageCardViewPresenter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;
import com.annimon.stream.Stream;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Fragment for the horizontal video rows
public class PlayerVideos extends RowsSupportFragment {

    /**
     * Root adapter with one ListRow per row. loadRows clears and refills it, and the key listener
     * reads its size to recognise the last row.
     */
    private ArrayObjectAdapter mAdapter;
    // The rows' refresh as handed to the static hook, so onDestroy can clear it while it still
    // points here.
    private final Runnable refreshRows = this::loadRows;
    /**
     * The keys decide which rows appear and their header names. The card lists in the values are
     * not read, because loadRows fetches each playlist's videos again.
     */
    private Map<PlayList, List<VideoCard>> videos;
    View playBtn;
    View pauseBtn;
    View topControls;
    View controlVideoSeparator;
    PageModel pageModel;
    Runnable func;
    PageGraphics pageGraphics;


    public static PlayerVideos newInstance() {
        return new PlayerVideos();
    }

    /**
     * Only the first trailing runnable is kept; with none, func keeps its old value. A null
     * pageModel leaves the earlier page model in place, yet pageGraphics is still computed from
     * the null argument.
     */
    public void initVars(View btn, View pauseBtn, Map<PlayList, List<VideoCard>> videos, PageModel pageModel,
                         View topControls, View videoSeparator, Runnable... function) {

        this.playBtn = btn;
        this.pauseBtn = pauseBtn;
        this.videos = videos;
        this.topControls = topControls;
        this.controlVideoSeparator = videoSeparator;
        if (pageModel != null)
            this.pageModel = pageModel;
        this.pageGraphics = Graphics.getPageGraphics(pageModel);
        if (function.length > 0)
            this.func = function[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupRowAdapter loads the rows immediately, so the fields from initVars must already be
        // set. Without them, loadRows hits a null map, logs the error and leaves the screen with
        // no rows.
        setupEventListeners();
        setupRowAdapter();
        setAlignment(getResources().getDimensionPixelOffset(R.dimen.lb_browse_padding_top));
    }


    private void setupRowAdapter() {
        // A zoom factor of 0 is ListRowPresenter's ZOOM_FACTOR_NONE, so focused cards are not
        // enlarged.
        mAdapter = new ArrayObjectAdapter(new ListRowPresenter(0) {
            @Override
            public void onBindViewHolder(Presenter.ViewHolder holder, Object item, List<Object> payloads) {
                super.onBindViewHolder(holder, item, payloads);
                // Each bound row view copies the play button's Up focus target, so a plain Up from
                // a row heads for the same view the play button would.
                holder.view.setNextFocusUpId(playBtn.getNextFocusUpId());

            }

            @Override
            protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
                // The base method's row view is discarded. A new ListRowView is built so its grid
                // can be configured before the holder wraps it.
                super.createRowViewHolder(parent);
                ListRowView rowView = new ListRowView(parent.getContext());
                // Align the focused item to the low edge of the row
                rowView.getGridView().setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
                GlobalFuncs.setUpRowList(parent, rowView.getGridView());
                setSelectEffectEnabled(false);
                setHeaderPresenter(new CustomRowHeaderPresenter(pageGraphics, 0));
                // container_list is looked up in the parent passed in and given a 20 px start
                // padding, which insets every row from the left edge.
                VerticalGridView listC = parent.findViewById(R.id.container_list);
                listC.setPaddingRelative(20, 0, 0, 0);
                return new ViewHolder(rowView, rowView.getGridView(), this);
            }
        });

        setAdapter(mAdapter);

        loadRows();

        // Other code can rebuild these rows through this hook after a list change. It keeps a
        // reference to this fragment until onDestroy.
        TVUtils.addToListFunc = refreshRows;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TVUtils.clearRefreshHooks(refreshRows);
    }

    private void loadRows() {
        try {
            mAdapter.clear();
            boolean isMyListAvailable = false;
            Iterator entries = videos.entrySet().iterator();
            // Load Video and put them into the rows
            int index = 0;
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();

                // The map key is used only for its entity id. The playlist is looked up again so
                // its item ids and feature flag are current, and a playlist that is missing or has
                // no item ids produces no row.
                PlayList playList = DataOrganizer.getAPlaylist(((PlayList) entry.getKey()).getEntity_id());
                if (playList == null || playList.getItemIds() == null || playList.getItemIds().length <= 0)
                    continue;
                List<VideoCard> videoCards = DataOrganizer.getPlayListVideos(playList);
                // index counts only rows actually added, so header ids run 0..n-1 in adapter
                // order. For example, if the second of three keys is skipped, the rows get ids 0
                // and 1. The key listener's first-row and last-row checks depend on this.
                HeaderItem headerItem = new HeaderItem(index, ((PlayList) entry.getKey()).getName());
                // The header name and the card presenter still use the map key, not the looked-up
                // playlist.
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(),
                        pageGraphics, (PlayList) entry.getKey(), false));
                rowAdapter.addAll(0, videoCards);

                // Add adapter to the row list of the screen
                mAdapter.add(new ListRow(headerItem, rowAdapter));
                index++;
                if (playList.getFeature_client() != null && playList.getFeature_client().equals("my_list"))
                    isMyListAvailable = true;
            }

            // See if the MY LIST row is missing
            // and if we have it enabled, then manually add it.
            if (GlobalVars.myListEnabled && !isMyListAvailable) {
                // Takes the first playlist, in getAllPlaylists order, whose feature client is
                // "my_list". Null entries are skipped.
                PlayList myList = Stream.of(DataOrganizer.getAllPlaylists()) // Get all categories
                        .filter(playlist -> playlist != null && "my_list".equals(playlist.getFeature_client()))
                        .findFirstOrElse(null);

                if (myList != null && myList.getItemIds() != null && myList.getItemIds().length > 0) {
                    List<VideoCard> videos = DataOrganizer.getPlayListVideos(myList);
                    // Using mAdapter.size() as the id continues the 0..n-1 sequence, so this row
                    // counts as the last row.
                    HeaderItem headerItem = new HeaderItem(mAdapter.size(), myList.getName());
                    ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(),
                            pageGraphics, myList, false));
                    rowAdapter.addAll(0, videos);
                    mAdapter.add(new ListRow(headerItem, rowAdapter));
                }
            }
        } catch (Exception ex) {
            // Any failure stops the fill part way. Rows added before it stay on screen and the
            // error is logged.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
    }

    // Register the click and selection listeners
    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }


    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(final Presenter.ViewHolder itemViewHolder, final Object item,
                                   RowPresenter.ViewHolder rowViewHolder, final Row row) {

            // The key listener is attached on the UI thread and replaced each time the card is
            // selected again.
            requireActivity().runOnUiThread(() -> {
                try {
                    if (!(item instanceof VideoCard))
                        return;
                    // This static flag is set whenever a card is selected; nothing here resets it.
                    TVPlayerActivity.isScrolling = true;
                    itemViewHolder.view.setOnKeyListener((view, i, keyEvent) -> {

                        // Only key-down events are handled. With a single row, id 0 is both first
                        // and last, so Up goes to the controls and Down is swallowed.
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            // Center is left unhandled so the click listener plays the card.
                            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)
                                return false;
                            // If it is in the first row
                            if (row.getHeaderItem().getId() == 0 && i == KeyEvent.KEYCODE_DPAD_UP) {
                                ((Guideline) controlVideoSeparator).setGuidelinePercent(0.85f);
                                topControls.setVisibility(View.VISIBLE);
                                // The separator guideline has just moved to 85% and the top
                                // controls are shown again. If both buttons are visible, play ends
                                // up focused because its request comes last.
                                if (pauseBtn.getVisibility() == View.VISIBLE)
                                    pauseBtn.requestFocus();
                                if (playBtn.getVisibility() == View.VISIBLE)
                                    playBtn.requestFocus();
                                // Consuming Up stops the row grid from also moving focus.
                                return true;
                            }

                            // See if we are at the last row or not
                            return row.getHeaderItem().getId() == mAdapter.size() - 1 &&
                                    i == KeyEvent.KEYCODE_DPAD_DOWN;
                        }

                        return false;
                    });

                } catch (Exception ex) {
                    GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()),
                            ex);
                }

            });
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
            if (!(item instanceof VideoCard))
                return;
            // The analytics event and the end report are sent before playback switches, so the
            // report carries the video that ended and its position.
            new AppAnalytics(GlobalVars.CAROUSEL_CLICK, (VideoCard) item, pageModel).start();
            // The position is read from the shared static player. The next step's cast requires
            // the host to be a TVPlayerActivity.
            PlayerUtils.sendVideoEnd(GlobalVars.reasonVideoEnd.SELECT_DIFF_VIDEO,
                    TVPlayerActivity.player.getCurrentPosition(), TVPlayerActivity.videoPlaying, pageModel);
            ((TVPlayerActivity) requireContext()).playVideo((VideoCard) item);
        }
    }
}
