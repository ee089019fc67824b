// Stand-in for the AppLovin MAX interstitial ad (ad service, not served by the registry): loads answer no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
            }
        });
    }

    // No load ever succeeds, so there is never an ad to show.
    public void showAd() {
        Log.w("MaxInterstitialAd", "no ad ready for " + adUnitId);
    }
}
