// Stand-in for the IMA "ads manager loaded" event (IMA is not served by the registry); never raised, as no ads load.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
