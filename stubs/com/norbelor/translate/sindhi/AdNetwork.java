package com.norbelor.translate.sindhi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad networks: no ad network is reached from here. What the ad stand-ins share:
 * whether a request fills, answers that arrive later on the main looper, and a dialog that stands
 * for an ad on show. By default nothing fills, as on a device with no ad network.
 */
public final class AdNetwork {
    private static boolean filling;

    private AdNetwork() {
    }

    /** Only a test turns filling on. */
    public static void setFilling(boolean fill) {
        filling = fill;
    }

    /** Runs one of the two later on the main looper, as an ad network's answer arrives. */
    public static void answer(final Runnable onFill, final Runnable onNoFill) {
        final boolean fill = filling;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                (fill ? onFill : onNoFill).run();
            }
        });
    }

    /** A dialog that stands for a full-screen ad; onClose runs when it goes, if given. */
    public static AlertDialog showAd(Context context, String kind, final Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(kind)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .create();
        if (onClose != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClose.run();
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
