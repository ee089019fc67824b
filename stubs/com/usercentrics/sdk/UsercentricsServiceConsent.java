// Stand-in for a Usercentrics service consent (consent service, not served by the registry).
package com.usercentrics.sdk;

public class UsercentricsServiceConsent {
    private final String dataProcessor;
    private final boolean status;

    UsercentricsServiceConsent(String dataProcessor, boolean status) {
        this.dataProcessor = dataProcessor;
        this.status = status;
    }

    public String getDataProcessor() {
        return dataProcessor;
    }

    public boolean getStatus() {
        return status;
    }
}
