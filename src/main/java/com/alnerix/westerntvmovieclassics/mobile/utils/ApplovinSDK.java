/*
 * Wraps AppLovin MAX ad formats: app-open ads, interstitials and adaptive banners, all configured
 * by the unit ids held in GlobalVars.applovinModel. Each static method returns early when that
 * model is null. Otherwise it builds a fresh ad object, attaches a listener and starts a load, and
 * the listener shows the ad once the load succeeds. Interstitials also pause and resume an
 * optional ExoPlayer, send AppAnalytics events across the ad lifecycle, and use the shared
 * GlobalVars.adViewStack so that a page shows at most one displayed interstitial.
 */
package com.alnerix.westerntvmovieclassics.mobile.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;

import com.alnerix.westerntvmovieclassics.mobile.activities.MobiPlayVideo;
import com.alnerix.westerntvmovieclassics.shared.models.VideoCard;
import com.alnerix.westerntvmovieclassics.shared.utils.AppAnalytics;
import com.alnerix.westerntvmovieclassics.shared.utils.GlobalVars;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Arrays;

public class ApplovinSDK {
    /**
     * Starts AppLovin SDK initialization with the given context. No ad objects are created here.
     */
    public ApplovinSDK(Context context) {
        AppLovinSdk.initializeSdk(context);


    }


