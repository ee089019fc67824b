/*
 * Shows a four-column grid of video cards that starts with every video and narrows as the user
 * types in the search field given to initVars. onCreate rebuilds the page model, sets up the grid
 * and loads all videos, then posts the text-watcher hookup so that each text change runs search.
 * search filters all videos by title or playlist name once the text has two or more characters,
 * updates the result count and reports empty searches to analytics. Item key listeners move focus
 * between the grid's top rows and the on-screen keyboard. A click plays the card through TVUtils
 * using the search page's details dialog.
 */
package com.alnerix.westerntvmovieclassics.tv.rowvideos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.pages.TVSearchPage;
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomVerticalGridPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.ImageCardViewPresenter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Fragment to search videos
public class SearchVideos extends VerticalGridSupportFragment {

    private ArrayObjectAdapter mAdapter;
    EditText searchInput;
    PageModel pageModel;
    /**
     * Columns per grid row. The key listener treats adapter indices 0–3 as the first row and 4–7
     * as the second.
     */
    final int COL_NUM = 4;
    private final String TAG = "SearchVideos";
    LinearLayout focusView;
    View keyboardHolder;
    TextView searchResultCount;
    TVSearchPage tvSearchPage;
    PageGraphics pageGraphics;

    public static SearchVideos newInstance() {
        return new SearchVideos();
    }

