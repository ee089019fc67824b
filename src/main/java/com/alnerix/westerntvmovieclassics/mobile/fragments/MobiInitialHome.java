/*
 * Shows one page of the catalogue as a vertical video list. Above the list sits either a
 * horizontal category strip or a header with one random featured video and a play button.
 * onCreateView binds the views and wires the scroll and play listeners, then calls organizeData
 * and configuration. organizeData reads the fragment arguments to build a map from playlist to its
 * videos. It falls back to every playlist when that map is empty. loadVideos then picks a list
 * adapter by the number of playlists, and setDetailedView fills the header. Category taps reload
 * the list from a per-position cache. Video taps open an info dialog that can rerun organizeData.
 * configuration reapplies the guideline layout for each orientation, and pageModel and
 * pageCategories are shared state that every later step reads.
 */
package com.alnerix.westerntvmovieclassics.mobile.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.AllCategories;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.adapters.CategoryAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.MobileVideosRowAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.PlayerVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobiDynamicViews;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobileUtils;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.DeviceUtils;
import com.alnerix.westerntvmovieclassics.shared.utils.Dimens;
import com.alnerix.westerntvmovieclassics.shared.utils.ExtraLayout;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.utils.ColorCircleDrawable;
import com.annimon.stream.Stream;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.github.pedrovgs.DraggablePanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Passes itself as the click listener to its own adapters: CategoryAdapter receives it in
 * organizeData, and MobileVideosRowAdapter and SearchableVideosAdapter receive it in loadVideos,
 * so every tap in the lists comes back through the callbacks at the end of this class.
 */
public class MobiInitialHome extends Fragment implements CategoryAdapter.OnCatListener, PlayerVideosAdapter.OnVideoClickLister, SearchableVideosAdapter.OnVideoClickLister, MobileVideosRowAdapter.onVideoCardClick {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned only when the page has exactly one container; its keyword is handed to
     * CategoryAdapter.
     */
    PlayList pageContainer;
    /**
     * The selected* fields are written by both video click callbacks just before the info dialog
     * opens, and hold the last tapped video, its playlist and its related videos.
     */
    public PlayList selectedPlaylist;
    public VideoCard selectedVideoCard;
    public List<VideoCard> selectedVideoRelated = new ArrayList<>();
    public TextView videoTitle;
    public TextView videoDesc;
    private PageModel pageModel;
    NestedScrollView rootLayout;
    RecyclerView categoryListRecyclerView;
    RecyclerView videoListRecyclerView;
    CategoryAdapter categoryAdapter;
    public LinearLayout videoStatisticsHolder;
    DraggablePanel draggablePanel;
    Guideline defaultDetailedViewGl;
    ImageView detailedBackground;
    TextView mobileDVVideoTitle;
    TextView mobileDVideoDescription;
    FadingEdgeLayout mobileDetailedBackgroundHolder;
    ConstraintLayout mobileDetailedBackgroundLayout;
    View parentView;
    Guideline videoRVGl;
    Guideline playBtnGlPortrait;
    ConstraintLayout rootConstraintLy;
    public ImageView thumbnailImage;
    ImageButton detailedPlayBtn;
    public ImageView mobiHomeBg;
    public LinearLayout dialogHolder;
    public ConstraintLayout videoDetailsDialog;

    LinearLayout mobiHomePageVideoStatistics;

    /**
     * Empty by default; when organizeData fills it, configuration switches to the category layout
     * and OnCatClickListener bounds-checks positions against it.
     */
    List<PlayList> pageCategories=new ArrayList<>();
    /**
     * Cache keyed by category position in pageCategories, so a second tap on a category reuses its
     * map instead of binding it again.
     */
    final Map<Integer, Map<PlayList, List<VideoCard>>> loadedCategories = new HashMap<>();

    PageGraphics pageGraphics;

    boolean is_a_cat;
    /**
     * These two flags start opposite and are always flipped together, so exactly one is true; they
     * make the scroll listener change the toolbar only when crossing the threshold.
     */
    boolean toolBarBgUpSet=true;
    boolean toolBarBgDownSet;
    /**
     * True while mobiHomeBg is held invisible because the detailed header is on screen; it keeps
     * the scroll listener from calling setVisibility on every scroll event.
     */
    boolean topBgIsSet;

    public MobiInitialHome() {
        // Required empty public constructor
    }

