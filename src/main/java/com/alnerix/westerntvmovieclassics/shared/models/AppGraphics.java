/*
 * Carries the app's look and branding settings (colors, images, names, menu layout, watermark,
 * timing and layout flags) as a mutable bean with an explicit no-argument constructor. Each getter
 * returns its field unchanged and each setter stores its argument unchanged, so no value is
 * checked, trimmed or converted, and null is accepted for every string. Colors and timeouts are
 * held as strings too; only rtl, show_carousels and screen_saver_time_on are typed, and they
 * default to false, false and 0. Several settings exist twice under camelCase and snake_case names
 * as separate fields that never update each other.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class AppGraphics {


    /**
     * active_color, active_item_color and selected_color are three separate strings; nothing here
     * links them or falls back from one to another.
     */
    private String active_color;

    private String active_item_color;

    private String appLogo;

    private String appName;

    /**
     * backgroundColor and background_color are distinct fields with their own accessors; writing
     * one leaves the other untouched, so code that reads only one of them sees nothing set through
     * the other.
     */
    private String backgroundColor;

    /**
     * backgroundImg and background_image are likewise independent, and setBackground_image does
     * not touch this field.
     */
    private String backgroundImg;

    private String background_color;

    private String background_image;

    /**
     * The four menu images are split by top or bottom and by the menu being open or closed; each
     * is a separate string with no fallback between states.
     */
    private String bottom_image_close_menu;

    private String bottom_image_open_menu;

    private String brandName;

    private String defaultThumbnail;

    private String fully_detailed;

    private String homeScreen;

    private String mainColor;

    private String menu_background_color;

    /**
     * The opacity is a String, not a number, so parsing it and dealing with empty or malformed
     * text is up to the caller.
     */
    private String menu_background_opacity;

    /**
     * Side position is free text; no set of allowed values is enforced here.
     */
    private String menu_side_position;

    private String menu_text_color;

    private String menu_text_color_hover;

    private String menu_text_color_selected;

    private String page_background_color;

    private String page_background_image;

    private String page_side_image;

    /**
     * Held as a String, whereas screen_saver_time_on is an int, so a caller comparing the two must
     * parse this one first; the unit is not fixed by this class.
     */
    private String progressBarTimeout;

    private String round_image;

    /**
     * Defaults to false, so this flag reads as off unless setRtl(true) is called.
     */
    private boolean rtl;

    /**
     * A primitive int, so an unset value reads as 0 rather than null and cannot be told apart from
     * an explicit 0.
     */
    private int screen_saver_time_on;

    private String selected_color;

    /**
     * Defaults to false; this flag stays off unless true is set.
     */
    private boolean show_carousels;

    private String splashScreen;

    /**
     * textColor and text_color hold the same kind of value in two fields; setTextColor and
     * setText_color each write only their own.
     */
    private String textColor;

    private String text_color;

    private String title_color;

    private String title_color_channel_name;

    private String title_color_page_name;

    private String top_image_close_menu;

    private String top_image_open_menu;

    private String watermark_image;

    /**
     * Kept as a String rather than a boolean, so whatever counts as permanent must be read from
     * the text by the caller.
     */
    private String watermark_player_permanent;

    private String watermark_player_position;

    /**
     * Leaves every string null, both flags false and the timer at 0; all values arrive later
     * through the setters.
     */
    public AppGraphics() {}

    public String getActive_color() {
        return this.active_color;
    }

    public String getActive_item_color() {
        return this.active_item_color;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public String getBackground_color() {
        return this.background_color;
    }

    public String getBackground_image() {
        return this.background_image;
    }

    public String getBottom_image_close_menu() {
        return this.bottom_image_close_menu;
    }

    public String getBottom_image_open_menu() {
        return this.bottom_image_open_menu;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getDefaultThumbnail() {
        return this.defaultThumbnail;
    }

    public String getFully_detailed() {
        return this.fully_detailed;
    }

    public String getHomeScreen() {
        return this.homeScreen;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getMenu_background_color() {
        return this.menu_background_color;
    }

    public String getMenu_background_opacity() {
        return this.menu_background_opacity;
    }

    public String getMenu_side_position() {
        return this.menu_side_position;
    }

    public String getMenu_text_color() {
        return this.menu_text_color;
    }

    public String getMenu_text_color_hover() {
        return this.menu_text_color_hover;
    }

    public String getMenu_text_color_selected() {
        return this.menu_text_color_selected;
    }

    public String getPage_background_color() {
        return this.page_background_color;
    }

    public String getPage_background_image() {
        return this.page_background_image;
    }

    public String getPage_side_image() {
        return this.page_side_image;
    }

    public String getProgressBarTimeout() {
        return this.progressBarTimeout;
    }

    public String getRound_image() {
        return this.round_image;
    }

    public int getScreen_saver_time_on() {
        return this.screen_saver_time_on;
    }

    public String getSelected_color() {
        return this.selected_color;
    }

    public String getSplashScreen() {
        return this.splashScreen;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getText_color() {
        return this.text_color;
    }

    public String getTitle_color() {
        return this.title_color;
    }

    public String getTitle_color_channel_name() {
        return this.title_color_channel_name;
    }

    public String getTitle_color_page_name() {
        return this.title_color_page_name;
    }

    public String getTop_image_close_menu() {
        return this.top_image_close_menu;
    }

    public String getTop_image_open_menu() {
        return this.top_image_open_menu;
    }

    public String getWatermark_image() {
        return this.watermark_image;
    }

    public String getWatermark_player_permanent() {
        return this.watermark_player_permanent;
    }

    public String getWatermark_player_position() {
        return this.watermark_player_position;
    }

    public boolean isRtl() {
        return this.rtl;
    }

    public boolean isShow_carousels() {
        return this.show_carousels;
    }

    /**
     * Setter parameters use camelCase while the fields keep snake_case, so the method name, not
     * the parameter name, shows which field is written.
     */
    public void setActive_color(String activeColor) {
        this.active_color = activeColor;
    }

    public void setActive_item_color(String activeItemColor) {
        this.active_item_color = activeItemColor;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBackground_color(String backgroundColor) {
        this.background_color = backgroundColor;
    }

    public void setBackground_image(String backgroundImage) {
        this.background_image = backgroundImage;
    }

    public void setBottom_image_close_menu(String bottomImageCloseMenu) {
        this.bottom_image_close_menu = bottomImageCloseMenu;
    }

    public void setBottom_image_open_menu(String bottomImageOpenMenu) {
        this.bottom_image_open_menu = bottomImageOpenMenu;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDefaultThumbnail(String defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public void setFully_detailed(String fullyDetailed) {
        this.fully_detailed = fullyDetailed;
    }

    public void setHomeScreen(String homeScreen) {
        this.homeScreen = homeScreen;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMenu_background_color(String menuBackgroundColor) {
        this.menu_background_color = menuBackgroundColor;
    }

    public void setMenu_background_opacity(String menuBackgroundOpacity) {
        this.menu_background_opacity = menuBackgroundOpacity;
    }

    public void setMenu_side_position(String menuSidePosition) {
        this.menu_side_position = menuSidePosition;
    }

    public void setMenu_text_color(String menuTextColor) {
        this.menu_text_color = menuTextColor;
    }

    public void setMenu_text_color_hover(String menuTextColorHover) {
        this.menu_text_color_hover = menuTextColorHover;
    }

    public void setMenu_text_color_selected(String menuTextColorSelected) {
        this.menu_text_color_selected = menuTextColorSelected;
    }

    public void setPage_background_color(String pageBackgroundColor) {
        this.page_background_color = pageBackgroundColor;
    }

    public void setPage_background_image(String pageBackgroundImage) {
        this.page_background_image = pageBackgroundImage;
    }

    public void setPage_side_image(String pageSideImage) {
        this.page_side_image = pageSideImage;
    }

    public void setProgressBarTimeout(String progressBarTimeout) {
        this.progressBarTimeout = progressBarTimeout;
    }

    public void setRound_image(String roundImage) {
        this.round_image = roundImage;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    /**
     * Any int is stored, negative ones included; no range is applied.
     */
    public void setScreen_saver_time_on(int screenSaverTimeOn) {
        this.screen_saver_time_on = screenSaverTimeOn;
    }

    public void setSelected_color(String selectedColor) {
        this.selected_color = selectedColor;
    }

    public void setShow_carousels(boolean showCarousels) {
        this.show_carousels = showCarousels;
    }

    public void setSplashScreen(String splashScreen) {
        this.splashScreen = splashScreen;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Writes text_color only; textColor keeps whatever setTextColor last stored.
     */
    public void setText_color(String textColor) {
        this.text_color = textColor;
    }

    public void setTitle_color(String titleColor) {
        this.title_color = titleColor;
    }

    public void setTitle_color_channel_name(String titleColorChannelName) {
        this.title_color_channel_name = titleColorChannelName;
    }

    public void setTitle_color_page_name(String titleColorPageName) {
        this.title_color_page_name = titleColorPageName;
    }

    public void setTop_image_close_menu(String topImageCloseMenu) {
        this.top_image_close_menu = topImageCloseMenu;
    }

    public void setTop_image_open_menu(String topImageOpenMenu) {
        this.top_image_open_menu = topImageOpenMenu;
    }

    public void setWatermark_image(String watermarkImage) {
        this.watermark_image = watermarkImage;
    }

    public void setWatermark_player_permanent(String watermarkPlayerPermanent) {
        this.watermark_player_permanent = watermarkPlayerPermanent;
    }

    public void setWatermark_player_position(String watermarkPlayerPosition) {
        this.watermark_player_position = watermarkPlayerPosition;
    }
}
