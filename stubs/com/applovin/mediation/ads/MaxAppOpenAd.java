// Stand-in for the AppLovin MAX app-open ad (ad service, not served by the registry): loads answer no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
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
        Log.w("MaxAppOpenAd", "no ad ready for " + adUnitId);
    }
}
