/*
 * View helpers behind ViewBridge. A view's own alpha is saved in a view tag so that later alpha
 * values are applied relative to it. Matrices that map between a view's local coordinates and its
 * root view's coordinates are built by walking up the parent chain. Overlay and window identity
 * objects come from OverlayHolderFactory and WindowTokenIdentity.
 */
package com.norbelor.translate.sindhi;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

class ViewUtilsImpl implements ViewBridge {
    @Override
    public void clearTransform(View view) {
        // The saved alpha is dropped only for a visible view.
        if(view.getVisibility() == View.VISIBLE) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }

    }

    @Override
    public OverlayHolder newOverlayHolder(View view) {
        return OverlayHolderFactory.createFrom(view);
    }

    @Override
    public WindowIdentity newWindowIdentity(View view) {
        return new WindowTokenIdentity(view.getWindowToken());
    }

    @Override
    public void resetTransform(View view) {
        // Saves only when nothing is saved yet, so repeated calls keep the first alpha instead of
        // an already scaled one.
        if(view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }
    }

    @Override
    public void setAlpha(View view, float alpha) {
        Float originalAlpha = (Float)view.getTag(R.id.save_non_transition_alpha);
        if(originalAlpha != null) {
            // Scales relative to the saved alpha: with 0.5 saved, a requested 0.4 sets the view to
            // 0.2.
            view.setAlpha(originalAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }

    }

    @Override
    public float getAlpha(View view) {
        Float originalAlpha = (Float)view.getTag(R.id.save_non_transition_alpha);
        // Reverses setAlpha: a view at 0.2 with 0.5 saved reports 0.4.
        return originalAlpha != null?view.getAlpha() / originalAlpha:view.getAlpha();
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        // Sets the four edges directly, without a layout pass.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    @Override
    public void setMatrix(View view, Matrix matrix) {
        // Recurses up to the topmost View first, so parent transforms come outermost and the
        // result maps this view's local points into root coordinates. A parent's scroll is
        // subtracted because its children are drawn shifted by it.
        ViewParent parent = view.getParent();
        if(parent instanceof View) {
            View parentView = (View)parent;
            setMatrix(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // Example: a view at left 10, top 20 in a parent scrolled by (0, 5) gets T(0,-5) then
        // T(10,20), a net shift of (10, 15) before the parent's matrix.
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if(!viewMatrix.isIdentity()) {
            // preConcat applies the view's own transform to a local point before the offsets.
            matrix.preConcat(viewMatrix);
        }

    }

    @Override
    public void setInverseMatrix(View view, Matrix matrix) {
        // Builds the exact inverse of setMatrix with post-operations in reverse: first the
        // parent's inverse, then the scroll added back, the offset removed and the view's
        // transform undone.
        ViewParent parent = view.getParent();
        if(parent instanceof View) {
            View parentView = (View)parent;
            setInverseMatrix(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }

        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if(!viewMatrix.isIdentity()) {
            Matrix invertedMatrix = new Matrix();
            // A transform that cannot be inverted, such as one with zero scale, is left out, so
            // the result then ignores that view's transform.
            if(viewMatrix.invert(invertedMatrix)) {
                matrix.postConcat(invertedMatrix);
            }
        }

    }
}
