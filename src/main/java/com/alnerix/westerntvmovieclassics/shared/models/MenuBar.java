package com.alnerix.westerntvmovieclassics.shared.models;

import com.google.gson.JsonObject;

/**
 * The feed's "menu" object. Its "pages" and "order_pages" are deliberately not fields: they are an
 * array in feed versions 3-5 and an object in version 7, so DataOrganizer reads them from the raw
 * JSON instead.
 */
public class MenuBar {


    /**
     * Raw menu styling, parsed into MenuGraphics by Graphics.getMenuGraphics.
     */
    private JsonObject graphics;

    private String menu_icon;

    /**
     * Text, not a boolean; only "true" (any case) opens the menu.
     */
    private String menu_open;

    /**
     * Colors stay as the feed's text and are not parsed here.
     */
    private String menu_text_color;

    private String menu_text_color_hover;

    private String menu_text_color_selected;

    /**
     * Null when the menu has no "graphics". The object is returned as is, not copied.
     */
    public JsonObject getGraphics() {
        return this.graphics;
    }

    public String getMenu_icon() {
        return this.menu_icon;
    }

    /**
     * Raw text, so "yes" or "1" leaves the menu closed.
     */
    public String getMenu_open() {
        return this.menu_open;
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
}
