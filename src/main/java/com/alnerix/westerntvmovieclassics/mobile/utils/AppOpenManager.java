/*
 * Calls ApplovinSDK.applovinAppOpen each time the app process comes to the foreground, by
 * observing the process lifecycle from construction on.
 */
package com.alnerix.westerntvmovieclassics.mobile.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManager implements LifecycleEventObserver {
    Context context;
    Runnable appOpenAd;

    /**
     * The observer is registered on the process lifecycle rather than on an activity, so ON_START
     * fires when the app as a whole becomes visible, not on each screen change.
     */
    public AppOpenManager(Context context) {
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
        this.context = context;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                // got to foreground
                ApplovinSDK.applovinAppOpen(context);
                break;
            default:
                break;
        }
    }
}
