/*
 * Shows the user's saved My List videos and keeps the screen in step with that list. It reads the
 * playlist from DataOrganizer on create, on restart and whenever the video info dialog closes, and
 * rebuilds the adapter each time through loadData. If the list is empty on open, or is empty after
 * a dialog closes, an alert is shown whose OK button finishes the activity. The toolbar up arrow
 * is routed to back navigation.
 */
package com.alnerix.westerntvmovieclassics.mobile.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.adapters.SearchableVideosAdapter;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobiDynamicViews;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;
import com.alnerix.westerntvmovieclassics.tv.dialogs.AlertDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyList extends AppCompatActivity implements SearchableVideosAdapter.OnVideoClickLister {
    RecyclerView myListRV;
    ConstraintLayout myListRootLayout;
    SearchableVideosAdapter adapter;
    List<VideoCard> myListVideos;
    PageModel pageModel;
    Toolbar my_list_toolbar;
    LinearLayout dialogHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_activity_mylist);
        myListRV = findViewById(R.id.myListRV);
        myListRootLayout = findViewById(R.id.myListRootLayout);
        dialogHolder = findViewById(R.id.dialogHolder);
        my_list_toolbar = findViewById(R.id.my_list_toolbar);
        setSupportActionBar(my_list_toolbar);
        // The toolbar was just installed as the action bar, so getSupportActionBar is expected to
        // be non-null; requireNonNull fails fast otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.my_list);

        myListVideos = DataOrganizer.getMyListPlaylist();
        // Empty list: the alert's OK callback finishes the activity, and the early return skips
        // status bar setup, list loading and the page analytics event.
        if (myListVideos.isEmpty()) {
            AlertDialogs.showOptionMessage(this, "My List", "No Videos added yet", null, "OK", null, () -> {
                finish();
            });

            return;
        }
        GlobalFuncs.configStatusBar(this, View.SYSTEM_UI_FLAG_VISIBLE);
        // loadData assigns pageModel, so it runs before analytics is started with it.
        loadData();
        AppAnalytics appAnalytics = new AppAnalytics(GlobalVars.PAGE_CLICK, null, pageModel);
        appAnalytics.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen re-reads the playlist and rebuilds the list, so the rows match
        // its current contents.
        myListVideos = DataOrganizer.getMyListPlaylist();
        loadData();
    }

    @Override
    public void OnClickVideoLister(int position, View view, VideoCard videoCard) {
        // Close callbacks for the video dialog: the first slot is left null, and the second
        // reloads the playlist and the list when the dialog closes.
        ArrayList<Runnable> onClose = new ArrayList<>();
        onClose.add(null);

        onClose.add(() -> {
            myListVideos = DataOrganizer.getMyListPlaylist();
            loadData();

            // If the reloaded playlist is empty, the dialog holder is hidden and an alert closes
            // the screen on OK.
            if (myListVideos.isEmpty()) {
                dialogHolder.setVisibility(View.GONE);
                AlertDialogs.showOptionMessage(this, "My List", "You have cleared all videos", null, "OK", null, () -> {
                    finish();
                });

            }
        });
        // Passes the list as it was loaded before this click, together with the page model set by
        // loadData.
        MobiDynamicViews.videoInfoDialog(MyList.this, getWindow().getDecorView().getRootView(), null, videoCard, myListVideos, pageModel, onClose);

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Each call creates a new adapter, page model and layout manager, so the previous row state is
     * discarded; pageModel is looked up as the search page with -1 for both numeric arguments.
     */
    void loadData() {
        adapter = new SearchableVideosAdapter(MyList.this, MyList.this);
        pageModel = DataOrganizer.getPage(null, "search", -1, -1);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(MyList.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myListRV.setLayoutManager(linearLayoutManager);
        myListRV.setAdapter(adapter);
    }
}
