/*
 * Builds a TV page from the PageModel whose id arrives in the "currentPageID" argument. It fills
 * in the footer text, the title and a scrollable description, and adds one inflated contact view
 * per PageItem to a GridLayout. The contacts grid is made visible only when the menu title
 * contains "about". The web indexing container is shown only when the plugin flag is on and the
 * menu title is "settings". Failures are logged at three levels: a failing contact skips only
 * itself, while a failure elsewhere skips the rest of the setup. The background and loader steps
 * always run afterwards, and onResume reports the screen with whatever model was loaded, possibly
 * null.
 */
package com.alnerix.westerntvmovieclassics.tv.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageItem;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.activities.TVHome;
import com.alnerix.westerntvmovieclassics.tv.utils.FontStyles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TVSocialMediaPage extends Fragment {
    /**
     * Static, so it is shared by every instance and holds the switch from the most recently
     * created view; the settings check below reads this field.
     */
    public static SwitchCompat webIndexingBtn;
    PageModel pageModel;
    PageGraphics pageGraphics;
    public TextView pageFooterTxt;
    GridLayout socialMediaContacts;
    public TextView aboutDesc;
    /**
     * Replaced below by a fixed-size list view over the model's item array; it stays an empty list
     * when the model has no items.
     */
    List<PageItem> pageItems = new ArrayList<>();
    ImageView bgShadow;
    ConstraintLayout webIndexingContainer;
    public TVSocialMediaPage(){
    }
    public static TVSocialMediaPage newInstance() {
        TVSocialMediaPage fragment = new TVSocialMediaPage();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tv_menu_social_media, container, false);
        try {
            socialMediaContacts = view.findViewById(R.id.socialMediaContacts);
            aboutDesc = view.findViewById(R.id.aboutDesc);
            pageFooterTxt =  view.findViewById(R.id.pageFooterTxt);
            bgShadow = view.findViewById(R.id.bgShadow);
            webIndexingContainer = view.findViewById(R.id.webIndexingContainer);
            webIndexingBtn = view.findViewById(R.id.webIndexingBtn);
            // Lets the description scroll inside its TextView when the text is longer than the
            // view.
            aboutDesc.setMovementMethod(new ScrollingMovementMethod());
            FontStyles.setFontArimoBold(-1,requireContext(), aboutDesc,false );
            // Gives the grid initial D-pad focus; the settings branch below can move focus to the
            // switch instead.
            socialMediaContacts.requestFocus();
            // getInt returns 0 when the key is absent; the same id fills both id parameters of the
            // lookup.
            int currentPageID = getArguments().getInt("currentPageID");
            pageModel = DataOrganizer.getPage(null, null, currentPageID, currentPageID);
            // With no model, only the background and loader steps after the try run, and they
            // receive null.
            if (pageModel != null) {
                pageFooterTxt.setText(GlobalFuncs.checkString(pageModel.getPage_footer_text()));
                pageGraphics = Graphics.getPageGraphics(pageModel);
                GlobalFuncs.setUpPageTitle(view,pageModel, requireContext(),true, pageGraphics);
                aboutDesc.setText(pageModel.getPage_descrtipion());
                // parseColor throws on an unparsable string, which jumps to the outer catch and
                // skips the contacts and the settings and about checks.
                if( pageGraphics!= null && GlobalFuncs.hasValue(pageGraphics.getTitle_color())) {
                    aboutDesc.setTextColor(Color.parseColor(pageGraphics.getTitle_color()));
                }
                try {
                    if (pageModel.getItems() != null) {
                        pageItems = Arrays.asList(pageModel.getItems());
                        if (pageItems.size() > 0) {
                            for (PageItem pageItem : pageItems) {
                                try {
                                    // Inflated without a parent, so the item's root layout
                                    // attributes are not applied; the GridLayout gives it default
                                    // params when it is added.
                                    View contactItem = LayoutInflater.from(requireContext()).inflate(R.layout.tv_menu_social_media_contact, null);
                                    ImageView socialMediaLogo = contactItem.findViewById(R.id.socialMediaLogo);
                                    TextView socialMediaName = contactItem.findViewById(R.id.socialMediaName);
                                    socialMediaName.setText(pageItem.getItem_sub_type_id_name());
                                    TextView socialMediaURL = contactItem.findViewById(R.id.socialMediaURL);
                                    ImageView socialMedaiQR = contactItem.findViewById(R.id.socialMedaiQR);
                                    FontStyles.setFontArimoBold(-1,requireContext(), socialMediaName,false );
                                    FontStyles.setFontArimoBold(-1,requireContext(), socialMediaURL,false );

                                    socialMediaURL.setText(pageItem.getItem_description());
                                    GlobalFuncs.loadImage(pageItem.getItem_image(), requireContext(), socialMediaLogo);
                                    GlobalFuncs.loadImage(pageItem.getQr_img(), requireContext(), socialMedaiQR);
                                    // A bad color string here throws inside the per-item try, so
                                    // that one contact is logged and not added, and the loop
                                    // continues.
                                    if( pageGraphics!= null && GlobalFuncs.hasValue(pageGraphics.getText_color())) {
                                        socialMediaName.setTextColor(Color.parseColor(pageGraphics.getText_color()));
                                        socialMediaURL.setTextColor(Color.parseColor(pageGraphics.getText_color()));
                                    }
                                    socialMediaContacts.addView(contactItem);
                                }catch (Exception ex){
                                    GlobalFuncs.logError(true,
                                            Objects.requireNonNull(new Object() {
                                            }.getClass().getEnclosingMethod()), ex);
                                }
                            }
                        }
                    }
                }catch (Exception ex){
                    GlobalFuncs.logError(true,
                            Objects.requireNonNull(new Object() {
                            }.getClass().getEnclosingMethod()), ex);
                }
                // Boolean.TRUE.equals treats a missing plugin entry as off. The checked state
                // comes from the stored preference, which defaults to false; a click only moves
                // focus to the switch and writes nothing back here.
                if(Boolean.TRUE.equals(GlobalVars.plugins.get(GlobalVars.PLUGINTEMPLATES.brighData.name())) && webIndexingBtn != null && pageModel.getMenu_title().equalsIgnoreCase("settings")){
                    webIndexingBtn.setChecked(GlobalVars.brightDataPref.getBoolean("clientBrightDataEnabled", false));
                    webIndexingBtn.setOnClickListener(v -> webIndexingBtn.requestFocus());
                    webIndexingBtn.requestFocus();
                    webIndexingContainer.setVisibility(View.VISIBLE);
                }
                if(pageModel.getMenu_title().toLowerCase().contains("about")){
                    socialMediaContacts.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception ex){
            GlobalFuncs.logError(true,
                    Objects.requireNonNull(new Object() {
                    }.getClass().getEnclosingMethod()), ex);
        }
        // Sits outside the try, so it runs even after a logged failure; the hosting activity must
        // be a TVHome or the cast throws.
        GlobalFuncs.setPageBg( getContext(), ((TVHome)requireActivity()).homeRootLayout,  pageModel);
        GlobalFuncs.showPageProgressLoader(((TVHome)requireActivity()),false);

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, with a null model if the lookup failed or threw.
        AppAnalytics.trackScreens(requireContext(),pageModel);
    }

}
