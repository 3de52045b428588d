/*
 * Builds the detail screen from one ModelTips taken from MyApplication: the title text, the image
 * loaded through Glide, and a new TextView for each item line. It then requests the same ads as
 * the other screens.
 */
package com.gardabex.guide.gardabex.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.IronBanner;
import com.gardabex.guide.gardabex.IronInterstitals;
import com.gardabex.guide.gardabex.Models.ModelTips;
import com.gardabex.guide.gardabex.R;

/**
 * Shows the tip at MyApplication.tipsPosition.
 */
public class ActivityDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        MyApplication myApplication = (MyApplication) getApplication();
        // No intent extras are read; the index is whatever the last screen set. ArrayList.get
        // throws IndexOutOfBoundsException if the index is past the end, e.g. while modelTips is
        // still empty.
        ModelTips modelTips = myApplication.modelTips.get(myApplication.tipsPosition);

        ((TextView) findViewById(R.id.detail_title)).setText(modelTips.getTitle());
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized form in Glide's disk
        // cache.
        Glide.with(this).load(modelTips.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.detail_img));

        LinearLayout layout = findViewById(R.id.detail_items);
        // Item views are appended in item order after any children the layout already holds.
        for (String text : modelTips.getItems()) {
            TextView textView = new TextView(this);
            textView.setText(text);
            layout.addView(textView);
        }

        IronBanner.display_banner_iron(this);
        IronBanner.display_banner_startapp(this);
        IronInterstitals.display_startapp(this);
    }
}
