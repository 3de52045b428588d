package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the Startapp ad SDK, which no registry here serves: init keeps the app id that
 * StartAppAd needs to load.
 */
public class StartAppSDK {

    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        // The context and returnAds are ignored here.
        StartAppSDK.appId = appId;
    }
}
