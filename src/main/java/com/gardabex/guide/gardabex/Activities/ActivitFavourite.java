/*
 * Lists the saved favourites from DatabaseHelper in a RecyclerView and opens a favourite's tip
 * when it is tapped. The tip's stored list position goes into MyApplication.tipsPosition, the
 * detail key is recorded through AppController.activity_code, and AdsPlayer is started rather than
 * the detail screen itself. It then requests banners and the StartApp interstitial like the other
 * screens.
 */
package com.gardabex.guide.gardabex.Activities;

import static com.gardabex.guide.gardabex.AppController.to__detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardabex.guide.gardabex.Adapters.AdapterListfavourite;
import com.gardabex.guide.gardabex.AdsPlayer;
import com.gardabex.guide.gardabex.AppController;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.DataHelper.DatabaseHelper;
import com.gardabex.guide.gardabex.IronBanner;
import com.gardabex.guide.gardabex.IronInterstitals;
import com.gardabex.guide.gardabex.R;

public class ActivitFavourite extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerFavourite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The favourites are read once here. The same helper also goes to the adapter, whose
        // delete button removes rows from the database.
        AdapterListfavourite adapterListfavourite = new AdapterListfavourite(this, databaseHelper, databaseHelper.getAllFavourites());
        // The position is kept as text with the favourite, e.g. "2" for the third tip, and is
        // parsed back to 2 as an index into MyApplication.modelTips.
        adapterListfavourite.setOnClickTips((view, modelTips, pos) -> {
            // Opens the tip at the list position stored with the favourite.
            ((MyApplication) getApplication()).tipsPosition = Integer.parseInt(modelTips.get(pos).getPosition());
            AppController.activity_code(this, to__detail);
            startActivity(new Intent(this, AdsPlayer.class));
        });
        recyclerView.setAdapter(adapterListfavourite);

        // The ad network stored by the splash decides which of these banners ends up in the banner
        // frame.
        IronBanner.display_banner_iron(this);
        IronBanner.display_banner_startapp(this);
        IronInterstitals.display_startapp(this);
    }
}
