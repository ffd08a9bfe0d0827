package com.facebook.ads;

import android.content.Context;

import com.norbelor.translate.sindhi.AdNetwork;

/**
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd (no ad network is reached): a filled one shows
 * a dialog that stands for the ad.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        }, new Runnable() {
            public void run() {
                listener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows even with no ad loaded and always returns true here; the SDK returns false then.
     */
    public boolean show() {
        loaded = false;
        AdNetwork.showAd(context, "Interstitial", new Runnable() {
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
