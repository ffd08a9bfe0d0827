/*
 * Checks SettingActivity under Robolectric. The text-size dialog must store 15 plus the seek bar
 * progress, and the translate screen must use that size. Each settings link must start the
 * expected intent, and the promoted-apps grid must open the tapped app's store page.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void resetSharedState() {
        // MainActivity.appList is static, so clearing it keeps the grid test's entry out of later
        // tests.
        MainActivity.appList = null;
    }

    private static SeekBar openTextSizeDialog(SettingActivity settings) {
        settings.findViewById(R.id.mTextSize).performClick();
        // The seek bar lives in the dialog, not in the activity, so it is looked up on the latest
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.size_seekbar);
    }

    @Test
    public void textSizeIsStoredAsFifteenPlusProgressAndUsedByTheTranslateScreen() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        SeekBar seek = openTextSizeDialog(settings);
        // The default size 20 shows as progress 20 - 15 = 5.
        assertEquals(20 - 15, seek.getProgress());
        seek.setProgress(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.okk).performClick();
        // Progress 10 plus 15 stores 25 once OK is pressed.
        assertEquals(25, AppSettings.getFontSize(settings));
        // Reopening the dialog reads the stored 25 back as progress 10.
        assertEquals(10, openTextSizeDialog(settings).getProgress());

        TranslateActivity translate = Robolectric.setupActivity(TranslateActivity.class);
        // setTextSize takes sp, so the expected pixel size is 25 sp converted with the test
        // display's metrics; the 0.01 tolerance absorbs float rounding.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, translate.getResources().getDisplayMetrics());
        assertEquals(expected, ((CustomEditText) translate.findViewById(R.id.translate_input)).getTextSize(), 0.01f);
    }

    @Test
    public void eachLinkFiresItsIntent() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.mRateUs).performClick();
        assertEquals("market://details?id=com.norbelor.translate.sindhi", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.mShareApp).performClick();
        // The started intent is the chooser, and the ACTION_SEND it wraps sits under EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the web address, even though rating used the market: address.
        assertEquals("https://play.google.com/store/apps/details?id=com.norbelor.translate.sindhi", share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.mMoreApp).performClick();
        assertEquals(settings.getString(R.string.more_apps_url), shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.mPrivacyPolicy).performClick();
        assertEquals(settings.getString(R.string.privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotedAppsGridOpensTheTappedAppsStorePage() {
        HashMap<String, String> app = new HashMap<String, String>();
        app.put(MainActivity.keyName, "Dictionary");
        app.put(MainActivity.keyLink, "com.example.dictionary");
        // The list is set before the activity starts, because the grid is checked right after
        // creation.
        MainActivity.appList = new ArrayList<HashMap<String, String>>();
        MainActivity.appList.add(app);

        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        GridView grid = settings.findViewById(R.id.gridView1);
        assertEquals(1, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        assertEquals("market://details?id=com.example.dictionary", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
