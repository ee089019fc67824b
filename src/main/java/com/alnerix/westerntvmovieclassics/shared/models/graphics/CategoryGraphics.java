package com.alnerix.westerntvmovieclassics.shared.models.graphics;

/**
 * Category styling settings as raw strings; any field may be null when the source omits it.
 */
public class CategoryGraphics {

    /**
     * The raw strings are kept as given, with no parsing or trimming, so colour and image values
     * reach callers exactly as the source wrote them.
     */
    private String selected_color;
    private String text_color;
    private String active_color;
    private String background_color;
    private String background_image;

    /**
     * Used when a category has no graphic object; callers then fill the colors themselves.
     */
    public CategoryGraphics() {}

    public String getSelected_color() {
        return selected_color;
    }

    public String getText_color() {
        return text_color;
    }

    public String getActive_color() {
        return active_color;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getBackground_image() {
        return background_image;
    }

    /**
     * Only the three colours have setters, for callers filling a category that came without a
     * graphic object. The background colour and image can only come from the source.
     */
    public void setSelected_color(String selected_color) {
        this.selected_color = selected_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setActive_color(String active_color) {
        this.active_color = active_color;
    }
}
