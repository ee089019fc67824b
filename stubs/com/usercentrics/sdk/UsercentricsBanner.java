// Stand-in for the Usercentrics consent banner (consent service, not served by the registry): a plain Accept/Deny dialog.
package com.usercentrics.sdk;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UsercentricsBanner {
    private final Context context;

    public UsercentricsBanner(Context context) {
        this.context = context;
    }

    // Must run on the main thread; the dialog stays until the user answers.
    public void showFirstLayer(Function1<UsercentricsConsentUserResponse, Unit> callback) {
        UsercentricsSDK sdk = Usercentrics.getInstance();
        new AlertDialog.Builder(context)
                .setTitle("Privacy settings")
                .setMessage("This app uses these services for ads and analytics: "
                        + String.join(", ", UsercentricsSDK.DATA_PROCESSORS) + ". Do you accept them?")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> answer(sdk, true, callback))
                .setNegativeButton("Deny", (dialog, which) -> answer(sdk, false, callback))
                .show();
    }

    private static void answer(UsercentricsSDK sdk, boolean accepted, Function1<UsercentricsConsentUserResponse, Unit> callback) {
        sdk.setAccepted(accepted);
        callback.invoke(new UsercentricsConsentUserResponse(sdk.getConsents()));
    }
}
