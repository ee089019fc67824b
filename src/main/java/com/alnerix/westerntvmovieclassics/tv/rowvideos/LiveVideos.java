/*
 * Shows a live page's playlists as rows of video cards and mirrors the focused card's title,
 * description and thumbnail into three views the caller passes in. All data comes from the
 * constructor, which binds the page's playlist videos when the object is made, so onCreate builds
 * the rows once and they are never rebuilt. A click hands the card straight to playback, and focus
 * only updates the caller's views.
 */
package com.alnerix.westerntvmovieclassics.tv.rowvideos;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alnerix.westerntvmovieclassics.tv.presenters.CustomRowHeaderPresenter;
import com.alnerix.westerntvmovieclassics.tv.presenters.ImageCardViewPresenter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVDynamicViews;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LiveVideos extends RowsSupportFragment {

    private static final String TAG = "LiveVideos";

    /**
     * Filled once from the page model at construction; loadRows reads it without clearing the
     * adapter first.
     */
    final Map<PlayList, List<VideoCard>> liveVideos;
    final PageModel pageModel;
    final PageGraphics pageGraphics;

    TVHome tvHome;

    final List<PlayList> categories;

    /**
     * Views owned by the enclosing page. The selection listener writes into them, so they must be
     * non-null before any card can take focus.
     */
    public final TextView liveCatTitle;
    public final TextView liveCatDesc;
    public final ImageView categoryThumbnail;

    private ArrayObjectAdapter mAdapter;

    /**
     * The fragment manager re-creates a restored fragment through this (after a configuration
     * change or process death); it shows no rows, and TVLivePage puts a filled one in its place.
     */
    public LiveVideos() {
        this(null, null, null, null, null);
    }

    public LiveVideos(List<PlayList> categories, PageModel pageModel,
                      TextView liveCatTitle, TextView liveCatDesc, ImageView categoryThumbnail) {
        this.categories = categories;
        this.liveCatTitle = liveCatTitle;
        this.liveCatDesc = liveCatDesc;
        this.categoryThumbnail = categoryThumbnail;
        // The playlist videos are bound here, at construction, before the framework creates the
        // fragment.
        this.liveVideos = DataOrganizer.bindPagePlaylistVideos(pageModel);
        this.pageModel = pageModel;
        // The same page model supplies the graphics for row headers and cards.
        this.pageGraphics = Graphics.getPageGraphics(pageModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are set before the adapter, and tvHome is assigned before loadRows runs,
        // unlike the home fragment.
        setupEventListeners();
        setAlignment(getResources().getDimensionPixelOffset(R.dimen.lb_browse_padding_top));
        tvHome = (TVHome) requireActivity();

        setupRowAdapter();
    }

    private void setupRowAdapter() {
        mAdapter = new ArrayObjectAdapter(new ListRowPresenter(0) {
            @Override
            protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
                // The super call's holder is discarded, and a ListRowView aligned to its low edge
                // is built instead.
                super.createRowViewHolder(parent);

                final ListRowView rowView = new ListRowView(parent.getContext());
                rowView.getGridView().setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);

                GlobalFuncs.setUpRowList(parent, rowView.getGridView());
                setSelectEffectEnabled(false);

                // Applied again for each row holder created, with this page's graphics.
                setHeaderPresenter(new CustomRowHeaderPresenter(pageGraphics, 20));

                return new ListRowPresenter.ViewHolder(rowView, rowView.getGridView(), this);

            }
        });
        setAdapter(mAdapter);

        loadRows();
    }

    private void loadRows() {
        try {
            int i = 0;
            Iterator it = liveVideos.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                // Keys must be non-null. i advances only when a row is added, so header ids run 0,
                // 1, 2 with no gaps, unlike the home rows.
                HeaderItem rowHeader = new HeaderItem(i, ((PlayList) pair.getKey()).getName());

                // The card presenter gets no playlist here.
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new ImageCardViewPresenter(requireActivity(), pageGraphics, null, false));
                List<VideoCard> videos = (List<VideoCard>) pair.getValue();
                if (videos.size() > 0) {
                    for (VideoCard video : videos) {
                        // Each card takes its playlist's carousel flag and name before it is
                        // added.
                        video.setDetailedCarousel(((PlayList) pair.getKey()).isDetailedCarousel());
                        video.setCategory(((PlayList) pair.getKey()).getName());
                        listRowAdapter.add(video);
                    }

                    ListRow row = new ListRow(rowHeader, listRowAdapter);
                    mAdapter.add(row);
                    i++;
                }
            }
        } catch (Exception e) {
            // A failure stops loading, leaves the rows added so far on screen, and is logged with
            // loadRows as the method.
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
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {

            if (item instanceof VideoCard) {
                VideoCard video = (VideoCard) item;
                // Playback starts with no details dialog from this page.
                TVDynamicViews.playVid(requireActivity(), video, pageModel, categories);
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            requireActivity().runOnUiThread(() -> {
                if (item instanceof VideoCard) {

                    // Any open details dialog is hidden whenever a card gains focus.
                    TVUtils.hideDetailsDialog();

                    VideoCard video = (VideoCard) item;

                    // The card's own view asks for focus before the caller's views are filled from
                    // the card.
                    itemViewHolder.view.requestFocus();

                    liveCatTitle.setText(video.getTitle());
                    liveCatDesc.setText(video.getDescription());
                    GlobalFuncs.loadImage(video.getThumbnail(), requireContext(), categoryThumbnail);

                }
            });
        }
    }


}
