package com.norbelor.translate.sindhi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad shown on return to the app (no ad network is reached): after the delay, a
 * dialog that stands for the ad.
 */
public class ResumePrompt {
    private final Context context;
    private boolean cancelable;
    private long delaySeconds;

    public ResumePrompt(Context context) {
        this.context = context;
    }

    public ResumePrompt setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ResumePrompt setDelay(long seconds) {
        this.delaySeconds = seconds;
        return this;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                AlertDialog dialog = AdNetwork.showAd(context, "Welcome back", null);
                dialog.setCancelable(cancelable);
            }
        }, delaySeconds * 1000);
    }
}
