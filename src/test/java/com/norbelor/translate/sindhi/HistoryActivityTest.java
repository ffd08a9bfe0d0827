/*
 * Exercises the history screen under Robolectric with two saved pairs, one en to sd and one sd to
 * en. It covers listing and deleting rows, clearing everything through a confirmation, speaking a
 * text in its saved language, and an interstitial on leaving. The rows are written before the
 * activity starts, so the screen loads them when it is created.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private ActivityController<HistoryActivity> controller;
    private ListView list;

    @Before
    public void openWithTwoSavedPairs() {
        TranslatorDatabase database = new TranslatorDatabase(RuntimeEnvironment.getApplication());
        database.openWritable();
        database.insert("water", "پاڻي", "en", "sd", "1 Jan 2026", "0");
        database.insert("گهر", "house", "sd", "en", "2 Jan 2026", "0");
        database.close();
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        // Runs the work the activity posted to the main looper, so the list is filled before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        list = controller.get().findViewById(R.id.lvHistory);
    }

    @After
    public void resetSharedState() {
        // AdNetwork filling and MainActivity.showAdOnResume are static, so they are put back to
        // their defaults for the next test.
        AdNetwork.setFilling(false);
        MainActivity.showAdOnResume = 0;
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePairsDeletesOneThenAllAndShowsTheEmptyLabel() {
        View emptyLabel = controller.get().findViewById(R.id.tvHistory);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, emptyLabel.getVisibility());
        assertEquals("water", text(row(0), R.id.tvText1));
        assertEquals("پاڻي", text(row(0), R.id.tvText2));

        row(0).findViewById(R.id.deleteicon).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // Deleting row 0 removes the water pair, so the sd-to-en pair moves up to position 0.
        assertEquals("house", text(row(0), R.id.tvText2));

        // Looked up on the activity rather than on a row, this delete icon asks first; its
        // positive button empties the list and shows the History Cleared toast.
        controller.get().findViewById(R.id.deleteicon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("History Cleared", ShadowToast.getTextOfLatestToast());

        // The empty label becomes visible only after a pause and a resume, not at the moment the
        // list empties.
        controller.pause().resume();
        assertEquals(View.VISIBLE, emptyLabel.getVisibility());
    }

    @Test
    public void speakIconsSpeakEachTextInItsLanguageOrSayItIsUnsupported() {
        // Only Sindhi is made available to the shadow speech engine, so English text counts as
        // unsupported.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sd"));
        row(0).findViewById(R.id.lanSpeak2).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speaking waits for onInit, which the test drives with SUCCESS by hand; the first pair's
        // second text is then spoken in sd.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("پاڻي", shadowOf(speech).getLastSpokenText());
        assertEquals("sd", shadowOf(speech).getCurrentLanguage().getLanguage());

        row(1).findViewById(R.id.lanSpeak2).performClick();
        // Tapping another speak icon shuts the earlier engine down before a new one is created.
        assertTrue(shadowOf(speech).isShutdown());
        speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The second row's second text is English, which is not available, so nothing is spoken
        // and the toast says why.
        assertNull(shadowOf(speech).getLastSpokenText());
        assertEquals("This Language is not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsAnInterstitialWhenOneFills() {
        AdNetwork.setFilling(true);
        // The first activity was created before filling was switched on, so a new one is built
        // that loads with a filled ad.
        controller.get().finish();
        controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        controller.get().findViewById(R.id.backimg).performClick();
        // Leaving through the back image sets showAdOnResume to 1 and shows the interstitial as
        // the only dialog.
        assertEquals(1, MainActivity.showAdOnResume);
        assertEquals("Interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
