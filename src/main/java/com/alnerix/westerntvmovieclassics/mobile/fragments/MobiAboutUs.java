/*
 * Builds an about-us page from the page model stored under the "currentPageID" argument. It fills
 * the title, description and footer, and lists the page's items as contacts in a three-column
 * grid. Tapping a contact that has a short link opens that link with an ACTION_VIEW intent. After
 * the setup it loads the background image, an interstitial ad when a page was found, and a banner
 * ad. onResume reports the screen to analytics with the page model.
 */
package com.alnerix.westerntvmovieclassics.mobile.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.adapters.ContactsAdapter;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentGridLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MobiAboutUs extends Fragment implements ContactsAdapter.OnContactClickLister {
    TextView aboutUsPageTitle, aboutUsDescription, pageFooterTxt;
    ImageView aboutUsBG;
    RecyclerView contactRV, videoListRecyclerView;
    Toolbar toolbar;

    PageModel pageModel;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * This stores strings under param1 and param2, but onCreateView reads an int under
     * "currentPageID", which callers must add to the arguments; Bundle.getInt returns 0 when that
     * key is absent.
     */
    public static MobiAboutUs newInstance(String param1, String param2) {
        MobiAboutUs fragment = new MobiAboutUs();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mobile_page_about_us, container, false);
        // Any exception during setup, including a null arguments bundle, is logged here and the
        // view is still returned with whatever was filled in.
        try {
            aboutUsPageTitle = rootView.findViewById(R.id.aboutUsPageTitle);
            aboutUsDescription = rootView.findViewById(R.id.aboutUsDescription);
            contactRV = rootView.findViewById(R.id.contactRV);
            toolbar = rootView.findViewById(R.id.toolbar_main);
            pageFooterTxt = rootView.findViewById(R.id.mobiPageFooterTxt);
            aboutUsBG = rootView.findViewById(R.id.aboutUsBG);

            pageModel = DataOrganizer.getPage(null, null, getArguments().getInt("currentPageID"), 0);
            if (pageModel == null) {
                // This early return also skips the background image and both ads below.
                return rootView;
            }
            aboutUsDescription.setText(pageModel.getPage_descrtipion());

            pageFooterTxt.setText(GlobalFuncs.checkString(pageModel.getPage_footer_text()));
            aboutUsPageTitle.setText(GlobalFuncs.checkString(pageModel.getPage_title()));

            FontStyles.setFontArimoBold(18, requireContext(), aboutUsPageTitle, true);

            WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 3);
            contactRV.setLayoutManager(layoutManager);
            List<PageItem> pageItemsList = Arrays.asList(pageModel.getItems());
            ContactsAdapter adapter = new ContactsAdapter(getContext(), this, pageItemsList, pageModel);
            contactRV.setAdapter(adapter);
            // An empty item list hides the grid entirely rather than leaving an empty area.
            if (pageItemsList.isEmpty()) {
                contactRV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }

        // This runs whether or not the try block succeeded, so pageModel may be null here.
        GlobalFuncs.loadImage(GlobalFuncs.getPageBg(pageModel), getContext(), aboutUsBG);

        // pageModel is still null if the try failed before it was assigned; the page ad needs it.
        if (pageModel != null)
            ApplovinSDK.applovinInterAd(getActivity(), GlobalVars.AdPoints.on_page_click, pageModel.getPage_id(), null);

        // The banner ad is shown whether or not a page was found.
        LinearLayout maxBannerAdHolder = rootView.findViewById(R.id.maxBannerAdHolder);
        ApplovinSDK.applovinBannerAd(requireActivity(), maxBannerAdHolder, GlobalVars.AdPoints.on_page_click);

        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void OnClickContactListener(int position, View itemView, PageItem pageItem) {
        // Items without a link do nothing when tapped; for the rest, the system chooses which app
        // handles the URI.
        String link = pageItem.getShort_link_url();
        if (GlobalFuncs.hasValue(link)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(link));
            startActivity(browserIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // pageModel is null here if the page lookup failed or threw an exception.
        AppAnalytics.trackScreens(requireContext(), pageModel);
    }
}
