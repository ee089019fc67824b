// Stand-in for the PAL nonce loader (PAL is not served by the registry): hands back a fresh random nonce at once.
package com.google.ads.interactivemedia.pal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class NonceLoader {
    // Nothing is stored on the device, so the consent settings change nothing here.
    public NonceLoader(Context context, ConsentSettings consentSettings) {
    }

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(new NonceManager(nonce, request.getSessionId()));
    }
}
