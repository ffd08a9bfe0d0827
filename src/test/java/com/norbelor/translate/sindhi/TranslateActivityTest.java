/*
 * Drives both translate screens end to end against the local translation server. The helper types
 * into a screen, clicks translate and polls until output or a toast appears. history() then reads
 * back the rows that the screen saved in TranslatorDatabase. Each test expects exactly the rows of
 * its own translation.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    @Before
    public void startTheTranslationService() throws Exception {
        // start returns at once after its first call, so every test after the first reuses the
        // running server.
        TranslationServer.start(RuntimeEnvironment.getApplication().getString(R.string.translate_url));
    }

    /** Types the text, presses translate and waits for the answer on the screen. */
    private static String translate(Class<? extends Activity> screen, String text) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        ((TextView) activity.findViewById(R.id.translate_input)).setText(text);
        activity.findViewById(R.id.translate_button).performClick();
        TextView output = activity.findViewById(R.id.translate_output);
        // Polls at most 200 times, 50 ms apart, so about 10 s. It stops as soon as the output has
        // text or any toast has appeared. Each pass idles the main looper so that anything posted
        // back meanwhile actually runs.
        for (int i = 0; i < 200 && output.length() == 0 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty result means either a timeout or a toast; the caller tells them apart.
        return output.getText().toString();
    }

    /** The saved pairs, one "text1|text2|lang1|lang2" a row. */
    private static String history() {
        TranslatorDatabase database = new TranslatorDatabase(RuntimeEnvironment.getApplication());
        database.openReadable();
        StringBuilder rows = new StringBuilder();
        // Reads columns 1 to 4 by position and skips column 0, so this depends on the column order
        // of queryAll.
        try (Cursor cursor = database.queryAll()) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(1)).append('|').append(cursor.getString(2)).append('|')
                        .append(cursor.getString(3)).append('|').append(cursor.getString(4)).append('\n');
            }
        }
        database.close();
        return rows.toString();
    }

    @Test
    public void englishToSindhiTranslatesAndSavesThePair() throws Exception {
        // Each word is lowercased before lookup. "Water" becomes water and is swapped, "good" is
        // swapped, and zebra, which is not in the glossary, is kept, as are the comma, spaces and
        // final period.
        assertEquals("پاڻي, سٺو zebra.", translate(TranslateActivity.class, "Water, good zebra."));
        assertEquals("Water, good zebra.|پاڻي, سٺو zebra.|en|sd\n", history());
    }

    @Test
    public void sindhiToEnglishTranslatesAndSavesThePair() throws Exception {
        // The second screen translates the other way, sd to en, and saves the pair with the
        // languages in that order.
        assertEquals("house good zebra", translate(TranslateActivity_Second.class, "گهر سٺو zebra"));
        assertEquals("گهر سٺو zebra|house good zebra|sd|en\n", history());
    }

    @Test
    public void anEmptyFieldIsRefusedAndSavesNothing() throws Exception {
        // Spaces alone count as empty. The toast ends the wait loop on its first pass, the output
        // stays blank, and no row is saved.
        assertEquals("", translate(TranslateActivity.class, "   "));
        assertEquals("Enter some text first", ShadowToast.getTextOfLatestToast());
        assertEquals("", history());
    }
}
