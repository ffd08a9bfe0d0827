package com.norbelor.translate.sindhi;

import android.content.Context;

/**
 * Stand-in for the popup ad (no ad network is reached): a filled one shows a dialog that stands
 * for the ad.
 */
public class PopupAd {
    private final Context context;
    private PopupAdListener listener;

    public PopupAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(PopupAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PopupAdRequest request) {
        AdNetwork.answer(new Runnable() {
            public void run() {
                listener.onAdLoaded();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        AdNetwork.showAd(context, "Popup ad", null);
        listener.onAdOpened();
    }
}
