// Stand-in for the IMA ad request (IMA is not served by the registry): holds what the player asks for.
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {
    private String adTagUrl;
    private boolean adWillAutoPlay;
    private String contentTitle;
    private float contentDuration;
    private String contentUrl;

    AdsRequest() {
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public void setAdWillAutoPlay(boolean adWillAutoPlay) {
        this.adWillAutoPlay = adWillAutoPlay;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentDuration(float contentDuration) {
        this.contentDuration = contentDuration;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
