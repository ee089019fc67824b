/*
 * Holds ad playback settings as a plain mutable bean. Each getter returns its field and each
 * setter stores the given value with no checks, so nulls and any text are kept as given. The three
 * roll flags start false and show_ads starts true, so a fresh instance reports ads as shown but at
 * no position.
 */
package com.alnerix.westerntvmovieclassics.shared.models;

public class AdModel {


    /**
     * Interval and pod size are kept as strings, so reading them as numbers and handling null or
     * non-numeric text falls to the caller.
     */
    private String adInterval;

    private String adPod;

    private boolean midRoll;

    private boolean postRoll;

    private boolean preRoll;



    private String sdk_type;

    private String vastID;

    private String vastURL;

    /**
     * Defaults to true, unlike the roll flags, so an instance whose setter is never called keeps
     * ads switched on.
     */
    private boolean show_ads = true;

    public String getAdInterval() {
        return adInterval;
    }

    public String getAdPod() {
        return adPod;
    }

    public String getSdk_type() {
        return sdk_type;
    }

    public String getVastID() {
        return vastID;
    }

    public String getVastURL() {
        return vastURL;
    }

    public boolean isMidRoll() {
        return midRoll;
    }

    public boolean isPostRoll() {
        return postRoll;
    }

    public boolean isPreRoll() {
        return preRoll;
    }

    public boolean isShow_ads() {
        return show_ads;
    }

    public void setAdInterval(String adInterval) {
        this.adInterval = adInterval;
    }

    public void setAdPod(String adPod) {
        this.adPod = adPod;
    }

    public void setMidRoll(boolean midRoll) {
        this.midRoll = midRoll;
    }

    public void setPostRoll(boolean postRoll) {
        this.postRoll = postRoll;
    }

    public void setPreRoll(boolean preRoll) {
        this.preRoll = preRoll;
    }

    public void setSdk_type(String sdk_type) {
        this.sdk_type = sdk_type;
    }

    public void setShow_ads(boolean show_ads) {
        this.show_ads = show_ads;
    }

    public void setVastID(String vastID) {
        this.vastID = vastID;
    }

    public void setVastURL(String vastURL) {
        this.vastURL = vastURL;
    }
}
