/*
 * Tests the pannable, zoomable rail-map view: how the image is fitted when the view is measured,
 * how far a pinch can zoom, and how a pan is pulled back into bounds. Each view is built with the
 * rail map, measured with exact sizes, and then checked through its imageMatrix values and
 * currentZoom.
 */
package com.selnovio.marta.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.selnovio.marta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private static MartaMapFragment.TouchImageView fitted(int width, int height) {
        MartaMapFragment.TouchImageView view = new MartaMapFragment.TouchImageView(RuntimeEnvironment.getApplication());
        view.setImageResource(R.drawable.rail_map);
        // The matrix is read only after this measure, which sets the fitted scale and translation.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return view;
    }

    private static float[] values(MartaMapFragment.TouchImageView view) {
        float[] values = new float[9];
        view.imageMatrix.getValues(values);
        return values;
    }

    private static void pinch(MartaMapFragment.TouchImageView view, final float factor) {
        // The detector gets no touch events; it only supplies the fixed factor to onScale.
        new ImageScaleListener(view).onScale(new ScaleGestureDetector(view.getContext(), null) {
            @Override
            public float getScaleFactor() {
                return factor;
            }
        });
    }

    @Test
    public void imageIsFittedInsideAndCentred() {
        // A 1 by 1 view is made only to read the drawable's own size.
        android.graphics.drawable.Drawable image = fitted(1, 1).getDrawable();
        int imageWidth = image.getIntrinsicWidth();
        int imageHeight = image.getIntrinsicHeight();
        // The view is twice the image's width and the same height, so the scale stays 1 and the
        // spare width w is split: x moves by w/2 and y by 0.
        MartaMapFragment.TouchImageView view = fitted(2 * imageWidth, imageHeight);
        float[] values = values(view);
        assertEquals(1f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(imageWidth / 2f, values[Matrix.MTRANS_X], 0.5f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void pinchZoomStaysBetweenOneAndThreeAndAHalf() {
        MartaMapFragment.TouchImageView view = fitted(400, 480);
        float fit = values(view)[Matrix.MSCALE_X];
        // A factor of 10 is clamped to a zoom of 3.5, and the matrix scale becomes 3.5 times the
        // fitted one. Then 3.5 × 0.01 = 0.035 is clamped up to 1, which gives back the fitted
        // scale.
        pinch(view, 10f);
        assertEquals(3.5f, view.currentZoom, 0.001f);
        assertEquals(3.5f * fit, values(view)[Matrix.MSCALE_X], 0.001f);
        pinch(view, 0.01f);
        assertEquals(1f, view.currentZoom, 0.001f);
        assertEquals(fit, values(view)[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void panningKeepsTheImageInBounds() {
        MartaMapFragment.TouchImageView view = fitted(100, 100);
        // With 100 and 150, each delta brings the first argument into -50 to 0: 20 goes to 0 and
        // -60 goes to -50. With 100 and 50 the range is 0 to 50, so -5 goes to 0.
        assertEquals(-20f, view.computeFixDelta(20f, 100f, 150f), 0.001f);
        assertEquals(10f, view.computeFixDelta(-60f, 100f, 150f), 0.001f);
        assertEquals(5f, view.computeFixDelta(-5f, 100f, 50f), 0.001f);
        // When 80 fits within 100 the result is 0. With 180 the value 30 is left unchanged.
        assertEquals(0f, view.clampAxis(30f, 100f, 80f), 0.001f);
        assertEquals(30f, view.clampAxis(30f, 100f, 180f), 0.001f);
    }
}
