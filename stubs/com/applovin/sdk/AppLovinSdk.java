// Stand-in for AppLovin MAX (ad service, not served by the registry): loads answer no fill.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    // The stand-in has no network to set up; loads answer "No Fill" whether it ran or not.
    public static void initializeSdk(Context context) {
        Log.i("AppLovinSdk", "initialized for " + context.getPackageName());
    }
}
