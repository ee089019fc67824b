package com.alnerix.westerntvmovieclassics.shared.models;

/**
 * One subtitle track of a video, keyed like an HTML track element. Strings are null until set.
 */
public class VideoCaption {


    private String label;

    /**
     * URL of the caption file.
     */
    private String src;

    /**
     * Language code such as "en".
     */
    private String srclang;

    /**
     * Also used for the player's "Off" entry, which has only a label.
     */
    public VideoCaption() {}

    /**
     * The "Off" entry sets only this, so src and srclang stay null there.
     */
    public String getLabel() {
        return this.label;
    }

    public String getSrc() {
        return this.src;
    }

    public String getSrclang() {
        return this.srclang;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
