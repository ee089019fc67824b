// Stand-in for media3's IMA ads loader (IMA is not served by the registry): it reports no ads, so content plays.
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private Player player;
    private com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader;

    private ImaAdsLoader(AdErrorEvent.AdErrorListener adErrorListener) {
        this.adErrorListener = adErrorListener;
    }

    public static final class Builder {
        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
        }

        // No ad ever plays, so there are no ad events to pass on.
        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        // No ad ever plays, so there is no ad before the start position to play or skip.
        public Builder setPlayAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adErrorListener);
        }
    }

    // The IMA loader of the ad-tagged content; null until such content starts.
    public com.google.ads.interactivemedia.v3.api.AdsLoader getAdsLoader() {
        return adsLoader;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
        adsLoader = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        // No ad media is loaded, so every content type will do.
    }

    /**
     * Unlike media3's loader, the ad tag is never requested; each start reports an ad playback
     * state without ads.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) {
        if (player == null) {
            throw new IllegalStateException("Set the player with setPlayer before preparing it.");
        }
        if (adsLoader == null) {
            adsLoader = new com.google.ads.interactivemedia.v3.api.AdsLoader();
            if (adErrorListener != null) {
                adsLoader.addAdErrorListener(adErrorListener);
            }
        }
        // An ad playback state without ad groups: the content plays straight through.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        // Nothing was kept for the source, so there is nothing to let go.
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        // There are no ad groups, so no ad media is ever prepared.
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        // There are no ad groups, so no ad media is ever prepared.
    }
}
