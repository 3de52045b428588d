package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the IronSource ad SDK, which no registry here serves: only the members the app
 * calls. Its interstitial is a flag that a load sets and a show uses up, as if the person closed
 * the ad at once; its banner is a placeholder view. Callbacks come on the main thread.
 */
public class IronSource {

    static String appKey;
    static boolean interstitialReady;
    static InterstitialListener interstitialListener;

    // A new init starts a new session, with no interstitial loaded.
    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
        interstitialReady = false;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        // Makes no ad request: only the app key from init decides readiness, whereas the
        // IronSource SDK fetches an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("IronSource was not initialised with an app key"));
            } else {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial(String placement) {
        boolean shown = interstitialReady;
        interstitialReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            } else {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No interstitial is ready for " + placement));
            }
        });
    }

    /**
     * The size is ignored and every banner is the same placeholder; the IronSource SDK sizes the
     * banner by it.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null) {
                banner.bannerListener.onBannerAdLoadFailed(new IronSourceError("IronSource was not initialised with an app key"));
            } else {
                banner.bannerListener.onBannerAdLoaded();
            }
        });
    }
}
