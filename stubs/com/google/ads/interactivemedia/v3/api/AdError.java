// Stand-in for the IMA ad error (IMA is not served by the registry).
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
