/*
 * Settings screen with four rows. Each row fires an implicit intent on a link built from
 * AppController constants: two view links, a mail composer and the privacy policy page. open__app
 * handles the case where nothing on the device can take the intent.
 */
package com.gardabex.guide.gardabex.Activities;

import static com.gardabex.guide.gardabex.AppController.DevlopperName;
import static com.gardabex.guide.gardabex.AppController.NotAvailableMessage;
import static com.gardabex.guide.gardabex.AppController.PlayStoreApplication;
import static com.gardabex.guide.gardabex.AppController.PlayStoreDeveloper;
import static com.gardabex.guide.gardabex.AppController.contactMail;
import static com.gardabex.guide.gardabex.AppController.privacy_policy_url;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.gardabex.guide.gardabex.IronBanner;
import com.gardabex.guide.gardabex.IronInterstitals;
import com.gardabex.guide.gardabex.R;

public class ActivitySettings extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.btn_rate).setOnClickListener(view -> open__app(Intent.ACTION_VIEW, PlayStoreApplication));
        findViewById(R.id.btn_more).setOnClickListener(view -> open__app(Intent.ACTION_VIEW, PlayStoreDeveloper + DevlopperName));
        // SENDTO with a mailto: URI is matched only by apps that handle mail addresses, and
        // contactMail becomes the recipient.
        findViewById(R.id.btn_contact).setOnClickListener(view -> open__app(Intent.ACTION_SENDTO, "mailto:" + contactMail));
        findViewById(R.id.btn_privacy).setOnClickListener(view -> open__app(Intent.ACTION_VIEW, privacy_policy_url));

        IronBanner.display_banner_iron(this);
        IronBanner.display_banner_startapp(this);
        IronInterstitals.display_startapp(this);
    }

    // Shows NotAvailableMessage when no app on the device can open the link.
    void open__app(String action, String link) {
        // Only ActivityNotFoundException is caught here; the link is parsed to a Uri exactly as
        // given, and the intent carries no extras.
        try {
            startActivity(new Intent(action, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, NotAvailableMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
