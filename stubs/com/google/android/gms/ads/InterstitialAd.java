package com.google.android.gms.ads;

import android.content.Context;

import com.norbelor.translate.sindhi.AdNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (no ad network is reached): a filled one
 * shows a dialog that stands for the ad.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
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
        listener.onAdOpened();
    }
}
