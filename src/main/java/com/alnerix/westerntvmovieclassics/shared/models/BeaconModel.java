/*
 * Holds three beacon URL strings, general, per-session and per-video, stored and returned as given
 * with no URL checks; ManifestModel carries one as its beacons value.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class BeaconModel {


    private String url;

    private String url_session;

    private String url_video;

    public BeaconModel() {}

    public String getUrl() {
        return this.url;
    }

    public String getUrl_session() {
        return this.url_session;
    }

    public String getUrl_video() {
        return this.url_video;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_session(String urlSession) {
        this.url_session = urlSession;
    }

    public void setUrl_video(String urlVideo) {
        this.url_video = urlVideo;
    }
}
