// Stand-in for the PAL nonce manager (PAL is not served by the registry): keeps the nonce and logs playback signals.
package com.google.ads.interactivemedia.pal;

import android.util.Log;

public class NonceManager {
    private static final String TAG = "NonceManager";
    private final String nonce;
    private final String sessionId;

    NonceManager(String nonce, String sessionId) {
        this.nonce = nonce;
        this.sessionId = sessionId;
    }

    public String getNonce() {
        return nonce;
    }

    public void sendPlaybackStart() {
        Log.i(TAG, "playback start, session " + sessionId);
    }

    public void sendPlaybackEnd() {
        Log.i(TAG, "playback end, session " + sessionId);
    }
}
