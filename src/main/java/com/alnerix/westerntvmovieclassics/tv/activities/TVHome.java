/*
 * Runs the TV home screen: it builds a side menu from the page list, swaps the fragment for the
 * chosen page into the content area, and manages focus and remote-key movement between the menu,
 * an Exit button and the content. The menu expands to show titles and larger graphics while a menu
 * button or Exit holds focus, and collapses to icons otherwise. onCreate must bind the views, then
 * read menuGraphics, then build the menu, and only then load the first page, since later steps
 * read what earlier ones set. A static handler and runnable share an idle countdown that opens the
 * screen saver. The countdown is reset on every user interaction and is paused while the activity
 * is stopped.
 */
package com.alnerix.westerntvmovieclassics.tv.activities;

import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.animateHideView;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.animateShowView;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.applyLayoutDirection;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.getColorWithOpacity;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.loadImage;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.logError;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs.showPageProgressLoader;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.allPages;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.isLTR;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.menuBar;
import static com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.menuGraphics;
import static com.alnerix.westerntvmovieclassics.shared.utils.Graphics.getPageGraphics;
import static com.alnerix.westerntvmovieclassics.tv.pages.TVSocialMediaPage.webIndexingBtn;
import static com.alnerix.westerntvmovieclassics.tv.utils.TVUtils.hideDetailsDialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnerix.westerntvmovieclassics.R;
import com.alnerix.westerntvmovieclassics.shared.models.PageModel;
import com.alnerix.westerntvmovieclassics.shared.models.PlayList;
import com.alnerix.westerntvmovieclassics.shared.models.graphics.PageGraphics;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.DataOrganizer;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalFuncs;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars.PLUGINTEMPLATES;
import com.alnerix.westerntvmovieclassics.shared.utils.Graphics;
import com.alnerix.westerntvmovieclassics.tv.dialogs.AlertDialogs;
import com.alnerix.westerntvmovieclassics.tv.pages.TVCategoryPage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVHubPage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVInitialHomePage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVLivePage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVSearchPage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVSocialMediaPage;
import com.alnerix.westerntvmovieclassics.tv.pages.TVStorePage;
import com.alnerix.westerntvmovieclassics.tv.utils.GlideApp;
import com.alnerix.westerntvmovieclassics.tv.utils.SvgSoftwareLayerSetter;
import com.alnerix.westerntvmovieclassics.tv.utils.TVUtils;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class TVHome extends FragmentActivity {

    public LinearLayout main_layout;
    public LinearLayout menuItemsHolder;
    public ImageView menuWaterMark, appLogo;
    FadingEdgeLayout main_layoutHolder;
    public ImageView bgShadow;
    public ConstraintLayout homeRootLayout;
    public Guideline menuGuideline;
    public ConstraintLayout menuBarPanel;
    public Button exitApp;
    /**
     * Insertion order follows the menu order; the values are the titles, written back onto the
     * buttons when the menu expands because the collapsed menu clears their text.
     */
    final Map<Button, String> menuItemsButton = new LinkedHashMap<>();
    /**
     * Kept in the same order as the menu buttons; a menu click blanks all of them before the
     * clicked page's line is coloured again by resetMenuItems.
     */
    final ArrayList<View> lineIndicators = new ArrayList<>();
    /**
     * Filled only by the SVG branch of setMenuItemIcon.
     */
    final Map<Button, PictureDrawable> menuIcons = new LinkedHashMap<>();
    public Uri mBackgroundURI;
    public PageModel homePageModel;
    /**
     * Both start at the first menu entry (set by buildMenuItems) and change on each menu click;
     * back presses and menu expansion send focus to activeMenuItem.
     */
    public View activeLineIndicator;
    public Button activeMenuItem;
    /**
     * menuButtons is static; buildMenuItems empties it first, so it holds the buttons of the
     * TVHome built last.
     */
    public static final List<Button> menuButtons = new ArrayList<>();
    /**
     * Reassigned on every loadPage that gets past the no-menu and null-page checks.
     */
    PageGraphics pageGraphics;
    TVInitialHomePage homePage;
    public RelativeLayout pageProgressBar;

    /**
     * When set, stopHandler finishes this activity, so any user interaction closes an open screen
     * saver.
     */
    public static FragmentActivity screenSaverActivity;
    /**
     * One-shot refresh: onRestart runs refreshHome only while shouldRefreshHome is true, then
     * clears the flag.
     */
    public static Runnable refreshHome;
    public static boolean shouldRefreshHome;
    public static ConstraintLayout videoDetailsDialog;
    /**
     * Guards the expand branch of showHideMenu, so moving focus between menu buttons does not redo
     * the expanded layout.
     */
    boolean menuIsShowing;
    /**
     * While this is non-empty, each back press pops one entry and lets the activity handle back,
     * instead of going to the menu or the exit dialog.
     */
    public static final Stack<Integer> multiCategoryLevels = new Stack<>();

    public TVHome newInstance() {
        return new TVHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.tv_activity_main);

            //start the idle timer for the screen saver
            startIdleListener();
            new AppAnalytics(GlobalVars.APP_OPEN, null, null).start();

            initMainActivityViews();
            //get and set translation settings
            applyLayoutDirection(this);
            menuGraphics = Graphics.getMenuGraphics(menuBar);
            buildMenuItems();
            if (GlobalVars.allPages.size() > 0)
                homePageModel = GlobalVars.allPages.get(0);
            loadPage(homePageModel);
            //for Android TV Channels
            TVUtils.homeScreenChannels(this);
            //for deep linking
            TVUtils.playDeepLinkedVideo(this);

        } catch (Exception e) {
            // The anonymous Object's getEnclosingMethod yields the Method object of the method
            // that contains it, so the log names where the error came from; the same pattern is
            // used in every catch below.
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * The idle runnable opens the screen saver; it is armed here and re-armed on every user
     * interaction. A start still pending from an earlier TVHome is dropped first.
     */
    void startIdleListener() {
        // The intent is captured by the runnable, so the screen saver is started from the TVHome
        // that last ran this method.
        Intent intent = new Intent(TVHome.this, TVScreenSaver.class);
        if (handler != null) handler.removeCallbacks(idleRunnable);
        // handler and idleRunnable are static and are replaced here; stopHandler and startHandler
        // always act on the latest pair.
        handler = new Handler();
        idleRunnable = () -> startActivity(intent);
        // Posts the runnable only when the configured screen-saver time is above zero.
        TVHome.startHandler();
    }

    void initMainActivityViews() {
        main_layout = findViewById(R.id.main_layout);
        homeRootLayout = findViewById(R.id.homeRootLayout);
        bgShadow = findViewById(R.id.bgShadow);
        // Without the menu, only the content, root and shadow views are bound; the menu fields
        // stay null, and every menu method checks showMenu before touching them.
        if (!GlobalVars.showMenu) return;
        menuGuideline = findViewById(R.id.menuGuideline);
        pageProgressBar = findViewById(R.id.pageProgressBar);
        menuBarPanel = findViewById(R.id.menuBarPanel);
        menuBarPanel.setBackground(null);
        menuBarPanel.setVisibility(View.VISIBLE);
        menuWaterMark = findViewById(R.id.menuWaterMark);
        menuItemsHolder = findViewById(R.id.menuHolder);
        appLogo = findViewById(R.id.appLogo);
        main_layoutHolder = findViewById(R.id.main_layoutHolder);
        // D-pad left from the content goes to the menu panel, and left from Exit returns to the
        // content.
        main_layout.setNextFocusLeftId(menuBarPanel.getId());
        exitApp = findViewById(R.id.exitApp);
        exitApp.setNextFocusLeftId(main_layout.getId());
        // Gives Exit the unfocused text colour before it is first drawn.
        focusOnMenu(exitApp, false);
        exitApp.setTextSize(13);
        exitApp.setTransformationMethod(null);
        exitApp.setTextAppearance(this, androidx.leanback.R.style.Widget_Leanback_Row_Header);
        exitApp.setText("Exit");
        exitApp.setOnClickListener(view -> AlertDialogs.confirmAppExit(TVHome.this));
        // Exit sits outside the list of menu buttons, so down wraps to the first menu button and
        // up to the last; returning true consumes the key. This needs menuButtons to be non-empty
        // when a key arrives, which buildMenuItems provides right after in onCreate.
        exitApp.setKeyListener(new KeyListener() {
            @Override
            public int getInputType() {
                return 0;
            }

            @Override
            public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
                int eventKeyCode = keyEvent.getKeyCode();
                switch (eventKeyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        menuButtons.get(0).requestFocus();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        menuButtons.get(menuButtons.size() - 1).requestFocus();
                        return true;
                }
                return false;
            }

            @Override
            public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
                return false;
            }

            @Override
            public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
                return false;
            }

            @Override
            public void clearMetaKeyState(View view, Editable editable, int i) {

            }
        });
        // Each focus change recolours Exit, then expands or collapses the menu depending on
        // whether Exit or any menu button now holds focus.
        exitApp.setOnFocusChangeListener((view, hasFocus) -> {
            focusOnMenu(exitApp, hasFocus);
            showHideMenu();
        });
    }

    @Override
    public void onBackPressed() {
        try {
            if (!multiCategoryLevels.isEmpty()) {
                multiCategoryLevels.pop();
                super.onBackPressed();
            } else if (!GlobalVars.showMenu) {
                AlertDialogs.confirmAppExit(TVHome.this);
            } else if (!isAnyMenuHasFocused() && !exitApp.isFocused()) {
                activeMenuItem.requestFocus();
            } else
                AlertDialogs.confirmAppExit(TVHome.this);
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * A page's menu_title is used when it is non-empty, otherwise its page_title; a page with
     * neither gets no button. Indexes in menuButtons can therefore differ from indexes in
     * allPages. If no page yields a button, menuButtons.get(0) throws, the catch logs it, and the
     * active item and line stay unset.
     */
    private void buildMenuItems() {
        try {
            if (!GlobalVars.showMenu) return;
            // The static list is emptied because it outlives instances; the per-instance maps
            // start empty in each new TVHome.
            menuButtons.clear();
            // now process the menu items
            for (PageModel page : allPages) {
                String menuItemTitle;
                if (page.getMenu_title() == null || page.getMenu_title().isEmpty())
                    menuItemTitle = page.getPage_title();
                else
                    menuItemTitle = page.getMenu_title();
                //Let's create a menu item and add it to the menu as long as its title isn't empty
                if (menuItemTitle != null && !menuItemTitle.isEmpty()) {
                    //inflate the layout for the menuItem row
                    View view = getLayoutInflater().inflate(R.layout.menu_item, null, false);

                    Button menuItemBtn = view.findViewById(R.id.menuButton);
                    menuItemBtn.setText(menuItemTitle);
                    menuItemBtn.setTextAppearance(this, androidx.leanback.R.style.Widget_Leanback_Row_Header);
                    menuItemBtn.setTransformationMethod(null);

                    //make the menu button background transparent
                    menuItemBtn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    menuItemBtn.setFocusable(true);
                    menuItemBtn.setMaxHeight(0);
                    menuItemBtn.setMinWidth(0);
                    // Starts every button in the unfocused colour.
                    focusOnMenu(menuItemBtn, false);
                    TVHome.menuButtons.add(menuItemBtn);
                    menuItemsButton.put(menuItemBtn, menuItemTitle);
                    //Top Menu Icon
                    ImageView iconImg = view.findViewById(R.id.menuIcon);
                    GlobalFuncs.loadImage(page.getPage_menu_icon(), TVHome.this, iconImg);
                    //bottom selection indicator line
                    View pageSelectionLineIndicator = view.findViewById(R.id.selectionIndicator);

                    // Passes the button's title to showHideMenu so the collapse branch can react
                    // to the "settings" entry.
                    menuItemBtn.setOnFocusChangeListener((v, b) -> {
                        focusOnMenu(menuItemBtn, b);
                        TVHome.this.runOnUiThread(() ->
                                showHideMenu(menuItemTitle)
                        );
                    });
                    // Added alongside the button, so a button and its indicator share the same
                    // position in their lists.
                    lineIndicators.add(pageSelectionLineIndicator);
                    //Set up click event for the menu/page
                    menuItemBtn.setOnClickListener(v -> {
                        for (View line : lineIndicators)
                            line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        activeLineIndicator = pageSelectionLineIndicator;
                        activeMenuItem = menuItemBtn;
                        homePageModel = page;
                        loadPage(page);
                    });
                    //add the menu to the menuHolder
                    menuItemsHolder.addView(view);
                }
            }
            // Up from the first button jumps to Exit, closing the vertical loop with Exit's own
            // listener; other keys return false and keep their default handling.
            menuButtons.get(0).setKeyListener(new KeyListener() {
                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_NUMBER;
                }

                @Override
                public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        exitApp.requestFocus();
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
                    return false;
                }

                @Override
                public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
                    return false;
                }

                @Override
                public void clearMetaKeyState(View view, Editable editable, int i) {

                }
            });
            // Down from the last button jumps to Exit. With a single button, both listeners target
            // it, and this later one replaces the first.
            menuButtons.get(menuButtons.size() - 1).setKeyListener(new KeyListener() {
                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_NUMBER;
                }

                @Override
                public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        exitApp.requestFocus();
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
                    return false;
                }

                @Override
                public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
                    return false;
                }

                @Override
                public void clearMetaKeyState(View view, Editable editable, int i) {

                }
            });
            // Until a menu item is clicked, the first entry counts as the current page.
            activeLineIndicator = lineIndicators.get(0);
            activeMenuItem = menuButtons.get(0);
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Scans every menu button and stops at the first that is focused.
     */
    private boolean isAnyMenuHasFocused() {
        boolean isFocused = false;

        try {
            for (Map.Entry<Button, String> menuItem : menuItemsButton.entrySet()) {
                if (menuItem.getKey().isFocused()) {
                    isFocused = true;
                    break;
                }
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
        return isFocused;
    }

    /**
     * Runs on every focus change in the menu and on each loadPage, and hides the details dialog
     * first. The menu expands while Exit or a menu button has focus and collapses otherwise.
     * Expanded: titles shown, guideline at 15% of the width, logo 200 wide, watermark 100 by 100.
     * Collapsed: titles cleared, guideline at 8%, logo 50 wide, watermark 50 by 50 with a bottom
     * margin of 30.
     */
    private void showHideMenu(String... focusedBtnTitle) {
        try {
            if (!GlobalVars.showMenu) return;
            hideDetailsDialog();

            LinearLayout.LayoutParams menuWaterMarkLayoutParams = new LinearLayout.LayoutParams(100, 100);
            // The logo's existing params are changed in place and re-applied; the watermark always
            // gets fresh LinearLayout params.
            ConstraintLayout.LayoutParams logoLayoutParams = (ConstraintLayout.LayoutParams) appLogo.getLayoutParams();
            if (exitApp.isFocused() || isAnyMenuHasFocused()) {
                if (menuIsShowing) return;
                for (Map.Entry<Button, String> menuItem : menuItemsButton.entrySet()) {
                    menuItem.getKey().setText(menuItem.getValue());
                }
                // Set before the focus request below, so the showHideMenu call that the focused
                // button's listener triggers returns at the guard.
                menuIsShowing = true;
                animateShowView(exitApp);
                if (isLTR)
                    main_layoutHolder.setForeground(ContextCompat.getDrawable(this, R.drawable.gradient_left_right));
                else
                    main_layoutHolder.setForeground(ContextCompat.getDrawable(this, R.drawable.gradient_right_left));

                menuBarPanel.setBackground(null);
                logoLayoutParams.width = 200;
                appLogo.setLayoutParams(logoLayoutParams);
                loadImage(menuGraphics.getTop_image_open_menu(), this, appLogo);
                menuWaterMarkLayoutParams.bottomMargin = 0;
                menuWaterMark.setLayoutParams(menuWaterMarkLayoutParams);
                loadImage(menuGraphics.getBottom_image_open_menu(), this, menuWaterMark);
                menuGuideline.setGuidelinePercent(0.15f);

                // Entering the menu lands on the current page's button rather than on whichever
                // button took focus first.
                if (!activeMenuItem.hasFocus()) {
                    activeMenuItem.requestFocus();
                    focusOnMenu(activeMenuItem, true);
                }
                for (Button menuButton : menuButtons) {
                    menuButton.setVisibility(View.VISIBLE);
                }

            } else {
                menuIsShowing = false;
                for (Map.Entry<Button, String> menuItem : menuItemsButton.entrySet())
                    menuItem.getKey().setText(null);

                menuGuideline.setGuidelinePercent(.08f);
                LinearLayout.LayoutParams waterMarkLayoutParams = new LinearLayout.LayoutParams(50, 50);
                waterMarkLayoutParams.bottomMargin = 30;
                menuWaterMark.setLayoutParams(waterMarkLayoutParams);
                loadImage(menuGraphics.getBottom_image_close_menu(), this, menuWaterMark);
                animateHideView(exitApp);
                main_layoutHolder.setForeground(null);
                loadImage(menuGraphics.getTop_image_close_menu(), this, appLogo);
                logoLayoutParams.width = 50;
                appLogo.setLayoutParams(logoLayoutParams);
                menuBarPanel.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_bar_gradient_left_right));
                for (Button menuButton : menuButtons) {
                    menuButton.setVisibility(View.VISIBLE);
                }
                // A title is passed only by a menu button's focus listener; when focus leaves a
                // button titled "settings" (in any case), it is sent to webIndexingBtn, but only
                // if the brighData plugin flag is true and that button exists.
                if (focusedBtnTitle.length > 0) {
                    if (focusedBtnTitle[0].equalsIgnoreCase("settings")) {
                        if (Boolean.TRUE.equals(GlobalVars.plugins.get(PLUGINTEMPLATES.brighData.name())) && webIndexingBtn != null)
                            webIndexingBtn.requestFocus();
                    }

                }
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result may come without data. After the analytics call, the UI thread is blocked for
        // 2000 ms before the activity finishes.
        if (requestCode == 23) {
            // The quit message is read here but is not used further in this method.
            String finishAppTxt = data == null ? null : data.getStringExtra("quitmsg");

            new AppAnalytics(GlobalVars.EXIT_APP, null, homePageModel).start();

            //wait for a few second
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
            }

            //close the activity
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // track screens
        AppAnalytics.trackScreens(this, homePageModel);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The screen saver opens only over this screen: the pending start is dropped here and
        // armed again in onRestart.
        handler.removeCallbacks(idleRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startIdleListener();
        if(refreshHome != null && shouldRefreshHome) {
            refreshHome.run();
            shouldRefreshHome = false;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        TVHome.stopHandler();//stopping the handler when screen touch or remote navigation is received for reset the timer
        TVHome.startHandler();//again starting the handler for starting the countdown for app going to sleep
    }
    /**
     * Static, so the screen saver timer belongs to whichever TVHome armed it last.
     */
    static Handler handler;
    static Runnable idleRunnable;

    /**
     * The null check covers calls made before any TVHome has run startIdleListener.
     */
    public static void stopHandler() {
        if (handler == null) return;
        handler.removeCallbacks(idleRunnable);
        if (screenSaverActivity != null) {
            screenSaverActivity.finish();
        }
    }

    /**
     * The configured time is read as seconds; for example, 30 becomes 30000 ms before posting. A
     * value of zero or below posts nothing, so the screen saver never starts.
     */
    public static void startHandler() {
        try {
            if (GlobalVars.graphics.getScreen_saver_time_on() > 0) {
                long timeInSec = Long.parseLong(String.valueOf(GlobalVars.graphics.getScreen_saver_time_on()));
                long timeInMilliSec = TimeUnit.SECONDS.toMillis(timeInSec);
                handler.postDelayed(idleRunnable, timeInMilliSec);
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * This function handles the menu item icon display
     * If the icon image is svg, the we need to use the PictureDrawable
     * Otherwise, we use the default drawable
     *
     * @param menuBtn      This is the button on the menu bar for which the icon willl be loaded on
     * @param curPageModel This holds the data for each page menu
     */
    private void setMenuItemIcon(final Button menuBtn, PageModel curPageModel) {
        try {
            // endsWith is case-sensitive and needs no dot, so "icon.SVG" takes the raster branch
            // while "iconsvg" takes the SVG branch.
            if (curPageModel.getPage_menu_icon().endsWith("svg")) {
                //If the icon url is svg
                //Load the menu icon using glide and render it as PictureDrawable

                GlideApp.with(this)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .load(curPageModel.getPage_menu_icon())
                        .into(new CustomTarget<PictureDrawable>(35, 35) {
                            @Override
                            public void onResourceReady(PictureDrawable icon,
                                                        @Nullable Transition<? super PictureDrawable> transition) {
                                // add image to button and in the imageviews
                                menuBtn.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                                menuBtn.setCompoundDrawablePadding(20);
                                // Kept so the picture can be looked up by its button later; the
                                // raster branch stores nothing here.
                                menuIcons.put(menuBtn, icon);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                //Do nothing
                            }
                        });
            } else {//handle all the other images types i.e jpg, png, webp or gif
                //Load the menu icon using glide and render it as drawable
                Glide.with(this)
                        .load(curPageModel.getPage_menu_icon())
                        .into(new CustomTarget<Drawable>(35, 35) {
                            @Override
                            public void onResourceReady(Drawable icon, @Nullable Transition<? super Drawable> transition) {
                                //add image to button and in the imageviews
                                menuBtn.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                                menuBtn.setCompoundDrawablePadding(20);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                //Otherwise, add the placeholder icon
                                menuBtn.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                                menuBtn.setCompoundDrawablePadding(20);
                            }
                        });
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    //This function will build and then load each page based in the page selected from the menu bar
    private void loadPage(PageModel selectedPage) {
        try {
            // Focus moves to the content first, so the showHideMenu call below finds no menu
            // button focused and collapses the menu.
            main_layout.requestFocus();

            showHideMenu();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment fragment;
            Bundle bundle = new Bundle();


            // Without the menu, every call loads the initial home page, whatever page is passed
            // in, and shows the page loader.
            if (!GlobalVars.showMenu) {
                fragment = TVInitialHomePage.newInstance();
                fragmentTransaction.replace(main_layout.getId(), fragment);

                //add to the backstack
                fragmentTransaction.addToBackStack(null);

                // Save the changes
                fragmentTransaction.commit();

                //show page loader
                showPageProgressLoader(this, true);
                return;
            }
            if (selectedPage == null) return;

            pageGraphics = getPageGraphics(selectedPage);

            int pageId = selectedPage.getPage_id();
            String pageClientClass = selectedPage.getPage_client_class();
            boolean isCategoryPage = false;

            // These are separate ifs, not an else-if chain, so the last matching rule wins; for
            // example, page id 1 with client class "live" ends up as TVLivePage. A page id or
            // class that matches no rule leaves fragment null and loads nothing.
            if (pageId == 1 || pageClientClass.equalsIgnoreCase("home"))
                fragment = TVInitialHomePage.newInstance();
            else
                fragment = null;


            if (pageId == 2 || pageClientClass.equalsIgnoreCase("search"))
                fragment = TVSearchPage.newInstance();


            if (pageId == 3 || pageClientClass.equalsIgnoreCase("about"))
                fragment = TVSocialMediaPage.newInstance();

            if (pageId == 4 || pageClientClass.equalsIgnoreCase("store")) {
                fragment = new TVStorePage();
            }

            if (pageId == 10 || pageId == 16 || pageClientClass.equalsIgnoreCase("multiCategories")) {
                fragment = new TVCategoryPage();
                isCategoryPage = true;
            }

            // A hub page sends the first container of its page, cast to PlayList, in the bundle
            // under "sub_container"; both hub and multi-category pages count as category pages.
            if (pageClientClass.equalsIgnoreCase("hub")) {
                //get page containers
                PlayList categories = (PlayList) DataOrganizer.getPageContainer(selectedPage.getPage_id()).get(0);

                //Saving category album content object
                bundle.putSerializable("sub_container", categories);

                //Loads category album content
                fragment = TVHubPage.newInstance();

                isCategoryPage = true;
            }

            if (pageId == 15 || pageClientClass.equalsIgnoreCase("live"))
                fragment = new TVLivePage();


            // When the fragment is already attached, only a category page reloads its data, and no
            // transaction is committed.
            if (fragment != null) {
                if (fragment.isAdded()) {
                    if (isCategoryPage && fragment instanceof TVCategoryPage)
                        ((TVCategoryPage) fragment).loadContainerData(selectedPage);
                } else {
                    //track menu clicks
                    new AppAnalytics(GlobalVars.PAGE_CLICK, null, selectedPage).start();

                    //show page loader
                    showPageProgressLoader(this, true);

                    // Saving the currently selected menu model
                    bundle.putParcelable("pageModel", selectedPage);
                    // The fragment reads the page under "pageModel" and its id under
                    // "currentPageID".
                    bundle.putInt("currentPageID", selectedPage.getPage_id());

                    //Load the page fragment
                    fragmentTransaction.remove(fragment);
                    fragment.setArguments(bundle);
                    // Clears the views left in the content area before the new fragment replaces
                    // it there.
                    main_layout.removeAllViews();
                    fragmentTransaction.replace(main_layout.getId(), fragment);

                    //add to the backstack
                    fragmentTransaction.addToBackStack(selectedPage.getMenu_title());

                    // Save the changes
                    fragmentTransaction.commit();

                    // Runs after commit so the new page's title and line take the selected colour.
                    resetMenuItems();
                }
            }
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Every title goes back to the base text colour at opacity 70, then the active title and line
     * get the selected colour. A colour string that Color.parseColor rejects throws, and the catch
     * logs it.
     */
    public void resetMenuItems() {
        try {
            //reset menu item color
            for (Button menuItem : menuItemsButton.keySet()) {
                menuItem.setTextColor(getColorWithOpacity(menuBar.getMenu_text_color(), 70));
            }

            //reset selection line indicator
            activeLineIndicator.setBackgroundColor(Color.parseColor(menuBar.getMenu_text_color_selected()));
            activeMenuItem.setTextColor(Color.parseColor(menuBar.getMenu_text_color_selected()));
        } catch (Exception e) {
            logError(true, Objects.requireNonNull(new Object() {
            }.getClass().getEnclosingMethod()), e);
        }
    }

    /**
     * Focused buttons get the hover colour; unfocused ones get the base text colour passed through
     * getColorWithOpacity with 70, the same value resetMenuItems uses.
     */
    void focusOnMenu(Button menuItem, boolean hasFocus) {
        if (hasFocus) {
            menuItem.setTextColor(Color.parseColor(menuBar.getMenu_text_color_hover()));
        } else menuItem.setTextColor(getColorWithOpacity(menuBar.getMenu_text_color(), 70));
    }

}
