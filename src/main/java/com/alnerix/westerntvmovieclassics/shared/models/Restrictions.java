/*
 * Holds blacklist and whitelist country codes as String arrays; getters return the stored array
 * itself and setters keep the caller's array, so edits on either side show through.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class Restrictions {


    private String[] black_countries;

    private String[] whitelist_countries;

    public String[] getBlack_countries() {
        return this.black_countries;
    }

    public String[] getWhitelist_countries() {
        return this.whitelist_countries;
    }

    public void setBlack_countries(String[] blackCountries) {
        this.black_countries = blackCountries;
    }

    public void setWhitelist_countries(String[] whitelistCountries) {
        this.whitelist_countries = whitelistCountries;
    }

}
