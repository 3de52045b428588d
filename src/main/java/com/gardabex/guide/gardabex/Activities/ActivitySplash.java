/*
 * Runs the download and parsing on a worker thread and hands the result to the UI thread. Ad
 * settings go into the SharedPrefName preferences and the tips become MyApplication.modelTips.
 * IronSource is started when it is the stored network, then the list key is recorded and AdsPlayer
 * is opened. Any failure is logged and shown as a toast, and the splash stays open.
 */
package com.gardabex.guide.gardabex.Activities;

import static com.gardabex.guide.gardabex.AppController.Cons_IronBanner;
import static com.gardabex.guide.gardabex.AppController.Cons_IronInter;
import static com.gardabex.guide.gardabex.AppController.Cons_IronKey;
import static com.gardabex.guide.gardabex.AppController.Cons_Startapp;
import static com.gardabex.guide.gardabex.AppController.GuideLink;
import static com.gardabex.guide.gardabex.AppController.JsArray;
import static com.gardabex.guide.gardabex.AppController.JsArrayAds;
import static com.gardabex.guide.gardabex.AppController.JsArrayList;
import static com.gardabex.guide.gardabex.AppController.JsObject;
import static com.gardabex.guide.gardabex.AppController.JsObjectNetworkAds;
import static com.gardabex.guide.gardabex.AppController.JsPreview;
import static com.gardabex.guide.gardabex.AppController.JsTitle;
import static com.gardabex.guide.gardabex.AppController.Jscontent;
import static com.gardabex.guide.gardabex.AppController.SharedPrefName;
import static com.gardabex.guide.gardabex.AppController.m__Iron;
import static com.gardabex.guide.gardabex.AppController.str__activeAds;
import static com.gardabex.guide.gardabex.AppController.str__iron_banner;
import static com.gardabex.guide.gardabex.AppController.str__iron_inter;
import static com.gardabex.guide.gardabex.AppController.str__iron_key;
import static com.gardabex.guide.gardabex.AppController.str__startapp;
import static com.gardabex.guide.gardabex.AppController.to__list;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.gardabex.guide.gardabex.AdsPlayer;
import com.gardabex.guide.gardabex.AppController;
import com.gardabex.guide.gardabex.Applications.MyApplication;
import com.gardabex.guide.gardabex.IronInterstitals;
import com.gardabex.guide.gardabex.Models.ModelTips;
import com.gardabex.guide.gardabex.R;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the guide from GuideLink, stores its ad settings and tips, then opens the tip list
 * through AdsPlayer.
 */
public class ActivitySplash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Android does not allow network access on the main thread, so the fetch runs on a plain
        // thread. Apart from the preferences write, the activity is touched only through
        // runOnUiThread.
        new Thread(() -> {
            try {
                // The \\A delimiter matches only at the start of the input, so next() returns the
                // whole body as one token. An empty body makes next() throw, and that lands in the
                // catch below.
                JSONObject guide = new JSONObject(new Scanner(new URL(GuideLink).openStream(), "UTF-8").useDelimiter("\\A").next());

                JSONObject ads = guide.getJSONArray(JsArrayAds).getJSONObject(0);
                // Only the first ads object is read. Every getString runs before commit, so a
                // missing key throws JSONException and nothing is saved. commit writes at once, so
                // the UI-thread code below can read str__activeAds back.
                getSharedPreferences(SharedPrefName, MODE_PRIVATE).edit()
                        .putString(str__activeAds, ads.getString(JsObjectNetworkAds))
                        .putString(str__iron_key, ads.getString(Cons_IronKey))
                        .putString(str__iron_inter, ads.getString(Cons_IronInter))
                        .putString(str__iron_banner, ads.getString(Cons_IronBanner))
                        .putString(str__startapp, ads.getString(Cons_Startapp))
                        .commit();

                ArrayList<ModelTips> modelTips = new ArrayList<>();
                JSONArray content = guide.getJSONObject(JsObject).getJSONArray(JsArray);
                for (int i = 0; i < content.length(); i++) {
                    JSONObject tip = content.getJSONObject(i);
                    // Each item object's Jscontent string becomes one item, in array order. An
                    // empty array gives the tip an empty item list.
                    JSONArray items = tip.getJSONArray(JsArrayList);
                    ArrayList<String> texts = new ArrayList<>();
                    for (int j = 0; j < items.length(); j++) {
                        texts.add(items.getJSONObject(j).getString(Jscontent));
                    }
                    modelTips.add(new ModelTips(tip.getString(JsTitle), tip.getString(JsPreview), texts));
                }

                // The list is published on the UI thread, where the screens read it, and only
                // after the whole guide has parsed.
                runOnUiThread(() -> {
                    ((MyApplication) getApplication()).modelTips = modelTips;

                    SharedPreferences preferences = getSharedPreferences(SharedPrefName, MODE_PRIVATE);
                    // A missing value falls back to "no", which never matches, so IronSource is
                    // started only when m__Iron was stored. No other network is initialised here.
                    if (preferences.getString(str__activeAds, "no").equals(m__Iron)) {
                        IronSource.init(this, preferences.getString(str__iron_key, "0000"));
                        IronInterstitals.load_IronAds(this);
                    }

                    AppController.activity_code(this, to__list);
                    startActivity(new Intent(this, AdsPlayer.class));
                    // finish takes the splash off the back stack, so going back from the list does
                    // not return to it.
                    finish();
                });
            } catch (Exception e) {
                // Network errors, bad JSON, missing keys and an empty body all end here. No screen
                // is started and nothing retries, but ad settings committed before a later failure
                // stay saved.
                MyApplication.mlogger("Guide not loaded " + e);
                runOnUiThread(() -> Toast.makeText(this, "The guide could not be loaded", Toast.LENGTH_LONG).show());
            }
        }).start();
    }
}
