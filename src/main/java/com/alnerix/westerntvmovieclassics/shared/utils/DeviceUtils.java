package com.alnerix.westerntvmovieclassics.shared.utils;

import android.content.Context;

public class DeviceUtils {

    // Height of the current display in pixels.
    public static int getScreenHeight(Context context) {
        // This is in pixels, unlike GlobalFuncs.getScreenWidth, which returns dp, so the two
        // cannot be compared directly.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
