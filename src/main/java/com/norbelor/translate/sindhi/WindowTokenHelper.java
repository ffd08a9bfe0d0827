package com.norbelor.translate.sindhi;

import android.os.IBinder;

/**
 * Tells a view's window by its token.
 */
class WindowTokenHelper implements ViewHelper {
    private final IBinder windowToken;

    WindowTokenHelper(IBinder windowToken) {
        this.windowToken = windowToken;
    }
}
