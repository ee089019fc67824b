// Stand-in for Usercentrics init options (consent service, not served by the registry).
package com.usercentrics.sdk;

public class UsercentricsOptions {
    private final String settingsId;

    public UsercentricsOptions(String settingsId) {
        this.settingsId = settingsId;
    }
}
