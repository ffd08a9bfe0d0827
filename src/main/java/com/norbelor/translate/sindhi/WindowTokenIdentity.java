/*
 * A WindowIdentity that keeps the IBinder window token it is given, in a final field.
 */
package com.norbelor.translate.sindhi;

import android.os.IBinder;

/**
 * Tells a view's window by its token.
 */
class WindowTokenIdentity implements WindowIdentity {
    private final IBinder windowToken;

    WindowTokenIdentity(IBinder windowToken) {
        this.windowToken = windowToken;
    }
}
