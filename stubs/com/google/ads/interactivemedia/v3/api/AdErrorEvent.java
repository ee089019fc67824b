// Stand-in for the IMA ad error event (IMA is not served by the registry).
package com.google.ads.interactivemedia.v3.api;

public class AdErrorEvent {
    private final AdError error;

    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return error;
    }
}
