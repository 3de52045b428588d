/*
 * Robolectric tests of the splash load, once against a local HTTP server and once against an
 * unreachable address. The load runs on a real background thread, so load polls: it sleeps and
 * drains the main looper until the splash finishes or a toast appears.
 */
package com.gardabex.guide.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.gardabex.guide.gardabex.Activities.ActivitySplash;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.Models.ModelTips;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import guideserver.GuideServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    // Launches the manifest's launcher and runs it until its load has ended, with a screen started
    // or a toast shown.
    Activity load(String link) throws Exception {
        // GuideLink is a static field read in onCreate, so it must be set before the activity is
        // built.
        AppController.GuideLink = link;
        // Starting from the manifest's launch intent also checks that ActivitySplash is the
        // launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.gardabex.guide.gardabex");
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        assertTrue(splash instanceof ActivitySplash);
        // At most 200 rounds of 20 ms, about 4 s. Each round lets the worker run, then executes
        // anything it posted with runOnUiThread.
        for (int i = 0; i < 200 && !splash.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void storesAdSettingsAndTipsThenOpensListThroughAdsPlayer() throws Exception {
        HttpServer server = GuideServer.start();
        Activity splash = load(GuideServer.GUIDE);
        // The server is stopped once the load has ended; the checks below read only stored state.
        server.stop(0);

        SharedPreferences ads = splash.getSharedPreferences(AppController.SharedPrefName, Context.MODE_PRIVATE);
        assertEquals("ironsource", ads.getString(AppController.str__activeAds, null));
        assertEquals("stand_in_app_key", ads.getString(AppController.str__iron_key, null));
        assertEquals("stand_in_interstitial_placement", ads.getString(AppController.str__iron_inter, null));
        assertEquals("stand_in_banner_placement", ads.getString(AppController.str__iron_banner, null));
        assertEquals("stand_in_startapp_id", ads.getString(AppController.str__startapp, null));

        ArrayList<ModelTips> tips = ((MyApplication) splash.getApplication()).modelTips;
        assertEquals(3, tips.size());
        assertEquals("Getting started", tips.get(0).getTitle());
        assertEquals("Settings", tips.get(2).getTitle());
        // The image link comes through unchanged from the guide's preview field.
        assertEquals("http://127.0.0.1:" + GuideServer.PORT + "/tip3.png", tips.get(2).getImage());
        assertEquals("The privacy policy is there too.", tips.get(2).getItems().get(1));

        // The splash records to__list and starts AdsPlayer, not the list itself.
        assertEquals(AppController.to__list, splash.getSharedPreferences(AppController.SharedPrefData, Context.MODE_PRIVATE).getString(AppController.str__next_screen, null));
        assertEquals(AdsPlayer.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadStaysOnSplashWithToast() throws Exception {
        // Nothing is expected to listen on local port 1, so opening the stream fails and the catch
        // shows the toast.
        Activity splash = load("http://127.0.0.1:1/guide.json");

        assertEquals("The guide could not be loaded", ShadowToast.getTextOfLatestToast());
        // The splash stays open and no screen is started.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
