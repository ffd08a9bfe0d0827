/*
 * Under Robolectric, checks that CustomEditText reports the fonts/Georgia.ttf asset typeface from
 * creation on and keeps it after both setTypeface overloads. It also checks that CustomTextView
 * starts with the same font.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class CustomEditTextTest {

    private static String fontOf(TextView view) {
        // Robolectric's shadow typeface records the font description it was created from, and its
        // family name is the asset path.
        return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void theAssetFontStaysWhateverTypefaceIsSet() {
        CustomEditText field = new CustomEditText(RuntimeEnvironment.getApplication());
        assertEquals("fonts/Georgia.ttf", fontOf(field));
        // A system typeface, and then the same typeface with a bold style, must both be ignored.
        field.setTypeface(Typeface.MONOSPACE);
        assertEquals("fonts/Georgia.ttf", fontOf(field));
        field.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        assertEquals("fonts/Georgia.ttf", fontOf(field));

        assertEquals("fonts/Georgia.ttf", fontOf(new CustomTextView(RuntimeEnvironment.getApplication())));
    }
}
