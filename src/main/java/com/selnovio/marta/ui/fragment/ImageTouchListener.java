/*
 * Handles touches on the map image view. Every event is passed to the view's scale detector first,
 * so pinches are also recognised. A down records the start point, enters drag mode, and stores the
 * touch position, relative to the image size, in static fields of MartaMapFragment. Moves in drag
 * mode pan the shared matrix, clamped per axis. An up near the start counts as a click. After
 * every event the matrix is reapplied and the view redrawn.
 */
package com.selnovio.marta.ui.fragment;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

	final MartaMapFragment.TouchImageView imageView;

	ImageTouchListener(MartaMapFragment.TouchImageView touchImageview) {
		this.imageView = touchImageview;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.imageView.scaleDetector.onTouchEvent(event);
		PointF curr = new PointF(event.getX(), event.getY());
		int[] location = new int[2];
		this.imageView.getLocationOnScreen(location);
		MartaMapFragment.prevTouchX = event.getX();
		MartaMapFragment.prevTouchY = event.getY();
		float[] values = new float[9];

		// values is never filled from the image matrix and these results are not used
		float relativeX = (event.getX() - values[Matrix.MTRANS_X])
				* this.imageView.baseScaleX / values[Matrix.MSCALE_X];
		float relativeY = (event.getY() - values[Matrix.MTRANS_Y])
				* this.imageView.baseScaleY / values[Matrix.MSCALE_Y];
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			this.imageView.lastTouch.set(curr);
			this.imageView.startTouch.set(imageView.lastTouch);
			this.imageView.touchMode = 1; // drag
			float tempX = event.getX();
			float tempY = event.getY();
			// Inverting the displayed matrix maps the screen touch back to image pixel
			// coordinates, which are then divided by the image size. For example, a touch mapping
			// to x 500 on a 1000-wide image stores 0.5.
			Matrix inverse = new Matrix();
			imageView.getImageMatrix().invert(inverse);
			float[] touch = { tempX, tempY };
			inverse.mapPoints(touch);
			tempX = touch[0] / MartaMapFragment.imageWidth;
			tempY = touch[1] / MartaMapFragment.imageHeight;
			MartaMapFragment.touchX = tempX;
			MartaMapFragment.touchY = tempY;

			break;

		case MotionEvent.ACTION_UP:
			this.imageView.touchMode = 0; // none
			int xDiff = (int) Math.abs(curr.x - this.imageView.startTouch.x);
			int yDiff = (int) Math.abs(curr.y - this.imageView.startTouch.y);

			// A release counts as a tap only when it moved less than 50 pixels on both axes from
			// the down point, so slight finger jitter still triggers the click handler.
			if (xDiff < 50 && yDiff < 50) {
				this.imageView.performClick();
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one finger of a pinch leaves no active mode, so panning does not resume
			// until the next down.
			this.imageView.touchMode = 0; // none
			break;

		case MotionEvent.ACTION_MOVE:
			if (this.imageView.touchMode == 1) {

				// Each delta is measured from the previous move rather than from the start, which
				// is why lastTouch is updated after every pan step.
				float deltaX = curr.x - this.imageView.lastTouch.x;
				float deltaY = curr.y - this.imageView.lastTouch.y;
				float fixTransX = this.imageView.clampAxis(deltaX, this.imageView.viewWidth,
						this.imageView.contentWidth * this.imageView.currentZoom);
				float fixTransY = this.imageView.clampAxis(deltaY, this.imageView.viewHeight,
						this.imageView.contentHeight * this.imageView.currentZoom);
				this.imageView.imageMatrix.postTranslate(fixTransX, fixTransY);
				this.imageView.fixTrans();
				this.imageView.lastTouch.set(curr.x, curr.y);
			}
			break;
		}

		this.imageView.setImageMatrix(this.imageView.imageMatrix);
		this.imageView.invalidate();
		return true; // indicate event was handled
	}
}
