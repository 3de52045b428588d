/*
 * Shows a Startapp full-screen ad over this activity's window while a loading dialog is up, then
 * closes. It reads the stored Startapp id. If an ad is already ready it shows it at once;
 * otherwise load____ad initialises the SDK with that id and, after 1.5 seconds, loads an ad and
 * shows it on success. The activity finishes when the ad is hidden, cannot be shown or fails to
 * load. In the last two cases it first requests another ad through show_next_ad.
 */
package com.gardabex.guide.gardabex;

import static com.gardabex.guide.gardabex.AppController.SharedPrefName;
import static com.gardabex.guide.gardabex.AppController.str__startapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class bg_startapp extends Activity {
    ProgressDialog pd;
    String ads__ids;
    StartAppAd startAppAd;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // startAppAd is created in onCreate, which runs before this callback.
        startAppAd.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        startAppAd.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window extend past the screen insets, and dim-behind is turned on with a dim
        // amount of 0, so content behind the window is not darkened.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setDimAmount(0.0f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // "xxx" means no Startapp id was stored. load____ad then does nothing, and the dialog
        // stays until Back cancels it and closes this screen.
        ads__ids = getSharedPreferences(SharedPrefName, MODE_PRIVATE).getString(str__startapp, "xxx");

        pd = new ProgressDialog(bg_startapp.this);
        pd.setMessage("loading...");
        // Not cancelable while an ad loads, so the dialog stays up until a load result dismisses it.
        pd.setCancelable(ads__ids.equals("xxx"));
        pd.setOnCancelListener(dialog -> finish());
        pd.show();

        // When an ad is already ready, the static showAd is used and load____ad, with its SDK
        // init, is skipped.
        startAppAd = new StartAppAd(bg_startapp.this);


        if (startAppAd.isReady()) {
            StartAppAd.showAd(bg_startapp.this);
        } else {
            load____ad();
        }


    }


    private void load____ad() {

        if (!ads__ids.equals("xxx")) {
            StartAppSDK.init(this, ads__ids, false);
            StartAppAd.disableSplash();

            // Loading waits 1.5 seconds after init on the main thread. Both load results dismiss
            // the dialog before acting, because the dialog was made non-cancelable for this case.
            new Handler(Looper.getMainLooper()).postDelayed(() -> startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    pd.dismiss();

                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            MyApplication.mlogger("adHidden");

                            // Finishing once the ad is hidden returns to the screen that started
                            // this one.
                            finish();

                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            MyApplication.mlogger("adDisplayed");
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            MyApplication.mlogger("ad Not Displayed");
                            // If the ad cannot be displayed, another Startapp ad is requested
                            // through show_next_ad before this screen closes.
                            show_next_ad();
                            finish();

                        }
                    });

                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    pd.dismiss();
                    MyApplication.mlogger("on Failed To ReceiveAd");

                    show_next_ad();
                    finish();


                }
            }), 1500);

        }

    }

    /**
     * Called just before finish in both failure paths; it does not wait for any result.
     */
    final void show_next_ad() {

        // Uses the static showAd, not the startAppAd instance.
        StartAppAd.showAd(this);

    }

    @Override
    public void onBackPressed() {
        // Back finishes only this screen; while the non-cancelable dialog is showing, Back goes to
        // the dialog instead.
        finish();
    }


}
