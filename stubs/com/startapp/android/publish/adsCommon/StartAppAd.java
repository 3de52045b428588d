package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the Startapp SDK's interstitial: a load after StartAppSDK.init makes it ready, and
 * a show uses it up, as if the person closed the ad at once. Callbacks come on the main thread.
 */
public class StartAppAd extends Ad {

    // The ad most recently loaded, for the static showAd.
    static StartAppAd lastLoaded;
    boolean ready;

    public StartAppAd(Context context) {
    }

    // The stand-in has no splash ad to turn off.
    public static void disableSplash() {
    }

    // Shows the most recently loaded ad if it is still ready.
    public static boolean showAd(Context context) {
        // Shows nothing on screen and calls no listener; unlike the Startapp SDK, it only uses up
        // the ready flag of the last loaded ad.
        boolean shown = lastLoaded != null && lastLoaded.ready;
        if (shown) {
            lastLoaded.ready = false;
        }
        return shown;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.appId == null) {
                listener.onFailedToReceiveAd(this);
            } else {
                ready = true;
                lastLoaded = this;
                listener.onReceiveAd(this);
            }
        });
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("startapp_ready", ready);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ready = savedInstanceState.getBoolean("startapp_ready");
    }
}
