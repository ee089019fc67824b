// Stand-in for the IMA ad event (IMA is not served by the registry); never raised, as no ads play.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        AD_BREAK_FETCH_ERROR,
        AD_BREAK_STARTED,
        ALL_ADS_COMPLETED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        STARTED
    }
}
