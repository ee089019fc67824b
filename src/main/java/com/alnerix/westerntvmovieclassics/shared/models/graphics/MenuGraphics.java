/*
 * Mutable holder for menu styling values: images for the top and bottom of the menu in its open
 * and closed states, background colour and opacity, side position and three text colours for
 * normal, hover and selected items. Every value is kept as a raw String; nothing here parses,
 * checks or defaults it. Callers fill it through the setters and read it back through the getters,
 * and any field never set reads back as null.
 */
package com.alnerix.westerntvmovieclassics.shared.models.graphics;

public class MenuGraphics {
     private String bottom_image_close_menu;
     private String bottom_image_open_menu;
     private String menu_background_color;
     /**
      * Opacity is a String like every other field here, so whatever converts it to a number must
      * handle text that does not parse.
      */
     private String menu_background_opacity;
     /**
      * Any text is accepted for the side position; this class does not limit it to a fixed set of
      * values.
      */
     private String menu_side_position;
     private String menu_text_color;
     private String menu_text_color_hover;
     private String menu_text_color_selected;
     private String top_image_close_menu;
     private String top_image_open_menu;

    /**
     * Each getter returns the stored reference as it is, with no fallback when the field was never
     * set.
     */
    public String getBottom_image_close_menu() {
        return bottom_image_close_menu;
    }

    public String getBottom_image_open_menu() {
        return bottom_image_open_menu;
    }

    public String getMenu_background_color() {
        return menu_background_color;
    }

    public String getMenu_background_opacity() {
        return menu_background_opacity;
    }

    public String getMenu_side_position() {
        return menu_side_position;
    }

    public String getMenu_text_color() {
        return menu_text_color;
    }

    public String getMenu_text_color_hover() {
        return menu_text_color_hover;
    }

    public String getMenu_text_color_selected() {
        return menu_text_color_selected;
    }

    public String getTop_image_close_menu() {
        return top_image_close_menu;
    }

    public String getTop_image_open_menu() {
        return top_image_open_menu;
    }

    /**
     * Each setter overwrites its field with no validation, and null is accepted.
     */
    public void setBottom_image_close_menu(String bottom_image_close_menu) {
        this.bottom_image_close_menu = bottom_image_close_menu;
    }

    public void setBottom_image_open_menu(String bottom_image_open_menu) {
        this.bottom_image_open_menu = bottom_image_open_menu;
    }

    public void setMenu_background_color(String menu_background_color) {
        this.menu_background_color = menu_background_color;
    }

    public void setMenu_background_opacity(String menu_background_opacity) {
        this.menu_background_opacity = menu_background_opacity;
    }

    public void setMenu_side_position(String menu_side_position) {
        this.menu_side_position = menu_side_position;
    }

    public void setMenu_text_color(String menu_text_color) {
        this.menu_text_color = menu_text_color;
    }

    public void setMenu_text_color_hover(String menu_text_color_hover) {
        this.menu_text_color_hover = menu_text_color_hover;
    }

    public void setMenu_text_color_selected(String menu_text_color_selected) {
        this.menu_text_color_selected = menu_text_color_selected;
    }

    public void setTop_image_close_menu(String top_image_close_menu) {
        this.top_image_close_menu = top_image_close_menu;
    }

    public void setTop_image_open_menu(String top_image_open_menu) {
        this.top_image_open_menu = top_image_open_menu;
    }
}
