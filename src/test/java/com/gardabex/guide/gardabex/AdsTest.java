/*
 * Robolectric tests of the ad layer. They cover AdsPlayer opening the stored next screen with or
 * without an IronSource interstitial, the bg_startapp dialog and how it closes, and which banner
 * fills AdFramebanner for each network. store writes the settings straight into preferences, and
 * the paused main looper is advanced so the ad code's delays can be checked at fixed times.
 */
package com.gardabex.guide.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.gardabex.guide.gardabex.Activities.ActivitFavourite;
import com.gardabex.guide.gardabex.Activities.ActivityDetail;
import com.gardabex.guide.gardabex.Activities.ActivityList;
import com.gardabex.guide.gardabex.Activities.ActivitySettings;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes the network and StartApp id into SharedPrefName and the next screen into
     * SharedPrefData. A null value removes the key, so null means nothing is stored.
     */
    void store(String network, String screen, String startappId) {
        app.getSharedPreferences(AppController.SharedPrefName, Context.MODE_PRIVATE).edit()
                .putString(AppController.str__activeAds, network).putString(AppController.str__startapp, startappId).commit();
        app.getSharedPreferences(AppController.SharedPrefData, Context.MODE_PRIVATE).edit().putString(AppController.str__next_screen, screen).commit();
    }

    /**
     * Moves the main looper's clock forward and runs every posted task that falls due in that
     * time.
     */
    void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Class name of the next activity started anywhere in the application; the intent is taken off
     * the queue.
     */
    String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void adsPlayerWithoutNetworkOpensStoredScreenThenCloses() {
        String[] keys = {AppController.to__list, AppController.to__detail, AppController.to__favorite, AppController.to__settings};
        Class<?>[] screens = {ActivityList.class, ActivityDetail.class, ActivitFavourite.class, ActivitySettings.class};
        // For each key, with no network stored, the matching screen has started by 1 s while the
        // player stays open. By 3 s in total the player is finishing.
        for (int i = 0; i < keys.length; i++) {
            store(null, keys[i], null);
            Activity player = Robolectric.buildActivity(AdsPlayer.class).setup().get();
            idleFor(1000);
            assertEquals(screens[i].getName(), opened());
            assertFalse(player.isFinishing());
            idleFor(2000);
            assertTrue(player.isFinishing());
        }

        // With no key stored nothing opens, and the player is still open after 5 s.
        store(null, null, null);
        Activity player = Robolectric.buildActivity(AdsPlayer.class).setup().get();
        idleFor(5000);
        assertNull(shadowOf(player).getNextStartedActivity());
        assertFalse(player.isFinishing());
    }

    @Test
    public void ironSourceWithoutReadyInterstitialOpensScreenAtOnceAndLoads() {
        store(AppController.m__Iron, AppController.to__settings, null);
        Activity player = Robolectric.buildActivity(AdsPlayer.class).setup().get();
        IronSource.init(player, "key");

        idleFor(1000);

        assertEquals(ActivitySettings.class.getName(), opened());
        // The interstitial is ready afterwards, so the player started a load besides opening the
        // screen at once.
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void ironSourceShowsReadyInterstitialAndOpensScreenOnClose() {
        store(AppController.m__Iron, AppController.to__list, null);
        Activity player = Robolectric.buildActivity(AdsPlayer.class).setup().get();
        IronSource.init(player, "key");
        IronInterstitals.load_IronAds(player);
        // Runs the pending load so the interstitial is ready before the player's delay ends;
        // nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(player).getNextStartedActivity());

        idleFor(1000);

        assertEquals(ActivityList.class.getName(), opened());
        // The log shows the ad shown and closed, then ready again from a new load.
        assertEquals("Interstitial ready, Interstitial open, Interstitial Show Succeeded, Interstitial closed, Interstitial ready",
                ShadowLog.getLogsForTag("gardabex").stream().map(log -> log.msg).collect(Collectors.joining(", ")));
    }

    @Test
    public void startappShowsDialogLoadsAfterDelayAndClosesWhenAdIsHidden() {
        store(AppController.m__Startapp, null, "id");
        Activity startapp = Robolectric.buildActivity(bg_startapp.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // At 1 s the dialog is still shown. By 1.5 s it has closed and the activity is finishing.
        idleFor(1000);
        assertTrue(dialog.isShowing());
        idleFor(500);

        assertFalse(dialog.isShowing());
        assertTrue(startapp.isFinishing());
    }

    @Test
    public void startappWithoutIdWaitsForBack() {
        // Without a StartApp id, the dialog stays up and the activity stays open even after 5 s.
        // Only a back press on the dialog finishes it.
        store(AppController.m__Startapp, null, null);
        Activity startapp = Robolectric.buildActivity(bg_startapp.class).setup().get();

        idleFor(5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(startapp.isFinishing());

        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startapp.isFinishing());
    }

    @Test
    public void activeNetworkBannerFillsAdFramebanner() {
        // Each stored network puts its own banner class as the frame's first child. With no
        // network stored the frame stays empty, which is compared as null.
        String[] networks = {AppController.m__Iron, AppController.m__Startapp, null};
        Class<?>[] banners = {IronSourceBannerLayout.class, Banner.class, null};
        for (int i = 0; i < networks.length; i++) {
            store(networks[i], null, null);
            // ActivitySettings is used because it calls both banner methods in onCreate, as the
            // other screens do.
            FrameLayout frame = Robolectric.buildActivity(ActivitySettings.class).setup().get().findViewById(R.id.AdFramebanner);
            assertEquals(banners[i], frame.getChildCount() == 0 ? null : frame.getChildAt(0).getClass());
        }
    }
}
