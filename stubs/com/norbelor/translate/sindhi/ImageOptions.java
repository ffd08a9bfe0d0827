package com.norbelor.translate.sindhi;

/**
 * Stand-in for Glide's request options (see com.bumptech.glide.Glide): the placeholder alone.
 */
public final class ImageOptions {
    public final int placeholder;

    private ImageOptions(int placeholder) {
        this.placeholder = placeholder;
    }

    public static ImageOptions placeholderOf(int resourceId) {
        return new ImageOptions(resourceId);
    }
}
