/*
 * Runs the main mobile screen. It holds a navigation drawer built from every page, a content frame
 * where page fragments are swapped, cast device discovery, consent handling and a double-press
 * exit. onCreate wires the toolbar and drawer, starts discovery, builds the menu, loads the home
 * page, plays any deep-linked video and, when the consent plugin is on, reads the TCF string and
 * per-plugin consent. loadPage maps a page id or client class to a fragment, which replaces the
 * content frame and joins the back stack, or it opens the search activity. backPressed and the
 * my-list menu item read the dialog holder of the home fragment that loadPage last created. The
 * process lifecycle observer added in onCreate is removed in onDestroy, along with the cast device
 * and discovery.
 */
package com.alnerix.westerntvmovieclassics.mobile.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.mediarouter.app.MediaRouteButton;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.databinding.ActivityNewHomeBinding;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiAboutUs;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiHub;
import com.alnerix.westerntvmovieclassics.mobile.fragments.MobiInitialHome;
import com.alnerix.westerntvmovieclassics.mobile.utils.ApplovinSDK;
import com.alnerix.westerntvmovieclassics.mobile.utils.MobileUtils;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.PLUGINTEMPLATES;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.service.CastService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.material.navigation.NavigationView;
import com.safedk.android.utils.Logger;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class MobiHome extends AppCompatActivity implements LifecycleEventObserver {

    public DrawerLayout drawer;
    NavigationView navigationView;

    public ActionBarDrawerToggle toggle;
    ImageView menuIcon, footerImg;
    public LinearLayout menuFooter;
    public static boolean PLAYER_IS_MAXIMIZED = false;

    /**
     * Set in onCreate from the shared DiscoveryManager instance and stopped in onDestroy.
     */
    public DiscoveryManager discoveryManager;
    public MediaPlayer.LaunchListener listener;
    public LaunchSession castLaunchSession;
    public MediaControl castMediaControl;

    public Toolbar homeToolBar;
    public ImageButton homeBack;
    ImageView bgShadow;

    MenuItem castIcon;

    MediaRouteButton mediaRouteButton;

    Menu mobiMenu;
    SwitchCompat switchCompat;

    public ImageView appToolbarLogo;

    /**
     * Assigned only when loadPage chooses the home fragment. backPressed and the my-list menu item
     * read its dialog holder.
     */
    MobiInitialHome initialHomeFrag;

    public static boolean showDrawerIcon;
    /**
     * Last id passed to loadPage, including search ids that open a separate activity; -1 before
     * the first load.
     */
    int activePageId = -1;

    /**
     * True for 2000 ms after a first back press at the root, so a second press in that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Compared in buildMenu against lowercased client class and menu title, so "Live" or "STORE"
     * are also skipped.
     */
    final List<String> notSupportedPages = Arrays.asList("live", "store");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup sits in one try, so an exception is logged and the rest of the setup is
        // skipped.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ActivityNewHomeBinding binding = ActivityNewHomeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Observes the whole process, so onStateChanged fires when the app comes to the
            // foreground, not when this activity starts.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            // AppAnalytics is started here and joined in backPressed, so the event is sent off the
            // main thread.
            AppAnalytics analyticsCall = new AppAnalytics(GlobalVars.APP_OPEN, null, null);
            analyticsCall.start();

            drawer = binding.drawerLayout;
            navigationView = binding.navView;
            homeToolBar = binding.appBarNewHome.homeToolBar;

            // Ties the drawer's open and close state to the toolbar's navigation icon, using the
            // two strings for accessibility.
            toggle = new ActionBarDrawerToggle(
                    this,
                    drawer,
                    binding.appBarNewHome.homeToolBar,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);

            setSupportActionBar(binding.appBarNewHome.homeToolBar);

            // The Cast service and its discovery provider must be registered after init and before
            // start, or the scan would not find cast devices.
            DiscoveryManager.init(getApplicationContext());
            DiscoveryManager.getInstance().registerDeviceService(CastService.class, CastDiscoveryProvider.class);
            DiscoveryManager.getInstance().start();
            discoveryManager = DiscoveryManager.getInstance();

            // The title is hidden because the toolbar shows the app logo in appToolbarLogo
            // instead.
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
            drawer.addDrawerListener(toggle);

            //Set icon on the toolbar
            toggle.syncState();
            buildMenu();

            // Stored globally so loadPage can match ids against it.
            GlobalVars.homePageId = GlobalFuncs.getHomePageId();

            loadPage(GlobalVars.homePageId);

            View headerLayout = navigationView.getHeaderView(0);
            menuIcon = headerLayout.findViewById(R.id.menuIcon);
            footerImg = findViewById(R.id.footerImg);
            menuFooter = findViewById(R.id.menuFooter);
            bgShadow = findViewById(R.id.bgShadow);
            appToolbarLogo = findViewById(R.id.appToolbarLogo);
            homeBack = findViewById(R.id.homeBack);

            // Hidden at start; once shown, a tap takes the same path as the system back gesture.
            homeBack.setVisibility(View.GONE);
            homeBack.setOnClickListener(view -> {
                backPressed();
            });

            GlobalFuncs.configStatusBar(this, View.SYSTEM_UI_FLAG_VISIBLE);

            // Has its own try so a failing image load does not skip the listeners and consent
            // setup below.
            try {
                if (GlobalVars.menuBar != null)
                    GlobalFuncs.loadImage(GlobalVars.menuBar.getMenu_icon(), this, footerImg);
                if (GlobalVars.graphics != null) {
                    GlobalFuncs.setAppLogo(GlobalVars.graphics.getAppLogo(), this, appToolbarLogo);
                    GlobalFuncs.loadImage(GlobalVars.graphics.getAppLogo(), this, menuIcon);
                    GlobalFuncs.setAppLogo(GlobalVars.graphics.getAppLogo(), this, appToolbarLogo);
                }
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }

            // Each drawer item id is a page type id (see buildMenu), so it goes straight to
            // loadPage. Returning false leaves the item unhighlighted.
            navigationView.setNavigationItemSelectedListener(menuItem -> {
                loadPage(menuItem.getItemId());
                drawer.closeDrawer(GravityCompat.START);
                return false;
            });

            // check if there's a videoCard attached to the launch intent
            playDeepLinkedVideo();

            // With no menus the hamburger icon is removed and the drawer is locked closed, so it
            // cannot be swiped open either.
            if (GlobalVars.menus.size() == 0) {
                binding.appBarNewHome.homeToolBar.setNavigationIcon(null);
                setDrawerLayoutEnable(false);
            }

            // Boolean.TRUE.equals treats a missing plugin entry as disabled.
            if (Boolean.TRUE.equals(GlobalVars.plugins.get(PLUGINTEMPLATES.usercentrics.name()))) {
                Usercentrics.isReady(status -> {
                    // The TCF string is stored globally and as the "consent" macro so later code
                    // can substitute it.
                    Usercentrics.getInstance().getTCFData(data -> {
                        GlobalVars.TCF = data.getTcString();
                        GlobalVars.constantMacros.put("consent", GlobalVars.TCF);

                        return Unit.INSTANCE;
                    });

                    // When consent still has to be collected, the consent UI is shown. Otherwise
                    // each stored service consent updates every plugin whose name appears in the
                    // lowercased data processor name; e.g. a plugin named "x" takes the status of
                    // a processor called "Some X".
                    if (status.getShouldCollectConsent()) {
                        GlobalFuncs.showConsent(this);
                    } else {
                        for (UsercentricsServiceConsent item : Usercentrics.getInstance().getConsents()) {
                            String dataProcessor = item.getDataProcessor();
                            for (PLUGINTEMPLATES plugin : PLUGINTEMPLATES.values()) {
                                if (dataProcessor.toLowerCase().contains(plugin.name())) {
                                    GlobalVars.plugins.put(plugin.name(), item.getStatus());
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }, e -> {
                    Log.e("Error on Init", "error", e);
                    return Unit.INSTANCE;
                });
            }

            // Enabled from the start, so every system back goes through backPressed instead of the
            // default finish.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    backPressed();
                }
            };

            getOnBackPressedDispatcher().addCallback(this, callback);
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    // plays a video card passed in the launch intent extras
    void playDeepLinkedVideo() {
        // Does nothing when there are no extras or no "deepLinkVideo" card. Otherwise a playlist
        // is built from the card and playback starts with it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            VideoCard deepLinkedVideoCard = extras.getParcelable("deepLinkVideo");
            if (deepLinkedVideoCard != null) {
                MobileUtils.playVideo(this, GlobalFuncs.getAVideoPlaylist(deepLinkedVideoCard), null, deepLinkedVideoCard, null);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation does not recreate the activity here, so the footer visibility is updated by
        // hand.
        configOrientation(newConfig.orientation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mobile_menu, menu);
        this.mobiMenu = menu;
        // The consent item shows only when the consent plugin is on, and "My List" only when the
        // global flag allows it.
        menu.findItem(R.id.user_consent).setVisible(Boolean.TRUE.equals(GlobalVars.plugins.get(PLUGINTEMPLATES.usercentrics.name())));
        menu.findItem(R.id.action_my_list).setVisible(GlobalVars.myListEnabled);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Search, my list and consent consume the event by returning true. Any other item falls
        // through to the drawer toggle below.
        if (id == R.id.app_bar_search) {
            Intent intent = new Intent(this, MobiSearch.class);
            safedk_MobiHome_startActivity_117fdb3f3f92a26d78a49c9304399f54(this, intent);

            return true;
        } else if (id == R.id.action_my_list) {
            // Hides the home fragment's dialog first, so it is not still showing on return from My
            // List.
            if (this.initialHomeFrag.dialogHolder.getVisibility() == View.VISIBLE) {
                this.initialHomeFrag.dialogHolder.setVisibility(View.GONE);
            }

            Intent mediaIntent = new Intent(this, MyList.class);
            safedk_MobiHome_startActivity_117fdb3f3f92a26d78a49c9304399f54(this, mediaIntent);

            return true;
        } else if (id == R.id.user_consent) {
            GlobalFuncs.showConsent(this);

            return true;
        }

        if (drawer != null) {
            // The home item opens the drawer when it is closed and closes it when it is open.
            if (item.getItemId() == android.R.id.home) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else drawer.openDrawer(GravityCompat.START);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onCreate, so a destroyed activity gets no more app-open
        // callbacks.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);

        // Disconnects and clears the shared cast device so no session outlives the activity.
        if (GlobalVars.mDevice != null) {
            GlobalVars.mDevice.disconnect();
            GlobalVars.mDevice = null;
        }
        discoveryManager.stop();
    }

    /**
     * Steps run in this order: hide the home dialog, leave a detail view, pop a page, then exit on
     * a second press.
     */
    public void backPressed() {
        if (this.initialHomeFrag.dialogHolder.getVisibility() == View.VISIBLE) {
            this.initialHomeFrag.dialogHolder.setVisibility(View.GONE);
            return;
        }

        // A disabled drawer indicator means a detail view replaced the hamburger with the back
        // button. Popping restores the drawer, the indicator and the hidden back button.
        if (!toggle.isDrawerIndicatorEnabled()) {
            getSupportFragmentManager().popBackStack();
            homeBack.setVisibility(View.GONE);
            setDrawerLayoutEnable(true);
            toggle.setDrawerIndicatorEnabled(true);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if (doubleBackToExitPressedOnce) {
            AppAnalytics analyticsCall = new AppAnalytics(GlobalVars.EXIT_APP, null, null);
            analyticsCall.start();
            // lets the beacon go out before the process is killed below, as TVHome does
            try {
                analyticsCall.join(2000);
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
            }

            finish();
            // Ends the process after finish, so no background work of this app keeps running.
            System.exit(0);
            return;
        } else {
            doubleBackToExitPressedOnce = true;

            GlobalFuncs.toast(this, "Press BACK again to exit");

            // E.g. a press at 0 ms sets the flag and a press at 1500 ms exits; a press at 2500 ms
            // only shows the toast again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    void configOrientation(int orientation) {
        // A narrow screen in landscape (width under 600) hides the footer; any other case shows
        // it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && GlobalFuncs.getScreenWidth(this) < 600) {
            menuFooter.setVisibility(View.GONE);
        } else {
            menuFooter.setVisibility(View.VISIBLE);
        }
    }

    void buildMenu() {
        // A null tint list keeps each page icon's own colors.
        navigationView.setItemIconTintList(null);
        Menu menu = navigationView.getMenu();
        // Clearing first lets buildMenu run again without duplicating items.
        menu.clear();

        for (PageModel page : GlobalVars.allPages) {
            try {
                // skip pages already in the menu and unsupported pages
                if (menu.findItem(page.getPage_type_id()) != null || notSupportedPages.contains(page.getPage_client_class().toLowerCase()) || notSupportedPages.contains(page.getMenu_title().toLowerCase())) {
                    continue;
                }

                // Using the page type id as the item id lets the navigation listener pass it to
                // loadPage directly.
                menu.add(0, page.getPage_type_id(), 0, page.getMenu_title());
                // Each page has its own try, so one page with a null field is logged and the rest
                // are still added.
                GlobalFuncs.setResource(page.getPage_menu_icon(), this, menu.findItem(page.getPage_type_id()), 100, 100);
            } catch (Exception e) {
                GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
                }.getClass().getEnclosingMethod()), e);
            }
        }
    }

    void loadPage(int pageId) {
        Fragment fragment = null;
        boolean createNewActivity = false;

        PageModel page = DataOrganizer.getPage(null, null, pageId, pageId);
        boolean mobileHome = false;
        boolean mobileSearch = false;
        boolean mobileAboutUs = false;
        // With no client class, only the fixed id checks below decide what loads.
        if (page != null && !(page.getPage_client_class() == null || page.getPage_client_class().isEmpty())) {

            // The match is case sensitive: "home", "live", "Gaming" and "Global" select the home
            // fragment, "hub" a hub fragment, and "search" and "about" set flags.
            switch (page.getPage_client_class()) {
                case "home":
                case "live":
                case "Gaming":
                case "Global": {
                    mobileHome = true;
                    break;
                }
                case "hub": {
                    fragment = new MobiHub();
                    break;
                }
                case "search": {
                    mobileSearch = true;
                    break;
                }
                case "about": {
                    mobileAboutUs = true;
                    break;
                }

            }
        }

        // The home branch is checked first, so a hub page whose id is homePageId or one of these
        // fixed ids still gets the home fragment.
        if (pageId == GlobalVars.homePageId || pageId == 10 || pageId == 15 || pageId == 16 || mobileHome) {
            fragment = new MobiInitialHome();
            initialHomeFrag = (MobiInitialHome) fragment;
        } else if (pageId == 2 || mobileSearch) {
            // Search opens an activity, so it adds no fragment, back stack entry or page-click
            // event.
            createNewActivity = true;

            Intent mobile_search_intent = new Intent(this, MobiSearch.class);
            GlobalVars.searchPageId = pageId;

            safedk_MobiHome_startActivity_117fdb3f3f92a26d78a49c9304399f54(this, mobile_search_intent);
        } else if (pageId == 5 || mobileAboutUs) {
            fragment = new MobiAboutUs();
        }

        activePageId = pageId;

        // activePageId is already updated even though search returns here.
        if (createNewActivity) return;

        // A page that matches no branch leaves the current fragment in place.
        if (fragment != null) {
            AppAnalytics analyticsCall = new AppAnalytics(GlobalVars.PAGE_CLICK, null, page);
            analyticsCall.start();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Bundle bundle = new Bundle();
            // The fragment reads currentPageID to know which page it shows.
            bundle.putInt("currentPageID", pageId);
            fragment.setArguments(bundle);

            // Every load adds a back stack entry, which backPressed counts.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.mobile_content_frame, fragment).commit();
        }
    }

    public void setDrawerLayoutEnable(boolean enabled) {
        try {
            if (enabled) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                // LOCKED_CLOSED keeps the drawer shut and blocks the swipe gesture.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } catch (Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Only ON_START is handled: each time the app comes to the foreground, an app-open ad is
        // requested.
        switch (event) {
            case ON_START:
                Log.e("onStateddChanged", "true");
                ApplovinSDK.applovinAppOpen(this);
                break;
        }
    }

    public static void safedk_MobiHome_startActivity_117fdb3f3f92a26d78a49c9304399f54(MobiHome activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/alnerix/westerntvmovieclassics/mobile/activities/MobiHome;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after the call is logged, so it never reaches startActivity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
