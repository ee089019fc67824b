/*
 * Search screen: each change to the query reruns GlobalFuncs.searchVideo, pushes the result into
 * SearchableVideosAdapter and updates a count label. Queries over three characters that find
 * nothing are logged to analytics on a background thread. Tapping a result publishes the current
 * result list to MobileUtils.searchedVideos and opens the video info dialog for that card.
 * onCreate wires the views, the cast launch listener, the page model, the background, the list
 * layout and the ads. setScreenConfig is rerun on configuration changes to rebuild the list's
 * layout manager.
 */
package com.alnerix.westerntvmovieclassics.mobile.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobiDynamicViews;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobileUtils;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.DeviceUtils;
import com.alnerix.westerntvmovieclassics.shared.utils.ExtraLayout;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

public class MobiSearch extends AppCompatActivity implements SearchableVideosAdapter.OnVideoClickLister {
    RecyclerView searchRV;
    ImageButton backBtn;
    ConstraintLayout searchRootLayout;
    SearchableVideosAdapter adapter;
    SearchView search;
    TextView searchCount;

    PageModel pageModel;
    /**
     * Last list returned by searchVideo for the typed text; it stays null until the query first
     * changes, and the click handler indexes into it with the adapter position.
     */
    List<VideoCard> searchResult;
    public VideoCard selectedVideoCard;
    public MediaControl castMediaControl;
    public LaunchSession castLaunchSession;
    /**
     * Receives the result of a cast media launch: on success it stores the session and media
     * control in the two public fields above, and on failure it only logs.
     */
    public MediaPlayer.LaunchListener listener;
    public LinearLayout dialogHolder;
    public ConstraintLayout videoDetailsDialog;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_activity_search);
        searchRV = findViewById(R.id.searchRV);
        search = findViewById(R.id.search);
        searchCount = findViewById(R.id.searchCount);
        backBtn = findViewById(R.id.backBtn);
        searchRootLayout = findViewById(R.id.myListRootLayout);
        // The adapter starts with whatever searchVideo returns for a null query, so rows can show
        // before anything is typed.
        adapter = new SearchableVideosAdapter(this, this, pageModel, GlobalFuncs.searchVideo(null), null);


        // Expands the search field and keeps it non-iconified, then clears focus so the keyboard
        // does not open until the field is tapped.
        search.setActivated(true);
        search.setQueryHint("Type video title here");
        search.onActionViewExpanded();
        search.setIconified(false);
        search.clearFocus();
        listener = new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                castLaunchSession = object.launchSession;
                castMediaControl = object.mediaControl;

            }

            @Override
            public void onError(ServiceCommandError error) {
                Log.d("App Tag", "Play media failure: " + error);
            }
        };
        // Page model for the search page, looked up with -1 for both numeric arguments; it feeds
        // the analytics event, the background, the interstitial ad and the video dialog.
        pageModel = DataOrganizer.getPage(null, "search", -1, -1);
        GlobalFuncs.configStatusBar(this, View.SYSTEM_UI_FLAG_VISIBLE);

        AppAnalytics appAnalytics = new AppAnalytics(GlobalVars.PAGE_CLICK, null, pageModel);
        appAnalytics.start();

        backBtn.setOnClickListener(v -> finish());

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView default; all searching happens
                // on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, including when the text is cleared.
                searchResult = GlobalFuncs.searchVideo(newText);
                adapter.setFilter(searchResult);
                // Empty text clears the label instead of showing a count.
                if (newText.isEmpty()) {
                    searchCount.setText(null);
                } else {
                    String text = null;
                    if (searchResult.size() == 0) {
                        text = getResources().getString(R.string.video_not_found);
                    } else {
                        // Zero hits show the not-found string and one hit shows "1 Video Found".
                        // Two or more hits get a count only when the query has at least two
                        // characters, so a one-letter query with many hits leaves text null, which
                        // clears the label.
                        if (searchResult.size() == 1) {
                            text = searchResult.size() + " Video Found";
                        } else if (newText.length() >= 2) {
                            text = searchResult.size() + " Videos Found";
                        }
                    }
                    // Only misses on queries longer than three characters are reported: "zorro1"
                    // with no hits is logged, but "zo" is not.
                    if (newText.length() > 3 && searchResult.size() == 0) {
                        GlobalFuncs.runOnNewThread(() -> {
                            AppAnalytics appAnalytics = new AppAnalytics(GlobalVars.CONTENT_SEARCH, null, null, newText);
                            appAnalytics.start();
                        });
                    }
                    searchCount.setText(text);
                }
                return false;
            }
        });

        // Background and list setup come before the interstitial request, which is keyed by this
        // page's id, and before the banner, which goes into maxBannerAdHolder.
        GlobalFuncs.setPageBg(this, searchRootLayout, pageModel);
        setScreenConfig();
        ApplovinSDK.applovinInterAd(this, GlobalVars.AdPoints.on_page_click, pageModel.getPage_id(), null);
        ApplovinSDK.applovinBannerAd(this, findViewById(R.id.maxBannerAdHolder), GlobalVars.AdPoints.on_page_click);
    }


    @Override
    public void OnClickVideoLister(int position, View view, VideoCard videoCard) {
        // Before any query, or after one with no hits, the position is resolved against a fresh
        // searchVideo result for an empty query rather than against the stored list.
        if (searchResult == null || searchResult.size() == 0) {
            searchResult = GlobalFuncs.searchVideo("");
        }
        VideoCard video = searchResult.get(position);
        // Publishes the list being browsed through a static field on MobileUtils, and also hands
        // it to the dialog along with the page model.
        MobileUtils.searchedVideos = searchResult;
        selectedVideoCard = video;
        // The keyboard is hidden before the dialog is shown over the window's root view.
        GlobalFuncs.hideKeyboard(MobiSearch.this);
        MobiDynamicViews.videoInfoDialog(MobiSearch.this, getWindow().getDecorView().getRootView(), null, selectedVideoCard, searchResult, pageModel);


    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the list layout on each configuration change, such as rotation, because the
        // activity receives the change here instead of being recreated.
        setScreenConfig();

    }


    /**
     * Creates a new vertical layout manager on each call and reattaches the same adapter. It asks
     * for extra layout space of twice the screen height, for example 4000 px on a 2000 px tall
     * screen.
     */
    void setScreenConfig() {
        ExtraLayout linearLayoutManager = new ExtraLayout(MobiSearch.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(MobiSearch.this) * 2);
        searchRV.setLayoutManager(linearLayoutManager);
        searchRV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking is reported on every resume, not only on first creation.
        AppAnalytics.trackScreens(this);
    }

}
