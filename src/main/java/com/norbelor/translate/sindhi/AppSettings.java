/*
 * Holds ad identifier strings for other classes and stores the user's text size in the private
 * settings preferences file, which the settings screen writes and the translate screen reads.
 */
package com.norbelor.translate.sindhi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad placement ids and the user's text size. The ids are placeholders for the owner's own.
 */
public final class AppSettings {
    public static final String fbNativePlacement = "NATIVE_PLACEMENT_ID";
    public static final String fbNativeBannerPlacement = "NATIVE_BANNER_PLACEMENT_ID";
    public static final String fbInterstitialPlacement = "INTERSTITIAL_PLACEMENT_ID";
    public static final String interstitialAdUnit = "INTERSTITIAL_AD_UNIT_ID";

    private static final String PREFERENCES = "settings";
    private static final String KEY_FONT_SIZE = "font_size";
    // Within the 15 to 40 that the text-size seek bar offers.
    private static final int DEFAULT_FONT_SIZE = 20;

    private AppSettings() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getFontSize(Context context) {
        // A size that was never saved returns 20, which the settings dialog shows as seek bar
        // progress 5.
        return preferences(context).getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static void setFontSize(Context context, int size) {
        // apply() writes to disk later but updates the in-memory preferences at once, so a
        // getFontSize call right after returns the new size; no range check is made here.
        preferences(context).edit().putInt(KEY_FONT_SIZE, size).apply();
    }
}
