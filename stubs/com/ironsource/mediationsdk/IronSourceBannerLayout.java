package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in for the IronSource SDK's banner view: a plain placeholder that shows "IronSource banner".
 */
public class IronSourceBannerLayout extends TextView {

    BannerListener bannerListener;

    /**
     * A TextView here, where the SDK's banner layout is a FrameLayout holding the ad.
     */
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
        setText("IronSource banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(21, 101, 192));
        setGravity(Gravity.CENTER);
        setMinHeight(120);
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
