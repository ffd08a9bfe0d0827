package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the Glide image loader, which is served only as an Android library archive that a
 * plain Maven build can't put on its class path: shows the placeholder, then the image loaded from
 * the address off the main thread. An image that fails to load leaves the placeholder.
 */
public class Glide {
    private String address;
    private int placeholder;

    private Glide() {
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String address) {
        this.address = address;
        return this;
    }

    public Glide apply(RequestOptions options) {
        placeholder = options.placeholder;
        return this;
    }

    public Glide transition(DrawableTransitionOptions transition) {
        return this;
    }

    /**
     * Each call starts a new uncached thread, and an earlier load into the same view isn't
     * cancelled and may land later; Glide cancels the view's previous request.
     */
    public void into(final ImageView view) {
        view.setImageResource(placeholder);
        new Thread(new Runnable() {
            public void run() {
                try (InputStream in = new URL(address).openStream()) {
                    final Bitmap image = BitmapFactory.decodeStream(in);
                    if (image != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                view.setImageBitmap(image);
                            }
                        });
                    }
                } catch (IOException e) {
                    // The placeholder stays.
                }
            }
        }).start();
    }
}
