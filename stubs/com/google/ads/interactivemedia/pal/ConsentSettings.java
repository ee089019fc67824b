// Stand-in for PAL consent settings (PAL is not served by the registry).
package com.google.ads.interactivemedia.pal;

public class ConsentSettings {
    private boolean allowStorage;

    private ConsentSettings() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsentSettings settings = new ConsentSettings();

        public Builder allowStorage(boolean allowStorage) {
            settings.allowStorage = allowStorage;
            return this;
        }

        public ConsentSettings build() {
            return settings;
        }
    }
}
