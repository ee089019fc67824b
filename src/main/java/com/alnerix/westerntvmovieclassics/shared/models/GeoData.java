package com.alnerix.westerntvmovieclassics.shared.models;

/**
 * Where the device is, as the channel's logic answer reports it. Null until set.
 */
public class GeoData {


    /**
     * Two-letter ISO country code, compared with the restriction country lists.
     */
    private String countryIsoCode;

    /**
     * Null when the key is missing; getFeedUrl then falls back to the "all" feed.
     */
    public String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }
}
