/*
 * Holds the string constants shared across the app: preference file names and keys for the ad
 * settings and the next screen, ad network names, screen tokens, contact and store links, and JSON
 * field names. activity_code stores which screen to open after an ad, and
 * IronInterstitals.goto___next later reads that same key to pick the activity.
 */
package com.gardabex.guide.gardabex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppController {

    public static String Cons_IronInter = "IronSource_banner";
    public static String Cons_IronBanner = "IronSource_interstitial";
    public static String Cons_IronKey = "IronSource_App_Key";
    public static String Cons_Startapp = "Startapp_id";


    /**
     * Preference file for the ad settings: the active network under str__activeAds and the network
     * ids under the str__iron_* and str__startapp keys.
     */
    public static String SharedPrefName = "SharedThis_PrefName";
    public static String GuideLink = "https://guide-data.example/Guide/GuideGardaBex/1.json";

    /**
     * Holds the next-screen value under str__next_screen, which activity_code writes and
     * goto___next reads.
     */
    public static String SharedPrefData = "Shared_Pref_Data";
    public static String str__next_screen = "WhatsNext";


    // Screens to open after an ad
    public static String to__list = "to__list_";
    public static String to__detail = "to__detail_";
    public static String to__settings = "to__settings_";
    public static String to__favorite = "to__favorite_";


    /**
     * Compared against the str__activeAds setting to choose which network's ads run; any other
     * stored value, including the defaults "no" or "0000", matches neither branch.
     */
    public static String m__Iron = "ironsource";
    public static String m__Startapp = "startapp";

    public static String str__activeAds = "strActive_Ads";

    public static String str__iron_key = "str__iron_key_x";
    public static String str__iron_inter = "str__iron_inter_x";
    public static String str__iron_banner = "str__iron_banner_x";

    public static String str__startapp = "str__startapp_x";


    public static String DevlopperName = "Sample Studio";
    public static String contactMail = "contact@mail.example";
    public static String privacy_policy_url = "https://privacy.example/privacy-policy";
    public static String NotAvailableMessage = "There is no app available";
    public static String PlayStoreApplication = "https://play.google.com/store/apps/details?id=com.gardabex.guide.gardabex";
    public static String PlayStoreDeveloper = "https://play.google.com/store/apps/developer?id=";

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * goto___next call made right afterwards already sees the new screen.
     */
    public static void activity_code(Activity activity, String screen) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(SharedPrefData, Context.MODE_PRIVATE).edit();

        editor.putString(str__next_screen, screen);

        editor.apply();
    }

    // Json keys
    public static String JsObject = "GuideData";
    public static String JsObjectNetworkAds = "Active_Ads";
    public static String JsArray = "content";
    public static String JsArrayAds = "AdsController";
    public static String JsArrayList = "items";
    public static String JStext_size = "text_size";
    public static String JsPreview = "image";
    public static String JsisLink = "isLink";

    public static String JsheightImg = "image_hieght";
    public static String JswidthImg = "image_width";
    public static String Jsimage = "image_link";
    public static String JslinkTitle = "link_title";

    public static String JsTitle = "title";
    public static String Jscolor = "color";
    public static String Jscontent = "text";
    public static String Jsleft = "left";
    public static String Jstop = "top";
    public static String Jsright = "right";
    public static String Jsbottom = "bottom";

    public static String Jsorder = "ordered";
    public static String Jsgravity = "gravity";


    public static String JssetLinks = "setLink";
    public static String JssetNativeAds = "isNative";

    public static String Jsstyle = "style";


}
