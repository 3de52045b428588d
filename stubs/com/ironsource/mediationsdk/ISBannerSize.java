package com.ironsource.mediationsdk;

/**
 * Stand-in for the IronSource SDK's banner size; the placeholder banner has one size.
 */
public class ISBannerSize {

    /**
     * Holds no width or height, unlike the IronSource SDK's sizes.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
