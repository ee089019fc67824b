// Stand-in for AppLovin MAX ad formats (ad service, not served by the registry).
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50, 90);

    private final int phoneHeightDp;
    private final int tabletHeightDp;

    private MaxAdFormat(int phoneHeightDp, int tabletHeightDp) {
        this.phoneHeightDp = phoneHeightDp;
        this.tabletHeightDp = tabletHeightDp;
    }

    // The banner height for the activity's screen: taller on screens at least 600dp wide.
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        boolean tablet = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        return new AppLovinSdkUtils.Size(tablet ? tabletHeightDp : phoneHeightDp);
    }
}
