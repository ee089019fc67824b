// Stand-in for SafeDK's Logger (not served by the registry): writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
