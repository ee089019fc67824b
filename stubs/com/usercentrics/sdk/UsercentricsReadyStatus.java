// Stand-in for the Usercentrics ready status (consent service, not served by the registry).
package com.usercentrics.sdk;

public class UsercentricsReadyStatus {
    private final boolean shouldCollectConsent;

    UsercentricsReadyStatus(boolean shouldCollectConsent) {
        this.shouldCollectConsent = shouldCollectConsent;
    }

    public boolean getShouldCollectConsent() {
        return shouldCollectConsent;
    }
}
