// Stand-in for Usercentrics (consent service, not served by the registry): consent state lives in memory; consent is needed until the user answers.
package com.usercentrics.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Usercentrics {
    private static UsercentricsSDK instance;

    private Usercentrics() {
    }

    // The stand-in loads no settings for the id: its data processors are fixed. A second call keeps
    // the first instance, and so the answer already given.
    public static synchronized void initialize(Context context, UsercentricsOptions options) {
        if (instance == null) {
            instance = new UsercentricsSDK();
        }
    }

    public static synchronized UsercentricsSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Usercentrics is not initialized");
        }
        return instance;
    }

    // Answers on the main thread.
    public static void isReady(Function1<UsercentricsReadyStatus, Unit> onSuccess, Function1<UsercentricsError, Unit> onFailure) {
        UsercentricsSDK sdk;
        synchronized (Usercentrics.class) {
            sdk = instance;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdk == null) {
                onFailure.invoke(new UsercentricsError("Usercentrics is not initialized"));
            } else {
                onSuccess.invoke(new UsercentricsReadyStatus(sdk.getShouldCollectConsent()));
            }
        });
    }
}
