/*
 * Places banner ads into the AdFramebanner frame of the calling activity, choosing IronSource or
 * Startapp from the active-network preference. display_banner_iron builds an IronBanner for the
 * activity, which creates an IronSource banner, swaps it into the frame, attaches a logging
 * listener and then loads it with the stored placement id. display_banner_startapp hands the frame
 * to StartappBanner instead. Each method checks the preference itself, so an activity can call
 * both and at most one of them shows a banner.
 */
package com.gardabex.guide.gardabex;

import static com.gardabex.guide.gardabex.AppController.SharedPrefName;
import static com.gardabex.guide.gardabex.AppController.m__Iron;
import static com.gardabex.guide.gardabex.AppController.m__Startapp;
import static com.gardabex.guide.gardabex.AppController.str__activeAds;
import static com.gardabex.guide.gardabex.AppController.str__iron_banner;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.gardabex.guide.gardabex.Applications.MyApplication;

public class IronBanner {

    /**
     * Static, so it holds the banner most recently created by any instance; banner__listener reads
     * it, so it must be assigned before that call.
     */
    public static IronSourceBannerLayout banner;
    private final Activity activity;

    public IronBanner(Activity activity) {
        this.activity = activity;
    }

    public static IronBanner instance(Activity activity) {
        return new IronBanner(activity);
    }

    /**
     * Does nothing unless the active network equals m__Iron; when no network was stored, the
     * default "no" fails this check.
     */
    public static void display_banner_iron(Activity activity) {
        String network__active = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__activeAds, "no");
        if (network__active.equals(m__Iron)) {
            instance(activity).framelayout(activity.findViewById(R.id.AdFramebanner));
        }
    }

    public static void display_banner_startapp(Activity activity) {
        String network__active = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__activeAds, "no");
        if (network__active.equals(m__Startapp)) {
            StartappBanner.instance(activity).framelayout(activity.findViewById(R.id.AdFramebanner));
        }
    }

    public void framelayout(final FrameLayout frameLayout) {
        // Falls back to "0000" when no banner id was stored, and that value is passed to
        // loadBanner unchanged.
        String banner_id = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__iron_banner, "0000");

        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // Clearing the frame first means repeated calls replace the old banner instead of stacking
        // a second one.
        frameLayout.removeAllViews();
        frameLayout.addView(banner);
        // The listener is attached before loadBanner so its callbacks are in place when the load
        // result arrives.
        banner__listener();

        IronSource.loadBanner(banner, banner_id);
    }

    private void banner__listener() {
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                MyApplication.mlogger("banner__ loaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                MyApplication.mlogger("banner__ failed " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {
                MyApplication.mlogger("banner__ click");
            }

            @Override
            public void onBannerAdScreenPresented() {
                MyApplication.mlogger("banner__ loaded");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                MyApplication.mlogger("banner__ ad screen Dismissed");
            }

            @Override
            public void onBannerAdLeftApplication() {
                MyApplication.mlogger("banner__ left");

            }
        });
    }

}