    /**
     * The bundle here carries only the two strings; organizeData reads other keys (is_a_cat,
     * currentPageID, pageModel, playlist), which must be present in the arguments to show a
     * specific page or category.
     */
    public static MobiInitialHome newInstance(String param1, String param2) {
        MobiInitialHome fragment = new MobiInitialHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Views are bound before organizeData because organizeData sets adapters and layout managers
     * on these RecyclerViews; configuration runs after it because it depends on pageCategories.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mobile_activity_home_initial_frag_page, container, false);

        videoListRecyclerView = view.findViewById(R.id.videoListRecyclerView);
        categoryListRecyclerView = view.findViewById(R.id.categoryListRecyclerView);
        detailedBackground = view.findViewById(R.id.detailedBackground);
        mobiHomePageVideoStatistics = view.findViewById(R.id.mobiHomePageVideoStatistics);
        mobileDVVideoTitle = view.findViewById(R.id.mobileDVVideoTitle);
        mobileDVideoDescription = view.findViewById(R.id.mobileDVideoDescription);
        defaultDetailedViewGl = view.findViewById(R.id.defaultDetailedViewGl);
        mobileDetailedBackgroundHolder = view.findViewById(R.id.mobileDetailedBackgroundHolder);
        videoRVGl = view.findViewById(R.id.videoRVGl);
        playBtnGlPortrait = view.findViewById(R.id.playBtnGlPortrait);
        rootLayout = view.findViewById(R.id.rootLayout);
        mobileDetailedBackgroundLayout = view.findViewById(R.id.mobileDetailedBackgroundLayout);
        rootConstraintLy = view.findViewById(R.id.rootConstraintLy);
        detailedPlayBtn = view.findViewById(R.id.detailedPlayBtn);
        mobiHomeBg = view.findViewById(R.id.mobiHomeBg);
        dialogHolder = view.findViewById(R.id.dialogHolder);

        parentView=view;

        // The play button gets a circular background in the app-wide play/pause colour.
        detailedPlayBtn.setBackground(new ColorCircleDrawable(GlobalVars.playPauseBtnColor));

        ExtraLayout linearLayoutManager = new ExtraLayout(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(requireContext()) * 2);
        videoListRecyclerView.setLayoutManager(linearLayoutManager);

        // With nested scrolling off, the outer NestedScrollView does all the scrolling and the
        // list moves as part of the page.
        videoListRecyclerView.setNestedScrollingEnabled(false);

        mobileDetailedBackgroundHolder.setFadeEdges(false,true,true,false);
        mobileDetailedBackgroundHolder.setFadingEdgeLength(30);
        mobileDetailedBackgroundHolder.setFadeSizes(0,0,700,0);

        mobileDetailedBackgroundHolder.setBackgroundColor(Color.BLACK);
        view.setBackgroundColor(Color.BLACK);

        // Starts true to match the header being visible at scroll position 0; configuration sets
        // it back to false when categories replace the header.
        topBgIsSet=true;

        rootLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // A 5 px threshold decides the toolbar look. For example, scrolling 0→3→8→12→2 sets
            // the shadow once at 8 and clears it once at 2, with no calls at 3 or 12.
            if (scrollY >= 5) {
                if (!toolBarBgDownSet) {
                    // Only hosts that are MobiHome or AllCategories have their toolbar changed;
                    // with any other host the flags still flip, but nothing is drawn.
                    if (requireActivity() instanceof MobiHome) {
                        ((MobiHome) requireActivity()).homeToolBar.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.screen_shadow));
                    }
                    if (requireActivity() instanceof AllCategories) {
                        ((AllCategories) requireActivity()).allCategoriesToolbar.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.screen_shadow));
                    }
                    toolBarBgDownSet = !toolBarBgDownSet;
                    toolBarBgUpSet = !toolBarBgUpSet;
                }
            } else {
                if (!toolBarBgUpSet) {
                    if (requireActivity() instanceof MobiHome) {
                        ((MobiHome) requireActivity()).homeToolBar.setBackground(null);
                    }
                    if (requireActivity() instanceof AllCategories) {
                        ((AllCategories) requireActivity()).allCategoriesToolbar.setBackground(null);
                    }
                    toolBarBgUpSet = !toolBarBgUpSet;
                    toolBarBgDownSet = !toolBarBgDownSet;
                }
            }
            // getLocalVisibleRect returns true while any part of the header is on screen. While it
            // is visible, the page background is hidden behind it, and once the header scrolls
            // fully off, the background is shown again.
            if (mobileDetailedBackgroundLayout != null) {
                Rect scrollBounds = new Rect();
                rootLayout.getHitRect(scrollBounds);
                if (mobileDetailedBackgroundLayout.getLocalVisibleRect(scrollBounds)) {
                    if (!topBgIsSet) {
                        mobiHomeBg.setVisibility(View.INVISIBLE);
                        topBgIsSet = true;
                    }
                } else {
                    if (topBgIsSet) {
                        mobiHomeBg.setVisibility(View.VISIBLE);
                        topBgIsSet = false;
                    }
                }
            }
        });


        // Loads a banner ad into the page's banner holder under the on_page_click ad point.
        ApplovinSDK.applovinBannerAd(requireActivity(),view.findViewById(R.id.maxBannerAdHolder), GlobalVars.AdPoints.on_page_click);

        // Uses the video and playlist chosen by setDetailedView; taps before a video has been
        // chosen do nothing.
        detailedPlayBtn.setOnClickListener(v -> {
            if (detailedViewVideo != null) {
                MobileUtils.playVideo(getContext(), detailedViewPlaylist, null, detailedViewVideo, pageModel);
            }
        });

        // organizeData assigns pageModel, so the page background is loaded after it. It is loaded
        // again in configuration() when categories exist.
        organizeData();
        GlobalFuncs.loadImage(GlobalFuncs.getPageBg(pageModel), getContext(), mobiHomeBg);
        // Applies the layout for the orientation at creation; later changes arrive through
        // onConfigurationChanged.
        configuration(getResources().getConfiguration().orientation);

        return view;
    }

    /**
     * Called only when the host activity handles configuration changes itself, so the guidelines
     * are reapplied without recreating the fragment.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configuration(newConfig.orientation);
    }

    /**
     * Builds the playlist-to-videos map from the arguments in one of three ways: a single category
     * (is_a_cat), the first category of a one-container page, or the page's own playlists.
     * Anything that yields an empty map ends in the all-playlists fallback below, and it also runs
     * again from the video dialog.
     */
    public void organizeData() {
        Map<PlayList, List<VideoCard>> initialVideos = new HashMap<>();
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Category mode takes the category from the "playlist" string id and the page from
                // the "pageModel" int.
                is_a_cat = bundle.getBoolean("is_a_cat");
                if (is_a_cat) {

                    int currentPageID = bundle.getInt("pageModel");
                    String catFeedID = bundle.getString("playlist");
                    PlayList category = DataOrganizer.getCategory(catFeedID);

                    initialVideos = DataOrganizer.bindCategoryPlaylistVideos(category);
                    pageModel = DataOrganizer.getPage(null, null, currentPageID, -1);

                } else {

                    int currentPageID = bundle.getInt("currentPageID");
                    pageModel = DataOrganizer.getPage(null, null, currentPageID, currentPageID);

                    if (pageModel != null) {
                        // Only a page with exactly one container is handled here; with two or
                        // more, initialVideos stays empty and the all-playlists fallback is used.
                        List<PlayList> pageContainers = DataOrganizer.getPageContainer(pageModel.getPage_id());
                        if (pageContainers.size() > 0) {
                            if (pageContainers.size() == 1) {
                                pageContainer = pageContainers.get(0);
                                // Child categories of the container take priority; the page's own
                                // categories are used only when the container has none.
                                List<PlayList> pageChildCategories = DataOrganizer.getPageChildCategories(pageContainer);
                                if (pageChildCategories.size() > 0) {
                                    pageCategories = pageChildCategories;
                                } else {
                                    pageCategories = DataOrganizer.getPageCategories(pageModel);
                                }
                                if (pageCategories.size() > 0) {
                                    pageGraphics = Graphics.getPageGraphics(pageModel);
                                    categoryAdapter = new CategoryAdapter(requireContext(), pageCategories, pageContainer.getKeyword(),this);
                                    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                                    categoryListRecyclerView.setLayoutManager(layoutManager);
                                    categoryListRecyclerView.setAdapter(categoryAdapter);
                                    // The first category is shown at start, but it is not put into
                                    // loadedCategories, so the first tap on position 0 binds it
                                    // again.
                                    PlayList pageCategory = pageCategories.get(0);
                                    pageGraphics = Graphics.getPageGraphics(pageModel);
                                    initialVideos = DataOrganizer.bindCategoryPlaylistVideos(pageCategory);
                                } else {
                                    initialVideos = DataOrganizer.bindPagePlaylistVideos(pageModel);
                                }
                            }
                        } else {
                            // With no containers, the page's playlists are bound only when the
                            // page actually has some; otherwise the fallback applies.
                            if (pageModel != null && pageModel.getPlaylists() != null && pageModel.getPlaylists().length > 0)
                                initialVideos = DataOrganizer.bindPagePlaylistVideos(pageModel);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and initialVideos keeps whatever value it held at that
            // point, so the empty-map fallback still runs.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        // Example: a page with two containers, or a missing bundle, reaches here with an empty map
        // and shows every playlist.
        if (initialVideos.size() == 0)
            initialVideos = DataOrganizer.bindAllPlaylistVideos();

        loadVideos(initialVideos);
    }

    /**
     * Removes the "my_list" playlist from the given map itself, so maps cached in loadedCategories
     * lose that entry too. It then fills the list and the header from what remains.
     */
    void loadVideos(final Map<PlayList, List<VideoCard>> loadedVideos) {
        try {
            // String.valueOf turns a null feature client into "null" rather than throwing, so such
            // playlists are kept.
            PlayList myListKey = Stream.of(loadedVideos.keySet()).filter(a -> a != null && String.valueOf(a.getFeature_client()).equals("my_list")).findFirstOrElse(null);
            if (myListKey != null)
                loadedVideos.remove(myListKey);
        } catch (Exception e) {
            // If logging the first failure throws as well, the second failure is logged and the
            // method returns without updating the list or the header.
            try {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            } catch (Exception es) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), es);
                return;
            }
        }
        try {
            // With more than one playlist, each becomes a row. With exactly one, its videos go to
            // the searchable adapter. For example, {my_list, Westerns} becomes {Westerns} after
            // the removal above and takes the single-list path. With none, the previous adapter
            // stays in place.
            if (loadedVideos.size() > 1) {
                MobileVideosRowAdapter mobileVideosRowAdapter = new MobileVideosRowAdapter(getContext(), loadedVideos, this);
                videoListRecyclerView.setAdapter(mobileVideosRowAdapter);
            } else if (loadedVideos.entrySet().size() > 0) {
                SearchableVideosAdapter searchableVideosAdapter = new SearchableVideosAdapter(getContext(), this, pageModel, loadedVideos.entrySet().iterator().next().getValue(), null);
                videoListRecyclerView.setAdapter(searchableVideosAdapter);
            }
            // Runs for every map, including an empty one, which setDetailedView ignores.
            setDetailedView(loadedVideos);
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    @Override
    public void OnCatClickListener(int position, View view, boolean isLoadingCat) {
        try {
            // Position 5 opens AllCategories with the current page instead of loading a category.
            if (position == 5) {
                Intent intent = new Intent(getContext(), AllCategories.class);
                intent.putExtra("pageModel", pageModel);
                startActivity(intent);
            } else {
                // runOnUiThread runs the block at once when already on the UI thread, or posts it
                // otherwise, so adapter changes happen on the UI thread.
                requireActivity().runOnUiThread(() -> {
                    // Positions outside pageCategories, including any position when the list is
                    // empty, are ignored.
                    if (position < pageCategories.size() && pageCategories.size() != 0) {
                        Map<PlayList, List<VideoCard>> loadedVideos = loadedCategories.get(position);
                        // Entries are rebound when missing or empty, so a category that once
                        // returned nothing is retried on the next tap.
                        if (loadedVideos == null || loadedVideos.size() == 0) {
                            loadedVideos = DataOrganizer.bindCategoryPlaylistVideos(pageCategories.get(position));
                            loadedCategories.put(position, loadedVideos);
                        }
                        loadVideos(loadedVideos);
                    }
                });
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Shared between setDetailedView, which writes these fields, and the play button, which reads
     * them.
     */
    VideoCard detailedViewVideo = null;
    PlayList detailedViewPlaylist = null;

    /**
     * Picks a random video from the first entry in the map's iteration order and shows its
     * thumbnail, title, description and statistics in the header.
     */
    public void setDetailedView(Map<PlayList, List<VideoCard>> loadedVideos) {
        if (loadedVideos.size() == 0) return;

        Random random = new Random();

        Map.Entry<PlayList, List<VideoCard>> firstEntry = loadedVideos.entrySet().iterator().next();

        if (firstEntry != null && firstEntry.getValue() != null) {
            List<VideoCard> listOfVideos = firstEntry.getValue();
            if (listOfVideos.size() > 0) {
                detailedViewPlaylist = firstEntry.getKey();
                // nextInt(size) returns 0 to size−1; for a list of 4 videos, any of indexes 0–3
                // can be chosen.
                int _index = random.nextInt(listOfVideos.size());
                if (_index < listOfVideos.size())
                    detailedViewVideo = listOfVideos.get(_index);
            }
        }

        // detailedViewVideo is a field and is not cleared first. If the new first playlist is null
        // or empty, the previous video is shown again with its own playlist.
        if (detailedViewVideo != null) {
            GlobalFuncs.loadImage(detailedViewVideo.getThumbnail(), getContext(), detailedBackground);
            mobileDVVideoTitle.setText(detailedViewVideo.getTitle());
            mobileDVideoDescription.setText(detailedViewVideo.getDescription());
            GlobalFuncs.showVideoStatistics(getContext(), detailedViewVideo, mobiHomePageVideoStatistics);
        } else {
            // Hides the whole header when no video has ever been chosen.
            mobileDetailedBackgroundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header guideline percent for three specific values returned by getScreenWidth; any
     * other value leaves the guideline as it was.
     */
    void configureScreens() {
        int screenNo = GlobalFuncs.getScreenWidth(requireContext());
        switch (screenNo) {
            case 160:
                defaultDetailedViewGl.setGuidelinePercent(0.07f);
                break;
            case 480:
                defaultDetailedViewGl.setGuidelinePercent(0.09f);
                break;
            case 600:
                defaultDetailedViewGl.setGuidelinePercent(0.1f);
                break;
        }
    }

    /**
     * Applies orientation-specific play-button placement and description line count, then sets
     * base guideline offsets through Dimens.getCustomScreenHeight. When categories exist, it
     * replaces the header with the category strip and overrides those offsets.
     */
    void configuration(int orientation) {
        if (orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
            playBtnGlPortrait.setGuidelinePercent(0.22f);
            mobileDVideoDescription.setMaxLines(2);
            // The screen-width adjustment is made only in landscape.
            configureScreens();
        } else if (orientation ==  Configuration.ORIENTATION_PORTRAIT) {
            playBtnGlPortrait.setGuidelinePercent(0.3f);
            mobileDVideoDescription.setMaxLines(3);
        }

        videoRVGl.setGuidelineBegin(Dimens.getCustomScreenHeight(65.0));
        defaultDetailedViewGl.setGuidelineBegin(Dimens.getCustomScreenHeight(75.0));

        if (pageCategories.size() > 0) {
            // The adapter is set again on every call, so the strip is rebuilt after each
            // orientation change.
            categoryListRecyclerView.setAdapter(categoryAdapter);
            categoryListRecyclerView.setVisibility(View.VISIBLE);
            mobileDetailedBackgroundLayout.setVisibility(View.GONE);
            GlobalFuncs.loadImage(GlobalFuncs.getPageBg(pageModel), getContext(), mobiHomeBg);
            topBgIsSet = false;
            // Example: in portrait with categories, videoRVGl is first set from
            // getCustomScreenHeight(65.0) and then overridden with getCustomScreenHeight(35.0),
            // and defaultDetailedViewGl is moved to a quarter screen height plus 20.
            if (orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
                videoRVGl.setGuidelineBegin(Dimens.getCustomScreenHeight(50.0));
                defaultDetailedViewGl.setGuidelineBegin(Dimens.getCustomScreenHeight(40.0));
            } else if (orientation ==  Configuration.ORIENTATION_PORTRAIT) {
                videoRVGl.setGuidelineBegin(Dimens.getCustomScreenHeight(35.0));
                defaultDetailedViewGl.setGuidelineBegin(Dimens.QUARTER_SCREEN_HEIGHT + 20);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageModel is already set here because organizeData runs in onCreateView, before
        // onResume.
        AppAnalytics.trackScreens(requireContext(),pageModel);
    }

    @Override
    public void OnClickVideoLister(int position, View view, VideoCard videoCard) {

        PlayList videoPlaylist = GlobalFuncs.getAVideoPlaylist(videoCard);
        List<VideoCard> videoCards= DataOrganizer.getPlayListVideos(videoPlaylist);

        selectedVideoRelated=videoCards;
        selectedVideoCard=videoCard;
        selectedPlaylist=videoPlaylist;

        List<Runnable> runnables=new ArrayList<>();
        runnables.add(null);
        runnables.add(this::organizeData);

        MobiDynamicViews.videoInfoDialog(getContext(),requireView(),selectedPlaylist,selectedVideoCard,selectedVideoRelated,pageModel,runnables);

    }

    @Override
    public void onVideoSelected(int position, View view, List<VideoCard> videoCards, VideoCard videoCard, PlayList playList) {
        if (videoCard != null) {
            selectedVideoRelated = videoCards;
            selectedVideoCard = videoCard;
            selectedPlaylist = playList;

            List<Runnable> runnables = new ArrayList<>();
            runnables.add(null);
            runnables.add(this::organizeData);

            MobiDynamicViews.videoInfoDialog(getContext(), requireView(), selectedPlaylist, selectedVideoCard, selectedVideoRelated, pageModel, runnables);
        }
    }
}
