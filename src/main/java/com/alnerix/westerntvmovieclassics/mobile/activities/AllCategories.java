/*
 * Shows a vertical list of the categories belonging to the page passed in the launch intent. The
 * categories are the child categories of the page's first container, or the page's own categories
 * when that gives none. Tapping a category swaps a MobiInitialHome fragment into the root layout,
 * with the category's id and the page type as arguments, and sets the toolbar title to the
 * category name. Back first hides that fragment's dialog if it is showing, then resets the title
 * and pops as usual.
 */
package com.alnerix.westerntvmovieclassics.mobile.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.mobile.adapters.AllCategoriesAdapter;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiInitialHome;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllCategories extends AppCompatActivity implements AllCategoriesAdapter.OnCatListener {

    /**
     * Stays null until a category is tapped, and a new fragment is made on every tap, so
     * onBackPressed must null-check it before reading its dialog holder.
     */
    MobiInitialHome initialHomeFrag;

    ConstraintLayout myListRootLayout;

    PageModel pageModel;
    List<VideoCard> myListVideos;
    RecyclerView allCategoriesRV;
    public Toolbar allCategoriesToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_activity_all_categories);

        allCategoriesRV = findViewById(R.id.allCategoriesRV);
        myListRootLayout = findViewById(R.id.myListRootLayout);
        myListVideos = DataOrganizer.getMyListPlaylist();

        allCategoriesToolbar = findViewById(R.id.allCategoriesToolbar);
        setSupportActionBar(allCategoriesToolbar);

        // requireNonNull throws if there is no action bar, so setSupportActionBar must run before
        // these calls.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Categories");

        Bundle extras = getIntent().getExtras();
        // With no extras or no "pageModel" parcelable, the list never gets an adapter and the
        // screen shows only the toolbar.
        if (extras != null) {
            pageModel = extras.getParcelable("pageModel");

            if (pageModel != null) {
                // Starts as an empty list so the size check below works even when the page has no
                // container.
                List<PlayList> allCategories = new ArrayList<>();
                List<PlayList> pageContainer = DataOrganizer.getPageContainer(pageModel.getPage_id());
                // Only the first container is used; e.g. with no containers, or with a first
                // container that has no children, the size is 0 and the fallback below runs.
                if (pageContainer.size() > 0)
                    allCategories = DataOrganizer.getPageChildCategories(pageContainer.get(0));

                if (allCategories.size() == 0) {
                    allCategories = DataOrganizer.getPageCategories(pageModel);
                }

                // The activity is both context and click listener, so taps arrive in
                // OnCatClickListener.
                AllCategoriesAdapter adapter = new AllCategoriesAdapter(this, allCategories, this);

                RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false);

                // The layout manager must be set for the RecyclerView to lay out any rows.
                allCategoriesRV.setLayoutManager(layoutManager);
                allCategoriesRV.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (this.initialHomeFrag != null) {
            if (this.initialHomeFrag.dialogHolder.getVisibility() == View.VISIBLE) {
                this.initialHomeFrag.dialogHolder.setVisibility(View.GONE);
                return;
            }
        }

        // Resets the title before popping, because a category fragment changed it to "Category -
        // name".
        Objects.requireNonNull(getSupportActionBar()).setTitle("Categories");
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow pops the same way as back, but the dialog check in onBackPressed is
        // skipped.
        if (item.getItemId() == android.R.id.home) {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Categories");
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnCatClickListener(int position, View v, PlayList playList) {
        initialHomeFrag = new MobiInitialHome();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("playlist", playList.getEntity_id());
        bundle.putInt("pageModel", pageModel.getPage_type_id());
        bundle.putBoolean("is_a_cat", true);
        initialHomeFrag.setArguments(bundle);

        // The back stack entry lets back return to the category list instead of closing the
        // activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.myListRootLayout, initialHomeFrag).commit();

        // E.g. a playlist named "Drama" gives the title "Category - Drama".
        Objects.requireNonNull(getSupportActionBar()).setTitle("Category - " + playList.getName());
    }

}
