package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.norbelor.translate.sindhi.AdNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (no ad network is reached): a filled request
 * shows a plain banner.
 */
public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Ignored here; the SDK requires a unit ID before loadAd and throws otherwise.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.answer(new Runnable() {
            public void run() {
                setBackgroundColor(Color.rgb(255, 248, 225));
                setText("Banner ad");
                listener.onAdLoaded();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
