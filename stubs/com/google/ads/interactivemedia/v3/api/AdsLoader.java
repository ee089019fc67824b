// Stand-in for the IMA ads loader (IMA is not served by the registry): every request answers "no ads".
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        // No ad ever loads, so loaded listeners are never called.
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        // Loaded listeners are never kept, so there is nothing to take off.
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    // Answers on the main thread, as the ad service would.
    public void requestAds(AdsRequest request) {
        AdErrorEvent event = new AdErrorEvent(new AdError("No ads to play for " + request.getAdTagUrl()));
        List<AdErrorEvent.AdErrorListener> listeners = new ArrayList<>(errorListeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdErrorEvent.AdErrorListener listener : listeners) {
                listener.onAdError(event);
            }
        });
    }
}
