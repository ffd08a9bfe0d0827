/*
 * Wraps the platform TextView so its text starts out in the bundled fonts/Georgia.ttf asset font.
 * The font is applied by each constructor after the superclass is built. setTypeface is not
 * overridden here, so a later call can still swap the font.
 */
package com.norbelor.translate.sindhi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyCustomFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    private void applyCustomFont() {
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Georgia.ttf");
        setTypeface(customFont);
    }
}
