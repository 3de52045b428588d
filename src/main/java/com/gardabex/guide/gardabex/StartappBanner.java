/*
 * Adds a Startapp banner to a given frame for the activity it was built with; the banner's
 * callbacks only log. IronBanner.display_banner_startapp creates a new instance for each call.
 */
package com.gardabex.guide.gardabex;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartappBanner {
    private final Activity activity;
    Banner startAppBanner;

    public StartappBanner(Activity activity) {
        this.activity = activity;
    }

    public static StartappBanner instance(Activity activity) {
        return new StartappBanner(activity);
    }

    public void framelayout(final FrameLayout frameLayout) {
        startAppBanner = new Banner(activity);
        startAppBanner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                MyApplication.mlogger("startapp banner loaded");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                MyApplication.mlogger("startapp banner failed");

            }

            @Override
            public void onClick(View view) {

            }
        });

        // Unlike the IronSource banner, the frame is not cleared first, so each call adds another
        // banner view.
        frameLayout.addView(startAppBanner);
    }


}
