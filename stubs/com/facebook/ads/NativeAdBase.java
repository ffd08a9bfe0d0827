package com.facebook.ads;

import com.norbelor.translate.sindhi.AdNetwork;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdBase (no ad network is reached): a filled ad carries
 * plain values.
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.answer(new Runnable() {
            public void run() {
                listener.onAdLoaded(NativeAdBase.this);
            }
        }, new Runnable() {
            public void run() {
                listener.onError(NativeAdBase.this, new AdError());
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * Fixed texts here for every ad, where the SDK gives the filled ad's own.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
