/*
 * Shows a hub page on a TV screen, where one HubCategories fragment in hubVideos receives the page
 * model and the full category list. onCreateView reads "currentPageID", resolves the page, sets up
 * its title and background, and calls loadContainerData. The category list is the "sub_container"
 * playlist's child categories followed by the page's own categories. A clicked category with
 * children pushes a new hub page for it onto the activity back stack; any other click rebuilds the
 * HubCategories fragment.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.adapters.CategoryAdapter;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.HubCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TVHubPage extends Fragment implements CategoryAdapter.OnCatListener {
    Bundle bundle;
    private PageModel pageModel;
    /**
     * The "sub_container" argument; null unless the page was opened with one, as loadSublist does.
     */
    PlayList container;
    PageGraphics pageGraphics;
    public FrameLayout hubVideos;

    List<PlayList> pageCategories;
    List<PageItem> pageItems = new ArrayList<>();

    public static TVHubPage newInstance() {

        return new TVHubPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tv_hub_page, container, false);
        try {
            hubVideos = view.findViewById(R.id.hubVideos);
            bundle = getArguments();
            int currentPageTypeId = bundle.getInt("currentPageID");
            pageModel = DataOrganizer.getPage(null, null, currentPageTypeId, currentPageTypeId);
            GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
            GlobalFuncs.setUpPageTitle(view, pageModel, requireContext(), false, Graphics.getPageGraphics(pageModel));
            loadContainerData(pageModel);
            GlobalFuncs.setBackground(getContext(), ((TVHome) requireActivity()).homeRootLayout, ((TVHome) requireActivity()).bgShadow, GlobalFuncs.getPageBg(pageModel));

            // Focus is requested after loadContainerData has queued the HubCategories fragment for
            // hubVideos.
            hubVideos.requestFocus();
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppAnalytics.trackScreens(requireContext(), pageModel);
    }

    @Override
    public void OnCatClickListener(int position, View categoryImage, boolean readVideos) {
        PlayList category = pageCategories.get(position);

        if (category == null) return;
        // The click position only selects which category is checked for children; loadVideos takes
        // no category and rebuilds the row from the whole list.
        if (!loadSublist(category)) loadVideos();
    }

    public void loadContainerData(PageModel page) {
        if (null != page) {
            pageItems = GlobalVars.menus.get(page);
            container = (PlayList) bundle.getSerializable("sub_container");

            // The container's children come first, and the page's own categories are appended
            // after them.
            pageCategories = DataOrganizer.getPageChildCategories(container);
            pageCategories.addAll(DataOrganizer.getPageCategories(page));

            pageGraphics = Graphics.getPageGraphics(page);

            // With no categories no fragment is added and hubVideos stays empty.
            if (pageCategories.size() > 0) {
                loadVideos();
            }

        }
        GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
    }

    public void loadVideos() {

        // Uses the parent fragment manager; replace swaps out whatever fragment that manager had
        // in R.id.hubVideos.
        FragmentManager fmCategory = Objects.requireNonNull(getParentFragmentManager());
        FragmentTransaction ft = fmCategory.beginTransaction();

        HubCategories fragment = HubCategories.newInstance();
        // Before the commit, the fragment gets the page model, every category and the host frame.
        fragment.initVars(pageModel, pageCategories, hubVideos);

        ft.replace(R.id.hubVideos, fragment);
        ft.commit();
    }

    // Opens a new hub page for the children of the given category, if it has any
    boolean loadSublist(PlayList category) {
        if (category.getChildren_category_ids() != null && category.getChildren_category_ids().length > 0) {
            TVHome activity = (TVHome) requireActivity();

            GlobalFuncs.showPageProgressLoader(activity, true);

            // Every pushed hub level appends the list's current size, e.g. 0 and then 1 for two
            // nested levels.
            activity.multiCategoryLevels.add(activity.multiCategoryLevels.size());

            // The new page keeps the same page type id and takes the clicked category as its
            // "sub_container", so it lists that category's children.
            Bundle pageBundle = new Bundle();
            pageBundle.putParcelable("pageModel", pageModel);
            pageBundle.putInt("currentPageID", pageModel.getPage_type_id());
            pageBundle.putSerializable("sub_container", category);
            FragmentTransaction ft_vertical = activity.getSupportFragmentManager().beginTransaction();
            TVHubPage subPage = new TVHubPage();
            ft_vertical.remove(subPage);
            subPage.setArguments(pageBundle);

            // main_layout is emptied and the new page replaces the fragment there; the back-stack
            // entry lets back navigation return to this hub level.
            activity.main_layout.removeAllViews();
            ft_vertical.replace(activity.main_layout.getId(), subPage);
            ft_vertical.addToBackStack(null);

            ft_vertical.commit();
            return true;
        }
        return false;
    }
}
