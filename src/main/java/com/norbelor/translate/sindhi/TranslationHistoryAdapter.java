/*
 * Shows saved translations in a list. Each row displays both texts and the time, and has two
 * buttons that read a text aloud in its language and one that deletes the entry through
 * TranslatorDatabase. After a successful delete the adapter calls ItemClearedListener. The
 * adapter's own list is not changed, so refreshing is left to that callback. A single TextToSpeech
 * field is shared by all rows and rebuilt on each speak request.
 */
package com.norbelor.translate.sindhi;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class TranslationHistoryAdapter extends BaseAdapter {
    /**
     * Held by reference, and getCount follows its current size.
     */
    private ArrayList<HistoryItem> items;
    public Context context;
    private TranslatorDatabase historyDb;
    /**
     * Shared by every row. It is shut down and replaced on each speak press, so a new press stops
     * speech that is still running.
     */
    TextToSpeech textToSpeech;
    ItemClearedListener callback;

    public TranslationHistoryAdapter(Context context, ArrayList<HistoryItem> items, ItemClearedListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        // One database helper per adapter, opened and closed around each delete.
        historyDb = new TranslatorDatabase(context);
    }

    /**
     * Shuts down the previous TextToSpeech and builds a new one on each call, and speech starts
     * only in onInit once the engine is ready. lang is used as a Locale language code. Missing
     * data or an unsupported language shows a toast instead of speaking.
     */
    protected void speakText(final Context context,final  String text,final  String lang) {
        if (textToSpeech != null) textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If the engine fails to start, nothing is spoken and no message is shown.
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(new Locale(lang));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(context, "This Language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        // QUEUE_FLUSH drops anything still queued on this engine before speaking.
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });

    }


    /**
     * Same steps as speakText, used by the second text's button. Replacing the shared engine here
     * also stops speech started by speakText.
     */
    protected void speakSecondText(final Context context, final  String text, final String lang) {
        if (textToSpeech != null) textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(new Locale(lang));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(context, "This Language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position gives null here and every id is 0 below; getView reads rows from items
        // directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.row_list_item, null, false);

        ImageView imageViewclear = view.findViewById(R.id.deleteicon);
        ImageView speakiv1 = view.findViewById(R.id.lanSpeak1);
        ImageView speakiv2 = view.findViewById(R.id.lanSpeak2);
        TextView datetv = view.findViewById(R.id.timee);
        datetv.setText(items.get(position).getTime());

        TextView text1 = view.findViewById(R.id.tvText1);
        TextView text2 = view.findViewById(R.id.tvText2);
        // Copied into finals, so the click listeners speak exactly what this row showed.
        final String txt1 = items.get(position).getText1();
        final String txt2 = items.get(position).getText2();
        final String lang1 = items.get(position).getLang1();
        final String lang2 = items.get(position).getLang2();
        text1.setText(items.get(position).getText1());
        text2.setText(items.get(position).getText2());
        // setTextSize with one argument uses scaled pixels, so these set 20sp and override any
        // sizes from the layout.
        text1.setTextSize(20);
        text2.setTextSize(20);
        datetv.setTextSize(20);


        speakiv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakText(context, txt1, lang1);
            }
        });
        speakiv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakSecondText(context,txt2, lang2);
            }
        });
        imageViewclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyDb.openWritable();
                // position is the row index captured when this view was built, so the item is
                // looked up in items at click time. A non-numeric id makes parseInt throw
                // NumberFormatException inside the click handler.
                int id = Integer.parseInt(items.get(position).getId());
                boolean deleted = historyDb.deleteById(id);
                historyDb.close();
                // When no row was deleted, nothing is shown and the callback is not called.
                if (deleted) {
                    try {
                        // A ClassCastException thrown by the callback is swallowed, so the toast
                        // still shows.
                        callback.onItemCleared();
                    } catch (ClassCastException ex) {

                    }
                    Toast.makeText(context, "Item Cleared", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return view;
    }

    /**
     * Implemented by the host to refresh the list after a delete, since the adapter does not
     * remove the item itself.
     */
    public interface ItemClearedListener {
        void onItemCleared();
    }
}