    /**
     * Loads an app-open ad and then shows it. With no model or no app-open unit id it does
     * nothing. A new ad object is built on every call, so each foreground event makes its own
     * request.
     */
    public static void applovinAppOpen(Context context) {

        if (GlobalVars.applovinModel != null && GlobalVars.applovinModel.getAppOpenAdUnitId() != null ) {
            MaxAppOpenAd appOpenAd = new MaxAppOpenAd(GlobalVars.applovinModel.getAppOpenAdUnitId(), context);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    // The ad is shown here rather than right after loadAd, because loading
                    // completes later through this callback.
                    appOpenAd.showAd();

                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {

                }

                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    Log.e("Applovinnn", "onAdHidden");

                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {
                    Log.e("Applovinnn", "onAdClicked");

                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    Log.e("Applovinnn", "onAdLoadFailed-- " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    Log.e("onAdLoadFailed", error.getMessage());
                    // A failed display starts a new load, and a successful reload reaches
                    // onAdLoaded, which shows the ad again.
                    appOpenAd.loadAd();
                }
            });

            appOpenAd.loadAd();

        }
    }

    /**
     * Loads and shows an interstitial for one ad point. Only the first element of videoPlayer is
     * used: it is paused while the ad loads or displays, and resumed when the ad closes or fails.
     * videoCard is attached to every analytics event.
     */
    public static void applovinInterAd(Activity activity, GlobalVars.AdPoints adPoint, int pageId, VideoCard videoCard, ExoPlayer... videoPlayer) {
        if (GlobalVars.applovinModel == null) {
            return;
        }

        // A null ad-point list allows every point. Otherwise the enum name must appear in the
        // list: for example, with points [on_app_open], only calls with AdPoints.on_app_open get
        // past this check.
        if (GlobalVars.applovinModel.getAdPoints() == null || Arrays.asList(GlobalVars.applovinModel.getAdPoints()).contains(adPoint.name())) {

            // A positive page id already on the stack means an interstitial was displayed for that
            // page, so none is loaded again. Ids of zero or below are never blocked by this check.
            if (pageId > 0 && GlobalVars.adViewStack.contains(pageId)) {
                return;
            }

            MaxInterstitialAd ad = new MaxInterstitialAd(GlobalVars.applovinModel.getInterstitialAdUnitId(), activity);

            // The app-open point uses the app-open unit id instead of the interstitial one, and
            // the object built just above is dropped.
            if (adPoint.equals(GlobalVars.AdPoints.on_app_open)) {
                ad = new MaxInterstitialAd(GlobalVars.applovinModel.getAppOpenAdUnitId(), activity);
            }
            // An effectively final copy, so that the anonymous listener can refer to the ad.
            MaxInterstitialAd finalAd = ad;

            finalAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    // The opportunity and started events are both sent at load time, right after
                    // showAd is called.
                    finalAd.showAd();

                    new AppAnalytics(GlobalVars.AD_BREAK_OPPORTUNITY, videoCard, null).start();


                    new AppAnalytics(GlobalVars.AD_BREAK_STARTED, videoCard, null).start();


                    if (videoPlayer.length > 0) {
                        videoPlayer[0].pause();
                    }

                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {

                    // The page id is pushed on display, not on load, so a page is blocked only
                    // after an ad has actually appeared. For example, once pageId 5 is pushed
                    // here, the next call with pageId 5 returns early at the stack check.
                    if (!GlobalVars.adViewStack.contains(pageId)) {
                        GlobalVars.adViewStack.push(pageId);
                    }

                    if (videoPlayer.length > 0) {
                        videoPlayer[0].pause();
                    }
                    new AppAnalytics(GlobalVars.AD_IMPRESSION, videoCard, null).start();

                }

                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    // Resumes the player once the ad closes, undoing the pause made on load or
                    // display.
                    if (videoPlayer.length > 0) {
                        videoPlayer[0].play();
                    }

                    new AppAnalytics(GlobalVars.AD_COMPLETE, videoCard, null).start();

                    new AppAnalytics(GlobalVars.AD_BREAK_COMPLETED, videoCard, null).start();
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    // A failed load still resumes the player, so playback is not left paused.
                    if (videoPlayer.length > 0) {
                        videoPlayer[0].play();
                    }

                    new AppAnalytics(GlobalVars.AD_ERROR, videoCard, null).start();
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    if (videoPlayer.length > 0) {
                        videoPlayer[0].play();
                    }

                    new AppAnalytics(GlobalVars.AD_ERROR, videoCard, null).start();
                }
            });


            // Nothing is loaded while the passed player is playing, and the ad request event is
            // not sent.
            if (videoPlayer.length > 0 && videoPlayer[0].isPlaying()) {
                return;
            }

            // ad and finalAd are the same object, so the listener above receives this load's
            // callbacks. The request event is sent only when a load actually starts.
            ad.loadAd();

            new AppAnalytics(GlobalVars.AD_REQUEST, videoCard, null).start();
        }

    }

    /**
     * Adds an adaptive banner to the holder and fades the holder in over one second once the
     * banner loads. The context must be an Activity, because it is cast to one for the adaptive
     * size. Each call adds another ad view to the holder.
     */
    public static void applovinBannerAd(Context context, LinearLayout maxBannerAdHolder, GlobalVars.AdPoints adPoints) {
        if (GlobalVars.applovinModel == null) {
            return;
        }


        MaxAdView adView = new MaxAdView(GlobalVars.applovinModel.getBannerAdUnitId(), context);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                // Alpha is reset to zero before the holder is made visible, so it fades in instead
                // of appearing at once.
                maxBannerAdHolder.setAlpha(0f);
                maxBannerAdHolder.setVisibility(View.VISIBLE);
                maxBannerAdHolder.animate().alpha(1f).setDuration(1000).setListener(null);
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                // Fades out, then the holder is hidden.
                maxBannerAdHolder.animate().alpha(0f).setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationEnd(Animator animation) {
                                maxBannerAdHolder.setVisibility(View.GONE);
                            }
                        });
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                Log.e("onAdLoadFailed", error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {

                // A display failure hides the holder the same way onAdHidden does: it fades out,
                // then becomes GONE.
                maxBannerAdHolder.animate().alpha(0f).setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationEnd(Animator animation) {
                                maxBannerAdHolder.setVisibility(View.GONE);
                            }
                        });

            }

            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {

            }
        });

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();
        // The SDK gives the adaptive height in dp for this activity, which is converted to pixels
        // for the layout params.
        int heightPx = AppLovinSdkUtils.dpToPx(context, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        // Tells the SDK to size the banner adaptively, matching the height computed above.
        adView.setExtraParameter("adaptive_banner", "true");
        // A transparent background lets the holder's own background show around the banner.
        adView.setBackgroundColor(Color.TRANSPARENT);

        maxBannerAdHolder.addView(adView);
        adView.loadAd();

    }

    /**
     * Sets up the banner for the player screen the same way as applovinBannerAd. The only
     * difference is that the holder fades in only while MobiPlayVideo.isAdPlaying is false.
     */
    public static void applovinPlayerBannerAd(Context context, LinearLayout maxBannerAdHolder, GlobalVars.AdPoints adPoints) {
        if (GlobalVars.applovinModel == null) {
            return;
        }


        MaxAdView adView = new MaxAdView(GlobalVars.applovinModel.getBannerAdUnitId(), context);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {

                // While an ad is playing, the holder keeps its current visibility and alpha, and
                // this listener does not reveal the loaded banner later.
                if (!MobiPlayVideo.isAdPlaying) {
                    maxBannerAdHolder.setAlpha(0f);
                    maxBannerAdHolder.setVisibility(View.VISIBLE);
                    maxBannerAdHolder.animate().alpha(1f).setDuration(1000).setListener(null);
                }
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                // The holder fades out first and is set to GONE in onAnimationEnd, so it stops
                // taking layout space only after the animation ends.
                maxBannerAdHolder.animate().alpha(0f).setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationEnd(Animator animation) {
                                maxBannerAdHolder.setVisibility(View.GONE);
                            }
                        });
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                Log.e("onAdLoadFailed", error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {

                maxBannerAdHolder.animate().alpha(0f).setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationEnd(Animator animation) {
                                maxBannerAdHolder.setVisibility(View.GONE);
                            }
                        });

            }

            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {

            }
        });

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(context, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.TRANSPARENT);

        maxBannerAdHolder.addView(adView);
        adView.loadAd();

    }
}
