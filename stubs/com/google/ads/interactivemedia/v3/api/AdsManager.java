// Stand-in for the IMA ads manager (IMA is not served by the registry); none is made, as no ads load.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void init();

    void start();
}
