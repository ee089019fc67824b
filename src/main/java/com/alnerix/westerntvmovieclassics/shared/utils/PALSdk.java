/*
 * Gets an ad nonce from Google's PAL SDK before a video plays and passes playback start and end
 * signals to the NonceManager that produced it. The constructor builds the NonceLoader, taking
 * storage consent from the READ_EXTERNAL_STORAGE permission. generateAdNonce sends an asynchronous
 * request, and its callback stores the manager and nonce here, sets the nonce on the VideoCard,
 * and starts playback on the context activity. Playback starts either way; on failure the card
 * simply has no nonce.
 */
package com.alnerix.westerntvmovieclassics.shared.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.tv.activities.TVPlayerActivity;
import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.pal.NonceRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.RandomStringUtils;

public class PALSdk {

    /**
     * Must be a MobiPlayVideo or a TVPlayerActivity. The callbacks cast to one or the other, so
     * any other Context throws ClassCastException when the request completes.
     */
    private final Context context;
    public final NonceLoader nonceLoader;
    /**
     * Set only by a successful callback and replaced by each later success; while it is null,
     * sendPlaybackStart and sendPlaybackEnd do nothing.
     */
    public NonceManager        nonceManager;
    public String nonce;

    /**
     * A non-static inner class, so it can use context and write nonceManager and nonce on the
     * enclosing object; it carries the VideoCard its request was made for.
     */
    private class NonceCallbackImpl implements OnSuccessListener, OnFailureListener {
        final VideoCard videoCard;

        NonceCallbackImpl(VideoCard videoCard) {
            this.videoCard = videoCard;
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            GlobalFuncs.logError(true, Objects.requireNonNull(new Object() {}.getClass().getEnclosingMethod()), e);
            // The video still plays after a failure, only without a nonce on the card.
            if (context instanceof MobiPlayVideo) {
                ((MobiPlayVideo) context).loadVideo(videoCard, 0L, false);
            } else {
                ((TVPlayerActivity) context).playVideo(videoCard);
            }
        }

        @Override
        public void onSuccess(Object o) {
            // The listeners are raw types, so the result arrives as Object and is cast to the
            // NonceManager that loadNonceManager yields.
            nonceManager = (NonceManager) o;
            nonce = nonceManager.getNonce();
            videoCard.setNonce(nonce);

            if (context instanceof MobiPlayVideo) {
                ((MobiPlayVideo) context).loadVideo(videoCard, 0L, false);
            } else {
                ((TVPlayerActivity) context).playVideo(videoCard);
            }
        }
    }

    public PALSdk(Context context) {
        this.context            = context;
        // context is assigned first because getConsentToStorage reads it.
        boolean consentToStorage = getConsentToStorage();
        ConsentSettings consentSettings =
                ConsentSettings.builder().allowStorage(consentToStorage).build();
        nonceLoader = new NonceLoader(context, consentSettings);
    }

    public void generateAdNonce(VideoCard videoCard) {
        Set<Integer> supportedApiFrameworks = new HashSet<>();
        supportedApiFrameworks.add(2);
        supportedApiFrameworks.add(7);
        supportedApiFrameworks.add(9);

        // Each call generates a fresh random 20-character alphanumeric ID, upper-cased, so no two
        // requests deliberately reuse one ID.
        String PUBLISHER_PROVIDED_ID = RandomStringUtils.randomAlphanumeric(20).toUpperCase();

        // Request a nonce.
        NonceRequest request =
                NonceRequest.builder()
                        .omidVersion("1.0.0")
                        .omidPartnerVersion("6.2.1")
                        .omidPartnerName("StreamVendor")
                        .playerVersion("1.0.0")
                        .ppid(PUBLISHER_PROVIDED_ID)
                        .sessionId(videoCard.getContentSessionID())
                        .supportedApiFrameworks(supportedApiFrameworks)
                        .willAdAutoPlay(true)
                        .willAdPlayMuted(false)
                        .build();

        // A single object serves as both listeners; for each request the task calls either
        // onSuccess or onFailure.
        NonceCallbackImpl callback = new NonceCallbackImpl(videoCard);

        nonceLoader.loadNonceManager(request)
                .addOnSuccessListener(callback)
                .addOnFailureListener(callback);
    }

    private boolean getConsentToStorage() {
        // Storage consent is granted exactly when READ_EXTERNAL_STORAGE is held; no other consent
        // source is checked here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void sendPlaybackStart() {
        if (nonceManager != null) {
            nonceManager.sendPlaybackStart();
        }
    }

    public void sendPlaybackEnd() {
        if (nonceManager != null) {
            nonceManager.sendPlaybackEnd();
        }
    }
}
