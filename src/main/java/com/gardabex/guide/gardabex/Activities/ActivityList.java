/*
 * Main screen: it shows every tip in MyApplication.modelTips and routes the taps. A row tap stores
 * its position for the detail screen. The row and the favourite and settings buttons all go
 * through open__screen, which records the target key and starts AdsPlayer rather than the target.
 */
package com.gardabex.guide.gardabex.Activities;

import static com.gardabex.guide.gardabex.AppController.to__detail;
import static com.gardabex.guide.gardabex.AppController.to__favorite;
import static com.gardabex.guide.gardabex.AppController.to__settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardabex.guide.gardabex.Adapters.AdapterList;
import com.gardabex.guide.gardabex.AdsPlayer;
import com.gardabex.guide.gardabex.AppController;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.IronBanner;
import com.gardabex.guide.gardabex.IronInterstitals;
import com.gardabex.guide.gardabex.R;

public class ActivityList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        MyApplication myApplication = (MyApplication) getApplication();

        RecyclerView recyclerView = findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the application's list itself, so the splash must already have filled
        // it when this screen is created.
        AdapterList adapterList = new AdapterList(this, myApplication.modelTips);
        adapterList.setOnClickTips((view, modelTips, pos) -> {
            // pos indexes the same list the adapter shows, so it matches modelTips; e.g. the
            // second row sets 1.
            myApplication.tipsPosition = pos;
            open__screen(to__detail);
        });
        recyclerView.setAdapter(adapterList);

        findViewById(R.id.btn_favourite).setOnClickListener(view -> open__screen(to__favorite));
        findViewById(R.id.btn_settings).setOnClickListener(view -> open__screen(to__settings));

        IronBanner.display_banner_iron(this);
        IronBanner.display_banner_startapp(this);
        IronInterstitals.display_startapp(this);
    }

    // Opens the screen through AdsPlayer, which shows an ad first.
    void open__screen(String screen) {
        // The key is stored before AdsPlayer is started, so the player reads this target and not
        // an earlier one.
        AppController.activity_code(this, screen);
        startActivity(new Intent(this, AdsPlayer.class));
    }
}
