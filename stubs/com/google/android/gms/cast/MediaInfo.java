// Stand-in for the Cast media description (Cast is not served by the registry).
package com.google.android.gms.cast;

/**
 * This stub has no getters, so nothing set can be read back, unlike Cast's getContentId,
 * getStreamType and getContentType.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private int streamType;
    private String contentType;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mediaInfo.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
