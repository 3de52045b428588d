package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Startapp SDK's banner: a plain placeholder view that shows "Startapp banner"
 * and reports onReceiveAd on the main thread.
 */
public class Banner extends TextView {

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, BannerListener listener) {
        super(context);
        setText("Startapp banner");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 183, 77));
        setGravity(Gravity.CENTER);
        setMinHeight(120);
        if (listener != null) {
            // Reports onReceiveAd every time and never a failure; the Startapp SDK's banner
            // requests an ad first.
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
        }
    }
}
