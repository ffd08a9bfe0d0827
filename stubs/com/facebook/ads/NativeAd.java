package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAd (no ad network is reached).
 */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public String getAdBodyText() {
        return "An ad";
    }

    /**
     * Empty here, so clicks never reach the listener, unlike the SDK.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
