// Stand-in for androidx.tvprovider's Channel (not served by the registry): builds the TV provider row of a channel.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

/**
 * Unlike the tvprovider Channel, which also has getters and fromCursor, this stub only collects
 * the builder's columns and returns them as a copy from toContentValues.
 */
public final class Channel {
    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setAppLinkIconUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_ICON_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setAppLinkPosterArtUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_POSTER_ART_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}
