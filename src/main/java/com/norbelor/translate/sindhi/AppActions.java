/*
 * Starts activities outside the app for the settings screen. The privacy and more-apps pages open
 * as ACTION_VIEW addresses read from string resources. Rating goes to the store page of this
 * package, and sharing sends the store's web address through a chooser. Every path ends in
 * Context.startActivity.
 */
package com.norbelor.translate.sindhi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The settings screen's links out of the app.
 */
public final class AppActions {
    /**
     * The package name is appended as is, and both shareApp and the openStorePage fallback build
     * on this prefix.
     */
    private static final String STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id=";

    private AppActions() {
    }

    public static void openPrivacyPolicy(Context context) {
        openAddress(context, context.getString(R.string.privacy_policy_url));
    }

    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, STORE_WEB_PAGE + context.getPackageName());
        // The chooser lets the user pick the receiving app each time, and the shared text is
        // always the web address, never the market: one.
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_app)));
    }

    public static void openMoreApps(Context context) {
        openAddress(context, context.getString(R.string.more_apps_url));
    }

    /** The store app's page of the package, or its web page where no store app is installed. */
    public static void openStorePage(Context context, String appPackage) {
        try {
            // With no app for the market: scheme, startActivity throws ActivityNotFoundException
            // and the web page is opened instead; openAddress itself catches nothing, so its other
            // callers get that exception.
            openAddress(context, "market://details?id=" + appPackage);
        } catch (ActivityNotFoundException anfe) {
            openAddress(context, STORE_WEB_PAGE + appPackage);
        }
    }

    private static void openAddress(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
