// Stand-in for the Usercentrics SDK instance (consent service, not served by the registry): holds the user's answer in memory.
package com.usercentrics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UsercentricsSDK {
    // The data processors the stand-in's settings list; each gets the user's one answer.
    static final String[] DATA_PROCESSORS = {"AppLovin", "Google Analytics"};

    // null until the user answers the banner.
    private Boolean accepted;

    synchronized boolean getShouldCollectConsent() {
        return accepted == null;
    }

    synchronized void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    // The stand-in has no TCF vendor list, so its TC string is empty.
    public void getTCFData(Function1<TCFData, Unit> callback) {
        callback.invoke(new TCFData(""));
    }

    public synchronized List<UsercentricsServiceConsent> getConsents() {
        List<UsercentricsServiceConsent> consents = new ArrayList<>();
        for (String dataProcessor : DATA_PROCESSORS) {
            consents.add(new UsercentricsServiceConsent(dataProcessor, Boolean.TRUE.equals(accepted)));
        }
        return consents;
    }
}
