/*
 * Runs one translation screen. onCreate sizes both text fields from the saved font size and wires
 * the button, which trims the input and starts a TranslateTask unless the input is empty. The task
 * fetches the translation from the translate_url resource in the background. Back on the main
 * thread it shows the result and saves the pair with its language codes, the current time and a
 * favourite flag of 0. The two codes come only from the constructor, so the subclass reverses the
 * direction without other changes.
 */
package com.norbelor.translate.sindhi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;

/**
 * Translates the typed text from English to Sindhi, shows the result and saves the pair to the
 * history. TranslateActivity_Second is the same screen the other way.
 */
public class TranslateActivity extends Activity {
    private final String sourceLanguage;
    private final String targetLanguage;
    private CustomEditText inputText;
    private CustomTextView outputText;

    /**
     * Android builds the activity through this no-argument constructor, which gives the default
     * direction en to sd.
     */
    public TranslateActivity() {
        this("en", "sd");
    }

    /** Language codes as TextToSpeech takes them for a Locale. */
    protected TranslateActivity(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        inputText = findViewById(R.id.translate_input);
        outputText = findViewById(R.id.translate_output);
        int fontSize = AppSettings.getFontSize(this);
        // setTextSize(int) takes scaled pixels, so a saved 25 becomes 25 sp, as the settings test
        // checks.
        inputText.setTextSize(fontSize);
        outputText.setTextSize(fontSize);

        findViewById(R.id.translate_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = inputText.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(TranslateActivity.this, R.string.enter_text, Toast.LENGTH_SHORT).show();
                } else {
                    new TranslateTask(text).execute();
                }
            }
        });
    }

    class TranslateTask extends AsyncTask<Void, Void, String> {
        private final String text;
        private final String address;

        TranslateTask(String text) {
            this.text = text;
            // Read when the task is built on the main thread from the click handler, so
            // doInBackground only makes the network call.
            this.address = getString(R.string.translate_url);
        }

        /** The translation, or null when the request fails. */
        protected String doInBackground(Void... arg0) {
            try {
                // The text is URL-encoded, so good day becomes q=good+day.
                // UnsupportedEncodingException is an IOException, so the catch below covers it
                // too.
                return PageFetcher.fetchPage(address + "?sl=" + sourceLanguage + "&tl=" + targetLanguage
                        + "&q=" + URLEncoder.encode(text, "UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String translation) {
            if (translation == null) {
                Toast.makeText(TranslateActivity.this, R.string.translation_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            outputText.setText(translation);

            // A new helper is made for each result; it is opened writable before the insert and
            // closed right after.
            TranslatorDatabase database = new TranslatorDatabase(getApplicationContext());
            database.openWritable();
            database.insert(text, translation, sourceLanguage, targetLanguage,
                    DateFormat.getDateTimeInstance().format(new Date()), "0");
            database.close();
        }
    }
}
