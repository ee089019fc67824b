// Stand-in for androidx.tvprovider's TvContractCompat (not served by the registry): the TV provider's names and uris; browsable requests are recorded.
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TvContractCompat {
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + TvContract.AUTHORITY);
    private static final Set<Long> browsableRequests = new LinkedHashSet<>();

    private TvContractCompat() {
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "channel");
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "preview_program");
        public static final int TYPE_MOVIE = TvContract.PreviewPrograms.TYPE_MOVIE;

        private PreviewPrograms() {
        }
    }

    public static Uri buildChannelUri(long channelId) {
        return ContentUris.withAppendedId(Channels.CONTENT_URI, channelId);
    }

    // Asks the launcher to show the channel; the stand-in records the request.
    public static void requestChannelBrowsable(Context context, long channelId) {
        synchronized (browsableRequests) {
            browsableRequests.add(channelId);
        }
        Log.i("TvContractCompat", "channel " + channelId + " asked to be browsable");
    }

    // The channel ids asked to be browsable so far.
    public static Set<Long> getBrowsableRequests() {
        synchronized (browsableRequests) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(browsableRequests));
        }
    }
}
