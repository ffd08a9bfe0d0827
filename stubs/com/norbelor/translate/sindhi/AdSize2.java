package com.norbelor.translate.sindhi;

/**
 * Stand-in for the banner ad sizes (no ad network is reached); heights in dp.
 */
public final class AdSize2 {
    public static final AdSize2 BANNER = new AdSize2(50);

    final int height;

    private AdSize2(int height) {
        this.height = height;
    }
}
