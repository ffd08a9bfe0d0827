/*
 * Wraps the given view's getOverlay() result in a new OverlayHolder on every call.
 */
package com.norbelor.translate.sindhi;

import android.view.View;

final class OverlayHolderFactory {
    private OverlayHolderFactory() {
    }

    static OverlayHolder createFrom(View view) {
        return new OverlayHolder(view.getOverlay());
    }
}
