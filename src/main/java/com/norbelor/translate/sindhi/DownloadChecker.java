/*
 * Asks AppStore for the version it offers for a package and compares it with the installed
 * versionName on the main thread. On a mismatch it sets MainActivity's static update flag and
 * package before showing the update dialog. A failed lookup is only logged.
 */
package com.norbelor.translate.sindhi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Asks the app store which version of a package it offers and raises the update dialog when that
 * is not the installed one.
 */
public class DownloadChecker {
    private static final String TAG = "DownloadChecker";
    private final Context context;

    public DownloadChecker(Context context) {
        this.context = context;
    }

    public void startCheck(final String packageName) {
        AppStore.offeredVersion(packageName)
                .addOnSuccessListener(context.getMainExecutor(), new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String offeredVersion) {
                        try {
                            String installedVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                            // As in UpdateCheckTask, any version other than the installed one counts.
                            if (!offeredVersion.equals(installedVersion)) {
                                MainActivity.updateAvailable = true;
                                MainActivity.updatePackage = packageName;
                                MainActivity.showUpdateDialog(context);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // A package that isn't installed gets no dialog; the error is only
                            // logged.
                            Log.e(TAG, "Not installed: " + packageName, e);
                        }
                    }
                })
                .addOnFailureListener(context.getMainExecutor(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(TAG, "Update check failed", e);
                    }
                });
    }
}
