/*
 * Hosts an invisible screen that plays an interstitial and then hands off to the screen stored
 * earlier. It reads the active ad network: for Startapp it goes straight to the next screen and
 * finishes. Otherwise, after one second, IronInterstitals either shows an IronSource ad or, for
 * any other network value, navigates directly. goto___next ends the flow through closeAdScreen,
 * whose click listener finishes this activity two seconds later.
 */
package com.gardabex.guide.gardabex;

import static com.gardabex.guide.gardabex.AppController.SharedPrefName;
import static com.gardabex.guide.gardabex.AppController.m__Startapp;
import static com.gardabex.guide.gardabex.AppController.str__activeAds;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AdsPlayer extends Activity {

    /**
     * Static so IronInterstitals can reach it through closeAdScreen; it is never added to the
     * layout, and each onCreate replaces it with a new button.
     */
    static FloatingActionButton floatingActionButton;

    // Closes the ad screen through the hidden button's click handler
    public static void closeAdScreen() {
        floatingActionButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RelativeLayout layout =  findViewById(R.id.splash_layout);
        floatingActionButton = new FloatingActionButton(this);
        layout.setVisibility(View.GONE);

        String networkActive = getSharedPreferences(SharedPrefName, MODE_PRIVATE).getString(str__activeAds, "no");

        if (networkActive.equals(m__Startapp)) {
            IronInterstitals.goto___next(AdsPlayer.this);
            // finish is called directly because the click listener is set below, after goto___next
            // has already triggered closeAdScreen.
            finish();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                IronInterstitals.display_interstitial(AdsPlayer.this);
            }, 1000);
        }
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 2000);

            }
        });

    }
}
