/*
 * Shows a store page for the PageModel named by the "currentPageID" argument. It sets the title,
 * footer and description texts, loads a QR image with Glide, and lists the page items in a
 * four-column vertical RecyclerView fed by StoreListAdapter. A missing bundle or model returns the
 * bare layout early. The finally block sets the page background and hides the loader on every exit
 * path, including those early returns and any logged exception, passing a null model when none was
 * loaded.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentGridLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.adapters.StoreListAdapter;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TVStorePage extends Fragment {
    RecyclerView storeListing;
    StoreListAdapter storeListAdapter;
    public TextView genDescription;
    public TextView pageDesc;
    PageModel pageModel;
    PageGraphics pageGraphics;
    ImageView qenQrImage;
    public TVStorePage(){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tv_menu_store, container, false);
        try {
            storeListing = view.findViewById(R.id.storeListing);
            genDescription = view.findViewById(R.id.genDescription);
            pageDesc = view.findViewById(R.id.pageDesc);
            qenQrImage = view.findViewById(R.id.qenQrImage);
            FontStyles.setFontArimoBold(-1,requireContext(), genDescription,false );
            FontStyles.setFontArimoBold(-1,requireContext(), pageDesc,false );

            Bundle bundle =getArguments();
            // Without arguments the bare layout is returned early; the background and loader are
            // still set up in the finally block.
            if(bundle == null){
                return view;
            }
            int currentPageID = bundle.getInt("currentPageID");
            // A bundle without the key yields id 0 from getInt; the same id fills both id
            // parameters of the lookup.
            pageModel = DataOrganizer.getPage(null, null, currentPageID, currentPageID);
            if(pageModel == null){
                return view;
            }
            pageGraphics =Graphics.getPageGraphics(pageModel);
            // A null item array throws here, so the title, texts, QR image and grid are all
            // skipped and the exception is logged.
            List<PageItem> pageItems = Arrays.asList(pageModel.getItems());
            GlobalFuncs.setUpPageTitle(view,pageModel, requireContext(),false, pageGraphics);
            genDescription.setText(pageModel.getPage_footer_text());
            pageDesc.setText(pageModel.getPage_descrtipion());
            // Glide.with(this) ties the request to this fragment's lifecycle, so it is dropped
            // when the fragment stops; asBitmap decodes the linked image as a still bitmap.
            Glide.with(this).asBitmap().load(pageModel.getPage_footer_action_link_qr()).into(qenQrImage);

            storeListAdapter = new StoreListAdapter(pageItems, requireContext());
            // A span count of 4 with vertical orientation fills rows of four and scrolls down; for
            // example, 10 items give rows of 4, 4 and 2.
            GridLayoutManager storeListLayoutManager= new WrapContentGridLayoutManager(requireActivity(), 4);
            storeListLayoutManager.setOrientation(RecyclerView.VERTICAL);
            storeListing.setLayoutManager(storeListLayoutManager);
            storeListing.setAdapter(storeListAdapter);
            // Puts D-pad focus on the grid once it has an adapter.
            storeListing.requestFocus();

        }catch (Exception ex){
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), ex);
        } finally {
            GlobalFuncs.setPageBg( getContext(), ((TVHome)requireActivity()).homeRootLayout,  pageModel);
            GlobalFuncs.showPageProgressLoader(((TVHome)requireActivity()),false);
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on each resume; pageModel is null when the arguments or the lookup
        // were missing.
        AppAnalytics.trackScreens(requireContext(),pageModel);
    }


}
