// Stand-in for a loaded AppLovin MAX ad (ad service, not served by the registry); loads answer no fill, so none exists.
package com.applovin.mediation;

public interface MaxAd {
}
