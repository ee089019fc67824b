/*
 * Describes a channel manifest: status, hashes, URLs for settings, content feed, translations and
 * splash screen, beacon URLs in a nested BeaconModel, and per-region content as a raw Gson
 * JsonObject. Accessors return and store values unchanged with no checks, so any field may be
 * null.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

import com.google.gson.JsonObject;

public class ManifestModel {


    /**
     * Nested BeaconModel, null until set; callers reach its URLs through getBeacons() and must
     * handle the null case.
     */
    private BeaconModel beacons;

    /**
     * channel_hash and content_feed_hash sit side by side as strings; any comparison against
     * earlier values happens in callers.
     */
    private String channel_hash;

    private String channel_settings_url;

    private String channel_status;

    private String content_feed_hash;

    /**
     * Plain and compressed feed URLs are separate fields; either may be set without the other, and
     * choosing between them is up to the caller.
     */
    private String content_feed_url;

    private String content_feed_url_compressed;

    /**
     * Kept as an untyped JsonObject rather than a model class, so its keys and values are read
     * through Gson's JsonObject accessors and a wrong shape only shows up when read.
     */
    private JsonObject multi_geo_content;

    private String splash_screen;

    private String translation_url;

    public BeaconModel getBeacons() {
        return this.beacons;
    }

    public String getChannel_hash() {
        return this.channel_hash;
    }

    public String getChannel_settings_url() {
        return this.channel_settings_url;
    }

    public String getChannel_status() {
        return this.channel_status;
    }

    public String getContent_feed_hash() {
        return this.content_feed_hash;
    }

    public String getContent_feed_url() {
        return this.content_feed_url;
    }

    public String getContent_feed_url_compressed() {
        return this.content_feed_url_compressed;
    }

    public JsonObject getMulti_geo_content() {
        return this.multi_geo_content;
    }

    public String getSplash_screen() {
        return this.splash_screen;
    }

    public String getTranslation_url() {
        return this.translation_url;
    }

    public void setBeacons(BeaconModel beacons) {
        this.beacons = beacons;
    }

    public void setChannel_hash(String channelHash) {
        this.channel_hash = channelHash;
    }

    public void setChannel_settings_url(String channelSettingsUrl) {
        this.channel_settings_url = channelSettingsUrl;
    }

    public void setChannel_status(String channelStatus) {
        this.channel_status = channelStatus;
    }

    public void setContent_feed_hash(String contentFeedHash) {
        this.content_feed_hash = contentFeedHash;
    }

    public void setContent_feed_url(String contentFeedUrl) {
        this.content_feed_url = contentFeedUrl;
    }

    public void setContent_feed_url_compressed(String contentFeedUrlCompressed) {
        this.content_feed_url_compressed = contentFeedUrlCompressed;
    }

    public void setMulti_geo_content(JsonObject multiGeoContent) {
        this.multi_geo_content = multiGeoContent;
    }

    public void setSplash_screen(String splashScreen) {
        this.splash_screen = splashScreen;
    }

    public void setTranslation_url(String translationUrl) {
        this.translation_url = translationUrl;
    }
}
