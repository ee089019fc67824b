// Stand-in for the Usercentrics banner answer (consent service, not served by the registry).
package com.usercentrics.sdk;

import java.util.List;

public class UsercentricsConsentUserResponse {
    private final List<UsercentricsServiceConsent> consents;

    UsercentricsConsentUserResponse(List<UsercentricsServiceConsent> consents) {
        this.consents = consents;
    }

    public List<UsercentricsServiceConsent> getConsents() {
        return consents;
    }
}
