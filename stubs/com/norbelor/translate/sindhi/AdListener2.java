package com.norbelor.translate.sindhi;

/**
 * Stand-in for the banner and interstitial ad listener (no ad network is reached).
 */
public abstract class AdListener2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
