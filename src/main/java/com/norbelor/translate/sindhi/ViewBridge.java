/*
 * Declares the view operations that transitions call: overlay and window-identity wrappers,
 * resetting and clearing transforms, transition alpha, bounds, and the view-to-window matrix with
 * its inverse.
 */
package com.norbelor.translate.sindhi;

import android.graphics.Matrix;
import android.view.View;

/**
 * View operations that transitions need: transition alpha on top of a view's own, bounds, and
 * the matrices between a view and its window.
 */
interface ViewBridge {
    void clearTransform(View view);

    OverlayHolder newOverlayHolder(View view);

    WindowIdentity newWindowIdentity(View view);

    void resetTransform(View view);

    void setAlpha(View view, float alpha);

    float getAlpha(View view);

    void setBounds(View view, int left, int top, int right, int bottom);

    void setMatrix(View view, Matrix matrix);

    void setInverseMatrix(View view, Matrix matrix);
}
