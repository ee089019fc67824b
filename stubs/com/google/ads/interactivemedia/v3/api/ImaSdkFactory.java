// Stand-in for the IMA SDK factory (IMA is not served by the registry).
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkFactory {
    private static final ImaSdkFactory instance = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return instance;
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }
}
