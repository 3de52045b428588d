/*
 * Runs IronSource interstitials and then moves the user to the screen stored in the next-screen
 * preference. display_interstitial is the entry point. When IronSource is the active network it
 * calls show_IronAds, which shows a ready ad or else starts a load and navigates at once; for any
 * other network it navigates straight away. The listener installed by load_IronAds preloads
 * another ad and navigates when an ad closes or fails to show. goto___next ends by telling
 * AdsPlayer to close. display_startapp opens bg_startapp for the Startapp network instead.
 */
package com.gardabex.guide.gardabex;

import static com.gardabex.guide.gardabex.AppController.SharedPrefData;
import static com.gardabex.guide.gardabex.AppController.SharedPrefName;
import static com.gardabex.guide.gardabex.AppController.m__Iron;
import static com.gardabex.guide.gardabex.AppController.m__Startapp;
import static com.gardabex.guide.gardabex.AppController.str__activeAds;
import static com.gardabex.guide.gardabex.AppController.str__iron_inter;
import static com.gardabex.guide.gardabex.AppController.to__detail;
import static com.gardabex.guide.gardabex.AppController.to__favorite;
import static com.gardabex.guide.gardabex.AppController.to__list;
import static com.gardabex.guide.gardabex.AppController.to__settings;
import static com.gardabex.guide.gardabex.AppController.str__next_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.gardabex.guide.gardabex.Activities.ActivitFavourite;
import com.gardabex.guide.gardabex.Activities.ActivityDetail;
import com.gardabex.guide.gardabex.Activities.ActivityList;
import com.gardabex.guide.gardabex.Activities.ActivitySettings;
import com.gardabex.guide.gardabex.Applications.MyApplication;

public class IronInterstitals {


    /**
     * Acts only for the Iron network; the fallback here is "0000", which matches no network name.
     * A load is skipped when an ad is already ready, and the listener is reinstalled on every
     * call, so later callbacks use this activity.
     */
    public static void load_IronAds(Activity activity) {
        String network__active = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__activeAds, "0000");
        if (network__active.equals(m__Iron)) {
            if (IronSource.isInterstitialReady()) {
                MyApplication.mlogger("Interstitial already loaded");
            } else {
                IronSource.loadInterstitial();
            }

            inter__listener(activity);
        }

    }

    public static void show_IronAds(Activity activity) {
        // The placement id falls back to "0000" when none was stored.
        String placement_id = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__iron_inter, "0000");

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(placement_id);
        } else {
            load_IronAds(activity);
            goto___next(activity);
            MyApplication.mlogger("IronSource Interstitial loading...");
        }

    }

    static void inter__listener(Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                MyApplication.mlogger("Interstitial ready");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                MyApplication.mlogger("Interstitial error " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                MyApplication.mlogger("Interstitial open");
            }

            @Override
            public void onInterstitialAdClosed() {
                // After a shown ad closes, a fresh load starts so an ad is ready for the next
                // call, and then the stored screen opens.
                MyApplication.mlogger("Interstitial closed");
                load_IronAds(activity);
                goto___next(activity);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                MyApplication.mlogger("Interstitial Show Succeeded");

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show still navigates, so the user is not left on the blank ad screen.
                MyApplication.mlogger("Interstitial show fail" + ironSourceError.getErrorMessage());
                goto___next(activity);
            }

            @Override
            public void onInterstitialAdClicked() {
                MyApplication.mlogger("Interstitial clicked");
            }
        });
    }


    public static void display_interstitial(Activity activity) {
        String network__active = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__activeAds, "no");
        if (network__active.equals(m__Iron)) {
            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            show_IronAds(activity);
        } else {
            goto___next(activity);
        }

    }

    // Opens the screen stored by AppController.activity_code
    public static void goto___next(Activity activity) {

        // Example: after activity_code(activity, to__list) this reads "to__list_" and starts
        // ActivityList. A missing or unknown value gives "default", which matches no branch, so no
        // screen opens and AdsPlayer is not closed.
        String key_value = activity.getSharedPreferences(SharedPrefData, Context.MODE_PRIVATE).getString(str__next_screen, "default");

        if (key_value.equals(to__list)) {
            activity.startActivity(new Intent(activity, ActivityList.class));

            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            // closeAdScreen clicks AdsPlayer's static button, so AdsPlayer's onCreate must have
            // run before this point; once its listener is set, AdsPlayer finishes two seconds
            // later.
            AdsPlayer.closeAdScreen();
        }

        else if (key_value.equals(to__favorite)) {
            activity.startActivity(new Intent(activity, ActivitFavourite.class));

            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            AdsPlayer.closeAdScreen();
        }


        else if (key_value.equals(to__settings)) {
            activity.startActivity(new Intent(activity, ActivitySettings.class));

            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            AdsPlayer.closeAdScreen();
        }

        else if (key_value.equals(to__detail)) {
            activity.startActivity(new Intent(activity, ActivityDetail.class));

            activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            AdsPlayer.closeAdScreen();
        }


    }


    /**
     * Starts bg_startapp only when Startapp is the active network; for any other value it does
     * nothing and does not navigate.
     */
    public static void display_startapp(Activity activity) {
        String network__active = activity.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).getString(str__activeAds, "no");
        if (network__active.equals(m__Startapp)) {
            Intent intent = new Intent(activity, bg_startapp.class);
            activity.startActivity(intent);
        }
    }


}
