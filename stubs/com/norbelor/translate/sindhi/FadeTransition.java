package com.norbelor.translate.sindhi;

/**
 * Stand-in for Glide's cross-fade transition (see com.bumptech.glide.Glide); the image appears
 * without a fade.
 */
public final class FadeTransition {
    private FadeTransition() {
    }

    public static FadeTransition crossFade() {
        return new FadeTransition();
    }
}
