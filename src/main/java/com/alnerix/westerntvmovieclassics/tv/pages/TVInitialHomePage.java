/*
 * Builds the TV home screen: a top panel with the focused video's title, shortened description and
 * statistics, and below it a row of video lists in an InitialHomeVideos child fragment. When the
 * menu is off, loadData shows the app logo and passes an empty list. When the menu is on, the
 * lists come from the "pageModel" argument's first container and its categories, the page's
 * playlists, and the playlists of the "categoryId" category. The child fragment receives this
 * page, whose public setTopPanelDetails and toggleDetailed update the top panel.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.InitialHomeVideos;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TVInitialHomePage extends Fragment {
    /**
     * Descriptions longer than 197 characters are cut to 197 and get "..." appended, so the shown
     * text is at most 200 characters.
     */
    final int MAX_LENGTH = 197;
    public FrameLayout homeVideos;
    public LinearLayout homeVideosHolder;
    public TextView title;
    public TextView video_description;
    public LinearLayout videoStatistics;
    Bundle bundle;
    /**
     * Set only by loadData's menu branch; in logo mode it stays null for analytics and for the
     * child fragment.
     */
    PageModel pageModel = null;
    public LinearLayout detailedBackgroundHolder;
    public ConstraintLayout detailedDescription;
    public ImageView detailedThumbnail;
    public ImageView appLogo;
    public View homeRootView;
    public ImageButton exitDetailsDialog;
    public ConstraintLayout dialogContainer;
    public ConstraintLayout videoDetailsDialog;


    public TVInitialHomePage() {
    }

    public static TVInitialHomePage newInstance() {
        return new TVInitialHomePage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeRootView = inflater.inflate(R.layout.tv_home, container, false);
        try {
            bundle = getArguments();
            title = homeRootView.findViewById(R.id.video_title);
            video_description = homeRootView.findViewById(R.id.video_description);
            homeVideos = homeRootView.findViewById(R.id.homeVideos);
            homeVideosHolder = homeRootView.findViewById(R.id.homeVideosHolder);
            detailedBackgroundHolder = homeRootView.findViewById(R.id.detailedBackgroundHolder);
            detailedDescription = homeRootView.findViewById(R.id.detailedDescription);
            videoStatistics = homeRootView.findViewById(R.id.titleViews);
            detailedThumbnail = homeRootView.findViewById(R.id.detailedThumbnail);
            appLogo = homeRootView.findViewById(R.id.appLogoV4);
            exitDetailsDialog = homeRootView.findViewById(R.id.exitDetailsDialog);
            dialogContainer = homeRootView.findViewById(R.id.dialogContainer);
            videoDetailsDialog = homeRootView.findViewById(R.id.videoDetailsDialog);
            FontStyles.setFontArimoBold(-1, requireContext(), title, false);
            FontStyles.setFontArimoBold(-1, requireContext(), video_description, false);
            FadingEdgeLayout fadingEdgeLayout = homeRootView.findViewById(R.id.fading_edge_layout);

            // The two branches mirror each other: the second and fourth flags swap between
            // left-to-right and right-to-left layouts, while the third stays on in both.
            if (GlobalVars.isLTR)
                fadingEdgeLayout.setFadeEdges(false, true, true, false);
            else
                fadingEdgeLayout.setFadeEdges(false, false, true, true);

            // Fade sizes follow the same flags: 600 on each faded edge and 0 elsewhere.
            if (GlobalVars.isLTR)
                fadingEdgeLayout.setFadeSizes(0, 600, 600, 0);
            else
                fadingEdgeLayout.setFadeSizes(0, 0, 600, 600);

            Slide downToUp = new Slide(Gravity.BOTTOM);
            downToUp.setDuration(300);
            // Starts a 300 ms slide from the bottom for the next layout changes inside
            // detailedBackgroundHolder.
            TransitionManager.beginDelayedTransition(detailedBackgroundHolder, downToUp);
            loadData();
        } catch (Exception e) {
            // The anonymous Object subclass only serves to find the enclosing onCreateView method
            // for the error log.
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return homeRootView;
    }


    public void toggleDetailed(boolean detailed) {
        // Each branch returns early when detailedDescription already shows the requested state, so
        // repeated calls leave visibility and padding alone.
        if (detailed) {
            if (detailedDescription.getVisibility() == View.VISIBLE)
                return;
            detailedBackgroundHolder.setVisibility(View.VISIBLE);
            detailedDescription.setVisibility(View.VISIBLE);
            // With the panel shown, the video lists get 20 pixels of top padding.
            homeVideosHolder.setPaddingRelative(0, 20, 0, 0);
        } else {
            if (detailedDescription.getVisibility() == View.GONE)
                return;
            detailedBackgroundHolder.setVisibility(View.GONE);
            detailedDescription.setVisibility(View.GONE);
            // With the panel hidden, the top padding is 200 pixels when the app logo is visible
            // and 40 otherwise.
            if (appLogo.getVisibility() == View.VISIBLE)
                homeVideosHolder.setPaddingRelative(0, 200, 0, 0);
            else
                homeVideosHolder.setPaddingRelative(0, 40, 0, 0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppAnalytics.trackScreens(requireContext(), pageModel);
    }

    public void setTopPanelDetails(VideoCard video) {
        String description = video.getDescription();
        String video_title = video.getTitle();

        // Example: a 250-character description becomes its first 197 characters plus "...".
        if (video.getDescription().length() > MAX_LENGTH)
            description = video.getDescription().substring(0, MAX_LENGTH) + "...";

        video_title = "" + video_title;
        title.setText(video_title);
        video_description.setText(description);
        // Statistics go into the videoStatistics row, found as R.id.titleViews.
        GlobalFuncs.showVideoStatistics(getContext(), video, videoStatistics);
    }

    public void loadData() {
        List<PlayList> categories = new ArrayList<>();
        // With the menu off, categories stays empty and the top area shows the app logo. It falls
        // back to the splash screen image, and the view is hidden when neither is set.
        if (!GlobalVars.showMenu) {
            appLogo.setVisibility(View.VISIBLE);
            GlobalFuncs.loadImage(GlobalVars.graphics.getAppLogo(), requireContext(), appLogo);
            if (GlobalVars.graphics.getAppLogo() != null && !GlobalVars.graphics.getAppLogo().isEmpty())
                GlobalFuncs.loadImage(GlobalVars.graphics.getAppLogo(), requireContext(), appLogo);
            else if (GlobalVars.graphics.getSplashScreen() != null && !GlobalVars.graphics.getSplashScreen().isEmpty())
                GlobalFuncs.loadImage(GlobalVars.graphics.getSplashScreen(), requireContext(), appLogo);
            else
                appLogo.setVisibility(View.GONE);
        } else {

            pageModel = bundle.getParcelable("pageModel");
            if (pageModel != null) {
                // Only pages with category ids add container rows, and they hide the logo view.
                if (pageModel.getCategoryIds() != null && pageModel.getCategoryIds().length > 0) {
                    homeRootView.findViewById(R.id.appLogoV4).setVisibility(View.GONE);
                    List<PlayList> containers = DataOrganizer.getPageContainer(pageModel.getPage_id());
                    // A page with category ids but no containers adds no container rows.
                    PlayList container = containers.isEmpty() ? null : containers.get(0);
                    if (container != null) {
                        // The container itself comes first, followed by its categories
                        List<PlayList> containerCategories = DataOrganizer.getContainerCategories(container);
                        categories = new ArrayList<>();
                        categories.add(container);
                        categories.addAll(containerCategories);
                    }
                }

                // List order: the container, its categories, then the page's playlists, then the
                // playlists of the "categoryId" argument's category.
                if (pageModel.getPlaylists() != null && pageModel.getPlaylists().length > 0) {
                    categories.addAll(DataOrganizer.getPagePlaylists(pageModel));
                }
            }
            // This runs whether or not "pageModel" was present, so a home screen can be built from
            // a category id alone.
            PlayList container = DataOrganizer.getCategory(bundle.getString("categoryId"));
            if (container != null) {
                categories.addAll(DataOrganizer.getCategoryPlaylists(container));
            }


        }

        FragmentManager fmCategory = getChildFragmentManager();
        FragmentTransaction ft = fmCategory.beginTransaction();

        InitialHomeVideos fragment = InitialHomeVideos.newInstance();
        boolean isHub = false;
        // isHub defaults to false when there are no arguments or the key is absent; a failure
        // while reading it is logged and leaves it false.
        try {
            if (null != bundle)
                isHub = bundle.getBoolean("isHub");
        } catch (Exception e) {
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), e);
        }
        // Before the transaction commits into homeVideos, the child fragment gets this page, the
        // built list, the page model (null in logo mode) and the hub flag.
        fragment.initVars(this, categories, pageModel, isHub);

        ft.replace(R.id.homeVideos, fragment);
        ft.commit();

        // The progress loader is hidden once the transaction is queued, not when the child
        // fragment has shown its rows.
        GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
    }


}
