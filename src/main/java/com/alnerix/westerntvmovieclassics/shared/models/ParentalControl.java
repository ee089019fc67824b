package com.alnerix.westerntvmovieclassics.shared.models;

/**
 * One parental rating of a video, e.g. title "18". Filled by Gson only.
 */
public class ParentalControl {


    private String title;

    /**
     * Null when the rating entry has no "title".
     */
    public String getTitle() {
        return this.title;
    }
}
