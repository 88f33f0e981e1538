// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

/** Reports the finger's movement on the surface (the view) since the last event. */
public class SurfaceScrollDetector extends ScrollDetector {
	private float mLastX, mLastY;

	public SurfaceScrollDetector(IScrollDetectorListener pListener) {
		super(pListener);
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		MotionEvent event = pTouchEvent.getMotionEvent();
		// Reports every move, without AndEngine's trigger distance.
		if(event.getAction() != MotionEvent.ACTION_DOWN) mListener.onScroll(this, pTouchEvent, event.getX() - mLastX, event.getY() - mLastY);
		mLastX = event.getX();
		mLastY = event.getY();
		return true;
	}
}
