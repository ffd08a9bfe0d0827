package com.norbelor.translate.sindhi;

/**
 * Stand-in for the popup ad listener (no ad network is reached).
 */
public interface PopupAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();
}
