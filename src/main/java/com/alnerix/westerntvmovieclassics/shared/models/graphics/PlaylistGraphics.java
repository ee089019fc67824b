package com.alnerix.westerntvmovieclassics.shared.models.graphics;

/**
 * Playlist styling settings as raw strings; null when the source omits them.
 */
public class PlaylistGraphics {

    private String text_color;

    /**
     * May be null, and there is no setter, so only the source fills it.
     */
    public String getText_color() {
        return text_color;
    }
}
