/*
 * Drives MainActivity under Robolectric. It covers the four buttons, the native ad area with and
 * without a filled ad, and the update dialog when AppStore lists a different version. It also
 * covers both back paths: the exit dialog without promoted apps and Exit_Activity with them. The
 * last test checks the prompt shown on returning from settings. Static state in AdNetwork,
 * AppStore and MainActivity is reset after every test.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import extra.com.Exit_Activity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This app's own package, under which AppStore listings and store addresses are checked.
     */
    private static final String PACKAGE = "com.norbelor.translate.sindhi";

    @After
    public void resetSharedState() {
        AdNetwork.setFilling(false);
        // Puts the package's listing back to null, the state in which the fallback-image test
        // expects no update dialog.
        AppStore.list(PACKAGE, null);
        MainActivity.updateAvailable = false;
        MainActivity.showAdOnResume = 0;
        MainActivity.appList = null;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Lets work posted during creation finish before any check reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start();
        int[] buttons = {R.id.mImage1, R.id.mImage2, R.id.mImage3, R.id.mImage4};
        Class<?>[] screens = {TranslateActivity.class, TranslateActivity_Second.class, HistoryActivity.class, SettingActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the screen
        // its own click started.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adAreaShowsTheFallbackImageWhenNoAdFillsAndNoUpdateIsListed() {
        MainActivity main = start();
        RelativeLayout adArea = main.findViewById(R.id.native_layout);
        // With no fill, the ad area holds exactly one ImageView, made from the smallbnr drawable.
        assertEquals(1, adArea.getChildCount());
        assertEquals(R.drawable.smallbnr, shadowOf(((ImageView) adArea.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adAreaShowsTheNativeAdWhenOneFills() {
        AdNetwork.setFilling(true);
        MainActivity main = start();
        RelativeLayout adArea = main.findViewById(R.id.native_layout);
        assertEquals(1, adArea.getChildCount());
        LinearLayout ad = (LinearLayout) adArea.getChildAt(0);
        // Advertiser and An ad are the texts AdNetwork supplies while filling is on.
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("An ad", ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
    }

    @Test
    public void updateDialogOpensTheStorePageWhenTheStoreOffersAnotherVersion() {
        // The store offers 2.0, which differs from the installed version, so the update dialog
        // appears on start.
        AppStore.list(PACKAGE, "2.0");
        MainActivity main = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update This App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive opens the market: address for this package, the same form that
        // AppActions.openStorePage tries first.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeavingWhenNoPromotedAppsAreListed() {
        // Started offline, so the promoted-apps list is never made; the network returns later.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start();
        // Restoring the network before back is pressed shows that the dialog depends on the
        // missing list, not on being offline.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Exit???", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void backOpensTheExitScreenListingThePromotedApps() {
        MainActivity main = start();
        HashMap<String, String> app = new HashMap<String, String>();
        app.put(MainActivity.keyName, "Dictionary");
        app.put(MainActivity.keyLink, "com.example.dictionary");
        // The activity started online, so appList exists and is empty, and this app becomes entry
        // 0.
        MainActivity.appList.add(app);

        main.onBackPressed();
        Intent exitIntent = shadowOf(main).getNextStartedActivity();
        // The started intent is used to build Exit_Activity, which reads the same static appList.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, exitIntent).setup().get();
        ListView apps = exit.findViewById(R.id.exit_app_list);
        assertEquals("Dictionary", apps.getAdapter().getItem(0));
        shadowOf(apps).performItemClick(0);
        // The keyLink package is the part that ends up in the store address.
        assertEquals("market://details?id=com.example.dictionary", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void returningFromSettingsShowsTheResumePromptOnce() {
        // Built through a controller so the test can step the lifecycle by hand.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mImage4).performClick();
        Intent settingsIntent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        // Leaving settings with back and then restarting main mimics a return to the main screen.
        Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get().onBackPressed();

        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of main-looper time is enough for the prompt to appear after the return.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second pause and resume adds no dialog, so the prompt belongs only to the return from
        // settings.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