    public void initVars(LinearLayout focus, EditText searchInput,
                        TextView searchResultCount, PageModel pageModel, View keyboardHolder,
                        TVSearchPage tvSearchPage) {
        this.searchInput = searchInput;
        this.pageModel = pageModel;
        this.focusView = focus;
        this.keyboardHolder = keyboardHolder;
        this.searchResultCount = searchResultCount;
        this.pageGraphics = Graphics.getPageGraphics(pageModel);
        this.tvSearchPage = tvSearchPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page model is replaced by a fresh lookup using its page type id, so initVars must run
        // before onCreate or pageModel is null.
        pageModel = DataOrganizer.getPage(null, null,
                pageModel.getPage_type_id(), -1);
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
            // A single card presenter serves every card, and it is given no playlist.
            ImageCardViewPresenter videoPresenter = new ImageCardViewPresenter(requireContext(), pageGraphics, null, true);
            mAdapter = new ArrayObjectAdapter(videoPresenter);
            mAdapter.setHasStableIds(false);
            setAdapter(mAdapter);
            // The grid starts full with every video from GlobalVars.videos.
            loadRows();

            // Add TextChangeListener to the search input
            new Handler(Looper.getMainLooper()).post(() -> searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    search(String.valueOf(s));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            }));
        } catch (Exception ex) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
    }

    // Search Logic
    public void search(String searchInputTxt) {
        try {

            // If searchVideos text got empty, every video shows again in its first order
            if (searchInputTxt == null || searchInputTxt.isEmpty()) {
                // Clearing and then reloading gives the same layout as at startup.
                mAdapter.clear();
                searchResultCount.setText(null);
                loadRows();
                return;
            }
            // If the text is shorter than 2 characters, only clear the result count.
            if (searchInputTxt.length() < 2) {
                // A single character leaves the grid showing whatever the previous text produced.
                searchResultCount.setText(null);
                return;
            }
            // Case-insensitive substring match on title or playlist name over
            // GlobalVars.allVideos; for example, "ok" matches a title containing "Smoke". A null
            // title or playlist name throws before the grid is cleared, so the grid stays
            // unchanged and the error is logged.
            List<VideoCard> result = Stream.of(GlobalVars.allVideos)
                    .filter(video -> video.getTitle().toLowerCase().contains(searchInputTxt.toLowerCase()) ||
                            video.getPlaylistName().toLowerCase().contains(searchInputTxt.toLowerCase()))
                    .collect(Collectors.toList());

            if (result == null)
                return;

            int totalResult = result.size();
            // The adapter is cleared before the refill, so fillAdapter lays the results out in
            // filter order and drops repeats.
            mAdapter.clear();
            String resultTxt;

            // Set the result
            if (totalResult == 0) {
                resultTxt = " No Matching Videos";
            } else {
                fillAdapter(result);
                // For example, one match shows "1 Video" and three show "3  Videos".
                resultTxt =
                        totalResult == 1 ? totalResult + " Video" : totalResult + "  Videos";
            }
            mAdapter.notifyItemRangeChanged(0, mAdapter.size());
            searchResultCount.setText(resultTxt);

            // Make an analytic call if there are no results for an input longer than 3 characters.
            if (searchInputTxt.length() > 3 && mAdapter.size() <= 0)
                GlobalFuncs.runOnNewThread(() -> new AppAnalytics(GlobalVars.CONTENT_SEARCH,
                        null, null, searchInputTxt).start());

        } catch (Exception error) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), error);
        }
    }

    // Load all the videos.
    private void loadRows() {
        try {
            // Each playlist's block is inserted ahead of the earlier ones, so the grid lists
            // playlists in reverse map iteration order. A video that appears in several playlists
            // is shown once. Nothing is cleared here, so callers clear the adapter first.
            Iterator<Map.Entry<PlayList, List<VideoCard>>> entries = GlobalVars.videos.entrySet().iterator();
            // Add Video and put them into the rows
            while (entries.hasNext()) {
                Map.Entry<PlayList, List<VideoCard>> entry = entries.next();
                fillAdapter(entry.getValue());
            }
        } catch (Exception ex) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
        }
    }

    // Fill the adapter (UI) with the specified videos list
    void fillAdapter(List<VideoCard> data) {
        // size restarts at 0 on every call, so each call inserts its new cards at the front, in
        // their own order, ahead of cards from earlier calls. Cards already present by equality
        // are skipped. For example, [A,B] followed by [C,A] gives C,A,B.
        int size = 0;
        for (VideoCard video : data) {
            if (mAdapter.indexOf(video) == -1) {
                mAdapter.add(size, video);
                size++;
            }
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

            if (!(item instanceof VideoCard))
                return;

            // Any open details dialog is hidden whenever a card is selected.
            TVUtils.hideDetailsDialog();
            VideoCard vld = (VideoCard) item;
            // The listener is replaced on each selection. The card is fixed, but its index is read
            // at key time, so it reflects the grid's current order.
            itemViewHolder.view.setOnKeyListener((view, i, keyEvent) -> {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Dont handle the event if the center button was clicked.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)
                        return false;
                    // This is the card's adapter position, not a row number. A card no longer in
                    // the adapter gives -1, which counts as the first row.
                    int rowIndex = mAdapter.indexOf(vld);
                    // For example, Up on index 2, or Back on any card, moves focus to the
                    // keyboard; Up on index 6 falls through.
                    if ((rowIndex < COL_NUM && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ||
                            keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // See if we clicked on the back button, if so then scroll to top
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)
                            setSelectedPosition(0);

                        // If is at top first row, and pressed up
                        // Show the search keyboard focus on A button
                        focusView.getChildAt(0).requestFocus();
                        if (keyboardHolder.getVisibility() == View.GONE)
                            keyboardHolder.setVisibility(View.VISIBLE);
                        // Consuming the key stops the grid from handling it as well.
                        return true;
                    }

                    // Hide the keyboard if it is visible
                    if (keyboardHolder.getVisibility() == View.VISIBLE && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)
                        keyboardHolder.setVisibility(View.GONE);

                    // Show the keyboard when moving up from the second row
                    if (rowIndex >= COL_NUM && rowIndex < COL_NUM * 2 && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP)
                        keyboardHolder.setVisibility(View.VISIBLE);
                }
                // Down and second-row Up are not consumed, so the grid still moves focus after the
                // keyboard is hidden or shown. For example, Up on index 5 shows the keyboard and
                // focus moves to index 1.
                return false;
            });
        }
    }


    public final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
            try {
                if (item instanceof VideoCard) {
                    VideoCard videoCardData = (VideoCard) item;
                    // Play the selected video
                    PlayList container = GlobalFuncs.getContainer(134);
                    // The playlists passed to playVideo are the container followed by its
                    // categories, or an empty list when no container is found.
                    ArrayList<PlayList> playLists = new ArrayList<>();
                    if (container != null) {
                        List<PlayList> containerCategories = GlobalFuncs.getContainerCategories(container);
                        playLists = new ArrayList<>();
                        playLists.add(container);
                        playLists.addAll(containerCategories);
                    }
                    videoCardData.setDetailedCarousel(false);
                    // The trimmed search text is sent with the request, and tvSearchPage from
                    // initVars supplies the dialog views. If that page is null, the call throws
                    // and the error is logged below.
                    TVUtils.playVideo(getContext(), pageModel, playLists, videoCardData,
                            tvSearchPage.videoDetailsDialog, tvSearchPage.dialogContainer,
                            tvSearchPage.exitDetailsDialog, String.valueOf(searchInput.getText()).trim());
                    // The analytics event is sent only after the playback request returns without
                    // an exception.
                    new AppAnalytics(GlobalVars.CAROUSEL_CLICK, (VideoCard) item, pageModel).start();

                }
            } catch (Exception ex) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), ex);
            }
        }
    }
}
