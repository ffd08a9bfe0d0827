/*
 * Mutable static fields shared across screens. historyItems stays null until it is assigned, and
 * the three ad ids are copied from AppSettings when the class is first initialised.
 */
package com.norbelor.translate.sindhi;

import java.util.ArrayList;

/**
 * State shared between screens: the history list on show and the ad ids the History screen uses.
 */
public final class Globals {
    public static ArrayList<HistoryItem> historyItems;
    public static String bannerAdUnit = "BANNER_AD_UNIT_ID";
    public static String fbNativeBannerPlacement = AppSettings.fbNativeBannerPlacement;
    public static String fbInterstitialPlacement = AppSettings.fbInterstitialPlacement;
    public static String interstitialAdUnit = AppSettings.interstitialAdUnit;

    private Globals() {
    }
}
