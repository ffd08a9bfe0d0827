package com.bumptech.glide.load.resource.drawable;

/**
 * Stand-in for Glide's DrawableTransitionOptions (see com.bumptech.glide.Glide); the image
 * appears without a fade.
 */
public final class DrawableTransitionOptions {
    private DrawableTransitionOptions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
