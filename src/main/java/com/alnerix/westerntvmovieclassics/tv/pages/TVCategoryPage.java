/*
 * Shows one level of a page's category tree on a TV screen: a horizontal category row and, below
 * it, a row of videos for the selected category. onCreateView resolves the page from the
 * "currentPageID" argument and calls loadContainerData, which picks the categories, builds the
 * adapter, and either shows the first category's videos or hides the video row. Category clicks
 * come back through OnCatClickListener. A category with children pushes a new instance of this
 * fragment onto the activity back stack, with that category as "sub_container". A category without
 * children swaps a CategoryVideos fragment into catVideos.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.DeviceUtils;
import com.alnerix.westerntvmovieclassics.shared.utils.ExtraLayout;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.adapters.CategoryAdapter;
import com.alnerix.westerntvmovieclassics.tv.rowvideos.CategoryVideos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TVCategoryPage extends Fragment implements CategoryAdapter.OnCatListener {
  ConstraintLayout catContainer;
  Bundle bundle;
  private RecyclerView categoryRecyclerView;
  private PageModel pageModel;
  /**
   * Playlist handed to the adapter: the "sub_container" argument on sub-levels, otherwise the
   * page's first container when it has one.
   */
  PlayList container;
  PlayList subContainer;
  PageGraphics pageGraphics;
  public FrameLayout catVideos;
  Guideline categorySeparator;
  /**
   * Categories shown in the row, indexed by the adapter position that OnCatClickListener receives.
   */
  List<PlayList> pageCategories;
  ImageView bgShadow;
  ImageView catPageBg;
  List<PageItem> pageItems = new ArrayList<>();
  List<PlayList> catPageContainers;
  public ImageButton exitDetailsDialog;
  public ConstraintLayout dialogContainer;
  public ConstraintLayout videoDetailsDialog;

  /**
   * Cloned from catContainer after the view is built, and by loadContainerData before its
   * connect() calls, so those start from the layout's own constraints.
   */
  final ConstraintSet constraintSet = new ConstraintSet();

  public static TVCategoryPage newInstance() {

    return new TVCategoryPage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tv_cat_page, container, false);
    try {

      categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);
      catVideos = view.findViewById(R.id.catVideos);
      bgShadow = view.findViewById(R.id.bgShadow);
      categorySeparator = view.findViewById(R.id.categorySeparator);
      catContainer = view.findViewById(R.id.catContainer);
      catPageBg = view.findViewById(R.id.catPageBg);
      exitDetailsDialog = view.findViewById(R.id.exitDetailsDialog);
      dialogContainer = view.findViewById(R.id.dialogContainer);
      videoDetailsDialog = view.findViewById(R.id.videoDetailsDialog);

      // Runs from 0 up to the separator guideline's percent in the layout over 3 seconds; each
      // update writes the animated fraction (0 to 1) back into the guideline's guidePercent.
      ValueAnimator anim = ValueAnimator.ofFloat(0, ((ConstraintLayout.LayoutParams) categorySeparator.getLayoutParams()).guidePercent);
      anim.setDuration(3000);
      anim.setInterpolator(new AccelerateDecelerateInterpolator());
      anim.addUpdateListener(animation -> {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) categorySeparator.getLayoutParams();
        params.guidePercent = animation.getAnimatedFraction();
        categorySeparator.setLayoutParams(params);
      });
      bundle = getArguments();

      // This one value is passed to DataOrganizer.getPage as both the type id and the page id;
      // sub-levels put the page type id here.
      int currentPageTypeId = bundle.getInt("currentPageID");

      pageModel = DataOrganizer.getPage(null, null, currentPageTypeId, currentPageTypeId);

      GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);

      loadContainerData(pageModel);
      GlobalFuncs.setBackground(getContext(), ((TVHome) requireActivity()).homeRootLayout, ((TVHome) requireActivity()).bgShadow, GlobalFuncs.getPageBg(pageModel));
    } catch (Exception e) {
      // The anonymous Object subclass exists only to reach the enclosing method reflectively, so
      // the error log names onCreateView.
      GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
      }.getClass().getEnclosingMethod()), e);
    }

    constraintSet.clone(catContainer);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    AppAnalytics.trackScreens(requireContext(), pageModel);
  }

  @Override
  public void OnCatClickListener(int position, View categoryImage, boolean readVideos) {
    // position must be a valid index into pageCategories; a null entry there is ignored.
    PlayList category = pageCategories.get(position);

    if (category == null) return;
    // A category with children adds a back-stack level via loadSublist; any other category loads
    // its videos in place.
    if (!loadSublist(category, true)) loadVideos(category);
  }

  public void loadContainerData(PageModel page) {
    if (null != page) {
      pageItems = GlobalVars.menus.get(page);
      // Present only when loadSublist opened this page, so null means the top level of the page.
      PlayList playlist = (PlayList) bundle.getSerializable("sub_container");
      container = playlist;
      if (playlist == null) {
        pageCategories = DataOrganizer.getPageCategories(page);

        catPageContainers = DataOrganizer.getPageContainer(page.getPage_id());
        // With exactly one container the top level is skipped: if the first category has children,
        // their page opens at once without adding a level. This method then returns before setting
        // up the adapter, and the new page hides the progress loader itself.
        if (catPageContainers.size() > 0) {
          container = catPageContainers.get(0);
          if (catPageContainers.size() == 1)
            if (loadSublist(pageCategories.get(0), false)) return;
        }

      } else
        pageCategories = DataOrganizer.getPageChildCategories(playlist);

      pageGraphics = Graphics.getPageGraphics(page);

      if (pageCategories.size() > 0) {
        PlayList category = pageCategories.get(0);
        boolean categoryHasChildren = false;
        // The first category decides the layout. If it is one of the page's own category ids or
        // has children, the video row is hidden and categoryHasChildren tells the adapter so;
        // otherwise the first category's videos load at once.
        if (Arrays.asList(page.getCategoryIds()).contains(category.getEntity_id()) || (category.getChildren_category_ids() != null && category.getChildren_category_ids().length > 0)) {

          // Hide the video row and let the category list fill the container
          catVideos.setVisibility(View.GONE);
          constraintSet.clone(catContainer);
          constraintSet.connect(R.id.categoryRecyclerView, ConstraintSet.BOTTOM, R.id.catContainer, ConstraintSet.BOTTOM);
          constraintSet.connect(R.id.categoryRecyclerView, ConstraintSet.TOP, R.id.catContainer, ConstraintSet.TOP);
          constraintSet.connect(R.id.categoryRecyclerView, ConstraintSet.START, R.id.catContainer, ConstraintSet.START);
          constraintSet.connect(R.id.categoryRecyclerView, ConstraintSet.END, R.id.catContainer, ConstraintSet.END);
          constraintSet.applyTo(catContainer);

          categoryHasChildren = true;
        } else {
          loadVideos(pageCategories.get(0));
        }

        CategoryAdapter adapter = new CategoryAdapter(getActivity(), pageCategories, container, this, catVideos, (TVHome) requireActivity(), categoryHasChildren, catPageBg, categorySeparator);

        ExtraLayout layoutManager = new ExtraLayout(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The extra layout space is twice the screen height, e.g. 2160 for a screen height of
        // 1080.
        layoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(requireContext()) * 2);
        categoryRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        categoryRecyclerView.setAdapter(adapter);
      }

    }
    // Reached after the adapter is set, or with a null page, so in both cases focus lands on the
    // category row and the loader is cleared.
    categoryRecyclerView.requestFocus();
    GlobalFuncs.showPageProgressLoader((TVHome) requireActivity(), false);
  }

  public void loadVideos(PlayList category) {

    // A category with children has no videos of its own, so the row is hidden and no fragment is
    // created.
    if (category.getChildren_category_ids() != null && category.getChildren_category_ids().length > 0) {
      catVideos.setVisibility(View.GONE);
      return;
    }
    catVideos.setVisibility(View.VISIBLE);

    // The child fragment manager keeps the CategoryVideos fragment owned by this page, and replace
    // drops any earlier category's videos from catVideos.
    FragmentManager fmCategory = Objects.requireNonNull(getChildFragmentManager());
    FragmentTransaction ft = fmCategory.beginTransaction();

    CategoryVideos fragment = CategoryVideos.newInstance();
    // initVars hands the fragment the category row, the category, the page model, the separator
    // and this page before the transaction is committed.
    fragment.initVars(categoryRecyclerView, category, pageModel, categorySeparator, this);

    ft.replace(R.id.catVideos, fragment);
    ft.commit();
  }

  // Opens a new category page for the children of the given category, if it has any
  boolean loadSublist(PlayList category, boolean addLevel) {

    if (category.getChildren_category_ids() != null && category.getChildren_category_ids().length > 0) {


      TVHome activity = (TVHome) requireActivity();

      GlobalFuncs.showPageProgressLoader(activity, true);

      // multiCategoryLevels gets its current size appended, so it holds 0, 1, 2 and so on, one
      // entry per pushed level. Clicks add a level; the automatic jump from loadContainerData does
      // not.
      if (addLevel)
        activity.multiCategoryLevels.add(activity.multiCategoryLevels.size());

      // The new page gets the same page type id for onCreateView, and the clicked category as
      // "sub_container", which makes its loadContainerData list that category's children.
      Bundle pageBundle = new Bundle();
      pageBundle.putParcelable("pageModel", pageModel);
      pageBundle.putInt("currentPageID", pageModel.getPage_type_id());
      pageBundle.putSerializable("sub_container", category);
      FragmentTransaction ft_vertical = activity.getSupportFragmentManager().beginTransaction();
      TVCategoryPage subPage = new TVCategoryPage();
      ft_vertical.remove(subPage);
      subPage.setArguments(pageBundle);

      // Views in main_layout are cleared before the new page replaces the fragment there;
      // addToBackStack lets back navigation return to this level.
      activity.main_layout.removeAllViews();
      ft_vertical.replace(activity.main_layout.getId(), subPage);
      ft_vertical.addToBackStack(null);

      ft_vertical.commit();
      return true;
    }
    return false;
  }

}
