/*
 * The same screen as TranslateActivity with the codes swapped, from sd to en.
 */
package com.norbelor.translate.sindhi;

/**
 * The translate screen from Sindhi to English.
 */
public class TranslateActivity_Second extends TranslateActivity {
    public TranslateActivity_Second() {
        super("sd", "en");
    }
}
