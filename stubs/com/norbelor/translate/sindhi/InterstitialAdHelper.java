package com.norbelor.translate.sindhi;

import android.content.Context;

/**
 * Stand-in for the interstitial ad (no ad network is reached): a filled one shows a dialog that
 * stands for the ad.
 */
public class InterstitialAdHelper {
    private final Context context;
    private AdListener2 listener;
    private boolean loaded;

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.answer(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdNetwork.showAd(context, "Interstitial", null);
    }
}
