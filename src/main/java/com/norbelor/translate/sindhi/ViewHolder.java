package com.norbelor.translate.sindhi;

import android.view.ViewOverlay;

/**
 * Holds the overlay of a view, where transitions draw.
 */
final class ViewHolder {
    private final ViewOverlay overlay;

    ViewHolder(ViewOverlay overlay) {
        this.overlay = overlay;
    }
}
