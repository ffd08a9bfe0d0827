package com.norbelor.translate.sindhi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the banner ad view (no ad network is reached): a filled request shows a plain
 * banner.
 */
public class BannerAdView extends TextView {
    private AdListener2 listener;

    public BannerAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize2 size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener2 listener) {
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
