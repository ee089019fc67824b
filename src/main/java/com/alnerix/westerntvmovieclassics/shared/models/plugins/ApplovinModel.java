/*
 * Mutable holder for an ad plugin's settings: its name, ad unit IDs for app-open, banner and
 * interstitial ads, a placement ID, a template ID and a list of ad points. Every value is set and
 * read through plain accessors, with no validation or defaults.
 */
package com.alnerix.westerntvmovieclassics.shared.models.plugins;

public class ApplovinModel {
    /**
     * Array of ad points; null until setAdPoints is called.
     */
    private String adPoints[];
    private String appOpenAdUnitId;
    private String bannerAdUnitId;
    private String interstitialAdUnitId;
    private String name;
    private String placementId;
    private String uCTemplateId;

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this model's
     * contents too.
     */
    public String[] getAdPoints() {
        return adPoints;
    }

    public String getAppOpenAdUnitId() {
        return appOpenAdUnitId;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public String getName() {
        return name;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getuCTemplateId() {
        return uCTemplateId;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setAdPoints(String[] adPoints) {
        this.adPoints = adPoints;
    }

    public void setAppOpenAdUnitId(String appOpenAdUnitId) {
        this.appOpenAdUnitId = appOpenAdUnitId;
    }

    public void setBannerAdUnitId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public void setInterstitialAdUnitId(String interstitialAdUnitId) {
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setuCTemplateId(String uCTemplateId) {
        this.uCTemplateId = uCTemplateId;
    }
}
