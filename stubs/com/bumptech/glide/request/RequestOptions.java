package com.bumptech.glide.request;

/**
 * Stand-in for Glide's RequestOptions (see com.bumptech.glide.Glide): the placeholder alone.
 */
public final class RequestOptions {
    public final int placeholder;

    private RequestOptions(int placeholder) {
        this.placeholder = placeholder;
    }

    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions(resourceId);
    }
}
