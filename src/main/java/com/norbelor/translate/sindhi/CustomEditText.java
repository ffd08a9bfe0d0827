/*
 * Wraps the platform EditText so it always draws text in the Georgia font bundled under
 * fonts/Georgia.ttf in the app's assets. Each constructor calls applyCustomFont once the
 * superclass is built. Both setTypeface overrides ignore the typeface passed in and load the asset
 * font again. A typeface set from XML or by a caller is therefore replaced, and only the style
 * argument is kept.
 */
package com.norbelor.translate.sindhi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {
    private Context context ;
    private AttributeSet attrs;
    private int defStyleAttr;

    public CustomEditText(Context context) {
        super(context);
        this.context = context;
        applyCustomFont();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        this.attrs = attrs ;
        applyCustomFont();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        this.attrs = attrs ;
        this.defStyleAttr = defStyleAttr ;
        applyCustomFont();
    }


    private void applyCustomFont() {

        // The font is loaded from assets on each call here and in both overrides, so the asset
        // must exist or construction fails.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Georgia.ttf");
        setTypeface(customFont);

    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Georgia.ttf"));
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Georgia.ttf"), style);
    }

}
