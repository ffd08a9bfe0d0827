package com.norbelor.translate.sindhi;

/**
 * Stand-in for the banner and interstitial ad request (no ad network is reached).
 */
public class AdRequest {
    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
