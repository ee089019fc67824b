/*
 * Mutable holder for page styling values: background colour and image, a side image, the body text
 * colour and three title colours, one general, one for the channel name and one for the page name.
 * All seven are plain Strings with no parsing, validation or defaults. Values go in through the
 * setters and come out unchanged through the getters; a field that was never set reads back as
 * null.
 */
package com.alnerix.westerntvmovieclassics.shared.models.graphics;

public class PageGraphics {

    /**
     * Colours and image references share the String type, so nothing here separates a colour value
     * from an image reference.
     */
    private String page_background_color;
    private String page_background_image;
    private String page_side_image;
    private String text_color;
    private String title_color;
    private String title_color_channel_name;
    private String title_color_page_name;

    public String getPage_background_color() {
        return page_background_color;
    }

    public String getPage_background_image() {
        return page_background_image;
    }

    public String getPage_side_image() {
        return page_side_image;
    }

    public String getText_color() {
        return text_color;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getTitle_color_channel_name() {
        return title_color_channel_name;
    }

    public String getTitle_color_page_name() {
        return title_color_page_name;
    }

    /**
     * The setters store whatever they are given, including null or an empty string.
     */
    public void setPage_background_color(String page_background_color) {
        this.page_background_color = page_background_color;
    }

    public void setPage_background_image(String page_background_image) {
        this.page_background_image = page_background_image;
    }

    public void setPage_side_image(String page_side_image) {
        this.page_side_image = page_side_image;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public void setTitle_color_channel_name(String title_color_channel_name) {
        this.title_color_channel_name = title_color_channel_name;
    }

    public void setTitle_color_page_name(String title_color_page_name) {
        this.title_color_page_name = title_color_page_name;
    }

}
