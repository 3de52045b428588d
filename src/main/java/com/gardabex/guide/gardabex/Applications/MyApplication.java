/*
 * Keeps process-wide state in plain public fields that the activities read and write directly,
 * plus a debug log helper.
 */
package com.gardabex.guide.gardabex.Applications;

import android.app.Application;
import android.util.Log;

import com.gardabex.guide.gardabex.Models.ModelTips;

import java.util.ArrayList;

/**
 * Holds the tips loaded by ActivitySplash and the position of the tip chosen for ActivityDetail,
 * since goto___next starts the screens without extras.
 */
public class MyApplication extends Application {

    public ArrayList<ModelTips> modelTips = new ArrayList<>();
    public int tipsPosition;

    /**
     * Logs at debug level under the tag "gardabex", which AdsTest reads back.
     */
    public static void mlogger(String message) {
        Log.d("gardabex", message);
    }
}
