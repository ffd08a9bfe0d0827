/*
 * Keeps the ViewOverlay taken from a view, in the form OverlayHolderFactory builds it.
 */
package com.norbelor.translate.sindhi;

import android.view.ViewOverlay;

/**
 * Holds the overlay of a view, where transitions draw.
 */
final class OverlayHolder {
    private final ViewOverlay overlay;

    OverlayHolder(ViewOverlay overlay) {
        this.overlay = overlay;
    }
}
