/*
 * Pins down ViewUtilsImpl's transition bookkeeping on a real Robolectric view. It covers how
 * setAlpha scales a saved base alpha, and which reset and clear calls keep that base. It also
 * checks that setMatrix and setInverseMatrix map a point between view and window coordinates
 * through a scrolled parent.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsImplTest {
    private final ViewUtilsImpl utils = new ViewUtilsImpl();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void transitionAlphaScalesTheSavedAlphaUntilAVisibleViewIsCleared() {
        view.setAlpha(0.8f);
        // The reset saves the current 0.8 as the base, so a transition alpha of 0.5 gives 0.8 ×
        // 0.5 = 0.4 on the view. getAlpha reports the 0.5 that was requested.
        utils.resetTransform(view);
        utils.setAlpha(view, 0.5f);
        assertEquals(0.4f, view.getAlpha(), 1e-6f);
        assertEquals(0.5f, utils.getAlpha(view), 1e-6f);

        // A second reset keeps the first base even though the view now shows 0.4, so 1 × 0.8 gives
        // 0.8 again.
        utils.resetTransform(view);
        utils.setAlpha(view, 1f);
        assertEquals("the first saved alpha stays", 0.8f, view.getAlpha(), 1e-6f);

        view.setVisibility(View.INVISIBLE);
        // Clearing an invisible view keeps the base 0.8, so 0.5 again gives 0.4.
        utils.clearTransform(view);
        utils.setAlpha(view, 0.5f);
        assertEquals("an invisible view keeps it", 0.4f, view.getAlpha(), 1e-6f);

        view.setVisibility(View.VISIBLE);
        // Once the view is visible, clear drops the base, so 0.5 is applied as is.
        utils.clearTransform(view);
        utils.setAlpha(view, 0.5f);
        assertEquals(0.5f, view.getAlpha(), 1e-6f);
    }

    @Test
    public void theMatrixAndItsInverseMapAPointOfANestedScrolledViewThereAndBack() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view);
        parent.layout(100, 200, 400, 600);
        parent.scrollTo(5, 7);
        view.layout(20, 30, 70, 80);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(2);

        Matrix toWindow = new Matrix();
        utils.setMatrix(view, toWindow);
        float[] point = {10, 10};
        toWindow.mapPoints(point);
        // For x: parent left 100 − scroll 5 + view left 20 + 2 × 10 from the scale about pivot 0 =
        // 135. For y: 200 − 7 + 30 + 10 = 233, since nothing scales y.
        assertArrayEquals(new float[]{100 - 5 + 20 + 2 * 10, 200 - 7 + 30 + 10}, point, 1e-4f);

        Matrix toView = new Matrix();
        utils.setInverseMatrix(view, toView);
        toView.mapPoints(point);
        // The inverse undoes every step exactly, bringing the window point back to 10,10.
        assertArrayEquals(new float[]{10, 10}, point, 1e-4f);
    }
}
