// Stand-in for Usercentrics TCF data (consent service, not served by the registry).
package com.usercentrics.sdk;

public class TCFData {
    private final String tcString;

    TCFData(String tcString) {
        this.tcString = tcString;
    }

    public String getTcString() {
        return tcString;
    }
}
