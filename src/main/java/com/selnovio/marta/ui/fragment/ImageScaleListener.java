/*
 * Handles pinch-zoom gestures on the map image view. A scale gesture start puts the view in zoom
 * mode. Each scale step multiplies the view's current zoom, clamps it to the view's min/max range,
 * and applies the matching factor to the shared image matrix. It then calls the view's translation
 * correction.
 */
package com.selnovio.marta.ui.fragment;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {

	final MartaMapFragment.TouchImageView imageView;

	ImageScaleListener(MartaMapFragment.TouchImageView touchImageview) {

		this.imageView = touchImageview;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		this.imageView.touchMode = 2; // zoom
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		float mScaleFactor = detector.getScaleFactor();
		float origScale = this.imageView.currentZoom;

		this.imageView.currentZoom *= mScaleFactor;
		if (this.imageView.currentZoom > this.imageView.maxZoom) {
			this.imageView.currentZoom = this.imageView.maxZoom;
			// After clamping, the factor is recomputed so the matrix scales only by what was
			// allowed. For example, zoom 2.5 with max 3 and factor 1.5 gives 3.75, which is
			// clamped to 3, so the factor becomes 3 / 2.5 = 1.2.
			mScaleFactor = this.imageView.maxZoom / origScale;
		} else if (this.imageView.currentZoom < this.imageView.minZoom) {
			this.imageView.currentZoom = this.imageView.minZoom;
			mScaleFactor = this.imageView.minZoom / origScale;
		}

		// If the scaled content fits inside the view on either axis, the zoom is centred on the
		// view rather than on the fingers' focus point.
		if (this.imageView.contentWidth * this.imageView.currentZoom <= this.imageView.viewWidth
				|| this.imageView.contentHeight * this.imageView.currentZoom <= this.imageView.viewHeight)
			this.imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor,
					this.imageView.viewWidth / 2, this.imageView.viewHeight / 2);
		else
			this.imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor,
					detector.getFocusX(), detector.getFocusY());

		this.imageView.fixTrans();
		return true;
	}
}
