/*
 * Robolectric tests that each settings row starts its intent, and that a missing handler shows
 * NotAvailableMessage.
 */
package com.gardabex.guide.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gardabex.guide.gardabex.Activities.ActivitySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh settings screen.
     */
    Activity settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();

    void assertOpens(int row, String action, String link) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        // The data string is compared with the raw link, so the link has to come through Uri.parse
        // unchanged.
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void rowsStartTheirIntents() {
        assertOpens(R.id.btn_rate, Intent.ACTION_VIEW, AppController.PlayStoreApplication);
        assertOpens(R.id.btn_more, Intent.ACTION_VIEW, AppController.PlayStoreDeveloper + AppController.DevlopperName);
        assertOpens(R.id.btn_contact, Intent.ACTION_SENDTO, "mailto:" + AppController.contactMail);
        assertOpens(R.id.btn_privacy, Intent.ACTION_VIEW, AppController.privacy_policy_url);
    }

    @Test
    public void noAppToOpenItShowsNotAvailable() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
        // that no installed activity resolves.
        shadowOf(settings.getApplication()).checkActivities(true);

        settings.findViewById(R.id.btn_contact).performClick();

        assertEquals(AppController.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
        // No intent is recorded because the start failed.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
