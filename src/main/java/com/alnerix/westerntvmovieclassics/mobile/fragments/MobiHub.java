/*
 * Lists the playlists (categories) of the page stored under the "currentPageID" argument in a
 * single-column grid. Tapping a playlist replaces the main content frame with MobiInitialHome for
 * that playlist, flagged as a category, and adds the change to the back stack. On the first such
 * tap it also swaps the MobiHome drawer indicator for that activity's own back button. Without
 * arguments, or without a matching page, the list has no adapter and stays empty.
 */
package com.alnerix.westerntvmovieclassics.mobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.activities.MobiHome;
import com.alnerix.westerntvmovieclassics.mobile.adapters.HubVideoAdapter;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentGridLayoutManager;

import java.util.List;
import java.util.Objects;

public class MobiHub extends Fragment implements HubVideoAdapter.OnVideoClickLister {
    RecyclerView hubRV;
    PageModel pageModel;

    /**
     * No arguments are set here, so callers must add "currentPageID" afterwards or the hub stays
     * empty.
     */
    public static MobiHub newInstance() {
        return new MobiHub();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobi_hub, container, false);
        hubRV = view.findViewById(R.id.hubRV);

        Bundle bundle = getArguments();
        if (bundle != null) {
            int currentPageID = bundle.getInt("currentPageID");

            // The same page id is passed as both the third and the fourth argument.
            PageModel page = DataOrganizer.getPage(null, null, currentPageID, currentPageID);
            if (page != null) {
                List<PlayList> playList = DataOrganizer.getPageCategories(page);

                // A span count of 1 gives one playlist per row.
                WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 1);
                hubRV.setLayoutManager(gridLayoutManager);
                HubVideoAdapter hubVideoAdapter = new HubVideoAdapter(getContext(), this, page, playList);
                hubRV.setAdapter(hubVideoAdapter);
            }
        }
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // configuration has an empty body, so orientation changes have no effect here.
        configuration(newConfig.orientation);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void OnClickVideoLister(int position, View view, PlayList playlist) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        MobiInitialHome frag = new MobiInitialHome();
        Bundle bundle = new Bundle();
        // MobiInitialHome receives the playlist's entity id, and is_a_cat set to true marks it as
        // a category.
        bundle.putString("playlist", playlist.getEntity_id());
        bundle.putBoolean("is_a_cat", true);
        frag.setArguments(bundle);

        // Because of addToBackStack, Back returns to this hub. commit schedules the transaction
        // rather than running it at once.
        fragmentTransaction.addToBackStack(null).replace(R.id.mobile_content_frame, frag).commit();

        // The host activity must be MobiHome, or this cast throws outside the try. The check makes
        // the toggle switch happen once, while the drawer indicator is still on.
        if (((MobiHome) requireActivity()).toggle.isDrawerIndicatorEnabled()) {
            MobiHome mobiHome = ((MobiHome) requireActivity());
            mobiHome.homeBack.setVisibility(View.VISIBLE);
            mobiHome.toggle.setDrawerIndicatorEnabled(false);
            try {
                // This uses the platform getActionBar; if it returns null, requireNonNull throws
                // and the catch only logs it.
                Objects.requireNonNull(mobiHome.getActionBar()).setDisplayHomeAsUpEnabled(false);
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        }
    }

    void configuration(int orientation) {

    }
}
