/*
 * Runs the home screen of a translator app. It wires four image buttons to other screens, fills a
 * native ad slot and preloads an interstitial. When the device is online it starts a background
 * request whose JSON reply fills static fields that other screens read, such as updateAvailable
 * and appList in SettingActivity. Each ad path has a fallback: a failed native ad leads to a
 * native banner and then to a bundled image, and an unloaded interstitial leads to an AdMob popup.
 * showAdOnResume is a cross-screen flag that SettingActivity sets and onResume here consumes.
 */
package com.norbelor.translate.sindhi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import extra.com.Exit_Activity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Written by UpdateCheckTask on its background thread and read in SettingActivity.onCreate. It
     * stays false until a reply carries a version that differs from the installed versionName.
     */
    public static boolean updateAvailable = false;
    public static String updateDescription = "";
    public static String updatePackage = "";
    /**
     * Filled from result.status and result.msg in the reply, when present.
     */
    public static String statusCode = "";
    public static String statusMessage = "";
    /**
     * A value of 1 makes the next onResume show a ResumePrompt and reset this to 0.
     * SettingActivity sets it to 1 on back press.
     */
    public static int showAdOnResume = 0;
    private static String keyPrefix = "AES";
    private static String keySuffix = "_KEYHERE";
    // Key for decrypting the request base URL
    private static String cipherKey = "This " + keyPrefix + keySuffix;
    /**
     * These names serve both as JSON field names in each appinfo entry and as map keys in appList,
     * so the reply, the parser and SettingActivity's adapter must agree on them.
     */
    public static String keyIcon = "app_icon";
    public static String keyLink = "app_link";
    public static String keyName = "app_name";
    public static String keyIsNewForGrid = "is_new_for_grid";
    public static String keyDownloadCount = "download_count";
    public static String keyDownloadButton = "downloadbutton";
    /**
     * Null until loadAppGrid runs while online, which replaces it with an empty list that
     * onPostExecute later fills. Readers test for null and size before use.
     */
    public static ArrayList<HashMap<String, String>> appList = null;
    Context context = this;
    Context hostContext = this;
    View splashView;
    GridView gridView;
    InterstitialAd interstitialAd;


    private NativeAd nativeAd;
    private LinearLayout nativeAdView;
    private RelativeLayout adContainer;
    private NativeBannerAd nativeBannerAd;
    private RelativeLayout bannerContainer;
    ImageView translateButton;
    ImageView translateSecondButton;
    ImageView historyButton;
    ImageView settingsButton;

    /**
     * Static so other activities can call it with their own context. It shows updateDescription
     * and updatePackage as last set by UpdateCheckTask. The Update button tries the Play Store app
     * through a market URI and falls back to the web store URL when no activity handles that URI.
     */
    public static void showUpdateDialog(final Context context) {

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();

        dialog.setTitle("Update This App");

        dialog.setMessage(updateDescription);

        dialog.setButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();

                String appPackage = updatePackage;

                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + appPackage)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackage)));
                }
            }
        });
        dialog.setButton2("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * unregisterView detaches the ad from any earlier view before it is bound again. The layout is
     * inflated with attachToRoot false and then added by hand, so it gets adContainer's layout
     * params. Only the title and the call-to-action button are registered as clickable; media and
     * icon are passed separately.
     */
    private void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_nativead_unit_recylewview, adContainer, false);
        adContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);


        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );


    }

    /**
     * adContainer is looked up here, before loadAd, and both fallback paths add views into it, so
     * this must run after setContentView. On error, loading moves on to the native banner.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(MainActivity.this, AppSettings.fbNativePlacement);
        adContainer = findViewById(R.id.native_layout);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadNativeBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one currently held in
                // nativeAd, for example one that a later call to loadNativeAd has replaced.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showNativeAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    private void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(MainActivity.this, AppSettings.fbNativeBannerPlacement);

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Last fallback: a bundled drawable goes into the same container the ad would have
                // used.
                ImageView img = new ImageView(context);
                img.setImageResource(R.drawable.smallbnr);
                adContainer.addView(img);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeBannerAd(nativeBannerAd);

            }

            // The banner variant has no MediaView, so only the icon view is passed when
            // registering. bannerContainer is the same object as adContainer, and nativeAdView is
            // reused, so after this it refers to the banner layout.
            private void showNativeBannerAd(NativeBannerAd nativeBannerAd) {
                nativeBannerAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                bannerContainer = adContainer;
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_banner_ad_layout, bannerContainer, false);
                bannerContainer.addView(nativeAdView);

                RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeBannerAd, true);
                adChoicesContainer.addView(adChoicesView, 0);

                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeBannerAd.registerViewForInteraction(
                        nativeAdView,
                        nativeAdIconView,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }





    /**
     * Uses the Facebook interstitial only if it has finished loading. Otherwise it requests an
     * AdMob interstitial that shows itself once loaded, so the fallback appears only after its own
     * network round trip.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            showPopupAd(context, AppSettings.interstitialAdUnit);
        }
    }

    /**
     * The grid layout is inflated with no parent and added to addgrid only when online. appList is
     * swapped for a new empty list before the task starts, so readers see zero entries until
     * onPostExecute merges the results. Any exception is swallowed, which leaves the grid out.
     */
    public void loadAppGrid() {////grid view///
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        splashView = inflater.inflate(R.layout.splash_gridview_layout, null);

        if (isOnline()) {

            RelativeLayout addgrid = findViewById(R.id.addgrid);
            gridView = splashView.findViewById(R.id.gridView1);

            try {

                appList = new ArrayList<HashMap<String, String>>();

                String packageName = getApplicationContext().getPackageName();
                new UpdateCheckTask("1", packageName).execute();

                addgrid.addView(splashView);

            } catch (Exception e) {
            }
        }
    }

    /**
     * The placement id is trimmed before use. On dismiss the ad reloads, so the next
     * showInterstitial can find it loaded. If construction throws, interstitialAd may stay
     * unloaded and showInterstitial then takes the AdMob path.
     */
    public void loadInterstitialAd(Context context) {
        try {
            interstitialAd = new InterstitialAd(context, AppSettings.fbInterstitialPlacement.trim());
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    public void showPopupAd(Context context, String adUnitId) {
        try {
            final AdRequest request = new AdRequest.Builder().build();
            // The fully qualified name is needed because InterstitialAd is imported from the
            // Facebook SDK.
            final com.google.android.gms.ads.InterstitialAd popupAd = new com.google.android.gms.ads.InterstitialAd(context);
            popupAd.setAdUnitId(adUnitId);
            popupAd.loadAd(request);
            // The popup shows itself from onAdLoaded; a load failure is silent and shows nothing.
            popupAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    popupAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }
            });
        } catch (Exception ignored) {
        }
    }
    /**
     * A null active network means no connection; a network that is still connecting counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * If grid data was loaded while online, this opens Exit_Activity with NEW_TASK and CLEAR_TASK,
     * which clears the current task. The else-if condition is the exact negation of the first, so
     * otherwise a confirm dialog appears. Choosing Yes calls System.exit(0), which ends the whole
     * process.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        try {
            if (isOnline() && appList != null && appList.size() > 0) {
                Intent i = new Intent(this, Exit_Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(i);
            } else if (!isOnline() || appList == null || appList.size() == 0) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Do You Want To Exit???")
                        .setContentText("Thank You For Using Our Applicatiom")
                        .setCancelText("No")
                        .setConfirmText("Yes")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                System.exit(0);
                                finish();
                            }
                        })
                        .show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * setContentView must come before loadNativeAd and the findViewById calls, because they look
     * up views in main_activity. Only the first button follows its startActivity with
     * showInterstitial.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        new DownloadChecker(hostContext).startCheck(getPackageName());

        loadNativeAd();
        loadInterstitialAd(hostContext);
        translateButton = findViewById(R.id.mImage1);
        translateSecondButton = findViewById(R.id.mImage2);
        historyButton = findViewById(R.id.mImage3);
        settingsButton = findViewById(R.id.mImage4);
        translateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,TranslateActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        translateSecondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,TranslateActivity_Second.class);
                startActivity(intent);
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,HistoryActivity.class);
                startActivity(intent);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,SettingActivity.class);
                startActivity(intent);
            }
        });

        // loadAppGrid checks isOnline again itself, so this outer check only skips the call.
        if (isOnline())
        {

            loadAppGrid();
        }

    }

    @Override
    protected void onResume() {
        Log.e("eee","ee");
        // The flag is tested and cleared before super.onResume, so the prompt shows once per back
        // press in SettingActivity.
        if (showAdOnResume==1 )
        {
             new ResumePrompt(this)
            .setCancelable(true)
            .setDelay(1L)
            .show();
             showAdOnResume=0;
        }
        super.onResume();
    }

    /**
     * Written from UpdateCheckTask's background thread.
     */
    JSONArray appInfoArray = null;

    /**
     * doInBackground writes MainActivity's static update fields directly off the main thread. App
     * entries, by contrast, are collected in loadedApps and merged into appList in onPostExecute,
     * which runs on the main thread.
     */
    class UpdateCheckTask extends AsyncTask<Void, Void, Void> {
        private String appType;
        private String packageName;
        // Filled on the background thread and handed to appList on the main thread.
        private ArrayList<HashMap<String, String>> loadedApps = new ArrayList<HashMap<String, String>>();

        private UpdateCheckTask(String appType, String packageName) {
            this.appType = appType;
            this.packageName = packageName;
        }

        /**
         * "AES" takes the provider's default mode and padding. The key bytes come from cipherKey in
         * the platform default charset, and AES accepts only 16, 24 or 32 of them. Any failure,
         * including a bad key or bad Base64, returns null.
         */
        protected String decrypt(String str) {
            try {
                byte[] keyBytes = cipherKey.getBytes();
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                // Base64.DEFAULT tolerates line breaks in the input.
                byte[] plainText = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
                return new String(plainText, "UTF-8");
            } catch (Exception e) {

            }
            return null;
        }

        /**
         * The base URL is the decrypted text of a literal joined with two string resources. The
         * request body from RequestBuilder is URL-encoded as UTF-8 and appended as the str
         * parameter. An IOException sets the result to "-1", which is not a JSON object, so the
         * JSONObject constructor throws, the catch below handles it and no field is changed.
         */
        protected Void doInBackground(Void... arg0) {

            String requestBody = RequestBuilder.buildRequestBody(appType, packageName);
            String result = "";
            try {
                String baseUrl = null;
                try {
                    baseUrl = decrypt("Dt"
                            + "OCUJxINhg8B20CPC92XOw" + "jq/"
                            + "sczFMSgGuEhJYj+BaAiO0PtCxVQBXUAYNN"
                            + MainActivity.this.getResources().getString(R.string.enc1) + MainActivity.this.getResources().getString(R.string.enc2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result = PageFetcher.fetchPage(baseUrl + "str=" + URLEncoder.encode(requestBody, "utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
                result = "-1";
            }

            // A null page result skips all parsing.
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);

                    // Only fields nested under the top-level "result" object are read.
                    if (json.has("result")) {

                        json = json.getJSONObject("result");

                        if (json.has("status")) {
                            statusCode = json.getString("status");

                            if (json.has("msg")) {

                                statusMessage = json.getString("msg");
                            }
                        }

                        if (json.has("version")) {
                            try {
                                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                String versionName = pinfo.versionName;
                                String versionNumber = json.getString("version");

                                // The comparison is an exact string match against the installed
                                // versionName. For example, with "1.2" installed, a reply of "1.3"
                                // sets updateAvailable true and "1.2" sets it false; "1.2.0" also
                                // counts as an update. The literal text "null" means no update.
                                if (versionNumber.equals("null")) updateAvailable = false;

                                else if (versionName.equals(versionNumber)) updateAvailable = false;
                                else
                                    updateAvailable = true;
                            } catch (Exception e) {
                            }
                        }


                        if (json.has("version_desc")) {
                            updateDescription = json.getString("version_desc");
                        }

                        if (json.has("Update_Package")) {
                            updatePackage = json.getString("Update_Package");
                        }

                        // getJSONArray and every getString below throw if a key is missing. That
                        // stops the loop, and entries already added are still handed to appList.
                        appInfoArray = json.getJSONArray("appinfo");
                        for (int i = 0; i < appInfoArray.length(); i++) {
                            JSONObject c = appInfoArray.getJSONObject(i);

                            HashMap<String, String> appInfo = new HashMap<String, String>();

                            appInfo.put(keyName, c.getString(keyName));
                            appInfo.put(keyLink, c.getString(keyLink));
                            appInfo.put(keyDownloadCount, c.getString(keyDownloadCount));
                            appInfo.put(keyIcon, c.getString(keyIcon));
                            appInfo.put(keyIsNewForGrid, c.getString(keyIsNewForGrid));
                            appInfo.put(keyDownloadButton, c.getString(keyDownloadButton));

                            loadedApps.add(appInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs on the main thread. SettingActivity builds its grid from appList in its own
         * onCreate, so it only shows entries merged before it opens.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            appList.addAll(loadedApps);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

}
