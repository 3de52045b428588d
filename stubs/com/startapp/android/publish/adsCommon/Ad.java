package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the Startapp SDK's ad, as its listeners receive it.
 */
public class Ad {
}
