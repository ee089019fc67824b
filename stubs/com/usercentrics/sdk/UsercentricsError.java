// Stand-in for the Usercentrics error (consent service, not served by the registry).
package com.usercentrics.sdk;

public class UsercentricsError extends Exception {
    public UsercentricsError(String message) {
        super(message);
    }
}
