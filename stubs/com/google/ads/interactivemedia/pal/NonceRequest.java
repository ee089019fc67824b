// Stand-in for the PAL nonce request (PAL is not served by the registry): holds what the player tells about itself.
package com.google.ads.interactivemedia.pal;

import java.util.Set;

public class NonceRequest {
    private String omidVersion;
    private String omidPartnerVersion;
    private String omidPartnerName;
    private String playerVersion;
    private String ppid;
    private String sessionId;
    private Set<Integer> supportedApiFrameworks;
    private boolean willAdAutoPlay;
    private boolean willAdPlayMuted;

    private NonceRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSessionId() {
        return sessionId;
    }

    public static class Builder {
        private final NonceRequest request = new NonceRequest();

        public Builder omidVersion(String omidVersion) {
            request.omidVersion = omidVersion;
            return this;
        }

        public Builder omidPartnerVersion(String omidPartnerVersion) {
            request.omidPartnerVersion = omidPartnerVersion;
            return this;
        }

        public Builder omidPartnerName(String omidPartnerName) {
            request.omidPartnerName = omidPartnerName;
            return this;
        }

        public Builder playerVersion(String playerVersion) {
            request.playerVersion = playerVersion;
            return this;
        }

        public Builder ppid(String ppid) {
            request.ppid = ppid;
            return this;
        }

        public Builder sessionId(String sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        public Builder supportedApiFrameworks(Set<Integer> supportedApiFrameworks) {
            request.supportedApiFrameworks = supportedApiFrameworks;
            return this;
        }

        public Builder willAdAutoPlay(boolean willAdAutoPlay) {
            request.willAdAutoPlay = willAdAutoPlay;
            return this;
        }

        public Builder willAdPlayMuted(boolean willAdPlayMuted) {
            request.willAdPlayMuted = willAdPlayMuted;
            return this;
        }

        /**
         * build() hands back the one object this builder keeps filling, so a setter called after
         * build() still changes that request, whereas PAL's builder yields a fixed request.
         */
        public NonceRequest build() {
            return request;
        }
    }
}
